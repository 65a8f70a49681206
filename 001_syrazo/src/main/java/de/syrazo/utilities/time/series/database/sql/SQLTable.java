/*
 * Wraps one named SQL table behind the Table interface and creates or drops it in the database
 * only as operations need it. A TableState object held by SQLTable decides what each call does:
 * from UNKNOWN each data operation first issues CREATE TABLE IF NOT EXISTS, MISSING creates the
 * table on reads and writes but sends nothing for drop and delete, and CREATED runs the SQL. State
 * objects are shared constants without fields; they receive the SQLTable as context and call back
 * into its protected helpers and setTableState. Statement text is rendered by visitors over the
 * expressions, and a second visitor binds values into the prepared statement before it runs.
 */
package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.BooleanColumn;
import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.ConnectionException;
import de.syrazo.utilities.time.series.database.ConstraintExpression;
import de.syrazo.utilities.time.series.database.DatabaseConnection;
import de.syrazo.utilities.time.series.database.DeleteExpression;
import de.syrazo.utilities.time.series.database.DoubleColumn;
import de.syrazo.utilities.time.series.database.InsertExpression;
import de.syrazo.utilities.time.series.database.IntColumn;
import de.syrazo.utilities.time.series.database.LongColumn;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.QueryExpression;
import de.syrazo.utilities.time.series.database.Result;
import de.syrazo.utilities.time.series.database.ResultAggregator;
import de.syrazo.utilities.time.series.database.Row;
import de.syrazo.utilities.time.series.database.Selector;
import de.syrazo.utilities.time.series.database.StringColumn;
import de.syrazo.utilities.time.series.database.Table;
import de.syrazo.utilities.time.series.database.VisitingException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every public operation is synchronized on this instance, so a state check and the SQL it
 * triggers run as one step per table. State classes re-enter create, query, reduce and insert on
 * the same thread, which Java's reentrant monitors allow.
 */
public class SQLTable implements Table{

    private static final Logger LOGGER = LoggerFactory.getLogger(SQLTable.class);

    private final DatabaseConnection databaseConnection;
    private final String tableName;
    private final Collection<Column> tableColumns;
    /**
     * Starts as UNKNOWN because nothing checks the database on construction; only setTableState
     * changes it.
     */
    private TableState tableState = TableState.UNKNOWN;

    public SQLTable(final DatabaseConnection connection, final String name, final Collection<Column> columns){
        this.databaseConnection = Validate.notNull(connection, "connection must not be null");
        // The escaped form is what gets stored, so getTableName and every SQL pattern see the
        // escaped name, not the name passed in.
        this.tableName = escapeTableName(Validate.notNull(name, "name must not be null"));
        // Copies the columns so later changes to the caller's collection cannot alter the schema
        // used by CREATE TABLE; a null collection fails here with a NullPointerException from
        // ArrayList rather than a Validate message.
        this.tableColumns = new ArrayList<Column>(columns);
    }

    /**
     * Escapes three quoting characters so the name can sit inside the double quotes of the SQL
     * patterns. Backslashes are doubled first; if backticks were handled first, the backslash
     * added before each backtick would then be doubled as well. Example: a`b"c becomes a\`b""c,
     * and a\b becomes a\\b.
     */
    private static String escapeTableName(final String name){
        assert name != null : "name must not be null";

        // Escape quoting
        final String escapedBackslashes = name.replaceAll("\\\\", "\\\\\\\\");
        // In the regex replacement string, \\\\` yields one literal backslash followed by the
        // backtick.
        final String escapedBackticks = escapedBackslashes.replaceAll("`", "\\\\`");
        // A literal replace, not a regex: each double quote becomes two, the SQL way to write a
        // quote inside a quoted identifier.
        return escapedBackticks.replace("\"", "\"\"");
    }

    @Override
    public final synchronized void create() throws QueryException {
        // From UNKNOWN or MISSING this runs CREATE TABLE IF NOT EXISTS and moves to CREATED; from
        // CREATED it sends nothing, though the message below is logged in every case.
        this.tableState.create(this);
        LOGGER.debug("Table '{}' created.", this.tableName);
    }

