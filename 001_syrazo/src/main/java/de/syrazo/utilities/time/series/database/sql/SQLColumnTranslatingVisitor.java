/*
 * Builds a comma-separated list of column definitions, one quoted name followed by its SQL type
 * per visited column, in visit order. toString returns what has been collected so far. There is no
 * reset, so each list needs its own instance.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.BooleanColumn;
import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.DoubleColumn;
import de.syrazo.utilities.time.series.database.IntColumn;
import de.syrazo.utilities.time.series.database.LongColumn;
import de.syrazo.utilities.time.series.database.StringColumn;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ColumnVisitor creating a list of quoted column names with their SQL types from a collection of columns.
 */
public class SQLColumnTranslatingVisitor implements Column.ColumnVisitor {

	private static final Logger LOGGER = LoggerFactory.getLogger(SQLColumnTranslatingVisitor.class);

	private static final String FIELD_NAME_ESCAPE_CHARACTER = "\"";

	private final StringBuilder queryPartBuilder = new StringBuilder();

	/**
	 * Repeated calls return the same text until more columns are visited; if none were visited,
	 * the result is the empty string.
	 */
	@Override
	public final String toString() {
		String fieldList = queryPartBuilder.toString();
		LOGGER.trace("Returning field list for insert query: '{}'", fieldList);
		return fieldList;
	}

	@Override
	public final void visit(BooleanColumn column) {
		Validate.notNull(column, "column must not be null");
		appendColumn(column, "BOOLEAN");
		LOGGER.trace("Visited boolean column '{}'.", column);
	}

	@Override
	public final void visit(IntColumn column) {
		Validate.notNull(column, "column must not be null");
		appendColumn(column, "INTEGER");
		LOGGER.trace("Visited integer column '{}'.", column);
	}

	@Override
	public final void visit(DoubleColumn column) {
		Validate.notNull(column, "column must not be null");
		appendColumn(column, "DOUBLE");
		LOGGER.trace("Visited double column '{}'.", column);
	}

	@Override
	public final void visit(LongColumn column) {
		Validate.notNull(column, "column must not be null");
		appendColumn(column, "LONG");
		LOGGER.trace("Visited long column '{}'.", column);
	}

	@Override
	public final void visit(StringColumn column) {
		Validate.notNull(column, "column must not be null");
		// The width comes from the column's getMaxChars. For example, a string column named b with
		// 20 gives "b" VARCHAR (20).
		appendColumn(column, String.format("VARCHAR (%s)", column.getMaxChars()));
		LOGGER.trace("Visited string column '{}'.", column);
	}

	private void appendColumn(Column column, String type) {
		// The separator goes before every entry but the first. For example, a boolean a followed
		// by an int b yields "a" BOOLEAN, "b" INTEGER.
		if (queryPartBuilder.length() > 0) {
			queryPartBuilder.append(", ");
		}
		queryPartBuilder.append(FIELD_NAME_ESCAPE_CHARACTER).append(column.getName()).append(FIELD_NAME_ESCAPE_CHARACTER)
				.append(" ").append(type);
	}

}
