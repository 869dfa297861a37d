package evvatix.ado;

import java.sql.SQLException;

/**
 * An error raised by the data access classes: a number and a description. A database failure
 * carries the driver's vendor error code as its number.
 */
public class AdoError extends Exception {
	/** No such field in the recordset. */
	public static final int FIELD_NOT_FOUND = 30011;
	/** The recordset is not open or has no connection, or the JDBC driver is missing. */
	public static final int NOT_OPEN = 30022;
	/** An update matched no row in the database, or the source cannot be written. */
	public static final int UPDATE_FAILED = 30023;

	private final int number;

	public AdoError(int number, String description) {
		super(description);
		this.number = number;
	}

	public AdoError(SQLException e) {
		super(e.getMessage(), e);
		number = e.getErrorCode();
	}

	public int getNumber() {
		return number;
	}

	public String toString() {
		return "AdoError " + number + ": " + getMessage();
	}
}