    @Override
    public final synchronized void drop() throws QueryException {
        // From UNKNOWN or CREATED this runs DROP TABLE IF EXISTS and moves to MISSING; from
        // MISSING no SQL is sent.
        this.tableState.drop(this);
        LOGGER.debug("Table '{}' dropped.", this.tableName);
    }

    @Override
    public final synchronized Result query(final QueryExpression expression) throws QueryException {
        Validate.notNull(expression, "expression must not be null");

        // In MISSING or UNKNOWN the table is created first, so querying a table that does not yet
        // exist runs against a newly created table instead of failing with a missing-table error.
        final Result result = this.tableState.query(this, expression);
        LOGGER.trace("Executed query on table '{}'.", this.tableName);
        return result;
    }

    @Override
    public final synchronized void reduce(final ResultAggregator aggregator, final QueryExpression expression) throws QueryException {
        Validate.notNull(aggregator, "aggregator must not be null");
        Validate.notNull(expression, "expression must not be null");

        // Unlike query, rows are handed to the aggregator one at a time and nothing is returned.
        this.tableState.reduce(this, aggregator, expression);
    }

    @Override
    public final synchronized void insert(final InsertExpression expression) throws QueryException {
        Validate.notNull(expression, "expression must not be null");

        // An expression with no rows sends no insert, yet from UNKNOWN or MISSING the table is
        // still created first.
        this.tableState.insert(this, expression);
        LOGGER.trace("Executed update on table '{}'.", this.tableName);
    }

    @Override
    public final synchronized void delete(final DeleteExpression expression) throws QueryException{
        Validate.notNull(expression, "expression must not be null");

        // From MISSING no SQL is sent because a known-missing table has no rows to remove; from
        // UNKNOWN the table is created and then the delete runs.
        this.tableState.delete(this, expression);
        LOGGER.trace("Executed deletion expression on table '{}'.", this.tableName);
    }

    /**
     * The log line runs before validation, so a null state is logged as a switch, then the call
     * throws and the old state stays.
     */
    protected final synchronized void setTableState(final TableState state) {
        LOGGER.trace("Switching table state from '{}' to '{}'.", this.tableState, state);
        this.tableState = Validate.notNull(state, "state must not be null");
    }

    @Override
    public final String getTableName() {
        return tableName;
    }

    /**
     * Hands the connection from the DatabaseConnection to the state classes, which prepare their
     * statements on it.
     */
    protected final Connection getConnection() throws ConnectionException{
        return this.databaseConnection.getConnection();
    }

    @Override
    public final Collection<Column> getColumns() {
        // Read-only view over the constructor's copy, so callers cannot change the columns that
        // CREATE TABLE uses.
        return Collections.unmodifiableCollection(this.tableColumns);
    }

    /**
     * Runs one statement that has no parameters and no result, used for CREATE and DROP.
     * Connection and SQL failures both come out as QueryException, so callers handle a single
     * checked type.
     */
    protected final void executeQuery(final String sqlQuery) throws QueryException {
        Validate.notNull(sqlQuery, "sqlQuery must not be null");
        LOGGER.trace("Executing query: '{}'", sqlQuery);

        try {
            final Connection jdbcConnection = this.databaseConnection.getConnection();
            final Statement statement = jdbcConnection.createStatement();
            try {
                statement.execute(sqlQuery);
                LOGGER.trace("Query '{}' executed.", sqlQuery);
            } finally {
                // Closing in finally releases the statement even when execute throws.
                statement.close();
            }
        } catch (final ConnectionException e){
            throw new QueryException(e);
        } catch (final SQLException e){
            throw new QueryException(e);
        }
    }

