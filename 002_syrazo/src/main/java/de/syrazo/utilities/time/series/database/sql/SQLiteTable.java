/*
 * Keeps one SQLite table in step with the database through a small state machine. Every public
 * operation is synchronized and hands the table to the current TableState, which either runs SQL
 * or switches state and calls back into the table; Java monitors are reentrant, so these nested
 * calls do not block. The table starts UNKNOWN, becomes CREATED once a create, query, reduce or
 * insert has run CREATE TABLE successfully, and becomes MISSING after a successful drop. Queries
 * and deletions are built as SQL text with '?' placeholders by one visitor and bound on a
 * PreparedStatement by a second visitor walking the same constraint. Results come back as a Result
 * or are fed row by row into a RowVisitor, and inserts run one update per row inside one
 * transaction.
 */
package de.syrazo.utilities.time.series.database.sql;

import static java.lang.String.format;
import static java.sql.ResultSet.CONCUR_READ_ONLY;
import static java.sql.ResultSet.TYPE_FORWARD_ONLY;
import static java.util.Objects.requireNonNull;
import static org.slf4j.LoggerFactory.getLogger;

import de.syrazo.utilities.time.series.database.BooleanColumn;
import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.Column.ColumnVisitor;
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
import de.syrazo.utilities.time.series.database.Row.RowVisitor;
import de.syrazo.utilities.time.series.database.Selector;
import de.syrazo.utilities.time.series.database.StringColumn;
import de.syrazo.utilities.time.series.database.Table;
import de.syrazo.utilities.time.series.database.VisitingException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.annotation.Nonnull;

import org.slf4j.Logger;

/**
 * Connection, escaped name and column list are fixed at construction; only tableState changes, and
 * only through setTableState while the table's monitor is held.
 */
public class SQLiteTable implements Table {

    @Nonnull
    private static final Logger LOGGER = getLogger(SQLiteTable.class);

    /**
     * Connections are fetched from here for each operation rather than held by the table.
     */
    @Nonnull
    private final DatabaseConnection databaseConnection;
    @Nonnull
    private final String tableName;
    @Nonnull
    private final Collection<Column> tableColumns;
    /**
     * Starts UNKNOWN because construction never looks at the database, so the first operation
     * cannot tell whether the table exists.
     */
    @Nonnull
    private TableState tableState = new UnknownState();

    /**
     * A null connection, name or column collection fails at once with NullPointerException. Zero
     * primary keys are allowed.
     */
    SQLiteTable(@Nonnull final DatabaseConnection connection, @Nonnull final String name, final Collection<Column> columns) {
        databaseConnection = requireNonNull(connection, "connection must not be null");
        // The name is stored already escaped, so getTableName() returns the escaped form and every
        // SQL pattern inserts it without further escaping. For example a"b becomes a""b.
        tableName = escapeTableName(requireNonNull(name, "name must not be null"));
        // Copied into a new ArrayList so later changes to the caller's collection do not alter the
        // columns used for CREATE TABLE or returned by getColumns.
        tableColumns = new ArrayList<>(requireNonNull(columns, "'columns' must not be null"));
        // Example: columns id (primary key), ts and value count 1 and pass; marking ts as primary
        // key as well counts 2 and throws.
        final long primaryKeys = tableColumns.stream().filter(Column::isPrimaryKey).count();
        if (primaryKeys > 1) {
            throw new IllegalArgumentException("A table can only have a single primary key: Provided " + primaryKeys);
        }
    }

