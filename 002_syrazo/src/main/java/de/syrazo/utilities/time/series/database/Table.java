package de.syrazo.utilities.time.series.database;

import java.util.Collection;

import javax.annotation.Nonnull;

/**
 * A table of a time series database.
 */
public interface Table {

  /**
   * Creates the table in the database it was opened for.
   * If the table already exists this method returns without doing anything.
   * @throws QueryException If the creation of the table fails in any way.
   */
  void create() throws QueryException;

  /**
   * Drops the database table. That means the table will be
   * removed completely from the database.
   * @throws QueryException If the table can not be dropped for any reason.
   */
  void drop() throws QueryException;

  /**
   * Runs a statement on the database table it was opened for.
   * Calling this method on a table that doesn't exist has undefined results.
   * @param query The query to run.
   * @return The results of the statement as row-oriented data.
   * @throws QueryException If an error occurred during querying.
   */
  @Nonnull
  Result query(@Nonnull QueryExpression query) throws QueryException;

  /**
   * Applies the filter expression and aggregates the rows of the result set, without
   * keeping it in memory, by setting the data to the provided row visitor.
   * If the table does not exist an empty result set will be set to the visitor.
   * @param aggregationVisitor The visitor to apply on the rows of the result set.
   * @param query The query to run.
   * @throws QueryException If an error occurred during querying.
   */
  void reduce(@Nonnull Row.RowVisitor aggregationVisitor, @Nonnull QueryExpression query) throws QueryException;

  /**
   * Inserts the given row into the database table it was opened for.
   * Calling this method on a table that doesn't exist has undefined results.
   * @param insert The insert statement to execute.
   * @throws QueryException When an error occurs during insertion.
   */
  void insert(@Nonnull InsertExpression insert) throws QueryException;

  /**
   * Deletes rows from the time series.
   * Calling this method on a table that doesn't exist has undefined results.
   * @param deleteExpression The rows to delete.
   * @throws QueryException When an error occurs during row deletion.
   */
  void delete(@Nonnull DeleteExpression deleteExpression) throws QueryException;

  /**
   * @return The name of the table.
   */
  @Nonnull
  String getTableName();

  /**
   * @return The columns the table is composed of.
   */
  @Nonnull
  Collection<Column> getColumns();
}
