package de.syrazo.utilities.time.series.database;

/**
 * This visitor allows to visit the result of an expression composition of
 * {@link ConstraintExpression} instances.
 */
public interface ConstraintExpressionVisitor {
    /**
     * Visits a boolean constraint expressin.
     *
     * @param expression
     *            The boolean constraint expression of the visiting operation.
     * @throws VisitingException
     *             Thrown when a visiting error occures.
     */
    void visitColumnConstraintExpression(
        final ConstraintExpression.ColumnConstraintExpression
            .BooleanColumnConstraintExpression expression
    ) throws VisitingException;

    /**
     * Visits a integer constraint expressin.
     *
     * @param expression
     *            The integer constraint expression of the visiting operation.
     * @throws VisitingException
     *             Thrown when a visiting error occures.
     */
    void visitColumnConstraintExpression(
        final ConstraintExpression.ColumnConstraintExpression
            .IntegerColumnConstraintExpression expression
    ) throws VisitingException;

    /**
     * Visits a long constraint expressin.
     *
     * @param expression
     *            The long constraint expression of the visiting operation.
     * @throws VisitingException
     *            Thrown when a visiting error occures.
     */
    void visitColumnConstraintExpression(
        final ConstraintExpression.ColumnConstraintExpression
            .LongColumnConstraintExpression expression
    ) throws VisitingException;

    /**
     * Visits a double constraint expressin.
     *
     * @param expression
     *            The double constraint expression of the visiting operation.
     * @throws VisitingException
     *            Thrown when a visiting error occures.
     */
    void visitColumnConstraintExpression(
        final ConstraintExpression.ColumnConstraintExpression
            .DoubleColumnConstraintExpression expression
    ) throws VisitingException;

    /**
     * Visits a string constraint expressin.
     *
     * @param expression
     *            The string constraint expression of the visiting operation.
     * @throws VisitingException
     *             Thrown when a visiting error occures.
     */
    void visitColumnConstraintExpression(
        final ConstraintExpression.ColumnConstraintExpression
            .StringColumnConstraintExpression expression
    ) throws VisitingException;

    /**
     * Visits a composed constraint expression that is the heart of an
     * expression composition tree.
     *
     * @param expression
     *            The composition to visit.
     * @throws VisitingException
     *             Thrown when a visiting error occures.
     */
    void visitComposedConstrainExpression(
        final ConstraintExpression.ComposedConstraintExpression expression
    ) throws VisitingException;
}
