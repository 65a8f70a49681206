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

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static java.util.Objects.requireNonNull;

/**
 * SQL backed Table implementation.
 */
public class SQLTable implements Table {

    /**
     * SQL table states.
     */
    private interface TableState {

        /** Pattern to create a table. */
        @Nonnull
        String CREATE_TABLE_PATTERN = "CREATE TABLE IF NOT EXISTS \"%s\" (%s)";

        /** Pattern to make a column 'not null'. */
        @Nonnull
        String MAKE_COLUMN_NOT_NULL_PATTERN = "ALTER TABLE \"%s\" ALTER COLUMN \"%s\" SET NOT NULL";

        /** Pattern to create a primary key. */
        @Nonnull
        String CREATE_PRIMARY_KEY_PATTERN = "CREATE PRIMARY KEY ON \"%s\"(\"%s\")";

        /** Pattern to create a descending index for a primary key. */
        @Nonnull
        String CREATE_PRIMARY_KEY_DESC_INDEX_PATTERN = "CREATE INDEX \"%s\" ON \"%s\"(\"%s\" DESC)";

        /**
         * Creates the table in the given context.
         *
         * @param context Current context.
         * @throws QueryException Thrown if a query did not succeed.
         */
        void create(@Nonnull final SQLTable context) throws QueryException;

        /**
         * Drops the table.
         *
         * @param context Current context.
         * @throws QueryException Thrown if a query did not succeed.
         */
        void drop(@Nonnull final SQLTable context) throws QueryException;

        /**
         * Executes the given query.
         *
         * @param context Current context.
         * @param query   Query to execute.
         * @return Result of the query execution.
         * @throws QueryException Thrown if the query invalid.
         */
        @Nonnull
        Result query(@Nonnull final SQLTable context, @Nonnull final QueryExpression query) throws QueryException;

        /**
         * Executes the given query which reduces the result to the given row visitor.
         *
         * @param context Current context.
         * @param visitor Row visitor receiving the query results.
         * @param query   Query to execute.
         * @throws QueryException Thrown if the query invalid.
         */
        void reduce(@Nonnull final SQLTable context, @Nonnull final Row.RowVisitor visitor, @Nonnull final QueryExpression query) throws QueryException;

        /**
         * Executes the given update.
         *
         * @param context    Current context.
         * @param expression Update to execute.
         * @throws QueryException Thrown if the update invalid.
         */
        void insert(@Nonnull final SQLTable context, @Nonnull InsertExpression expression) throws QueryException;

        /**
         * Executes the given deletion.
         *
         * @param context    Current context.
         * @param expression Deletion expression to execute.
         * @throws QueryException Thrown if the deletion invalid.
         */
        void delete(@Nonnull final SQLTable context, @Nonnull final DeleteExpression expression) throws QueryException;

        /**
         * Sets a table column to the primary key.
         *
         * @param context Current context.
         * @param column  Column to set the primary key on.
         * @throws QueryException Thrown if the column could not be set as primary key.
         */
        void setPrimaryKey(@Nonnull final SQLTable context, @Nonnull final Column column) throws QueryException;

    }

    /**
     * Table is created.
     */
    private enum CreatedState implements TableState {
        /**
         * This is a single shared instance, so it must hold no per-table data. Everything
         * table-specific comes from the context argument.
         */
        INSTANCE;

        @Nonnull
        private static final String DROP_TABLE_PATTERN = "DROP TABLE IF EXISTS \"%s\"";

        @Nonnull
        private static final String DELETE_FROM_TABLE_PATTERN = "DELETE FROM \"%s\" WHERE %s";

        @Nonnull
        private static final String SELECT_PATTERN = "SELECT %s FROM \"%s\" %s";

        @Nonnull
        private static final String SELECT_WHERE_PATTERN = "SELECT %s FROM \"%s\" where %s %s";

        /**
         * Column visitor writing the current value of a given column from the current result set position into a provided row.
         */
        private static final class ResultSetColumnVisitor implements Column.ColumnVisitor {

            /** Provided result set to read the cell data from. */
            @Nonnull
            private final ResultSet resultSet;

            /** Row to which the values of the columns are stored. */
            @Nonnull
            private final Row row;

