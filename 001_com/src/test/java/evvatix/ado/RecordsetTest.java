/*
 * Checks that Recordset sends edited values and filter text to the database as bound parameters
 * rather than writing them into the SQL. A dynamic-proxy JDBC driver answers every call and
 * records each prepared SQL text and bound value in log, which the test compares against.
 */
package evvatix.ado;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import evvatix.util.Variant;

import java.lang.reflect.Proxy;
import java.sql.Driver;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RecordsetTest {
	/** SQL texts prepared, each followed by the values bound to it. */
	private final List<Object> log = new ArrayList<Object>();

	/** A JDBC driver for jdbc:fake: whose every query returns the row (1, 'Ann') of table people. */
	private Object fake(Class<?> type) {
		// more is a one-element array so the lambda can change it. Each proxy gets its own array,
		// so each result set yields exactly one row.
		boolean[] more = { true };
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			switch (m.getName()) {
			case "acceptsURL": return ((String) a[0]).startsWith("jdbc:fake:");
			case "connect": return fake(java.sql.Connection.class);
			case "prepareStatement": log.add(a[0]); return fake(java.sql.PreparedStatement.class);
			case "setObject": case "setNull": log.add(a[1]); return null;
			case "execute": return true;
			case "executeUpdate": return 1;
			case "getResultSet": return fake(java.sql.ResultSet.class);
			case "getMetaData": return fake(java.sql.ResultSetMetaData.class);
			// The first call returns true and sets more to false, and every later call returns
			// false.
			case "next": return more[0] && !(more[0] = false);
			// Column 1 returns the integer 1 and any other column returns "Ann".
			case "getObject": return (Integer) a[0] == 1 ? (Object) 1 : "Ann";
			case "getColumnCount": return 2;
			case "getColumnName": case "getColumnLabel": return (Integer) a[0] == 1 ? "id" : "name";
			case "getTableName": return "people";
			case "getColumnType": return (Integer) a[0] == 1 ? java.sql.Types.INTEGER : java.sql.Types.VARCHAR;
			// Methods returning int or boolean get 0 or false, because a proxy returning null for
			// a primitive result throws NullPointerException.
			default: return m.getReturnType() == int.class ? (Object) 0 : m.getReturnType() == boolean.class ? (Object) false : null;
			}
		});
	}

	@Test
	void valuesGoToTheDatabaseAsParameters() throws Exception {
		Driver d = (Driver) fake(Driver.class);
		DriverManager.registerDriver(d);
		try {
			Recordset rs = new Recordset();
			rs.open("people", Connection.openConnection("jdbc:fake:", "", "", null), 3, 3, -1);
			rs.getField("name").setValue(new Variant("O'Neil"));
			// The log is cleared so that it holds only what update sends.
			log.clear();
			rs.update();
			// The WHERE clause matches the row's old values, 1 and "Ann". The quote in O'Neil
			// reaches the database unchanged, as a parameter.
			assertEquals(List.of("UPDATE people SET name = ? WHERE id = ? AND name = ?", "O'Neil", 1, "Ann"), log);
			assertEquals(new Variant("O'Neil"), rs.getField("name").getValue());

			String sql = rs.getSource().getSqlWithNewFilter(rs, "name", "x' OR 'a'='a");
			// The quoted filter text must not appear in the SQL.
			assertFalse(sql.contains("x'"));
			log.clear();
			new Recordset(rs, false).open(sql);
			// The first two entries are the prepared SQL and the filter text bound as its
			// parameter.
			assertEquals(List.of(sql, "x' OR 'a'='a"), log.subList(0, 2));
		} finally {
			// Deregistering keeps later DriverManager lookups from reaching this driver.
			DriverManager.deregisterDriver(d);
		}
	}
}
