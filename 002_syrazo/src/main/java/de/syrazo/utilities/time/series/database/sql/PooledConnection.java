/*
 * Declares what the SQL storage code needs from a JDBC connection: statement creation, metadata
 * access, a shared transaction handle and an explicit commit.
 */
package de.syrazo.utilities.time.series.database.sql;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import javax.annotation.Nonnull;

/**
 * A wrapper for a JDBC {@link java.sql.Connection} suiting the storage plugin's needs.
 */
public interface PooledConnection {

  @Nonnull
  Transaction beginTransaction();

  @Nonnull
  Statement createStatement() throws SQLException;

  @Nonnull
  PreparedStatement prepareStatement(@Nonnull String statement, int resultSetType, int resultSetConcurrency) throws SQLException;

  @Nonnull
  PreparedStatement prepareStatement(@Nonnull String statement) throws SQLException;

  @Nonnull
  DatabaseMetaData getMetaData() throws SQLException;

  /**
   * Implementations may defer or skip the commit; the JDBC adapter commits only while its
   * connection is open and auto-commit is off.
   */
  void commit() throws SQLException;
}