    /**
     * Sends each row of the expression as its own execution of one prepared statement whose text
     * comes from the insert visitor.
     */
    protected final void executeInsert(final InsertExpression expression) throws QueryException {
        Validate.notNull(expression, "expression must not be null");

        try {
            final Connection connection = this.databaseConnection.getConnection();
            final SQLInsertExpressionVisitor insertExpressionParser = new SQLInsertExpressionVisitor(this, expression);
            final PreparedStatement preparedStatement = connection.prepareStatement(insertExpressionParser.getStatement());
            try {
                // The same row visitor and statement serve every row: visiting a row binds its
                // values into the statement's parameters, replacing those of the previous row.
                final Row.RowVisitor rowVisitor = new SQLRowVisitor(preparedStatement, insertExpressionParser);

                for(final Row row : expression.getRows()){
                    row.accept(rowVisitor);

                    // One executeUpdate per row, so three rows mean three executions; if the
                    // second fails, the loop stops with a QueryException after the first has
                    // already run.
                    preparedStatement.executeUpdate();
                }
            } finally {
                preparedStatement.close();
            }

        } catch (ConnectionException e) {
            throw new QueryException(e);
        } catch (final SQLException e){
            throw new QueryException(e);
        }
    }

    /**
     * Transitions: UNKNOWN goes to CREATED on any call but drop, UNKNOWN or CREATED goes to
     * MISSING on drop, and MISSING goes to CREATED on create, query, reduce or insert.
     */
    interface TableState{

        /**
         * These three constants are the only state instances the code creates; since they hold no
         * fields, all tables share them.
         */
        final static TableState UNKNOWN = new Unknown();
        final static TableState MISSING = new Missing();
        final static TableState CREATED = new Created();

        void create(final SQLTable context) throws QueryException;

        void drop(final SQLTable context) throws QueryException;

        Result query(final SQLTable context, final QueryExpression query) throws QueryException;

        void reduce(final SQLTable context, final ResultAggregator aggregator, final QueryExpression query) throws QueryException;

        void insert(final SQLTable context, final InsertExpression expression) throws QueryException;

        void delete(final SQLTable context, final DeleteExpression expression) throws QueryException;

        /**
         * Used before the table's existence is known. Each data operation pays for one CREATE
         * TABLE IF NOT EXISTS, which leaves an existing table untouched, and then delegates
         * straight to CREATED.
         */
        static class Unknown implements TableState {

            private static final Logger LOGGER_UNKNOWN = LoggerFactory.getLogger(Unknown.class);

            @Override
            public final void create(final SQLTable context) throws QueryException {
                LOGGER_UNKNOWN.trace("Creating table from state '{}'.", this);
                // MISSING.create issues the CREATE statement and switches the context to CREATED.
                MISSING.create(context);
            }

            @Override
            public final void drop(final SQLTable context) throws QueryException {
                Validate.notNull(context, "context must not be null");
                LOGGER_UNKNOWN.trace("Dropping table from state '{}'.", this);
                // DROP TABLE IF EXISTS succeeds whether or not the table exists, so the CREATED
                // logic can be reused; it leaves the state at MISSING.
                CREATED.drop(context);
            }

            @Override
            public final Result query(final SQLTable context, final QueryExpression query) throws QueryException {
                Validate.notNull(context, "context must not be null");
                Validate.notNull(query, "query must not be null");
                LOGGER_UNKNOWN.trace("Querying table from state '{}'. Thus we have to assume that the table does not exist.", this);
                // Calls the state constants directly rather than the context's public methods;
                // after this line the context is already CREATED, so the next call matches the
                // real state.
                MISSING.create(context);
                return CREATED.query(context, query);
            }

            @Override
            public final void reduce(final SQLTable context, final ResultAggregator aggregator, final QueryExpression query)
                    throws QueryException {
                LOGGER_UNKNOWN.trace("Updating table from state '{}'. Thus we have to assume that the table does not exist.", this);
                MISSING.create(context);
                CREATED.reduce(context, aggregator, query);
            }

