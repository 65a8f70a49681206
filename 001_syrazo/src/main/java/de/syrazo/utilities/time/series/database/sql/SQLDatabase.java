/*
 * Implements Database on top of one DatabaseConnection that every table it hands out shares.
 * connect and disconnect delegate to that connection. getTable wraps the connection in a new
 * SQLTable on each call, and dropTable uses a column-less SQLTable only to issue the drop.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.ConnectionException;
import de.syrazo.utilities.time.series.database.Database;
import de.syrazo.utilities.time.series.database.DatabaseConnection;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.Table;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class providing access to a SQL based database ( consisting of tables of columns and rows).
 */
public class SQLDatabase implements Database {

	private static final Logger LOGGER = LoggerFactory.getLogger(SQLDatabase.class);

	private final DatabaseConnection dbConnection;

	/**
	 * Create a SQLDatabase using the provided connection.
	 *
	 * @param connection the connection to the underlying SQL data store.
	 */
	public SQLDatabase(DatabaseConnection connection) {
		this.dbConnection = Validate.notNull(connection, "connection must not be null");
	}

	@Override
	public final void connect() throws ConnectionException {
		dbConnection.connect();
		LOGGER.debug("Database connection established.");
	}

	@Override
	public final void disconnect() {
		dbConnection.disconnect();
		LOGGER.debug("Database connection released.");
	}

	@Override
	public final Table getTable(String name, Column... columns) {
		// Arrays.asList wraps the varargs array as a fixed-size list, so both overloads build the
		// table the same way.
		return getTable(name, Arrays.asList(columns));
	}

	@Override
	public final Table getTable(String name, Collection<Column> columns) {
		// There is no caching: each call returns a distinct SQLTable, even for the same name.
		Table table = new SQLTable(dbConnection, name, columns);
		LOGGER.trace("Provided table for name '{}'", name);
		return table;
	}

	@Override
	public final void dropTable(String name) {
		// Dropping needs only the name, so no columns are given.
		Table table = new SQLTable(dbConnection, name, Collections.<Column>emptyList());
		try {
			table.drop();
		} catch (QueryException e) {
			LOGGER.error("Unable to drop table '{}': {}", table.getTableName(), e.getMessage(), e);
		}
	}
}