            /**
             * Constructor.
             *
             * @param resultRow Row to which the values of the columns are stored.
             * @param set Result set the current cell data is read from.
             */
            private ResultSetColumnVisitor(@Nonnull final Row resultRow, @Nonnull final ResultSet set) {
                this.row = resultRow;
                this.resultSet = set;
            }

            @Override
            public void visit(@Nonnull BooleanColumn column) {
                try {
                    this.row.setValue(column, this.resultSet.getBoolean(column.getName()));
                } catch (SQLException e) {
                    final String message = String.format("Error reading column '%s' from resultSet: %s", column.getName(), e.getMessage());
                    throw new IllegalStateException(message, e);
                }
            }

            @Override
            public void visit(@Nonnull IntColumn column) {
                try {
                    this.row.setValue(column, this.resultSet.getInt(column.getName()));
                } catch (SQLException e) {
                    final String message = String.format("Error reading column '%s' from resultSet: %s", column.getName(), e.getMessage());
                    throw new IllegalStateException(message, e);
                }
            }

            @Override
            public void visit(@Nonnull DoubleColumn column) {
                try {
                    this.row.setValue(column, this.resultSet.getDouble(column.getName()));
                } catch (SQLException e) {
                    final String message = String.format("Error reading column '%s' from resultSet: %s", column.getName(), e.getMessage());
                    throw new IllegalStateException(message, e);
                }
            }

            @Override
            public void visit(@Nonnull LongColumn column) {
                try {
                    this.row.setValue(column, this.resultSet.getLong(column.getName()));
                } catch (SQLException e) {
                    final String message = String.format("Error reading column '%s' from resultSet: %s", column.getName(), e.getMessage());
                    throw new IllegalStateException(message, e);
                }
            }

            @Override
            public void visit(@Nonnull StringColumn column) {
                try {
                    this.row.setValue(column, this.resultSet.getString(column.getName()));
                } catch (SQLException e) {
                    final String message = String.format("Error reading column '%s' from resultSet: %s", column.getName(), e.getMessage());
                    throw new IllegalStateException(message, e);
                }
            }

        }

        @Override
        public void create(@Nonnull final SQLTable context) {
            LOGGER.trace("Create invoked on already created table. Nothing to do.");
        }

        @Override
        public void drop(@Nonnull final SQLTable context) throws QueryException {
            context.executeQuery(String.format(DROP_TABLE_PATTERN, context.getTableName()));
            // A new MissingState is used, so any primary key recorded before the drop is not
            // carried over to a later create.
            context.setTableState(new MissingState());
        }

        @Nonnull
        @Override
        public Result query(@Nonnull final SQLTable context, @Nonnull final QueryExpression query) throws QueryException {
            requireNonNull(context, "context must not be null");
            requireNonNull(query, "query must not be null");
            LOGGER.trace("Processing query '{}'.", query);
            // The SQL text is built before any connection is taken. Constraint values are later
            // bound as parameters by a second visitor, so both visitors must walk the constraint
            // in the same order.
            final String sqlQuery = createSQLQuery(context, query);

            try {
                final PooledConnection connection = context.getConnection();
                try (final PreparedStatement preparedStatement = connection.prepareStatement(sqlQuery, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY)) {
                    // Fill query parameters
                    final ConstraintExpression constrain = query.getConstrain();
                    if (constrain != null) {
                        // The filling visitor must bind parameters in exactly the order the
                        // placeholders were emitted by createSQLQuery.
                        constrain.accept(new SQLStatementFillingConstraintExpressionVisitor(preparedStatement));
                    }
                    try (final ResultSet resultSet = preparedStatement.executeQuery()) {
                        // The result is built while the result set is still open. It must be fully
                        // read here, because the try-with-resources closes the result set on
                        // return.
                        return SQLResultCreator.createResult(query.getSelectors(), resultSet);
                    }
                }
            } catch (OutOfMemoryError | VisitingException | SQLException | ConnectionException e) {
                throw new QueryException(e);
            }
        }

