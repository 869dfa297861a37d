package evvatix.ado;

import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * A database connection on JDBC. The connection string is a JDBC URL.
 */
public class Connection {
	private final String url;
	private java.sql.Connection jdbc;
	private int commandTimeout;

	protected Connection(String url) {
		this.url = url;
	}

	/**
	 * Opens a connection to url. A non-empty driver is the JDBC driver class, loaded first; an
	 * empty or null one leaves the choice to DriverManager.
	 */
	public static Connection openConnection(String url, String user, String password, String driver) throws AdoError {
		Connection c = new Connection(url);
		try {
			if (driver != null && driver.length() > 0)
				Class.forName(driver);
			c.jdbc = DriverManager.getConnection(url, user, password);
		} catch (ClassNotFoundException e) {
			throw new AdoError(AdoError.NOT_OPEN, "JDBC driver not found: " + driver);
		} catch (SQLException e) {
			throw new AdoError(e);
		}
		return c;
	}

	public String getConnectionString() {
		return url;
	}

	public boolean isConnected() {
		try {
			return jdbc != null && !jdbc.isClosed();
		} catch (SQLException e) {
			return false;
		}
	}

	public int getCommandTimeout() {
		return commandTimeout;
	}

	/**
	 * Seconds a command may run before it is cancelled; 0 means no limit.
	 */
	public void setCommandTimeout(int seconds) {
		commandTimeout = seconds;
	}

	/**
	 * Has no effect: openConnection connects at once, with DriverManager's login timeout.
	 */
	public void setConnectionTimeout(int seconds) {
	}

	/** The underlying JDBC connection. */
	public java.sql.Connection getJdbcConnection() {
		return jdbc;
	}
}