            @Override
            public final void insert(final SQLTable context, final InsertExpression expression) throws QueryException {
                Validate.notNull(context, "context must not be null");
                Validate.notNull(expression, "expression must not be null");
                LOGGER_UNKNOWN.trace("Updating table from state '{}'. Thus we have to assume that the table does not exist.", this);
                MISSING.create(context);
                CREATED.insert(context, expression);
            }

            @Override
            public final void delete(final SQLTable context, final DeleteExpression expression) throws QueryException {
                Validate.notNull(context, "context must not be null");
                Validate.notNull(expression, "expression must not be null");
                LOGGER_UNKNOWN.trace("Deletion queried from an unknown table state. Moving to created state to fulfil the request.");
                // If the create fails, the QueryException leaves the state UNKNOWN and no delete
                // is attempted.
                MISSING.create(context);
                CREATED.delete(context, expression);
            }

            @Override
            public final String toString() {
                return "UNKNOWN";
            }
        }

        /**
         * Reached after a drop. Reads and writes create the table and then re-enter the context's
         * public methods; drop and delete send no SQL.
         */
        static class Missing implements TableState{

            private static final Logger LOGGER_MISSING = LoggerFactory.getLogger(Missing.class);
            /**
             * The first slot takes the already escaped name inside double quotes, the second the
             * column definitions.
             */
            private static final String CREATE_TABLE_PATTERN = "CREATE TABLE IF NOT EXISTS \"%s\" (%s)";

            @Override
            public final void create(final SQLTable context) throws QueryException {
                assert context != null : "context must not be null";
                LOGGER_MISSING.trace("Create invoked on a missing table. A table will be created.");

                context.executeQuery(String.format(CREATE_TABLE_PATTERN, context.getTableName(), createFieldQueryPart(context.getColumns())));

                // Reached only if executeQuery did not throw, so a failed CREATE leaves the state
                // unchanged.
                context.setTableState(CREATED);
            }

            /**
             * One visitor is fed every column in iteration order and its toString returns the
             * resulting text, so column order follows the collection given to the constructor.
             */
            private static String createFieldQueryPart(final Iterable<Column> columns) {
                assert columns != null : "columns must not be null";

                final SQLColumnTranslatingVisitor translatingVisitor = new SQLColumnTranslatingVisitor();
                for(final Column column : columns){
                    column.accept(translatingVisitor);
                }
                return translatingVisitor.toString();
            }

            @Override
            public final void drop(final SQLTable context){
                LOGGER_MISSING.trace("Drop invoked on a missing table. Nothing to do.");
            }

            @Override
            public final Result query(final SQLTable context, final QueryExpression query) throws QueryException {
                LOGGER_MISSING.trace("Missing table queried. Table will be created and queried afterwards.");

                // context.create dispatches to this MISSING state, which creates the table and
                // switches to CREATED; the following context.query then dispatches to CREATED. The
                // nested synchronized calls proceed because the calling thread already holds the
                // lock.
                context.create();
                return context.query(query);
            }

            @Override
            public final void reduce(final SQLTable context, final ResultAggregator aggregator, final QueryExpression query)
                    throws QueryException {
                LOGGER_MISSING.trace("Missing table queried with aggregation. Table will be created and queried afterwards.");

                // Same two-step re-entry as in query: create switches to CREATED, then reduce runs
                // there.
                context.create();
                context.reduce(aggregator, query);
            }

            @Override
            public final void insert(final SQLTable context, final InsertExpression expression) throws QueryException {
                LOGGER_MISSING.trace("Missing table shall be updated. Table will be created and updated afterwards.");

                context.create();
                context.insert(expression);
            }

            @Override
            public final void delete(final SQLTable context, final DeleteExpression expression) {
                // No SQL is sent and the state remains MISSING.
                LOGGER_MISSING.trace("Table '{}' does not exist. Queried deletion not executed.", context);
            }

            @Override
            public final String toString() {
                return "MISSING";
            }

        }

        /**
         * The table is known to exist; this is the only state that runs SELECT, INSERT and DELETE
         * statements.
         */
        static class Created implements TableState{

