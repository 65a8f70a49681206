package de.syrazo.utilities.time.series.database;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents a delete statement that can be executed on a table.
 */
public final class DeleteExpression {
    private static final Logger LOGGER =
        LoggerFactory.getLogger(DeleteExpression.class);

    private final ConstraintExpression deletionConstrain;

    private final Table correspondingTable;

    /**
     * The constraint is required, so a DeleteExpression can never be built without a condition.
     */
    public DeleteExpression(
        final Table table,
        final ConstraintExpression constrain
    ) {
        this.correspondingTable = Validate.notNull(
            table,
            "table must not be null");
        this.deletionConstrain = Validate.notNull(
            constrain,
            "constrain must not be null");
    }

    /**
     * Accepts a visitor for this expression.
     *
     * @param visitor
     *            The visitor of the constraint expression.
     * @throws VisitingException
     *             Thrown when a visiting error occured.
     */
    public void accept(
        final ConstraintExpressionVisitor visitor
    ) throws VisitingException {
        Validate.notNull(visitor, "visitor must not be null");
        // Only the constraint tree is walked; the table is not visited, so a visitor gets it only
        // if it was given it some other way.
        this.deletionConstrain.accept(visitor);
        LOGGER.trace(
            "Visitor '{}' passed to deletion constraint '{}'.",
            visitor,
            this.deletionConstrain);
    }

    /**
     * Executes the statement for the given table.
     *
     * @throws QueryException
     *             Thrown when a query error occured.
     */
    public void execute() throws QueryException {
        this.correspondingTable.delete(this);
    }
}
