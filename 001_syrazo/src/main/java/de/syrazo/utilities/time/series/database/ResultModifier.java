/*
 * Models steps applied to a query's result: ordering by a column in a given direction and capping
 * the number of returned rows. Both kinds are immutable, can be created only inside this package,
 * and use double dispatch: accept calls the visitor overload matching the concrete type, so a
 * QueryExpressionVisitor handles each kind without casts.
 */
package de.syrazo.utilities.time.series.database;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface ResultModifier {

    void accept(QueryExpressionVisitor visitor);

    public static final class OrderByModifier implements ResultModifier {

        private static final Logger MODIFIER_LOGGER = LoggerFactory.getLogger(OrderByModifier.class);

        public enum Order {
            ASC, DESC
        }

        private final Order order;
        private final Column column;

        public Column getColumn() {
            return column;
        }

        OrderByModifier(final Column col, final Order resultOrder) {
            // Both arguments are required; a null one makes Validate throw NullPointerException.
            this.column = Validate.notNull(col, "col must not be null");
            this.order = Validate.notNull(resultOrder, "resultOrder must not be null");
        }

        public Order getOrder() {
            return order;
        }

        @Override
        public void accept(QueryExpressionVisitor visitor) {
            visitor.visitResultModifier(this);
            MODIFIER_LOGGER.trace("OrderByModifier '{}' visited by visitor '{}'.", this, visitor);
        }

    }

    public static final class LimitModifier implements ResultModifier {

        private static final Logger MODIFIER_LOGGER = LoggerFactory.getLogger(LimitModifier.class);

        private final int numRows;

        LimitModifier(int rows) {
            // QueryExpression.limit applies the same check first; zero is accepted and asks for no
            // results.
            Validate.isTrue(rows >= 0, "rows must be >= 0", rows);
            this.numRows = rows;
        }

        @Override
        public void accept(QueryExpressionVisitor visitor) {
            visitor.visitResultModifier(this);
            MODIFIER_LOGGER.trace("LimitModifier '{}' visited by visitor '{}'.", this, visitor);
        }

        public int getNumRows() {
            return numRows;
        }
    }
}