            private static final Logger LOGGER_CREATED = LoggerFactory.getLogger(Created.class);
            private static final String DROP_TABLE_PATTERN = "DROP TABLE IF EXISTS \"%s\"";
            /**
             * The WHERE clause is always present, filled with the text rendered from the delete
             * expression.
             */
            private static final String DELETE_FROM_TABLE_PATTERN = "DELETE FROM \"%s\" WHERE %s";

            /**
             * Slots: selector list, table name, then the result-modifier part from the selection
             * visitor; the WHERE variant adds the constraint text before that part.
             */
            private static final String SELECT_PATTERN = "SELECT %s FROM \"%s\" %s";
            private static final String SELECT_WHERE_PATTERN = "SELECT %s FROM \"%s\" where %s %s";

            /**
             * The table already exists, so no SQL is sent and the state stays CREATED.
             */
            @Override
            public final void create(final SQLTable context){
                LOGGER_CREATED.trace("Create invoked on already created table. Nothing to do.");
            }

            @Override
            public final void drop(final SQLTable context) throws QueryException {
                assert context != null : "context must not be null";
                LOGGER_CREATED.trace("Drop invoked on already created table. Will drop the table an move on to state '{}'.", MISSING);

                // DROP TABLE IF EXISTS does not fail when the table is already gone, so the move
                // to MISSING still happens.
                context.executeQuery(String.format(DROP_TABLE_PATTERN, context.getTableName()));
                context.setTableState(MISSING);
            }

