package de.syrazo.utilities.time.series.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Expresses a query to be executed on the database.
 * 
 */
public final class QueryExpression {
    /**
     * Logger used only for trace output of query construction.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(QueryExpression.class);
    /**
     * Selectors are kept in the order they were added, and accept visits them in that order.
     */
    private final Collection<Selector> querySelectors = new ArrayList<Selector>();
    private final Collection<ResultModifier> resultModifiers = new ArrayList<ResultModifier>();
    /**
     * Kept apart from the other modifiers so that a later call to limit replaces the earlier limit
     * instead of stacking.
     */
    private ResultModifier limitModifier = null;
    /**
     * Null until constrain is called; callers of getConstrain must handle null.
     */
    private ConstraintExpression constrain = null;

    /**
     * Returns a collection with the selectors which are referenced by this query. The returned
     * collection is immutable.
     * 
     * @return a immutable collection of selectors
     */
    public Collection<Selector> getSelectors() {
        return Collections.unmodifiableCollection(querySelectors);
    }

    /**
     * Add more selectors to this query.
     * 
     * @param selectors
     *            additional selectors
     * @return this for chaining
     */
    public QueryExpression select(Selector... selectors) {
        Validate.notNull(selectors, "selectors must not be null");
        // Duplicates are kept. A null element inside the array is not rejected here.
        querySelectors.addAll(Arrays.asList(selectors));
        LOGGER.trace("Selected additional selectors '{}' in query expression '{}'.", selectors, this);
        return this;
    }

    /**
     * Add more columns to select to this query.
     * 
     * @param columns
     *            columns to select
     * @return this for chaining
     */
    public QueryExpression select(Column... columns) {
        Validate.notNull(columns, "columns must not be null");
        for (Column column : columns) {
            // Each column is selected under its own name, so selecting a column twice adds two
            // selectors.
            querySelectors.add(new Selector.ColumnSelector(column, column.getName()));
        }
        // Cast so the array is passed as the varargs argument list rather than as a single
        // argument.
        LOGGER.trace("Process selection of the columns '{}'.", (Object[])columns);
        return this;
    }

    /**
     * Get a reference to the current constraint.
     * 
     * @return reference to the current constraint
     */
    public ConstraintExpression getConstrain() {
        return constrain;
    }

    /**
     * Constraints the result with the given constraint.
     * 
     * @param expression
     *            new constraint
     * @return this for chaining
     */
    public QueryExpression constrain(ConstraintExpression expression) {
        // Replaces any earlier constraint; constraints are not combined.
        constrain = Validate.notNull(expression, "expression must not be null");
        LOGGER.trace("Query constrain set to constraint '{}'.", expression);
        return this;
    }

    /**
     * Add a result modifier to the query.
     * 
     * @param modifier
     *            to add
     */
    public void addModifier(ResultModifier modifier) {
        Validate.notNull(modifier, "modifier must not be null");
        resultModifiers.add(modifier);
        LOGGER.trace("Result modifier '{}' added.", modifier);
    }

    /**
     * Passes the given visitor to all nested expressions of this expression.
     * 
     * @param visitor
     *            to pass to all nested expressions
     */
    public void accept(final QueryExpressionVisitor visitor) {
        // Visiting order is fixed: selectors first, then the modifiers in the order they were
        // added, and the limit last.
        Validate.notNull(visitor, "visitor must not be null");

        for (Selector selector : querySelectors) {
            selector.accept(visitor);
        }

        for (ResultModifier resultModifier : resultModifiers) {
            resultModifier.accept(visitor);
        }

        // The limit is visited only if limit was called.
        if (limitModifier != null) {
            limitModifier.accept(visitor);
        }

        LOGGER.trace("QueryExpressionVisitor '{}' visited by visitor '{}'.", this, visitor);
    }

    /**
     * Sets the limit of results that can be fetched by using this query expression.
     * 
     * @param num
     *            the number of results that should be fetched. Must not be negative.
     */
    public void limit(int num) {
        // Zero is allowed and limits the result to no rows.
        Validate.isTrue(num >= 0, "num must be >= 0", num);
        this.limitModifier = new ResultModifier.LimitModifier(num);
        LOGGER.trace("Limit of QueryExpression '{}' set to {}.", this, num);
    }
}
