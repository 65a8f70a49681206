/*
 * Holds one typed value per column for a single row and feeds those values to a RowVisitor. The
 * constructor walks the given columns as a Column.ColumnVisitor. Each column's accept call lands
 * in one of the visit overloads, which stores a fresh holder of the matching type with its default
 * value. The setValue overloads look up the holder by column and let it accept or reject the Java
 * type passed in. accept hands every stored column and value to the RowVisitor through the
 * holder's typed callback.
 */
package de.syrazo.utilities.time.series.database;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ValueStoringRow implements Row, Column.ColumnVisitor {
	private static final Logger TYPED_ROW_LOGGER = LoggerFactory.getLogger(ValueStoringRow.class);

	/**
	 * Maps each column to its value holder. Entries are added only by the visit overloads, so a
	 * column given twice (by equals) ends up with one fresh holder, and setValue never adds a
	 * column.
	 */
	private final Map<Column, ColumnValue> rowColumns;

	/**
	 * An empty collection gives a row with no columns: every setValue on it fails, and accept
	 * never calls the visitor. The map is presized to the column count to avoid rehashing while it
	 * is filled.
	 */
	ValueStoringRow(Collection<Column> columns) {
		Validate.notNull(columns, "columns must not be null");
		this.rowColumns = new HashMap<>(columns.size());
		for (Column column : columns) {
			column.accept(this);
		}
	}

	@Override
	public final void visit(BooleanColumn column) {
		rowColumns.put(column, new BooleanColumnValue());
		TYPED_ROW_LOGGER.trace("TypedRow '{}' visited boolean column '{}'.", this, column);
	}

	@Override
	public final void visit(IntColumn column) {
		rowColumns.put(column, new IntColumnValue());
		TYPED_ROW_LOGGER.trace("TypedRow '{}' visited integer column '{}'.", this, column);
	}

	@Override
	public final void visit(DoubleColumn column) {
		rowColumns.put(column, new DoubleColumnValue());
		TYPED_ROW_LOGGER.trace("TypedRow '{}' visited double column '{}'.", this, column);
	}

	@Override
	public final void visit(StringColumn column) {
		rowColumns.put(column, new StringColumnValue());
		TYPED_ROW_LOGGER.trace("TypedRow '{}' visited String column '{}'.", this, column);
	}

	@Override
	public final void visit(LongColumn column) {
		rowColumns.put(column, new LongColumnValue());
		TYPED_ROW_LOGGER.trace("TypedRow '{}' visited long column '{}'.", this, column);
	}

	/**
	 * All five setValue overloads share this pattern. An unknown column throws
	 * IllegalArgumentException from getColumnOrFail, and a holder of another type throws from the
	 * ColumnValue default, so the value is stored only when column and Java type match. Each
	 * returns this for chaining.
	 */
	@Override
	public final Row setValue(Column column, boolean value) {
		ColumnValue visitableColumnValue = getColumnOrFail(column);
		visitableColumnValue.setValue(value);
		TYPED_ROW_LOGGER.trace("Value of boolean column '{}' set to '{}' on row '{}'.", column, value, this);
		return this;
	}

	@Override
	public final Row setValue(Column column, int value) {
		ColumnValue visitableColumnValue = getColumnOrFail(column);
		visitableColumnValue.setValue(value);
		TYPED_ROW_LOGGER.trace("Value of integer column '{}' set to '{}' on row '{}'.", column, value, this);
		return this;
	}

	@Override
	public final Row setValue(Column column, double value) {
		ColumnValue visitableColumnValue = getColumnOrFail(column);
		visitableColumnValue.setValue(value);
		TYPED_ROW_LOGGER.trace("Value of double column '{}' set to '{}' on row '{}'.", column, value, this);
		return this;
	}

	/**
	 * The overload is chosen by the static Java type. setValue(longColumn, 5) picks the int
	 * overload, which LongColumnValue does not override, so it throws; 5L reaches this one.
	 */
	@Override
	public final Row setValue(Column column, long value) {
		ColumnValue visitableColumnValue = getColumnOrFail(column);
		visitableColumnValue.setValue(value);
		TYPED_ROW_LOGGER.trace("Value of long column '{}' set to '{}' on row '{}'.", column, value, this);
		return this;
	}

	@Override
	public final Row setValue(Column column, String value) {
		ColumnValue visitableColumnValue = getColumnOrFail(column);
		visitableColumnValue.setValue(value);
		TYPED_ROW_LOGGER.trace("Value of String column '{}' set to '{}' on row '{}'.", column, value, this);
		return this;
	}

	@Override
	public final void accept(RowVisitor visitor) {
		Validate.notNull(visitor, "visitor must not be null");
		// Iteration follows HashMap order, not the order of the constructor's collection, so
		// visitors must not rely on column order. Columns never set are reported with the holder
		// defaults: false, 0, 0.0 or the empty string.
		for (Map.Entry<Column, ColumnValue> valueEntry : rowColumns.entrySet()) {
			valueEntry.getValue().accept(valueEntry.getKey(), visitor);
		}
		TYPED_ROW_LOGGER.trace("Row '{}' visited by visitor '{}'.", this, visitor);
	}

	private ColumnValue getColumnOrFail(Column column) {
		// Checked only when assertions are enabled.
		assert column != null : "column must not be null";

		ColumnValue columnValue = rowColumns.get(column);
		if (columnValue != null) {
			return columnValue;
		}
		throw new IllegalArgumentException("Column not known to the table: " + column.getName());
	}


	/**
	 * Base holder whose setValue overloads all reject their input. Each subclass overrides only
	 * the overload for its own type, which turns a type mismatch into an IllegalArgumentException
	 * without explicit checks.
	 */
	private static abstract class ColumnValue {

		void setValue(boolean value) {
			throw new IllegalArgumentException("Column not of type boolean");
		}

		void setValue(int value) {
			throw new IllegalArgumentException("Column not of type integer");
		}

		void setValue(long value) {
			throw new IllegalArgumentException("Column not of type long");
		}

		void setValue(double value) {
			throw new IllegalArgumentException("Column not of type double");
		}

		void setValue(String value) {
			throw new IllegalArgumentException("Column not of type string");
		}

		/**
		 * Each subclass forwards its column and current value to the matching typed RowVisitor
		 * callback.
		 */
		abstract void accept(Column column, RowVisitor visitor);
	}

	private class BooleanColumnValue extends ColumnValue {

		private boolean value = false;

		BooleanColumnValue() {
			super();
		}

		@Override
		final void setValue(boolean newValue) {
			value = newValue;
		}

		@Override
		final void accept(Column column, RowVisitor visitor) {
			assert column != null : "column must not be null";
			assert visitor != null : "visitor must not be null";
			visitor.visitBooleanType(column, value);
		}
	}

	private class IntColumnValue extends ColumnValue {

		private int value = 0;

		IntColumnValue() {
			super();
		}

		@Override
		final void setValue(int newValue) {
			value = newValue;
		}

		@Override
		final void accept(Column column, RowVisitor visitor) {
			assert column != null : "column must not be null";
			assert visitor != null : "visitor must not be null";
			visitor.visitIntType(column, value);
		}
	}

	private class DoubleColumnValue extends ColumnValue {

		private double value = 0.0;

		DoubleColumnValue() {
			super();
		}

		@Override
		final void setValue(double newValue) {
			value = newValue;
		}

		@Override
		final void accept(Column column, RowVisitor visitor) {
			assert column != null : "column must not be null";
			assert visitor != null : "visitor must not be null";
			visitor.visitDoubleType(column, value);
		}
	}

	private class StringColumnValue extends ColumnValue {

		private String value = "";

		StringColumnValue() {
			super();
		}

		@Override
		final void setValue(String newValue) {
			// A null String is stored as given and passed on to visitStringType.
			value = newValue;
		}

		@Override
		final void accept(Column column, RowVisitor visitor) {
			assert column != null : "column must not be null";
			assert visitor != null : "visitor must not be null";
			visitor.visitStringType(column, value);
		}
	}

	private class LongColumnValue extends ColumnValue {

		private long value = 0;

		LongColumnValue() {
			super();
		}

		@Override
		final void setValue(long newValue) {
			value = newValue;
		}

		@Override
		final void accept(Column column, RowVisitor visitor) {
			assert column != null : "column must not be null";
			assert visitor != null : "visitor must not be null";
			visitor.visitLongType(column, value);
		}
	}

}
