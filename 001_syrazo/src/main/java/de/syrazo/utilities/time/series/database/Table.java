package de.syrazo.utilities.time.series.database;

import java.util.Collection;

/**
 * 
 * Represents a logical table in the database
 * 
 */
public interface Table {

    /**
     * Creates the table in the underlying database.
     */
    void create() throws QueryException;

    /**
     * Drops this table in the underlying database. <b>Invoking this method will cause loosing of
     * all the data in this table!</b>
     */
    void drop() throws QueryException;

    /**
     * Queries the table in the database with the given {@link QueryExpression}. Returns a
     * {@link Result} object which has been produced by the database engine for the given query
     * expression.
     * 
     * @param expression
     *            an expression to query the database for
     */
    Result query(QueryExpression expression) throws QueryException;

    /**
     * Reduces the rows of this table matching the given expression with the given
     * ResultAggregator.
     * 
     * @param resultAggregator
     *            the ResultAggregator to get values for the rows matching the given expression
     * @param expression
     *            expression to seek the rows to reduce
     */
    void reduce(ResultAggregator resultAggregator, QueryExpression expression) throws QueryException;

    /**
     * Inserts a new row into this table with the given {@link InsertExpression}.
     * 
     * @param expression
     *            an expression which represents all the columns that should be inserted
     */
    void insert(InsertExpression expression) throws QueryException;

    /**
     * Deletes from this table with the given {@link DeleteExpression}.
     * 
     * @param expression
     *            an expression to specify the rows to delete
     */
    void delete(DeleteExpression expression) throws QueryException;

    /**
     * Returns the name of this table.
     * 
     * @return name of this table
     */
    String getTableName();

    /**
     * Returns all columns of this table.
     * 
     * @return columns of this table
     */
    Collection<Column> getColumns();

}