    private static String escapeTableName(@Nonnull final String name) {
        // The name is placed between double quotes, as in the shared insert statement, where
        // SQLite only treats a double quote as special; it is escaped by doubling, and
        // apostrophes, backslashes and backticks stay literal.
        return name.replace("\"", "\"\"");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void create() throws QueryException {
        // From UNKNOWN this re-enters create() once more through MISSING, so the debug line is
        // logged twice for one call; from CREATED it is logged although no SQL ran.
        tableState.create(this);
        LOGGER.debug("Table '{}' created.", tableName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void drop() throws QueryException {
        // Logged even from MISSING, where nothing is executed; from UNKNOWN or CREATED a DROP
        // TABLE IF EXISTS runs first.
        tableState.drop(this);
        LOGGER.debug("Table '{}' dropped.", tableName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public final synchronized Result query(@Nonnull final QueryExpression expression) throws QueryException {
        requireNonNull(expression, "expression must not be null");
        // From UNKNOWN or MISSING the state creates the table and calls query() again, so the
        // trace line below is written once for the nested call and once here.
        final Result result = tableState.query(this, expression);
        LOGGER.trace("Executed query on table '{}'.", tableName);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void reduce(@Nonnull final RowVisitor rowVisitor, @Nonnull final QueryExpression expression) throws QueryException {
        // Both arguments are checked before any state can create the table, so a null argument
        // never causes a CREATE TABLE.
        requireNonNull(rowVisitor, "'rowVisitor' must not be null");
        requireNonNull(expression, "'expression' must not be null");
        tableState.reduce(this, rowVisitor, expression);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void insert(@Nonnull final InsertExpression expression) throws QueryException {
        requireNonNull(expression, "expression must not be null");
        // An empty insert still creates the table from UNKNOWN or MISSING, because those states
        // create before delegating and only CREATED skips an empty row list.
        tableState.insert(this, expression);
        LOGGER.trace("Executed update on table '{}'.", tableName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void delete(@Nonnull final DeleteExpression expression) throws QueryException {
        requireNonNull(expression, "expression must not be null");
        // From UNKNOWN the DELETE is issued without creating the table and the state stays
        // UNKNOWN; from MISSING nothing is executed.
        tableState.delete(this, expression);
        LOGGER.trace("Executed deletion expression on table '{}'.", tableName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public final String getTableName() {
        return tableName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public final Collection<Column> getColumns() {
        // Read-only view of the internal copy: writes through it throw
        // UnsupportedOperationException.
        return Collections.unmodifiableCollection(tableColumns);
    }

    /**
     * Sets the internal state. Note that no requirements are checked!
     */
    private synchronized void setTableState(@Nonnull final TableState state) {
        LOGGER.trace("Switching table state from '{}' to '{}'.", tableState, state);
        // The trace is written before the null check, so a null state is logged and then rejected,
        // leaving tableState unchanged.
        tableState = requireNonNull(state, "state must not be null");
    }

    @Nonnull
    private PooledConnection getConnection() throws ConnectionException {
        // Used by CreatedState for query, reduce, insert and delete, which wrap a
        // ConnectionException into a QueryException.
        return databaseConnection.getConnection();
    }

    /**
     * Runs parameterless statements, namely CREATE TABLE and DROP TABLE; try-with-resources closes
     * the Statement whether or not execution throws.
     */
    private void executeQuery(@Nonnull final String sqlQuery) throws QueryException {
        requireNonNull(sqlQuery, "sqlQuery must not be null");
        LOGGER.trace("Executing query: '{}'", sqlQuery);
        try {
            final PooledConnection jdbcConnection = databaseConnection.getConnection();
            try (final Statement statement = jdbcConnection.createStatement()) {
                statement.execute(sqlQuery);
                LOGGER.trace("Query '{}' executed.", sqlQuery);
            }
        } catch (final ConnectionException | SQLException e) {
            // Connection and SQL failures both become a QueryException whose message quotes the
            // failing SQL, with the original exception kept as cause.
            throw new QueryException(format("Unable to execute query '%s': %s", sqlQuery, e.getMessage()), e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        // Shows the number of columns rather than the columns themselves, and the state by its
        // short name such as UNKNOWN, MISSING or CREATED.
        return format(
                "%s{databaseConnection=%s, tableName=%s, tableColumns=%s, tableState=%s}",
                getClass().getSimpleName(), databaseConnection, tableName, tableColumns.size(), tableState
        );
    }

    /**
     * One strategy per belief about whether the table exists; each method gets the owning table as
     * context so it can run SQL and switch the table's state.
     */
    private interface TableState {

        /**
         * First slot takes the already escaped table name, second the column definitions. IF NOT
         * EXISTS lets the UNKNOWN path create the table without knowing whether it is already
         * there.
         */
        @Nonnull
        String CREATE_TABLE_PATTERN = "CREATE TABLE IF NOT EXISTS \"%s\" (%s)";

        void create(@Nonnull SQLiteTable context) throws QueryException;

        void drop(@Nonnull SQLiteTable context) throws QueryException;

        @Nonnull
        Result query(@Nonnull SQLiteTable context, @Nonnull final QueryExpression query) throws QueryException;

        void reduce(@Nonnull SQLiteTable context, @Nonnull final RowVisitor visitor, @Nonnull final QueryExpression query) throws QueryException;

        void insert(@Nonnull SQLiteTable context, @Nonnull InsertExpression expression) throws QueryException;

        void delete(@Nonnull SQLiteTable context, @Nonnull final DeleteExpression expression) throws QueryException;

    }

    /**
     * The table state is unknown, so the table may or may not exist in the database.
     * Creating, querying and inserting create the table first; dropping and deleting are delegated to {@link CreatedState}.
     */
    private static final class UnknownState implements TableState {

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            return "UNKNOWN";
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void create(@Nonnull final SQLiteTable context) throws QueryException {
            // The table may or may not exist in the database, so assume it is missing and create it.
            SQLiteTable.LOGGER.trace("Creating table from state '{}'.", this);
            // MISSING is set before re-entering create(), so the nested call runs
            // MissingState.create, which issues the CREATE and moves to CREATED; if that SQL fails
            // the table is left MISSING.
            context.setTableState(new MissingState());
            context.create();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void drop(@Nonnull final SQLiteTable context) throws QueryException {
            // We need to make sure the table is dropped.
            SQLiteTable.LOGGER.trace("Dropping table from state '{}'.", this);
            // CREATED's drop uses DROP TABLE IF EXISTS, so it works whether or not the table
            // exists and leaves the state MISSING on success.
            CreatedState.INSTANCE.drop(context);
        }

        /**
         * {@inheritDoc}
         */
        @Nonnull
        @Override
        public Result query(@Nonnull final SQLiteTable context, @Nonnull final QueryExpression query) throws QueryException {
            SQLiteTable.LOGGER.trace("Querying table from state '{}'. Thus we have to assume that the table does not exist.", this);
            // This state's own create ends in CREATED on success, so the repeated query below is
            // served by CreatedState; if creation throws, the query is never attempted.
            create(context);
            return context.query(query);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void reduce(@Nonnull final SQLiteTable context, @Nonnull final RowVisitor visitor, @Nonnull final QueryExpression query) throws QueryException {
            SQLiteTable.LOGGER.trace("Updating table from state '{}'. Thus we have to assume that the table does not exist.", this);
            create(context);
            // Re-entering through the public reduce lets CreatedState run it now that the state
            // has changed.
            context.reduce(visitor, query);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void insert(@Nonnull final SQLiteTable context, @Nonnull final InsertExpression expression) throws QueryException {
            SQLiteTable.LOGGER.trace("Updating table from state '{}'. Thus we have to assume that the table does not exist.", this);
            create(context);
            // Goes back through the public insert so CREATED handles it, including its early
            // return for an empty row list.
            context.insert(expression);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void delete(@Nonnull final SQLiteTable context, @Nonnull final DeleteExpression expression) throws QueryException {
            SQLiteTable.LOGGER.trace("Deletion queried from an unknown table state. Moving to created state to fulfil the request.");
            // The state is not changed, so later calls still start from UNKNOWN.
            CreatedState.INSTANCE.delete(context, expression);
        }

    }

    /**
     * The database table does not exist. Drop calls do not need to be executed.
     */
    private static final class MissingState implements TableState {

        /**
         * {@inheritDoc}
         */
        @Override
        public void create(@Nonnull final SQLiteTable context) throws QueryException {
            SQLiteTable.LOGGER.trace("Create invoked on a missing table. A table will be created.");
            // The pattern adds the double quotes around the already escaped name, and the column
            // definitions come from visiting each column.
            context.executeQuery(format(CREATE_TABLE_PATTERN, context.getTableName(), createFieldQueryPart(context.getColumns())));
            // Switched only after the statement succeeds; an exception from executeQuery leaves
            // the state MISSING so the next call tries again.
            context.setTableState(CreatedState.INSTANCE);
        }

        /**
         * Creates the query string part that defines the table attributes.
         *
         * @return The query part describing the columns.
         */
        private static String createFieldQueryPart(@Nonnull final Iterable<Column> columns) {
            // A single visitor accumulates every column in iteration order, so definitions follow
            // the order of the constructor's collection.
            final SQLColumnTranslatingVisitor translatingVisitor = new SQLColumnTranslatingVisitor();
            for (final Column column : columns) {
                column.accept(translatingVisitor);
            }
            return translatingVisitor.toQueryString();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void drop(@Nonnull final SQLiteTable context) {
            // No SQL is issued because the table is taken as absent, yet the public drop still
            // logs it as dropped.
            SQLiteTable.LOGGER.trace("Drop invoked on a missing table. Nothing to do.");
        }

        /**
         * {@inheritDoc}
         */
        @Nonnull
        @Override
        public Result query(@Nonnull final SQLiteTable context, @Nonnull final QueryExpression query) throws QueryException {
            SQLiteTable.LOGGER.trace("Missing table queried. Table will be created and queried afterwards.");
            // The public create switches to CREATED, so the following query call is handled by
            // CreatedState.
            context.create();
            return context.query(query);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void reduce(@Nonnull final SQLiteTable context, @Nonnull final RowVisitor visitor, @Nonnull final QueryExpression query) throws QueryException {
            SQLiteTable.LOGGER.trace("Missing table queried with aggregation. Table will be created and queried afterwards.");
            context.create();
            context.reduce(visitor, query);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void insert(@Nonnull final SQLiteTable context, @Nonnull final InsertExpression expression) throws QueryException {
            SQLiteTable.LOGGER.trace("Missing table shall be updated. Table will be created and updated afterwards.");
            context.create();
            context.insert(expression);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void delete(@Nonnull final SQLiteTable context, @Nonnull final DeleteExpression expression) {
            // Nothing is deleted and no exception is raised; the call completes with no effect.
            SQLiteTable.LOGGER.trace("Table '{}' does not exist. Queried deletion not executed.", context);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            return "MISSING";
        }

    }

    /**
     * Copies the ResultSet's current row into a Row, one column per visit, looking each value up
     * by the column's name. It never moves the cursor; the caller advances the ResultSet before
     * visiting.
     */
    private static final class ResultSetColumnVisitor implements ColumnVisitor {
        @Nonnull
        private final ResultSet resultSet;
        @Nonnull
        private final Row row;

        private ResultSetColumnVisitor(@Nonnull final Row row, @Nonnull final ResultSet resultSet) {
            this.row = row;
            this.resultSet = resultSet;
        }

        @Override
        public void visit(@Nonnull final BooleanColumn column) {
            try {
                row.setValue(column, resultSet.getBoolean(column.getName()));
            } catch (final SQLException e) {
                final String message = format("Error reading column '%s' from resultSet: %s", column.getName(), e.getMessage());
                // SQLException is checked and the visit methods declare none, so it is wrapped in
                // an unchecked IllegalStateException; reduce does not catch that type, so it
                // reaches reduce's caller as is.
                throw new IllegalStateException(message, e);
            }
        }

        @Override
        public void visit(@Nonnull final IntColumn column) {
            try {
                // JDBC's getInt yields 0 for SQL NULL, so a NULL cell is stored as 0; the boolean,
                // double and long getters likewise give false, 0.0 and 0.
                row.setValue(column, resultSet.getInt(column.getName()));
            } catch (final SQLException e) {
                final String message = format("Error reading column '%s' from resultSet: %s", column.getName(), e.getMessage());
                throw new IllegalStateException(message, e);
            }
        }

        @Override
        public void visit(@Nonnull final DoubleColumn column) {
            try {
                row.setValue(column, resultSet.getDouble(column.getName()));
            } catch (final SQLException e) {
                final String message = format("Error reading column '%s' from resultSet: %s", column.getName(), e.getMessage());
                throw new IllegalStateException(message, e);
            }
        }

        @Override
        public void visit(@Nonnull final LongColumn column) {
            try {
                row.setValue(column, resultSet.getLong(column.getName()));
            } catch (final SQLException e) {
                final String message = format("Error reading column '%s' from resultSet: %s", column.getName(), e.getMessage());
                throw new IllegalStateException(message, e);
            }
        }

        @Override
        public void visit(@Nonnull final StringColumn column) {
            try {
                // getString returns null for SQL NULL, so only string columns can pass a null
                // value to the row.
                row.setValue(column, resultSet.getString(column.getName()));
            } catch (final SQLException e) {
                final String message = format("Error reading column '%s' from resultSet: %s", column.getName(), e.getMessage());
                throw new IllegalStateException(message, e);
            }
        }

    }

    /**
     * The table exists in the database. Create calls do not need to be executed.
     */
    private enum CreatedState implements TableState {

        /**
         * Holds no per-table data, so one shared enum constant serves every table.
         */
        INSTANCE;

        /**
         * IF EXISTS lets UNKNOWN delegate its drop here without knowing whether the table exists.
         */
        @Nonnull
        private static final String DROP_TABLE_PATTERN = "DROP TABLE IF EXISTS \"%s\"";
        @Nonnull
        private static final String DELETE_FROM_TABLE_PATTERN = "DELETE FROM \"%s\" WHERE %s";
        @Nonnull
        private static final String SELECT_PATTERN = "SELECT %s FROM \"%s\" %s";
        /**
         * Slots are selectors, escaped table name, constraint text and result modifiers. Example:
         * selector part bar, table t, constraint foo=? and empty modifiers format to SELECT bar
         * FROM "t" where foo=? followed by a trailing space.
         */
        @Nonnull
        private static final String SELECT_WHERE_PATTERN = "SELECT %s FROM \"%s\" where %s %s";

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            return "CREATED";
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void create(@Nonnull final SQLiteTable context) {
            SQLiteTable.LOGGER.trace("Create invoked on already created table. Nothing to do.");
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void drop(@Nonnull final SQLiteTable context) throws QueryException {
            context.executeQuery(format(DROP_TABLE_PATTERN, context.getTableName()));
            // Set only after the DROP succeeds; a failure keeps the previous state, which may be
            // UNKNOWN when called from there.
            context.setTableState(new MissingState());
        }

        /**
         * {@inheritDoc}
         */
        @Nonnull
        @Override
        public Result query(@Nonnull final SQLiteTable context, @Nonnull final QueryExpression query) throws QueryException {
            SQLiteTable.LOGGER.trace("Processing query '{}'.", query);
            // The SQL is built before a connection is taken, so a constraint that cannot be
            // visited fails without touching the database.
            final String sqlQuery = createSQLQuery(context, query);

            try {
                final PooledConnection connection = context.getConnection();
                // A forward-only, read-only cursor is enough because the rows are read once, first
                // to last.
                try (final PreparedStatement preparedStatement = connection.prepareStatement(sqlQuery, TYPE_FORWARD_ONLY, CONCUR_READ_ONLY)) {
                    //Fill the statement with values.
                    final ConstraintExpression constrain = query.getConstrain();
                    if (constrain != null) {
                        // Binds the values behind the '?' placeholders by walking the same
                        // constraint that produced them in createSQLQuery, so parameter positions
                        // depend on both visitors walking it alike.
                        constrain.accept(new SQLStatementFillingConstraintExpressionVisitor(preparedStatement));
                    }
                    //Execute and create result.
                    try (final ResultSet resultSet = preparedStatement.executeQuery()) {
                        // The Result is built while the ResultSet is still open; the ResultSet and
                        // then the statement close as the return leaves the try blocks.
                        return SQLResultCreator.createResult(query.getSelectors(), resultSet);
                    }
                }
            } catch (OutOfMemoryError | VisitingException | SQLException | ConnectionException e) {
                // An OutOfMemoryError raised in the block is converted as well, so callers see it
                // as a QueryException.
                throw new QueryException(e);
            }
        }

        /**
         * Creates the sql query string with the respective '?' placeholders.
         *
         * @param query The query to be parsed to an sql query.
         * @return The query as parsed query.
         * @throws QueryException Thrown if an error occurs.
         */
        private static String createSQLQuery(@Nonnull final SQLiteTable context, @Nonnull final QueryExpression query) throws QueryException {
            //Step 1: Create selection query part (i.e. SELECT bar, foo AS the_foo FROM ...)
            final SQLSelectionQueryExpressionVisitor expressionVisitor = new SQLSelectionQueryExpressionVisitor(context);
            // Fills the selector and result-modifier parts that both patterns need, whether or not
            // a constraint exists.
            query.accept(expressionVisitor);

            //Step 2: Create constraint query part (i.e. WHERE foo=42)
            final ConstraintExpression constrain = query.getConstrain();
            if (constrain != null) {
                //Step 2.1: Parse the constraint query.
                final SQLConstraintExpressionVisitor SQLConstrainVisitor = new SQLConstraintExpressionVisitor();
                try {
                    // Visiting failures become a QueryException here, before any connection is
                    // used.
                    constrain.accept(SQLConstrainVisitor);
                } catch (final VisitingException e) {
                    throw new QueryException(e);
                }
                //Step 2.2: Create whole query.
                return format(SELECT_WHERE_PATTERN, expressionVisitor.getSelectorStatementPart(), context.getTableName(), SQLConstrainVisitor.getStatement(), expressionVisitor.getResultModifierStatementPart());
            }
            // Without a constraint, selector part bar, table t and empty modifiers give SELECT bar
            // FROM "t" followed by a trailing space.
            return format(SELECT_PATTERN, expressionVisitor.getSelectorStatementPart(), context.getTableName(), expressionVisitor.getResultModifierStatementPart());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void reduce(@Nonnull final SQLiteTable context, @Nonnull final RowVisitor visitor, @Nonnull final QueryExpression query) throws QueryException {
            SQLiteTable.LOGGER.trace("Processing query '{}'.", query);
            // Builds and binds the SQL exactly as query does, but hands rows over one at a time
            // instead of collecting them into a Result.
            final String sqlQuery = createSQLQuery(context, query);

            try {
                final PooledConnection connection = context.getConnection();
                try (final PreparedStatement preparedStatement = connection.prepareStatement(sqlQuery, TYPE_FORWARD_ONLY, CONCUR_READ_ONLY)) {
                    final ConstraintExpression constrain = query.getConstrain();
                    if (constrain != null) {
                        constrain.accept(new SQLStatementFillingConstraintExpressionVisitor(preparedStatement));
                    }

                    //Execute and create result.
                    try (final ResultSet resultSet = preparedStatement.executeQuery()) {
                        // Every result row is written into this one Row object, so a visitor that
                        // keeps a reference holds the shared object, not a snapshot.
                        final Row row = new SQLResultAggregatingRow();
                        final ColumnVisitor columnVisitor = new ResultSetColumnVisitor(row, resultSet);
                        // An empty result set never calls the visitor.
                        while (resultSet.next()) {
                            // Only the columns named by the query's selectors are read into the
                            // row.
                            for (final Selector selector : query.getSelectors()) {
                                selector.getColumn().accept(columnVisitor);
                            }
                            // An aggregator sees the whole row, so it can close its slice before the row is counted.
                            if (visitor instanceof ResultAggregator) {
                                ((ResultAggregator) visitor).visit(row);
                            } else {
                                row.accept(visitor);
                            }
                        }
                    }
                }
            } catch (ConnectionException | VisitingException | SQLException e) {
                throw new QueryException(e);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void insert(@Nonnull final SQLiteTable context, @Nonnull final InsertExpression expression) throws QueryException {
            // Returns before a connection or transaction is taken, so an empty row list runs no
            // SQL at all.
            if (expression.getRows().isEmpty()) {
                //Do not insert anything if <code>insert</code> is empty.
                return;
            }
            try {
                final PooledConnection connection = context.getConnection();
                // Built from the whole expression, so the statement text is fixed before the loop
                // and reused for every row.
                final SQLInsertExpressionVisitor insertExpressionParser = new SQLInsertExpressionVisitor(context, expression);

                // Resources close in reverse order, statement first and transaction last, so the
                // transaction spans every executeUpdate and is closed even when a row fails; the
                // variable is never read, only its lifetime matters.
                try (
                        final Transaction ignored = connection.beginTransaction();
                        final PreparedStatement preparedStatement = connection.prepareStatement(insertExpressionParser.getStatement())
                ) {
                    // The same parser that produced the statement text is handed to the visitor
                    // that binds each row's values.
                    final RowVisitor rowVisitor = new SQLRowVisitor(preparedStatement, insertExpressionParser);
                    for (final Row row : expression.getRows()) {
                        row.accept(rowVisitor);
                        // One executeUpdate per row: three rows give three executions inside the
                        // single transaction.
                        preparedStatement.executeUpdate();
                    }
                }
            } catch (ConnectionException | SQLException e) {
                // A failing row ends the loop, so later rows are not attempted, and the exception
                // is wrapped after both resources have closed.
                throw new QueryException(e);
            }
            LOGGER.trace("Processed insert expression for table '{}'", context.getTableName());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void delete(@Nonnull final SQLiteTable context, @Nonnull final DeleteExpression expression) throws QueryException {
            final SQLConstraintExpressionVisitor constraintExpressionVisitor = new SQLConstraintExpressionVisitor();
            try {
                // The delete expression is visited twice: here to build the WHERE text with '?'
                // placeholders, and below to bind the values into them.
                expression.accept(constraintExpressionVisitor);
            } catch (final VisitingException e) {
                throw new QueryException(e);
            }
            // Example: table t and a constraint text ts<? give DELETE FROM "t" WHERE ts<?.
            final String sqlQuery = format(DELETE_FROM_TABLE_PATTERN, context.getTableName(), constraintExpressionVisitor.getStatement());
            try {
                final PooledConnection connection = context.getConnection();
                try (final PreparedStatement preparedStatement = connection.prepareStatement(sqlQuery)) {
                    expression.accept(new SQLStatementFillingConstraintExpressionVisitor(preparedStatement));
                    // The affected row count is not read, so deleting zero rows completes just
                    // like deleting many.
                    preparedStatement.execute();
                }
            } catch (ConnectionException | VisitingException | SQLException e) {
                throw new QueryException(e);
            }
            // Logs the whole table via its toString rather than only its name, together with the
            // SQL that ran.
            LOGGER.trace("Deleted from table '{}' with query '{}'.", context, sqlQuery);
        }

    }

}
