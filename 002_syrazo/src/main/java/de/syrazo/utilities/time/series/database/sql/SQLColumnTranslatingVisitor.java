/*
 * Turns a table's columns into the column-definition list of an SQL create statement. Each
 * column's accept call dispatches to the matching visit method, which appends the quoted name, an
 * SQL type and, for primary keys, a marker. The text accumulates in one builder that is never
 * cleared, so a fresh instance is needed for each list. toQueryString reads the result.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.BooleanColumn;
import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.DoubleColumn;
import de.syrazo.utilities.time.series.database.IntColumn;
import de.syrazo.utilities.time.series.database.LongColumn;
import de.syrazo.utilities.time.series.database.StringColumn;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A visitor which creates field list from a set of columns.
 */
public class SQLColumnTranslatingVisitor implements Column.ColumnVisitor {

  /**
   * The logger of the translating visitor.
   */
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(SQLColumnTranslatingVisitor.class);

  /**
   * The escape character used in field names.
   */
  @Nonnull
  private static final String FIELD_NAME_ESCAPE_CHARACTER = "\"";

  /**
   * The partial query string builder currently holding the field list of the create clause.
   */
  @Nonnull
  private final StringBuilder queryPartBuilder = new StringBuilder();

  @Override
  public final void visit(@Nonnull BooleanColumn column) {
    Objects.requireNonNull(column, "column must not be null");
    appendColumn(column, "BOOLEAN");
    LOGGER.trace("Visited boolean column '{}'.", column);
  }

  @Override
  public final void visit(@Nonnull IntColumn column) {
    Objects.requireNonNull(column, "column must not be null");
    appendColumn(column, "INTEGER");
    LOGGER.trace("Visited integer column '{}'.", column);
  }

  @Override
  public final void visit(@Nonnull DoubleColumn column) {
    Objects.requireNonNull(column, "column must not be null");
    appendColumn(column, "DOUBLE");
    LOGGER.trace("Visited double column '{}'.", column);
  }

  @Override
  public final void visit(@Nonnull LongColumn column) {
    Objects.requireNonNull(column, "column must not be null");
    appendColumn(column, "LONG");
    LOGGER.trace("Visited long column '{}'.", column);
  }

  @Override
  public final void visit(@Nonnull StringColumn column) {
    Objects.requireNonNull(column, "column must not be null");
    // The length comes from the column's getMaxChars, so a limit of 64 gives VARCHAR (64).
    appendColumn(column, String.format("VARCHAR (%s)", column.getMaxChars()));
    LOGGER.trace("Visited string column '{}'.", column);
  }

  /**
   * Appends one definition; after visiting a primary-key long column ts and then a double column
   * v, the builder holds "ts" LONG primary key, "v" DOUBLE.
   */
  private void appendColumn(@Nonnull Column column, @Nonnull String type) {
    // The separator goes only before the second and later entries, so the list has no leading or
    // trailing comma.
    if (queryPartBuilder.length() > 0) {
      queryPartBuilder.append(", ");
    }
    queryPartBuilder.append(FIELD_NAME_ESCAPE_CHARACTER).append(column.getName()).append(FIELD_NAME_ESCAPE_CHARACTER);
    queryPartBuilder.append(" ").append(type);
    // The marker is added per column, so two primary-key columns each get their own marker rather
    // than one composite key.
    if (column.isPrimaryKey()) {
      queryPartBuilder.append(" primary key");
    }
  }

  /**
   * Returns an empty string when no column was visited; calling it does not reset the builder, so
   * later visits extend the same list.
   */
  @Nonnull
  public final String toQueryString() {
    // Return builder parts
    String fieldList = queryPartBuilder.toString();
    LOGGER.trace("Returning field list for insert query: '{}'", fieldList);
    return fieldList;
  }

  @Override
  public final String toString() {
    return String.format("%s{queryPartBuilder=%s}",
        getClass().getSimpleName(),
        queryPartBuilder);
  }
}
