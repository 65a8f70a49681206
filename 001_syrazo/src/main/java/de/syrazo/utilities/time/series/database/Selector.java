package de.syrazo.utilities.time.series.database;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pairs a column with a result name to describe one output of a query. Four concrete kinds exist:
 * plain column values, counts, minimums and maximums. They differ only in which SelectorVisitor
 * overload their accept calls and in the prefix of toString, so a visitor can handle each kind
 * without instanceof checks. Constructors are package-private, so selectors are built by code in
 * this package such as QueryExpression.select, which names a ColumnSelector after its column.
 */
public abstract class Selector {
    private final Column column;
    private final String name;

    Selector(final Column columnToSelect, final String selectorName) {
        // Column and name are required and fixed for the selector's lifetime; null makes Validate
        // throw NullPointerException.
        this.column = Validate.notNull(columnToSelect, "columnToSelect must not be null");
        this.name = Validate.notNull(selectorName, "selectorName must not be null");
    }

    public final Column getColumn() {
        return column;
    }

    public final String getName() {
        return name;
    }

    public abstract void accept(SelectorVisitor visitor);

    public static class ColumnSelector extends Selector {

        private static final Logger SELECTOR_LOGGER = LoggerFactory.getLogger(ColumnSelector.class);

        ColumnSelector(Column columnToSelect, String selectorName) {
            super(columnToSelect, selectorName);
        }

        @Override
        public final void accept(SelectorVisitor visitor) {
            // Rejects a null visitor before dispatch; the trace message is written only after the
            // visitor returns, so it is skipped if the visitor throws.
            Validate.notNull(visitor, "visitor must not be null");
            visitor.visitSelector(this);
            SELECTOR_LOGGER.trace("ColumnSelector '{}' visited by visitor '{}'.", this, visitor);
        }

        @Override
        public final String toString() {
            // Example: a selector named price prints as ColumnSelector(price).
            return "ColumnSelector(" + getName() + ")";
        }
    }

    /**
     * Same structure as ColumnSelector; only the visitor overload and the toString prefix differ.
     */
    public static class CountSelector extends Selector {

        private static final Logger SELECTOR_LOGGER = LoggerFactory.getLogger(CountSelector.class);

        CountSelector(Column columnToSelect, String selectorName) {
            super(columnToSelect, selectorName);
        }

        @Override
        public final void accept(SelectorVisitor visitor) {
            Validate.notNull(visitor, "visitor must not be null");
            // The static type of this picks the CountSelector overload at compile time.
            visitor.visitSelector(this);
            SELECTOR_LOGGER.trace("CountSelector '{}' visited by visitor '{}'.", this, visitor);
        }

        @Override
        public final String toString() {
            return "CountSelector(" + getName() + ")";
        }
    }

    public static class MinSelector extends Selector {

        private static final Logger SELECTOR_LOGGER = LoggerFactory.getLogger(MinSelector.class);

        MinSelector(Column columnToSelect, String selectorName) {
            super(columnToSelect, selectorName);
        }

        @Override
        public final void accept(SelectorVisitor visitor) {
            Validate.notNull(visitor, "visitor must not be null");
            visitor.visitSelector(this);
            SELECTOR_LOGGER.trace("MinSelector '{}' visited by visitor '{}'.", this, visitor);
        }

        @Override
        public final String toString() {
            return "MinSelector(" + getName() + ")";
        }
    }

    public static class MaxSelector extends Selector {

        private static final Logger SELECTOR_LOGGER = LoggerFactory.getLogger(MaxSelector.class);

        MaxSelector(Column columnToSelect, String selectorName) {
            super(columnToSelect, selectorName);
        }

        @Override
        public final void accept(SelectorVisitor visitor) {
            Validate.notNull(visitor, "visitor must not be null");
            visitor.visitSelector(this);
            SELECTOR_LOGGER.trace("MaxSelector '{}' visited by visitor '{}'.", this, visitor);
        }

        @Override
        public final String toString() {
            return "MaxSelector(" + getName() + ")";
        }
    }
}