        /**
         * Creates SQL query for the provided single table.
         *
         * @param context Current context.
         * @param query   Query to translate.
         * @return Translated SQL query.
         * @throws QueryException Thrown if the creation of the query statement failed.
         */
        private static String createSQLQuery(@Nonnull final SQLTable context, @Nonnull final QueryExpression query) throws QueryException {
            final SQLSelectionQueryExpressionVisitor expressionVisitor = new SQLSelectionQueryExpressionVisitor(context);
            query.accept(expressionVisitor);
            final ConstraintExpression constrain = query.getConstrain();
            if (constrain != null) {
                // Filter the result by the given constraint
                final SQLConstraintExpressionVisitor SQLConstrainVisitor = new SQLConstraintExpressionVisitor();
                try {
                    constrain.accept(SQLConstrainVisitor);
                } catch (VisitingException e) {
                    throw new QueryException(e);
                }
                // The constraint is placed before the result-modifier part. In the WHERE form, the
                // modifier follows the condition.
                return String.format(SELECT_WHERE_PATTERN, expressionVisitor.getSelectorStatementPart(), context.getTableName(), SQLConstrainVisitor.getStatement(), expressionVisitor.getResultModifierStatementPart());
            } else {
                return String.format(SELECT_PATTERN, expressionVisitor.getSelectorStatementPart(), context.getTableName(), expressionVisitor.getResultModifierStatementPart());
            }
        }

        @Override
        public void reduce(@Nonnull final SQLTable context, @Nonnull final Row.RowVisitor visitor, @Nonnull final QueryExpression query) throws QueryException {
            requireNonNull(context, "context must not be null");
            requireNonNull(visitor, "visitor must not be null");
            requireNonNull(query, "query must not be null");
            LOGGER.trace("Processing query '{}'.", query);
            final String sqlQuery = createSQLQuery(context, query);

            try {
                final PooledConnection connection = context.getConnection();
                try (final PreparedStatement preparedStatement = connection.prepareStatement(sqlQuery, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY)) {
                    // Fill query parameters
                    final ConstraintExpression constrain = query.getConstrain();
                    if (constrain != null) {
                        constrain.accept(new SQLStatementFillingConstraintExpressionVisitor(preparedStatement));
                    }
                    try (final ResultSet resultSet = preparedStatement.executeQuery()) {
                        // One row object is reused for every result-set row, so a visitor must not
                        // keep a reference to it past its visit call.
                        final Row resultRow = new SQLResultAggregatingRow();
                        final Column.ColumnVisitor resultSetVisitor = new ResultSetColumnVisitor(resultRow, resultSet);

                        // Each step overwrites the selected columns from the current cursor row
                        // and then hands the row to the visitor. Zero rows means the visitor is
                        // never called.
                        while (resultSet.next()) {
                            // Read the current aggregated selectors from the current result set row
                            for (Selector selector : query.getSelectors()) {
                                // SQL errors while reading a cell arrive as IllegalStateException
                                // from ResultSetColumnVisitor and are not wrapped in
                                // QueryException.
                                selector.getColumn().accept(resultSetVisitor);
                            }
                            // An aggregator sees the whole row, so it can close its slice before the row is counted.
                            if (visitor instanceof ResultAggregator) {
                                ((ResultAggregator) visitor).visit(resultRow);
                            } else {
                                resultRow.accept(visitor);
                            }
                        }
                    }
                }
            } catch (ConnectionException | VisitingException | SQLException e) {
                throw new QueryException(e);
            }
        }

        @Override
        public void insert(@Nonnull final SQLTable context, @Nonnull final InsertExpression expression) throws QueryException {
            // An empty insert opens no connection or transaction.
            if (!expression.getRows().isEmpty()) {
                context.executeInsert(expression);
            }
            LOGGER.trace("Processed insert expression for table '{}'", context.getTableName());
        }

