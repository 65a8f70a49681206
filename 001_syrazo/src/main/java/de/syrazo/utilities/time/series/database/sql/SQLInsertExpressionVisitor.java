package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.InsertExpression;
import de.syrazo.utilities.time.series.database.Table;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The SQLInsertExpressionVisitor translates an InsertExpression to a prepared statement to insert the expressed values
 * into the corresponding database table. The caller has to fill the prepared statement with values corresponding to
 * the columns described in the InsertExpression. The prepared statement [@see java.sql.PreparedStatement] needs to be
 * created from the statement returned by this class and individual columns of every new row set value by setting
 * them corresponding to its column position. The position is available by the getColumnIndex method of this class.
 */
class SQLInsertExpressionVisitor {

	private static final Logger LOGGER = LoggerFactory.getLogger(SQLInsertExpressionVisitor.class);

	/**
	 * The table name is quoted like the column names; the values are only placeholders.
	 */
	private static final String SQL_INSERT_PATTERN = "INSERT INTO \"%s\" (%s) VALUES (%s)";
	private static final String COLUMN_SEPARATOR = ", ";
	private static final String COLUMN_VALUE_PLACEHOLDER = "?";

	/**
	 * Maps each column to its 1-based parameter index, which matches its order in the column list.
	 */
	private final Map<Column, Integer> columnPositions;
	private final Table table;
	private final InsertExpression expression;
	private final String columnString;

	/**
	 * Create a SQLInsertExpressionVisitor for the given table and expression.
	 *
	 * @param correspondingTable is the table where the insert values should be added.
	 * @param insertExpression   is the expression describing the values which should be added into the table.
	 */
	public SQLInsertExpressionVisitor(Table correspondingTable, InsertExpression insertExpression) {
		this.table = Validate.notNull(correspondingTable, "correspondingTable must not be null");
		this.expression = Validate.notNull(insertExpression, "insertExpression must not be null");

		final Collection<Column> columns = this.expression.getColumns();
		this.columnPositions = new HashMap<>(columns.size());
		// The column string and positions are built once here; getStatement reuses them.
		this.columnString = createColumns(columns);
	}

	private String createColumns(Collection<Column> columns) {
		// With no columns, the check in getStatement throws first, before the placeholder list
		// would be built.
		assert (!columns.isEmpty()) : "Invalid amount of columns";
		int columnIndex = 1; // prepared statement parameter indices start at 1

		StringBuilder builder = new StringBuilder();
		for (Column column : columns) {
			if (builder.length() > 0) {
				builder.append(COLUMN_SEPARATOR);
			}
			builder.append("\"").append(column.getName()).append("\"");

			// For example, columns (a, b, c) map to 1, 2, 3 and give "\"a\", \"b\", \"c\"".
			this.columnPositions.put(column, columnIndex++);
		}
		return builder.toString();
	}

	/**
	 * Return the SQL INSERT statement from the insert expression this class is constructed with.
	 *
	 * @return the SQL INSERT statement of this visitor.
	 */
	public final String getStatement() {
		Collection<Column> columns = expression.getColumns();
		if (columns.isEmpty()) {
			throw new IllegalArgumentException("InsertExpression does not have any columns.");
		}
		LOGGER.trace("Prepared statement for insert expression '{}'", expression);
		// The placeholder count equals the column count, for example 3 columns give "?, ?, ?".
		return String.format(SQL_INSERT_PATTERN, table.getTableName(), columnString, createQuestionMarks(columns.size()));
	}

	/**
	 * Return the position ( counting 1,2,3 .. n, not 0,1...n]) of the given column in the
	 * PlaceholderValueStatement. The PlaceholderValueStatement consists of a list of values of which each value ( a
	 * place holder) corresponds to a column.
	 *
	 * @param column is the column whose position should be received.
	 * @return is the one based position of the column in the placeholder value list.
	 */
	public final int getColumnIndex(Column column) {
		Validate.notNull(column, "column must not be null");
		Integer position = this.columnPositions.get(column);
		if (position != null) {
			return position;
		}
		// Only columns from the insert expression have an index; any other column is an error.
		LOGGER.error("Column '{}' not found in the used insert expression.", column.getName());
		throw new IllegalArgumentException(String.format("Column '%s' unknown.", column.getName()));
	}

	private static String createQuestionMarks(int amount) {
		assert amount > 0 : "Invalid amount of columns";

		StringBuilder builder = new StringBuilder(COLUMN_VALUE_PLACEHOLDER);
		// Starts from one "?" and adds a separator and a "?" for each further column.
		for (int i = 1; i < amount; i++) {
			builder.append(COLUMN_SEPARATOR);
			builder.append(COLUMN_VALUE_PLACEHOLDER);
		}
		return builder.toString();
	}
}
