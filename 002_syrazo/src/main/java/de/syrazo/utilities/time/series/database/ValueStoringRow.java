package de.syrazo.utilities.time.series.database;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The default implementation of a row for a time series database.
 * A row can be of any type specified in its columns. Columns can be updated via {@link #visit(Column) visiting} them.
 * Once visited a table sets the value of a row via the {@link #setValue(Column, long)}.
 * <p>
 * To retrieve data from a previously visited {@link ValueStoringRow} use the {@link #accept(RowVisitor)} method
 * which will yield all the columns and their types sequentially to a specified visitor.
 * </p>
 */
class ValueStoringRow implements Row, Column.ColumnVisitor {

  /**
   * The base class of a column value holder.
   */
  private static abstract class ColumnValue {
    /**
     * Visits this column and its value.
     * @param column The column this value belongs to.
     * @param visitor The visitor to visit.
     */
    abstract void accept(Column column, Row.RowVisitor visitor);

    /**
     * Each typed setter fails by default; a holder overrides only the one matching its column
     * type, so a mismatched setter call ends here with an IllegalArgumentException.
     */
    void setValue(boolean newValue) {
      throw new IllegalArgumentException("Column not of type boolean");
    }

    void setValue(int newValue) {
      throw new IllegalArgumentException("Column not of type integer");
    }

    void setValue(long newValue) {
      throw new IllegalArgumentException("Column not of type long");
    }

    void setValue(double newValue) {
      throw new IllegalArgumentException("Column not of type double");
    }

    void setValue(String newValue) {
      throw new IllegalArgumentException("Column not of type string");
    }
  }

  /**
   * The holder of a boolean value.
   */
  private static final class BooleanColumnValue extends ColumnValue {
    /**
     * Until setValue is called, a row reports false, 0, 0.0 or the empty string for its columns.
     */
    private boolean value = false;

    private BooleanColumnValue() {
      super();
    }

    @Override
    void setValue(boolean newValue) {
      this.value = newValue;
    }

    @Override
    void accept(Column column, Row.RowVisitor visitor) {
      visitor.visitBooleanType(column, value);
    }

    @Override
    public String toString() {
      return String.format("%s{value=%s}",
          getClass().getSimpleName(),
          value);
    }
  }

  /**
   * The holder of an int value.
   */
  private static final class IntColumnValue extends ColumnValue {

    private int value = 0;

    private IntColumnValue() {
      super();
    }

    @Override
    void setValue(int newValue) {
      this.value = newValue;
    }

    @Override
    void accept(Column column, Row.RowVisitor visitor) {
      visitor.visitIntType(column, value);
    }

    @Override
    public String toString() {
      return String.format("%s{value=%s}",
          getClass().getSimpleName(),
          value);
    }
  }

  /**
   * The holder of a double value.
   */
  private static final class DoubleColumnValue extends ColumnValue {

    private double value = 0;

    private DoubleColumnValue() {
      super();
    }

    @Override
    void setValue(double newValue) {
      this.value = newValue;
    }

    @Override
    void accept(Column column, Row.RowVisitor visitor) {
      visitor.visitDoubleType(column, value);
    }

    @Override
    public String toString() {
      return String.format("%s{value=%s}",
          getClass().getSimpleName(),
          value);
    }
  }

  /**
   * The holder of a String value.
   */
  private static final class StringColumnValue extends ColumnValue {
    private String value = "";

    private StringColumnValue() {
      super();
    }

    @Override
    void setValue(String newValue) {
      this.value = newValue;
    }

    @Override
    void accept(Column column, Row.RowVisitor visitor) {
      visitor.visitStringType(column, value);
    }

    @Override
    public String toString() {
      return String.format("%s{value=%s}",
          getClass().getSimpleName(),
          value);
    }
  }

  /**
   * The holder of a long value.
   */
  private static final class LongColumnValue extends ColumnValue {

    private long value = 0;

    private LongColumnValue() {
      super();
    }

    @Override
    void setValue(long newValue) {
      this.value = newValue;
    }

    @Override
    void accept(Column column, Row.RowVisitor visitor) {
      visitor.visitLongType(column, value);
    }

    @Override
    public String toString() {
      return String.format("%s{value=%s}",
          getClass().getSimpleName(),
          value);
    }
  }

  /**
   * The logger of this row.
   */
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ValueStoringRow.class);

  /**
   * The columns of the row and their current values.
   */
  @Nonnull
  private final Map<Column, ColumnValue> rowColumns;

  /**
   * Creates an empty row for the columns of a specific table.
   *
   * @param columns The columns of a time series table.
   */
  ValueStoringRow(@Nonnull Collection<Column> columns) {
    Validate.notNull(columns, "columns must not be null");
    // One map entry per column, keyed by the column itself; two equal columns collapse into one
    // entry.
    this.rowColumns = new HashMap<>(columns.size());
    for (Column column : columns) {
      // Double dispatch: each column calls back the visit overload for its own type, which
      // installs the matching value holder.
      column.accept(this);
    }
  }

  @Override
  public final void visit(@Nonnull BooleanColumn column) {
    // A later visit of an equal column replaces the holder, resetting that column to its default
    // value.
    this.rowColumns.put(column, new BooleanColumnValue());
    LOGGER.trace("TypedRow '{}' visited boolean column '{}'.", this, column);
  }

  @Override
  public final void visit(@Nonnull IntColumn column) {
    this.rowColumns.put(column, new IntColumnValue());
    LOGGER.trace("TypedRow '{}' visited integer column '{}'.", this, column);
  }

  @Override
  public final void visit(@Nonnull DoubleColumn column) {
    this.rowColumns.put(column, new DoubleColumnValue());
    LOGGER.trace("TypedRow '{}' visited double column '{}'.", this, column);
  }

  @Override
  public final void visit(@Nonnull LongColumn column) {
    this.rowColumns.put(column, new LongColumnValue());
    LOGGER.trace("TypedRow '{}' visited long column '{}'.", this, column);
  }

  @Override
  public final void visit(@Nonnull StringColumn column) {
    this.rowColumns.put(column, new StringColumnValue());
    LOGGER.trace("TypedRow '{}' visited String column '{}'.", this, column);
  }

  @Override
  @Nonnull
  public final Row setValue(@Nonnull Column column, boolean value) {
    // Fails for a column not given to the constructor; a column of another type fails inside the
    // holder instead.
    ColumnValue visitableColumnValue = getColumnOrFail(column);
    visitableColumnValue.setValue(value);
    LOGGER.trace("Value of boolean column '{}' set to '{}' on row '{}'.", column, value, this);
    return this;
  }

  @Override
  @Nonnull
  public final Row setValue(@Nonnull Column column, int value) {
    ColumnValue visitableColumnValue = getColumnOrFail(column);
    visitableColumnValue.setValue(value);
    LOGGER.trace("Value of integer column '{}' set to '{}' on row '{}'.", column, value, this);
    return this;
  }

  @Override
  @Nonnull
  public final Row setValue(@Nonnull Column column, double value) {
    ColumnValue visitableColumnValue = getColumnOrFail(column);
    visitableColumnValue.setValue(value);
    LOGGER.trace("Value of double column '{}' set to '{}' on row '{}'.", column, value, this);
    return this;
  }

  @Override
  @Nonnull
  public final Row setValue(@Nonnull Column column, long value) {
    ColumnValue visitableColumnValue = getColumnOrFail(column);
    visitableColumnValue.setValue(value);
    LOGGER.trace("Value of long column '{}' set to '{}' on row '{}'.", column, value, this);
    return this;
  }

  @Override
  @Nonnull
  public final Row setValue(@Nonnull Column column, @Nonnull String value) {
    ColumnValue visitableColumnValue = getColumnOrFail(column);
    visitableColumnValue.setValue(value);
    LOGGER.trace("Value of String column '{}' set to '{}' on row '{}'.", column, value, this);
    return this;
  }

  @Override
  public final void accept(@Nonnull RowVisitor visitor) {
    Validate.notNull(visitor, "visitor must not be null");
    // Iteration follows HashMap order, not the order of the constructor's collection, so visitors
    // must not rely on column position.
    for (Map.Entry<Column, ColumnValue> valueEntry : this.rowColumns.entrySet()) {
      valueEntry.getValue().accept(valueEntry.getKey(), visitor);
    }
    LOGGER.trace("Row '{}' visited by visitor '{}'.", this, visitor);
  }

  /**
   * Throws IllegalArgumentException rather than returning null so unknown columns surface at the
   * setValue call.
   */
  private ColumnValue getColumnOrFail(Column column) {
    ColumnValue columnValue = this.rowColumns.get(column);
    if (columnValue != null) {
      return columnValue;
    } else {
      throw new IllegalArgumentException("Column not known to the table: " + column.getName());
    }
  }

  @Override
  public final String toString() {
    return String.format("%s{rowColumns=%s}",
        getClass().getSimpleName(),
        rowColumns);
  }
}
