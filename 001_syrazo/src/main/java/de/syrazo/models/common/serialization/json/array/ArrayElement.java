/*
 * Tracks one value of a serialized array inside its enclosing group part, together with the
 * optional element separator that follows it. The element hands each operation to its current
 * state object. There are three states: one without a separator, one that owns an extra constant
 * separator part placed right after the value, and a final removed state. States switch the
 * element to their successor through the private setter. So adding or removing a separator inserts
 * or deletes the separator part, and removing the element deletes its parts before switching to
 * the removed state.
 */
package de.syrazo.models.common.serialization.json.array;

import de.syrazo.models.common.serialization.json.JSONSyntax;
import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.GroupPart;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("PMD.AvoidUsingVolatile")
final class ArrayElement {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ArrayElement.class);

    /**
     * Replaced only through setState by the state objects; volatile, so a replacement is visible
     * to other threads that read the element.
     */
    @Nonnull
    private volatile ArrayElementState state;

    ArrayElement(@Nonnull final GroupPart arrayPart, @Nonnull final CachingPart valuePart) {
        Validate.notNull(arrayPart, "'arrayPart' must not be null");
        Validate.notNull(valuePart, "'valuePart' must not be null");

        // A new element has no separator part until addSeparator is called on it.
        state = new HasNoSeparator(arrayPart, valuePart);
    }

    void addSeparator() {
        state.addSeparator(this);
    }

    /**
     * Index in the group part just past this element, after its separator if it has one, where a
     * following element can be inserted. Example: with parts '[', a, ',', b, ']' element a yields
     * 3 and b yields 4.
     */
    int getIndexAfter() {
        return state.getIndexAfter();
    }

    void move(final int newIndex) {
        state.move(this, newIndex);
    }

    void remove() {
        state.remove(this);
    }

    void removeSeparator() {
        state.removeSeparator(this);
    }

    private void setState(@Nonnull final ArrayElementState newState) {
        state = newState;
    }

    private static final class HasNoSeparator implements ArrayElementState {

        @Nonnull
        private final GroupPart array;

        @Nonnull
        private final CachingPart value;

        private HasNoSeparator(@Nonnull final GroupPart arrayPart, @Nonnull final CachingPart valuePart) {
            array = arrayPart;
            value = valuePart;
        }

        @Override
        public void addSeparator(@Nonnull final ArrayElement context) {
            context.setState(new HasSeparator(array, value));
        }

        @Override
        public int getIndexAfter() {
            // Without a separator the element ends at its value, so the position after the value
            // is returned.
            return array.getIndex(value) + 1;
        }

        @Override
        public void move(@Nonnull final ArrayElement context, final int newIndex) {
            array.move(value, newIndex);
        }

        @Override
        public void remove(@Nonnull final ArrayElement context) {
            // The value part is deleted before switching to the final state, after which calls
            // only log or throw.
            array.remove(value);
            context.setState(Removed.INSTANCE);
        }

        @Override
        public void removeSeparator(@Nonnull final ArrayElement context) {
            // Already without separator.
        }
    }

    /**
     * The separator part is created in the constructor, so it enters the group part as soon as
     * this state is built.
     */
    private static final class HasSeparator implements ArrayElementState {

        @Nonnull
        private final GroupPart array;

        @Nonnull
        private final CachingPart value;

        @Nonnull
        private final CachingPart separator;

        private HasSeparator(@Nonnull final GroupPart arrayPart, @Nonnull final CachingPart valuePart) {
            array = arrayPart;
            value = valuePart;
            // Inserts the separator directly behind the value; a value at index 1 puts the
            // separator at index 2.
            separator = array.addConstantValuePart(JSONSyntax.STRING_ELEMENT_SEPARATOR, array.getIndex(valuePart) + 1);
        }

        @Override
        public void addSeparator(@Nonnull final ArrayElement context) {
            // Already with separator.
        }

        @Override
        public int getIndexAfter() {
            // The element ends at its separator, so the position after that part is returned.
            return array.getIndex(separator) + 1;
        }

        @Override
        public void move(@Nonnull final ArrayElement context, final int newIndex) {
            // The value is moved first, then the separator is placed behind the value's new
            // position. The target index differs by one depending on whether the separator now
            // lies before or after the value.
            array.move(value, newIndex);
            final int arrayIndexOfValue = array.getIndex(value);
            if (array.getIndex(separator) < arrayIndexOfValue) {
                // Separator is in front of the value.
                array.move(separator, arrayIndexOfValue);
            } else {
                // Separator is behind the value.
                array.move(separator, arrayIndexOfValue + 1);
            }
        }

        @Override
        public void remove(@Nonnull final ArrayElement context) {
            array.remove(value);
            // The separator goes with the value, so no stray ',' remains between neighbours.
            array.remove(separator);
            context.setState(Removed.INSTANCE);
        }

        @Override
        public void removeSeparator(@Nonnull final ArrayElement context) {
            // The separator part is deleted before the new state is built, since that state keeps
            // only the array and the value.
            array.remove(separator);
            context.setState(new HasNoSeparator(array, value));
        }
    }

    /**
     * Final state shared by all removed elements: mutating calls only log an error, while
     * getIndexAfter throws because a removed element has no position.
     */
    private enum Removed implements ArrayElementState {
        INSTANCE;

        @Override
        public void addSeparator(@Nonnull final ArrayElement context) {
            LOGGER.error("Already removed");
        }

        @Override
        public int getIndexAfter() {
            throw new IllegalStateException("Already Removed");
        }

        @Override
        public void move(@Nonnull final ArrayElement context, final int newIndex) {
            LOGGER.error("Already removed");
        }

        @Override
        public void remove(@Nonnull final ArrayElement context) {
            LOGGER.error("Already removed");
        }

        @Override
        public void removeSeparator(@Nonnull final ArrayElement context) {
            LOGGER.error("Already removed");
        }
    }

    /**
     * Each mutating method receives the owning element as context, so that a state can replace
     * itself through setState.
     */
    private interface ArrayElementState {
        void addSeparator(@Nonnull ArrayElement context);

        int getIndexAfter();

        void move(@Nonnull ArrayElement context, @Nonnegative int newIndex);

        void remove(@Nonnull ArrayElement context);

        void removeSeparator(@Nonnull ArrayElement context);
    }
}