            @Override
            public final Result query(final SQLTable context, final QueryExpression query) throws QueryException {
                Validate.notNull(context, "context must not be null");
                Validate.notNull(query, "query must not be null");

                LOGGER_CREATED.trace("Processing query '{}'.", query);

                // The SQL text is built before a connection is requested, so a constraint that
                // cannot be rendered fails without touching the database.
                final String sqlQuery = createSQLQuery(context, query);

                try {
                    final Connection jdbcConnection = context.getConnection();
                    // Asks for a scroll-insensitive, read-only cursor here, while reduce uses a
                    // forward-only one because it reads each row once.
                    final PreparedStatement preparedStatement = jdbcConnection.prepareStatement(sqlQuery,
                            ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    try {
                        final ConstraintExpression constrain = query.getConstrain();
                        if (constrain != null) {
                            // Binds the constraint's values into the statement's parameters; the
                            // WHERE text was rendered from the same constraint in createSQLQuery.
                            constrain.accept(new SQLStatementFillingConstraintExpressionVisitor(preparedStatement));
                        }

                        final ResultSet resultSet = preparedStatement.executeQuery();

                        try {
                            // The Result is built from the open cursor before the finally blocks
                            // close the result set and then the statement.
                            return SQLResultCreator.createResult(query.getSelectors(), resultSet);
                        } finally {
                            resultSet.close();
                        }
                    } finally {
                        preparedStatement.close();
                    }
                } catch(OutOfMemoryError e){
                    // Running out of memory while reading or building the result reaches callers
                    // as a checked QueryException rather than an Error.
                    throw new QueryException(e);
                } catch (ConnectionException e) {
                    throw new QueryException(e);
                } catch (SQLException e) {
                    throw new QueryException(e);
                } catch (VisitingException e) {
                    throw new QueryException(e);
                }
            }

            /**
             * Renders the SELECT from two visitors: the selection visitor gives the selector and
             * result-modifier parts, the constraint visitor the WHERE text. With selector part S,
             * constraint C and modifier M on table t this yields SELECT S FROM "t" where C M, and
             * without a constraint SELECT S FROM "t" M.
             */
            private static String createSQLQuery(final SQLTable context, final QueryExpression query) throws QueryException{
                assert context != null : "context must not be null";
                assert query != null : "query must not be null";

                final SQLSelectionQueryExpressionVisitor expressionVisitor = new SQLSelectionQueryExpressionVisitor(context);
                query.accept(expressionVisitor);

                final ConstraintExpression constrain = query.getConstrain();
                // A null constraint means no WHERE clause and, in query and reduce, no parameters
                // to bind.
                if (constrain != null) {
                    final SQLConstraintExpressionVisitor SQLConstrainVisitor = new SQLConstraintExpressionVisitor();
                    try{
                        constrain.accept(SQLConstrainVisitor);
                    } catch(final VisitingException e){
                        throw new QueryException(e);
                    }

                    return String.format(SELECT_WHERE_PATTERN,
                            expressionVisitor.getSelectorStatementPart(),
                            context.getTableName(),
                            SQLConstrainVisitor.getStatement(),
                            expressionVisitor.getResultModifierStatementPart());
                } else {
                    return String.format(SELECT_PATTERN,
                            expressionVisitor.getSelectorStatementPart(),
                            context.getTableName(),
                            expressionVisitor.getResultModifierStatementPart());
                }
            }

            /**
             * Instead of building a Result, hands each row to the aggregator as the cursor reaches
             * it.
             */
            @Override
            public final void reduce(final SQLTable context, final ResultAggregator aggregator, final QueryExpression query)
                    throws QueryException{
                Validate.notNull(context, "context must not be null");
                Validate.notNull(aggregator, "aggregator must not be null");
                Validate.notNull(query, "query must not be null");

                LOGGER_CREATED.trace("Processing query '{}'.", query);

                final String sqlQuery = createSQLQuery(context, query);

                try {
                    final Connection jdbcConnection = context.getConnection();
                    final PreparedStatement preparedStatement = jdbcConnection.prepareStatement(sqlQuery,
                            ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    try {
                        final ConstraintExpression constrain = query.getConstrain();
                        if(constrain != null){
                            constrain.accept(new SQLStatementFillingConstraintExpressionVisitor(preparedStatement));
                        }

                        final ResultSet resultSet = preparedStatement.executeQuery();
                        try {
                            // One row object is reused for every result row: each pass overwrites
                            // the values of the selected columns, so an aggregator that keeps a
                            // reference sees it change on the next row.
                            final Row resultRow = new SQLResultAggregatingRow();
                            // Read failures in this visitor are thrown as IllegalStateException,
                            // which the catch blocks below do not wrap, so they reach the caller
                            // unchecked.
                            final Column.ColumnVisitor resultSetVisitor = new ResultSetColumnVisitor(resultRow, resultSet);
                            // An empty result never calls the aggregator; three result rows call
                            // it three times with the same row object.
                            while(resultSet.next()){

                                for(final Selector selector : query.getSelectors()){
                                    // Values are read by column name from the cursor's current
                                    // row; only columns named by the selectors are filled.
                                    selector.getColumn().accept(resultSetVisitor);
                                }

                                aggregator.visit(resultRow);
                            }
                        } finally {
                            resultSet.close();
                        }
                    } finally {
                        preparedStatement.close();
                    }
                } catch (ConnectionException e) {
                    throw new QueryException(e);
                } catch (SQLException e) {
                    throw new QueryException(e);
                } catch (VisitingException e) {
                    throw new QueryException(e);
                }
            }

            @Override
            public final void insert(final SQLTable context, final InsertExpression expression) throws QueryException {
                assert context != null : "context must not be null";
                assert expression != null : "query must not be null";

                // With no rows no statement is prepared and the database is not contacted.
                if(!expression.getRows().isEmpty()) {
                    context.executeInsert(expression);
                }

                LOGGER_CREATED.trace("Processed insert expression for table '{}'", context.getTableName());
            }

            @Override
            public final void delete(final SQLTable context, final DeleteExpression expression) throws QueryException {
                Validate.notNull(context, "context must not be null");
                Validate.notNull(expression, "expression must not be null");

                // The delete expression is walked twice: here to render the WHERE text, and below
                // to bind its values into the prepared statement.
                final SQLConstraintExpressionVisitor constraintExpressionVisitor = new SQLConstraintExpressionVisitor();

                try {
                    expression.accept(constraintExpressionVisitor);
                } catch(final VisitingException e){
                    throw new QueryException(e);
                }

                final String sqlQuery = String.format(DELETE_FROM_TABLE_PATTERN, context.getTableName(),
                        constraintExpressionVisitor.getStatement());

                try {
                    final Connection connection = context.getConnection();
                    final PreparedStatement preparedStatement = connection.prepareStatement(sqlQuery);

                    try {
                        // Binding happens only after the statement is prepared from the rendered
                        // text, so both walks cover the same expression.
                        expression.accept(new SQLStatementFillingConstraintExpressionVisitor(preparedStatement));

                        // execute is used and its update count is not read, so callers learn
                        // nothing about how many rows were removed.
                        preparedStatement.execute();

                    } finally {
                        preparedStatement.close();
                    }
                } catch (ConnectionException e) {
                    throw new QueryException(e);
                } catch (SQLException e) {
                    throw new QueryException(e);
                } catch (VisitingException e) {
                    throw new QueryException(e);
                }

                LOGGER_CREATED.trace("Deleted from table '{}' with query '{}'.", context, sqlQuery);
            }

            @Override
            public final String toString() {
                return "CREATED";
            }

            /**
             * Copies the cursor's current row into the given row, choosing the JDBC getter by
             * column type. With the standard JDBC getters, SQL NULL arrives as 0, 0.0 or false for
             * number and boolean columns and as null for strings.
             */
            private static class ResultSetColumnVisitor implements Column.ColumnVisitor{

                private final ResultSet resultSet;
                private final Row row;

                public ResultSetColumnVisitor(final Row row, final ResultSet resultSet){
                    this.resultSet = Validate.notNull(resultSet, "resultSet must not be null");
                    this.row = Validate.notNull(row, "row must not be null");
                }

                @Override
                public final void visit(final BooleanColumn column) {
                    assert column != null : "column must not be null";
                    try {
                        row.setValue(column, resultSet.getBoolean(column.getName()));
                    } catch (SQLException e) {
                        final String message = String.format("Error reading column '%s' from resultSet: %s", column.getName(),
                                e.getMessage());
                        // This visit declares no checked exceptions, so the SQLException is
                        // rethrown unchecked with the column name in the message; the other visit
                        // methods follow the same pattern.
                        throw new IllegalStateException(message, e);
                    }
                }

                @Override
                public final void visit(final IntColumn column) {
                    assert column != null : "column must not be null";
                    try {
                        row.setValue(column, resultSet.getInt(column.getName()));
                    } catch (SQLException e) {
                        final String message = String.format("Error reading column '%s' from resultSet: %s", column.getName(),
                                e.getMessage());
                        throw new IllegalStateException(message, e);
                    }
                }

                @Override
                public final void visit(final DoubleColumn column) {
                    assert column != null : "column must not be null";
                    try {
                        row.setValue(column, resultSet.getDouble(column.getName()));
                    } catch (SQLException e) {
                        final String message = String.format("Error reading column '%s' from resultSet: %s", column.getName(),
                                e.getMessage());
                        throw new IllegalStateException(message, e);
                    }
                }

                @Override
                public final void visit(final LongColumn column) {
                    assert column != null : "column must not be null";
                    try {
                        row.setValue(column, resultSet.getLong(column.getName()));
                    } catch (SQLException e) {
                        final String message = String.format("Error reading column '%s' from resultSet: %s", column.getName(),
                                e.getMessage());
                        throw new IllegalStateException(message, e);
                    }
                }

                @Override
                public final void visit(final StringColumn column) {
                    assert column != null : "column must not be null";
                    try {
                        row.setValue(column, resultSet.getString(column.getName()));
                    } catch (SQLException e) {
                        final String message = String.format("Error reading column '%s' from resultSet: %s", column.getName(),
                                e.getMessage());
                        throw new IllegalStateException(message, e);
                    }
                }
            }
        }
    }

}