        @Override
        public void delete(@Nonnull final SQLTable context, @Nonnull final DeleteExpression expression) throws QueryException {
            requireNonNull(context, "context must not be null");
            requireNonNull(expression, "expression must not be null");

            final SQLConstraintExpressionVisitor constraintExpressionVisitor = new SQLConstraintExpressionVisitor();
            try {
                // The delete condition is rendered first, and the same expression is visited again
                // below to bind the values in matching order.
                expression.accept(constraintExpressionVisitor);
            } catch (VisitingException e) {
                throw new QueryException(e);
            }
            final String sqlQuery = String.format(DELETE_FROM_TABLE_PATTERN, context.getTableName(), constraintExpressionVisitor.getStatement());
            try {
                final PooledConnection connection = context.getConnection();
                // The transaction resource is declared first, so it closes after the statement.
                // The whole delete runs inside it.
                try (final Transaction ignored = connection.beginTransaction();
                     final PreparedStatement preparedStatement = connection.prepareStatement(sqlQuery)) {
                    expression.accept(new SQLStatementFillingConstraintExpressionVisitor(preparedStatement));
                    preparedStatement.execute();
                }
            } catch (ConnectionException | VisitingException | SQLException e) {
                throw new QueryException(e);
            }
            LOGGER.trace("Deleted from table '{}' with query '{}'.", context, sqlQuery);
        }

        @Override
        public void setPrimaryKey(@Nonnull final SQLTable context, @Nonnull final Column column) throws QueryException {
            try {
                final String tableName = context.getTableName();
                final String columnName = column.getName();

                final PooledConnection connection = context.getConnection();
                // The three statements share one transaction. NOT NULL must come first, since a
                // primary key cannot be declared on a nullable column.
                try (final Transaction ignored = connection.beginTransaction()) {
                    // Make column not null
                    try (final PreparedStatement statement = connection.prepareStatement(String.format(MAKE_COLUMN_NOT_NULL_PATTERN, tableName, columnName))) {
                        statement.execute();
                    }
                    // Create primary key
                    try (final PreparedStatement statement = connection.prepareStatement(String.format(CREATE_PRIMARY_KEY_PATTERN, tableName, columnName))) {
                        statement.execute();
                    }
                    // Create descending index
                    final String indexName = String.format(PRIMARY_KEY_DESC_INDEX_PATTERN, tableName, columnName);
                    try (final PreparedStatement statement = connection.prepareStatement(String.format(CREATE_PRIMARY_KEY_DESC_INDEX_PATTERN, indexName, tableName, columnName))) {
                        statement.execute();
                    }
                }
            } catch (ConnectionException | SQLException e) {
                throw new QueryException(String.format("Unable to set primary key on table '%s': %s", context.getTableName(), e.getMessage()), e);
            }
        }

        @Override
        public String toString() {
            return "CREATED";
        }

    }

    /**
     * Missing table state.
     */
    private static final class MissingState implements TableState {

        @Nullable
        private Column primaryKey;

        private boolean createDescendingIndexForPrimaryKey;

        @Override
        public void create(@Nonnull final SQLTable context) throws QueryException {
            LOGGER.trace("Create invoked on a missing table. A table will be created.");
            // CREATE TABLE IF NOT EXISTS makes this step harmless if the table is already there.
            // The key statements that follow are not guarded that way.
            context.executeQuery(
                    String.format(CREATE_TABLE_PATTERN, context.getTableName(), createFieldQueryPart(context.getColumns())));

            if (this.primaryKey != null) {
                final String tableName = context.getTableName();
                final String columnName = this.primaryKey.getName();
                // Make column not null
                context.executeQuery(String.format(MAKE_COLUMN_NOT_NULL_PATTERN, tableName, columnName));
                // Create primary key
                context.executeQuery(String.format(CREATE_PRIMARY_KEY_PATTERN, tableName, columnName));

                if (this.createDescendingIndexForPrimaryKey) {
                    // Create descending index
                    final String indexName = String.format(PRIMARY_KEY_DESC_INDEX_PATTERN, tableName, columnName);
                    context.executeQuery(String.format(CREATE_PRIMARY_KEY_DESC_INDEX_PATTERN, indexName, tableName, columnName));
                }
            }

            // The state switches to created only after every statement succeeds. A failure leaves
            // the state MISSING, so a later call retries the whole creation.
            context.setTableState(CreatedState.INSTANCE);
        }

        /**
         * Creates SQL fields query part based on the given columns collection.
         *
         * @param columns Columns to extract the data from.
         * @return Query part having all field definitions.
         */
        private static String createFieldQueryPart(@Nonnull final Iterable<Column> columns) {
            final SQLColumnTranslatingVisitor translatingVisitor = new SQLColumnTranslatingVisitor();
            for (final Column column : columns) {
                column.accept(translatingVisitor);
            }
            return translatingVisitor.toQueryString();
        }

