/*
 * Builds immutable trees of filter conditions over table columns and hands them to a
 * ConstraintExpressionVisitor. Leaves are ColumnConstraintExpression subclasses, each pairing one
 * Column, one ConstraintType and a typed comparison value. Inner nodes are
 * ComposedConstraintExpression instances that join a left and a right subtree with AND or OR.
 * Trees grow through and/or, which always put the receiver on the left and the argument on the
 * right, so chained calls nest to the left in call order. accept dispatches on the concrete node
 * class to the matching visitor overload, and a composed node does not descend into its children,
 * so the visitor decides whether and in what order to walk them.
 */
package de.syrazo.utilities.time.series.database;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ConstraintExpression {
    /**
     * Double dispatch entry point: each concrete node calls the visitor overload for its own
     * class, so a visitor receives the exact subclass without casting.
     */
    public abstract void accept(ConstraintExpressionVisitor visitor)
        throws VisitingException;

    /**
     * Returns a new node and never changes the receiver, whose fields are all final, so one
     * subtree can be shared by several larger expressions.
     */
    public abstract ConstraintExpression and(ConstraintExpression expression);

    public abstract ConstraintExpression or(ConstraintExpression expression);

    /**
     * Private, so only classes nested in this file can extend it, which keeps the set of node
     * kinds fixed to the ones the visitor interface has overloads for.
     */
    private ConstraintExpression() {
    }

    /**
     * Inner node of the tree. Example: a.and(b).or(c) first builds AND(a, b) and then OR(AND(a,
     * b), c); to get a AND (b OR c) the caller must write a.and(b.or(c)), because no operator
     * precedence is applied.
     */
    public static class ComposedConstraintExpression
        extends ConstraintExpression {

        private static final Logger CONSTRAINT_LOGGER =
            LoggerFactory.getLogger(ComposedConstraintExpression.class);

        public static enum ExpressionOperator {
            OR,
            AND
        }

        /**
         * Both children and the operator are set once and checked for null in the constructor, so
         * the getters never return null.
         */
        private final ConstraintExpression leftExpression;
        private final ConstraintExpression rightExpression;
        private final ExpressionOperator operator;

        /** Returns the left part of this constraint. */
        public final ConstraintExpression getLeftExpression() {
            return this.leftExpression;
        }

        /** Returns the right part of this constraint. */
        public final ConstraintExpression getRightExpression() {
            return this.rightExpression;
        }

        /**
         * Returns the operator of this constraint.
         */
        public final ExpressionOperator getOperator() {
            return this.operator;
        }

        /**
         * Package-private, so outside code gets composed nodes only through and/or. A null child
         * or operator makes Validate.notNull throw NullPointerException with the given message, so
         * no node with a missing part can be built.
         */
        ComposedConstraintExpression(
            final ConstraintExpression left,
            final ConstraintExpression right,
            final ExpressionOperator type
        ) {
            super();
            this.leftExpression = Validate.notNull(
                left,
                "left must not be null");
            this.rightExpression = Validate.notNull(
                right,
                "right must not be null");
            this.operator = Validate.notNull(
                type,
                "type must not be null");
        }

        /**
         * No null check of its own here; a null argument is rejected by the constructor, while the
         * leaf versions of and/or check and log first.
         */
        @Override
        public final ConstraintExpression or(
            final ConstraintExpression right
        ) {
            return new ComposedConstraintExpression(
                this,
                right,
                ExpressionOperator.OR);
        }

        @Override
        public final ConstraintExpression and(
            final ConstraintExpression right
        ) {
            return new ComposedConstraintExpression(
                this,
                right,
                ExpressionOperator.AND);
        }

        /**
         * Reports only this node; visiting the left and right subtrees is up to
         * visitComposedConstrainExpression. A null visitor fails with NullPointerException at the
         * call, and the trace line is written only if the visit returns without throwing.
         */
        @Override
        public final void accept(
            final ConstraintExpressionVisitor visitor
        ) throws VisitingException {
            visitor.visitComposedConstrainExpression(this);
            CONSTRAINT_LOGGER
                .trace(
                    "ComposedConstraintExpression '{}'"
                    + " was visited by visitor '{}'.",
                    this,
                    visitor);
        }
    }

    /**
     * Leaf of the tree: one column compared against one value. It is abstract because the value
     * and its Java type live in the five subclasses, each of which routes accept to its own
     * visitor overload.
     */
    public abstract static class ColumnConstraintExpression
        extends ConstraintExpression {

        private static final Logger CONSTRAINT_LOGGER =
            LoggerFactory.getLogger(ColumnConstraintExpression.class);

        /**
         * Column that the comparison refers to; the visitor reads it through getColumn to know
         * which column the value applies to.
         */
        private final Column correspondingColumn;

        public static enum ConstraintType {
            GREATER,
            GREATER_EQUAL,
            SMALLER,
            SMALLER_EQUAL,
            EQUAL,
        }

        /**
         * Comparison kind, one of the five ConstraintType values; together with the subclass value
         * it describes, for example, column GREATER_EQUAL 10.
         */
        private final ConstraintType constraintType;

        /**
         * Package-private and only reachable through the subclass constructors; both arguments
         * must be non-null, or Validate.notNull throws NullPointerException.
         */
        ColumnConstraintExpression(
            final Column column,
            final ConstraintType type
        ) {
            super();
            this.correspondingColumn = Validate.notNull(
                column,
                "column must not be null");
            this.constraintType = Validate.notNull(type,
                "type must not be null");
        }

        /**
         * Returns the column related to this constraint expression.
         */
        public final Column getColumn() {
            return this.correspondingColumn;
        }

        /**
         * Returns the type of the constraint.
         */
        public final ConstraintType getConstraintType() {
            return this.constraintType;
        }

        /**
         * Checks the argument before building, so a null fails here with the expression message
         * rather than inside the composed constructor; the result puts this leaf on the left.
         */
        @Override
        public final ConstraintExpression and(
            final ConstraintExpression expression
        ) {
            Validate.notNull(expression, "expression must not be null");

            CONSTRAINT_LOGGER
                .trace(
                    "Crating new AND constraint with {} and {}.",
                    this,
                    expression);

            return new ComposedConstraintExpression(
                this,
                expression,
                ComposedConstraintExpression.ExpressionOperator.AND);
        }

        /**
         * Same as and, but with OR; example: x.smaller(0).or(x.greater(100)) yields OR(x < 0, x >
         * 100).
         */
        @Override
        public final ConstraintExpression or(
            final ConstraintExpression expression
        ) {
            Validate.notNull(expression, "expression must not be null");

            CONSTRAINT_LOGGER
                .trace(
                    "Crating new OR constraint with {} and {}.",
                    this,
                    expression);

            return new ComposedConstraintExpression(
                this,
                expression,
                ComposedConstraintExpression.ExpressionOperator.OR);
        }

        /**
         * This constraint expression is used for columns that have a boolean
         * value as their type.
         */
        public static class BooleanColumnConstraintExpression
            extends ColumnConstraintExpression {

            private static final Logger BOOLEAN_CONSTRAINT_LOGGER =
                LoggerFactory.getLogger(BooleanColumnConstraintExpression.class);

            /**
             * Primitive field, so it can never be null; the constructor accepts it without a
             * check.
             */
            private final boolean value;

            /** Returns the value of this constraint as a boolean. */
            public final boolean getValue() {
                return this.value;
            }

            BooleanColumnConstraintExpression(
                final Column column,
                final ConstraintType type,
                final boolean constraint
            ) {
                super(column, type);
                this.value = constraint;
            }

            /**
             * Checks the visitor first and then calls the Boolean overload, chosen at compile time
             * from the static type of this; the trace line follows only a visit that did not
             * throw.
             */
            @Override
            public final void accept(
                final ConstraintExpressionVisitor visitor
            ) throws VisitingException {
                Validate.notNull(visitor, "visitor must not be null");
                visitor.visitColumnConstraintExpression(this);
                BOOLEAN_CONSTRAINT_LOGGER
                    .trace(
                        "ColumnConstraintExpression '{}'"
                        + " was visited by visitor '{}'.",
                        this,
                        visitor);
            }
        }

        /**
         * This constraint expression is used for columns that have a integer as
         * their value type.
         */
        public static class IntegerColumnConstraintExpression
            extends ColumnConstraintExpression {

            private static final Logger BOOLEAN_CONSTRAINT_LOGGER =
                LoggerFactory.getLogger(IntegerColumnConstraintExpression.class);

            /**
             * Primitive int comparison value, set once in the constructor.
             */
            private final int value;

            /**
             * Returns the value of this constraint as an integer.
             */
            public final int getValue() {
                return this.value;
            }

            IntegerColumnConstraintExpression(
                final Column column,
                final ConstraintType type,
                final int constraint
            ) {
                super(column, type);
                this.value = constraint;
            }

            /**
             * Same flow as the Boolean leaf, but the call resolves to the Integer overload of
             * visitColumnConstraintExpression.
             */
            @Override
            public final void accept(
                final ConstraintExpressionVisitor visitor
            ) throws VisitingException {
                Validate.notNull(visitor, "visitor must not be null");
                visitor.visitColumnConstraintExpression(this);
                BOOLEAN_CONSTRAINT_LOGGER
                    .trace(
                        "ColumnConstraintExpression '{}'"
                        + " was visited by visitor '{}'.",
                        this,
                        visitor);
            }
        }

        public static class LongColumnConstraintExpression
            extends ColumnConstraintExpression {

            private static final Logger BOOLEAN_CONSTRAINT_LOGGER =
                LoggerFactory.getLogger(LongColumnConstraintExpression.class);

            /**
             * Primitive long comparison value, set once in the constructor.
             */
            private final long value;

            /**
             * Returns the value of this constraint as a long.
             */
            public final long getValue() {
                return this.value;
            }

            LongColumnConstraintExpression(
                final Column column,
                final ConstraintType type,
                final long constraint
            ) {
                super(column, type);
                this.value = constraint;
            }

            /**
             * Resolves to the Long overload of the visitor; the visitor must be non-null or
             * Validate.notNull throws.
             */
            @Override
            public final void accept(
                final ConstraintExpressionVisitor visitor
            ) throws VisitingException {
                Validate.notNull(visitor, "visitor must not be null");
                visitor.visitColumnConstraintExpression(this);
                BOOLEAN_CONSTRAINT_LOGGER
                    .trace(
                        "ColumnConstraintExpression '{}'"
                        + " was visited by visitor '{}'.",
                        this,
                        visitor);
            }
        }

        public static class DoubleColumnConstraintExpression
            extends ColumnConstraintExpression {

            private static final Logger BOOLEAN_CONSTRAINT_LOGGER =
                LoggerFactory.getLogger(DoubleColumnConstraintExpression.class);

            /**
             * Primitive double comparison value; NaN and infinities are stored as given.
             */
            private final double value;

            /**
             * Returns the value of this constraint as a double.
             */
            public final double getValue() {
                return this.value;
            }

            DoubleColumnConstraintExpression(
                final Column column,
                final ConstraintType type,
                final double constraint
            ) {
                super(column, type);
                this.value = constraint;
            }

            /**
             * Resolves to the Double overload of the visitor after the null check on the visitor.
             */
            @Override
            public final void accept(
                final ConstraintExpressionVisitor visitor
            ) throws VisitingException {
                Validate.notNull(visitor, "visitor must not be null");
                visitor.visitColumnConstraintExpression(this);
                BOOLEAN_CONSTRAINT_LOGGER
                    .trace(
                        "ColumnConstraintExpression '{}'"
                        + " was visited by visitor '{}'.",
                        this,
                        visitor);
            }
        }

        /**
         * This constraint expression is used for columns that have a string as
         * their value type.
         */
        public static class StringColumnConstraintExpression
            extends ColumnConstraintExpression {

            private static final Logger BOOLEAN_CONSTRAINT_LOGGER =
                LoggerFactory.getLogger(StringColumnConstraintExpression.class);

            /**
             * The only reference-typed value among the leaves; the constructor does not check it,
             * so a null string reaches the visitor as is.
             */
            private final String value;

            /**
             * Returns the value of this constraint as a string.
             */
            public final String getValue() {
                return this.value;
            }

            StringColumnConstraintExpression(
                final Column column,
                final ConstraintType type,
                final String constraint
            ) {
                super(column, type);
                this.value = constraint;
            }

            /**
             * Resolves to the String overload of the visitor after the null check on the visitor.
             */
            @Override
            public final void accept(
                final ConstraintExpressionVisitor visitor
            ) throws VisitingException {
                Validate.notNull(visitor, "visitor must not be null");
                visitor.visitColumnConstraintExpression(this);
                BOOLEAN_CONSTRAINT_LOGGER
                    .trace(
                        "ColumnConstraintExpression '{}'"
                        + " was visited by visitor '{}'.",
                        this,
                        visitor);
            }
        }
    }
}