        @Override
        public void drop(@Nonnull final SQLTable context) {
            // Nothing to do here
            LOGGER.trace("Drop invoked on a missing table. Nothing to do.");
        }

        @Nonnull
        @Override
        public Result query(@Nonnull final SQLTable context, @Nonnull final QueryExpression query) throws QueryException {
            // Creating moves the state to CREATED, so the recursive call does not loop back here.
            LOGGER.trace("Missing table queried. Table will be created and queried afterwards.");
            context.create();
            return context.query(query);
        }

        @Override
        public void reduce(@Nonnull final SQLTable context, @Nonnull final Row.RowVisitor visitor, @Nonnull final QueryExpression query) throws QueryException {
            LOGGER.trace("Missing table queried with aggregation. Table will be created and queried afterwards.");
            context.create();
            context.reduce(visitor, query);
        }

        @Override
        public void insert(@Nonnull final SQLTable context, @Nonnull final InsertExpression expression) throws QueryException {
            LOGGER.trace("Missing table shall be updated. Table will be created and updated afterwards.");
            context.create();
            context.insert(expression);
        }

        @Override
        public void delete(@Nonnull final SQLTable context, @Nonnull final DeleteExpression expression) {
            // Deleting from a missing table is a no-op and does not create the table.
            LOGGER.trace("Table '{}' does not exist. Queried deletion not executed.", context);
        }

        @Override
        public void setPrimaryKey(@Nonnull final SQLTable context, @Nonnull final Column column) {
            // The key is only recorded here. It takes effect, with its descending index, when create runs.
            this.primaryKey = column;
            this.createDescendingIndexForPrimaryKey = true;
        }

        @Override
        public String toString() {
            return "MISSING";
        }

    }

    /**
     * Unknown table state.
     */
    private static final class UnknownState implements TableState {

        @Nullable
        private Column primaryKey = null;

        @Override
        public void setPrimaryKey(@Nonnull final SQLTable context, @Nonnull final Column column) {
            primaryKey = column;
        }

        @Override
        public void create(@Nonnull final SQLTable context) throws QueryException {
            LOGGER.trace("Creating table from state '{}'.", this);
            final MissingState state = new MissingState();
            // The recorded key is moved into the new MissingState, so it is not lost when the
            // state changes.
            if (this.primaryKey != null) {
                state.setPrimaryKey(context, this.primaryKey);
            }
            context.setTableState(state);
            context.create();
        }

        @Override
        public String toString() {
            return "UNKNOWN";
        }

        @Override
        public void drop(@Nonnull final SQLTable context) throws QueryException {
            requireNonNull(context, "context must not be null");
            LOGGER.trace("Dropping table from state '{}'.", this);
            // With an unknown state the table may exist, so it is always dropped with IF EXISTS
            // semantics.
            CreatedState.INSTANCE.drop(context);
        }

        @Nonnull
        @Override
        public Result query(@Nonnull final SQLTable context, @Nonnull final QueryExpression query) throws QueryException {
            requireNonNull(context, "context must not be null");
            requireNonNull(query, "query must not be null");
            LOGGER.trace("Querying table from state '{}'. Thus we have to assume that the table does not exist.", this);
            // This assumes the table may be missing. CREATE TABLE IF NOT EXISTS keeps that
            // assumption harmless when the table already exists.
            create(context);
            return context.query(query);
        }

        @Override
        public void reduce(@Nonnull final SQLTable context, @Nonnull final Row.RowVisitor visitor, @Nonnull final QueryExpression query) throws QueryException {
            LOGGER.trace("Updating table from state '{}'. Thus we have to assume that the table does not exist.", this);
            create(context);
            context.reduce(visitor, query);
        }

        @Override
        public void insert(@Nonnull final SQLTable context, @Nonnull final InsertExpression expression) throws QueryException {
            requireNonNull(context, "context must not be null");
            requireNonNull(expression, "expression must not be null");
            LOGGER.trace("Updating table from state '{}'. Thus we have to assume that the table does not exist.", this);
            create(context);
            context.insert(expression);
        }

        @Override
        public void delete(@Nonnull final SQLTable context, @Nonnull final DeleteExpression expression) throws QueryException {
            requireNonNull(context, "context must not be null");
            requireNonNull(expression, "expression must not be null");
            LOGGER.trace("Deletion queried from an unknown table state. Moving to created state to fulfil the request.");
            // Deleting assumes the table exists and does not change the state. If the table is
            // absent, the DELETE fails with a QueryException.
            CreatedState.INSTANCE.delete(context, expression);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SQLTable.class);

    @Nonnull
    private static final Pattern BACKSLASH_PATTERN = Pattern.compile("\\\\");

    @Nonnull
    private static final Pattern BACKTICK_PATTERN = Pattern.compile("`");

    /**
     * This is the regex replacement for two literal backslashes. Replacement strings treat a
     * backslash as an escape, so each output backslash is written as four characters in source.
     */
    @Nonnull
    private static final String ESCAPED_BACKSLASH = "\\\\\\\\";

    /**
     * This is the replacement for a backslash followed by a backtick.
     */
    @Nonnull
    private static final String ESCAPED_BACKTICK = "\\\\`";

    /** Pattern to generate the index name. */
    @Nonnull
    private static final String PRIMARY_KEY_DESC_INDEX_PATTERN = "%s_%s_desc_index";

    /** Database connection which stores the table. */
    @Nonnull
    private final DatabaseConnection databaseConnection;

    /** Name of the database table. */
    @Nonnull
    private final String tableName;

    /** Columns stored in the table. */
    @Nonnull
    private final Collection<Column> tableColumns;

    /**
     * The state starts as UNKNOWN because nothing is known about the database yet. The first
     * operation decides whether creation is needed.
     */
    @Nonnull
    private TableState tableState = new UnknownState();

    /**
     * Constructor.
     *
     * @param connection Database connection which stores the table.
     * @param name       Table name.
     * @param columns    Table columns.
     */
    SQLTable(@Nonnull final DatabaseConnection connection, @Nonnull final String name, final Collection<Column> columns) {
        this.databaseConnection = requireNonNull(connection, "connection must not be null");
        // The escaped name is the one used in every statement and metadata lookup. For example, a
        // name a\b`c is stored as a\\b\`c.
        this.tableName = escapeTableName(requireNonNull(name, "name must not be null"));
        this.tableColumns = new ArrayList<>(requireNonNull(columns, "'columns' must not be null"));

        // We only support a single primary key column
        final List<Column> primaryKeys = this.tableColumns.stream().filter(Column::isPrimaryKey).collect(Collectors.toList());
        if (primaryKeys.size() > 1) {
            throw new IllegalArgumentException("A table can only have a single primary key: Provided " + primaryKeys);
        }

        if (primaryKeys.isEmpty()) {
            // This table has no primary key.
            return;
        }

        final Column primaryKey = primaryKeys.get(0);

        // We have to unset the primary key on the column
        primaryKey.unsetPrimaryKey();

        try {
            // The table is kept only when it already has a primary key and an index named by
            // PRIMARY_KEY_DESC_INDEX_PATTERN on a primary-key column. If either is absent, the
            // table is dropped and all stored rows are lost.
            if (hasPrimaryKey() && hasPrimaryKeyDescendingIndex()) {
                // All is okay. No action required.
                return;
            }
            LOGGER.info("Table '{}' does not have a primary key or a descending primary key index. The table will be recreated.", this.tableName);
            // The state is still UNKNOWN here, so drop delegates to CreatedState. That issues DROP
            // TABLE IF EXISTS and leaves a fresh MissingState behind, which holds no primary key.
            drop();
            LOGGER.debug("Table '{}' dropped in order to be recreated.", this.tableName);
            // This only records the column in the current state; no SQL runs until the next
            // create. Since the state is MissingState after the drop, the recorded key is applied
            // then, together with its descending index.
            setPrimaryKeyWithDescendingIndex(primaryKey);
        } catch (QueryException e) {
            // A failed check or drop is logged and swallowed, so construction still succeeds and
            // the table state may be UNKNOWN or MISSING.
            LOGGER.error("Unable to set column '{}' to the primary key: {}", primaryKey, e.getMessage(), e);
        }
    }

    /**
     * Escapes the table name:
     * <ul>
     *     <li>Backslashes: These are escaped by another backslash.</li>
     *     <li>Backtick: These are escaped as <code>\`</code>.</li>
     * </ul>.
     *
     * @param name Table name to escape.
     *
     * @return Escaped table name.
     */
    private static String escapeTableName(@Nonnull final String name) {
        // Backslashes must be doubled first. If backticks were escaped first, the backslash added
        // before each backtick would be doubled as well.
        final String escapedBackslashes = BACKSLASH_PATTERN.matcher(name).replaceAll(ESCAPED_BACKSLASH);
        return BACKTICK_PATTERN.matcher(escapedBackslashes).replaceAll(ESCAPED_BACKTICK);
    }

    @Override
    public final synchronized void create() throws QueryException {
        this.tableState.create(this);
        LOGGER.debug("Table '{}' created.", this.tableName);
    }

    @Override
    public final synchronized void drop() throws QueryException {
        this.tableState.drop(this);
        LOGGER.debug("Table '{}' dropped.", this.tableName);
    }

    @Nonnull
    @Override
    public final synchronized Result query(@Nonnull final QueryExpression expression) throws QueryException {
        requireNonNull(expression, "expression must not be null");
        final Result result = this.tableState.query(this, expression);
        LOGGER.trace("Executed query on table '{}'.", this.tableName);
        return result;
    }

    @Override
    public final synchronized void reduce(@Nonnull final Row.RowVisitor rowVisitor, @Nonnull final QueryExpression expression) throws QueryException {
        requireNonNull(rowVisitor, "'rowVisitor' must not be null");
        requireNonNull(expression, "'expression' must not be null");
        this.tableState.reduce(this, rowVisitor, expression);
    }

    @Override
    public final synchronized void insert(@Nonnull final InsertExpression expression) throws QueryException {
        requireNonNull(expression, "expression must not be null");
        this.tableState.insert(this, expression);
        LOGGER.trace("Executed update on table '{}'.", this.tableName);
    }

    @Override
    public final synchronized void delete(@Nonnull final DeleteExpression expression) throws QueryException {
        requireNonNull(expression, "expression must not be null");
        this.tableState.delete(this, expression);
        LOGGER.trace("Executed deletion expression on table '{}'.", this.tableName);
    }

    @Nonnull
    @Override
    public final String getTableName() {
        return this.tableName;
    }

    @Nonnull
    @Override
    public final Collection<Column> getColumns() {
        return Collections.unmodifiableCollection(this.tableColumns);
    }

    private void setPrimaryKeyWithDescendingIndex(@Nonnull final Column column) throws QueryException {
        tableState.setPrimaryKey(this, column);
    }

    /**
     * Checks if the table has a primary key by checking its metadata.
     *
     * @return <code>true</code> if it has a primary key.
     * @throws QueryException Thrown if the metadata could not be fetched.
     */
    private boolean hasPrimaryKey() throws QueryException {
        try {
            final PooledConnection connection = this.databaseConnection.getConnection();
            final DatabaseMetaData metaData = connection.getMetaData();
            // A single primary-key metadata row is enough. The null catalog and schema arguments
            // match any catalog or schema.
            try (final ResultSet primaryKeys = metaData.getPrimaryKeys(null, null, this.tableName)) {
                return primaryKeys.next();
            }
        } catch (ConnectionException | SQLException e) {
            throw new QueryException(String.format("Unable to fetch table metadata of table '%s': %s", this.tableName, e.getMessage()), e);
        }
    }

    /**
     * Checks whether there is a descending index set on the primary key column.
     *
     * @return <code>true</code> if the primary key column has a descending index set
     * @throws QueryException Thrown if the index meta data could not be fetched.
     */
    private boolean hasPrimaryKeyDescendingIndex() throws QueryException {
        // First we have to find out which columns are the primary key columns
        try {
            final PooledConnection connection = this.databaseConnection.getConnection();
            final DatabaseMetaData metaData = connection.getMetaData();
            try (final ResultSet primaryKeys = metaData.getPrimaryKeys(null, null, this.tableName)) {
                while (primaryKeys.next()) {
                    // Check if the current primary key column has a descending index
                    final String columnName = primaryKeys.getString("COLUMN_NAME");
                    if (hasIndex(metaData, this.tableName, String.format(PRIMARY_KEY_DESC_INDEX_PATTERN, this.tableName, columnName))) {
                        // Yes, an index has been found. No further checks required
                        return true;
                    }
                }
            }
        } catch (ConnectionException | SQLException e) {
            throw new QueryException(String.format("Unable to fetch table metadata of table '%s': %s", this.tableName, e.getMessage()), e);
        }
        return false;
    }

    /**
     * Looks for the given index name using the index meta data of the table.
     *
     * @param metaData  Table meta data
     * @param tableName Name of the table.
     * @param indexName Index name to find.
     * @return <code>true</code> if an index with the given name exist.
     * @throws SQLException Thrown if the meta data could not be fetched.
     */
    private static boolean hasIndex(@Nonnull final DatabaseMetaData metaData, @Nonnull final String tableName, @Nonnull final String indexName) throws SQLException {
        // Passing false for "unique" asks for all indices, not just unique ones. Passing false for
        // "approximate" requests accurate results.
        try (final ResultSet indices = metaData.getIndexInfo(null, null, tableName, false, false)) {
            while (indices.next()) {
                if (indexName.equals(indices.getString("INDEX_NAME"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the table state.
     *
     * @param state New table state.
     */
    private synchronized void setTableState(@Nonnull final TableState state) {
        LOGGER.trace("Switching table state from '{}' to '{}'.", this.tableState, state);
        this.tableState = requireNonNull(state, "state must not be null");
    }

    /**
     * Gets a configured connection to the database.
     *
     * @return Database connection.
     * @throws ConnectionException In case the connection failed.
     */
    @Nonnull
    private PooledConnection getConnection() throws ConnectionException {
        return this.databaseConnection.getConnection();
    }

    /**
     * Executes the provided SQL query.
     *
     * @param sqlQuery SQL query to execute.
     * @throws QueryException Thrown in case the query could not be executed.
     */
    private void executeQuery(@Nonnull final String sqlQuery) throws QueryException {
        requireNonNull(sqlQuery, "sqlQuery must not be null");
        LOGGER.trace("Executing query: '{}'", sqlQuery);
        try {
            final PooledConnection jdbcConnection = this.databaseConnection.getConnection();
            try (final Statement statement = jdbcConnection.createStatement()) {
                statement.execute(sqlQuery);
                LOGGER.trace("Query '{}' executed.", sqlQuery);
            }
        } catch (ConnectionException | SQLException e) {
            throw new QueryException(e);
        }
    }

    /**
     * Executes the provided SQL update.
     *
     * @param expression Update to execute.
     * @throws QueryException Thrown in case the update could not be executed.
     */
    private void executeInsert(@Nonnull final InsertExpression expression) throws QueryException {
        requireNonNull(expression, "expression must not be null");
        try {
            final PooledConnection connection = this.databaseConnection.getConnection();
            final SQLInsertExpressionVisitor insertExpressionParser = new SQLInsertExpressionVisitor(this, expression);
            try (final Transaction ignored = connection.beginTransaction();
                 final PreparedStatement preparedStatement = connection.prepareStatement(insertExpressionParser.getStatement())) {
                final Row.RowVisitor rowVisitor = new SQLRowVisitor(preparedStatement, insertExpressionParser);
                // Each row rebinds the same prepared statement and executes it, all inside one
                // transaction. A failing row aborts the remaining rows.
                for (Row row : expression.getRows()) {
                    // Fill the prepared statement
                    row.accept(rowVisitor);
                    // Execute
                    preparedStatement.executeUpdate();
                }
            }
        } catch (ConnectionException | SQLException e) {
            throw new QueryException(e);
        }
    }

    @Override
    public final String toString() {
        // Only the column count is printed, not the column list.
        return String.format("%s{databaseConnection=%s, tableName=%s, tableColumns=%s, tableState=%s}", this.getClass().getSimpleName(), this.databaseConnection, this.tableName, this.tableColumns.size(), this.tableState);
    }
}
