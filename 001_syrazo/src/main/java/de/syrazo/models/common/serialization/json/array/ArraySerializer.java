/*
 * Keeps the parts of a bracketed, separator-delimited sequence inside a group part in step with a
 * list of element objects. The constructor writes the opening and closing bracket, and each
 * created element is inserted between them. This gives the layout opening bracket, value,
 * separator, value, ..., value, closing bracket. Creating, moving and removing each update both
 * the part sequence and the list, then reassign separators so that the last element is the one
 * without a separator. Subclasses decide what kind of part holds a value, and static factories
 * pair each subclass with square or curly brackets.
 */
package de.syrazo.models.common.serialization.json.array;

import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.VariableCachingPart;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@NotThreadSafe
public abstract class ArraySerializer<C extends CachingPart> {

    /**
     * Holds only the bracket characters; each create call builds a serializer that writes those
     * brackets into the given part at once.
     */
    @Immutable
    private static final class GroupPartArrayFactory implements ArraySerializerFactory<GroupPart> {
        private final char arrayPrefix;
        private final char arrayTail;

        private GroupPartArrayFactory(final char prefix, final char tail) {
            arrayPrefix = prefix;
            arrayTail = tail;
        }

        @Nonnull
        @Override
        public ArraySerializer<GroupPart> create(@Nonnull final GroupPart part) {
            Validate.notNull(part, "'part' must not be null");
            return new GroupPartArraySerializer(part, arrayPrefix, arrayTail);
        }
    }

    @Immutable
    private static final class VariableCachingPartArrayFactory implements ArraySerializerFactory<VariableCachingPart> {
        private final char arrayPrefix;
        private final char arrayTail;

        private VariableCachingPartArrayFactory(final char prefix, final char tail) {
            arrayPrefix = prefix;
            arrayTail = tail;
        }

        @Nonnull
        @Override
        public ArraySerializer<VariableCachingPart> create(@Nonnull final GroupPart part) {
            Validate.notNull(part, "'part' must not be null");
            return new VariableCachingPartArraySerializer(part, arrayPrefix, arrayTail);
        }
    }

    /**
     * Each element value is a nested group part, so a composite value can be built inside it.
     */
    private static final class GroupPartArraySerializer extends ArraySerializer<GroupPart> {

        private GroupPartArraySerializer(@Nonnull final GroupPart groupPart, final char arrayPrefix,
                final char arrayTail) {
            super(groupPart, arrayPrefix, arrayTail);
        }

        @Nonnull
        @Override
        GroupPart createValuePart(@Nonnull final GroupPart array, @Nonnegative final int index) {
            return array.createGroupPart(index);
        }
    }

    /**
     * Each element value is a variable value part created with the EMPTY text at the requested
     * index.
     */
    private static final class VariableCachingPartArraySerializer extends ArraySerializer<VariableCachingPart> {

        @Nonnull
        private static final String EMPTY = "";

        private VariableCachingPartArraySerializer(@Nonnull final GroupPart groupPart, final char arrayPrefix,
                final char arrayTail) {
            super(groupPart, arrayPrefix, arrayTail);
        }

        @Nonnull
        @Override
        VariableCachingPart createValuePart(@Nonnull GroupPart array, @Nonnegative int index) {
            return array.addVariableValuePart(EMPTY, index);
        }
    }

    /**
     * Shared factory instances; the map variants differ only in using curly braces instead of
     * square brackets.
     */
    @Nonnull
    private static final ArraySerializerFactory<GroupPart> FACTORY_INSTANCE_GROUP_PART = new GroupPartArrayFactory('[',
            ']');

    @Nonnull
    private static final ArraySerializerFactory<GroupPart> FACTORY_INSTANCE_MAP_GROUP_PART = new GroupPartArrayFactory('{',
            '}');

    @Nonnull
    private static final ArraySerializerFactory<VariableCachingPart> FACTORY_INSTANCE_VARIABLE_CACHING_PART = new VariableCachingPartArrayFactory('[',
            ']');

    @Nonnull
    private static final ArraySerializerFactory<VariableCachingPart> FACTORY_INSTANCE_MAP_VARIABLE_CACHING_PART = new VariableCachingPartArrayFactory('{',
            '}');

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ArraySerializer.class);

    /**
     * The opening bracket occupies index 0 of the group part, so the first value sits at index 1.
     */
    private static final int SIZE_OF_PREFIX = 1;

    @Nonnull
    public static ArraySerializerFactory<GroupPart> getGroupPartArrayFactory() {
        return FACTORY_INSTANCE_GROUP_PART;
    }

    /**
     * @return factory for maps, enclosed in curly braces
     */
    @Nonnull
    public static ArraySerializerFactory<GroupPart> getGroupPartMapFactory() {
        return FACTORY_INSTANCE_MAP_GROUP_PART;
    }

    @Nonnull
    public static ArraySerializerFactory<VariableCachingPart> getVariableCachingPartArrayFactory() {
        return FACTORY_INSTANCE_VARIABLE_CACHING_PART;
    }

    /**
     * @return factory for maps, enclosed in curly braces
     */
    @Nonnull
    static ArraySerializerFactory<VariableCachingPart> getVariableCachingPartMapFactory() {
        return FACTORY_INSTANCE_MAP_VARIABLE_CACHING_PART;
    }

    @Nonnegative
    private static int getIndexForArrayPart(@Nonnegative final int listIndex) {
        // Every element before list index n contributes a value and a separator, so its value sits
        // at 2n + 1; list index 2 maps to 5.
        return listIndex * 2 + SIZE_OF_PREFIX;
    }

    @Nonnegative
    private static int getListIndex(@Nonnegative final int indexInArrayPart) {
        // Inverse of getIndexForArrayPart for value positions: part index 5 gives (5 - 1) / 2 = 2.
        return (indexInArrayPart - SIZE_OF_PREFIX) / 2;
    }

    /**
     * Throws IllegalArgumentException when index lies outside 0..maxInclusive.
     */
    private static void inBounds(final int index, final int maxInclusive) {
        if (index < 0) {
            throw new IllegalArgumentException("Index not be negative");
        }
        if (index > maxInclusive) {
            throw new IllegalArgumentException(String.format("Index '%d' is greater than '%d'", index, maxInclusive));
        }
    }

    @Nonnull
    private final GroupPart arrayPart;

    /**
     * Element objects in the same order as their values in arrayPart; list index i belongs to the
     * i-th value.
     */
    @Nonnull
    private final List<ArrayElement> elements = new LinkedList<>();

    /**
     * Private, so only the nested subclasses can extend this class; both brackets are appended to
     * the group part as given.
     */
    private ArraySerializer(@Nonnull final GroupPart groupPart, final char arrayPrefix, final char arrayTail) {
        arrayPart = groupPart;

        // Opening bracket; elements are inserted after it.
        arrayPart.addConstantValuePartAtEnd(Character.toString(arrayPrefix));

        // Closing bracket; elements are inserted before it.
        arrayPart.addConstantValuePartAtEnd(Character.toString(arrayTail));
    }

    /**
     * Adds a new element to this array at the given index.
     *
     * @param index
     *            zero-based index
     * @return part created for the element's value
     */
    @Nonnull
    public final C createNewElement(@Nonnegative final int index) {
        // An index equal to the size appends the element.
        Validate.inclusiveBetween(0, elements.size(), index);

        final int indexForNewElement;
        // At index 0 or on an empty list the value goes right after the opening bracket; otherwise
        // it goes right after the preceding element and its separator.
        if (index == 0 || elements.isEmpty()) {
            indexForNewElement = getIndexForArrayPart(0);
        } else {
            indexForNewElement = get(index - 1).getIndexAfter();
        }

        final C valuePart = createValuePart(arrayPart, indexForNewElement);
        final ArrayElement element = new ArrayElement(arrayPart, valuePart);

        elements.add(index, element);

        // An appended value makes the former last element need a separator. Example: with parts
        // '[', a, ']', appending b inserts it at 2, then a gets ',' at 2, giving '[', a, ',', b,
        // ']'.
        if (isLastElement(index)) {
            if (elements.size() > 1) {
                get(index - 1).addSeparator();
            } else {
                // No separator needed as only one element exists.
            }
        } else {
            // Inserted before another element, so this element needs its own separator.
            element.addSeparator();
        }

        return valuePart;
    }

    /**
     * Moves the given element.
     *
     * @param part
     *            element's part
     * @param oldIndex
     *            element's current index which must match the given value part
     * @param newIndex
     *            new element index
     */
    public final void moveElement(@Nonnull final CachingPart part, @Nonnegative final int oldIndex,
            @Nonnegative final int newIndex) {
        // oldIndex must name an existing element; newIndex is checked against the size.
        inBounds(oldIndex, elements.size() - 1);
        inBounds(newIndex, elements.size());

        if (newIndex == oldIndex) {
            return;
        }

        final ArrayElement movedElement = get(oldIndex);
        final int newIndexInArray;
        if (newIndex > 0) {
            if (newIndex > oldIndex) {
                // Moving right: the target is the index of the last part of the element now at
                // newIndex, which is its separator, or its value if it has none.
                newIndexInArray = get(newIndex).getIndexAfter() - 1;
            } else {
                // Moving left: the target is directly after the element that will precede the
                // moved one, including that element's separator.
                newIndexInArray = get(newIndex - 1).getIndexAfter();
            }

        } else {
            // Index 0 of the array part is the opening bracket.
            newIndexInArray = getIndexForArrayPart(0);
        }
        // The parts are moved while the list still has the old order that the lookups above relied
        // on; the list is reordered afterwards.
        movedElement.move(newIndexInArray);
        elements.remove(movedElement);
        elements.add(newIndex, movedElement);

        // Adjust the separator "," if needed.
        if (isLastElement(oldIndex)) {
            // Moved element was the last element, now we need to adjust the old last element.
            movedElement.addSeparator();
            get(oldIndex).removeSeparator();
        }
        // Both separator checks run on the reordered list. Example: moving c from 2 to 0 in [a, b,
        // c] leaves [c, a, b]; the first check finds index 2 last, so c gains a separator and b
        // loses its own, while this check is false.
        if (isLastElement(newIndex)) {
            // Moved element is the new last element, so it loses its separator and its predecessor gets one.
            movedElement.removeSeparator();
            get(newIndex - 1).addSeparator();
        }
    }

    /**
     * Removes the given element from the array.
     *
     * @param part
     *            arbitrary part of the value; must not be the part of a separator
     */
    public final void removeElement(@Nonnull final CachingPart part) {
        // A negative index means the part was not found in arrayPart, and the call is then
        // ignored.
        final int indexInArrayPart = arrayPart.getIndex(part);
        if (indexInArrayPart < 0) {
            LOGGER.error("Part '{}' is unknown, ignoring remove call", part);
            return;
        }

        // Maps the value's part index back to its list position; part index 3 gives element 1.
        final int index = getListIndex(indexInArrayPart);
        // Evaluated before the list shrinks, since the same comparison afterwards would refer to
        // the smaller size.
        final boolean partWasLast = isLastElement(index);

        final ArrayElement element = get(index);
        elements.remove(element);
        // The element deletes its own value part and, if it has one, its separator part.
        element.remove();

        // Example: with parts '[', a, ',', b, ']', removing b makes a last, so its separator is
        // removed, giving '[', a, ']'.
        if (partWasLast && !elements.isEmpty()) {
            // We removed the last element, now the new last element no longer needs a separator.
            get(index - 1).removeSeparator();
        }
    }

    /**
     * Called with the part index where the new value must be inserted; the returned part becomes
     * the element's value part and the method's result.
     */
    @Nonnull
    abstract C createValuePart(@Nonnull final GroupPart array, @Nonnegative final int index);

    @Nonnull
    private ArrayElement get(final int index) {
        // Throws IllegalArgumentException for an index outside the current list.
        Validate.inclusiveBetween(0, elements.size() - 1, index);
        return elements.get(index);
    }

    private boolean isLastElement(@Nonnegative final int index) {
        // False for any index while the list is empty.
        return index + 1 == elements.size();
    }

    /**
     * The created serializer writes its brackets into the given part immediately.
     */
    public interface ArraySerializerFactory<C extends CachingPart> {

        @Nonnull
        ArraySerializer<C> create(@Nonnull GroupPart part);
    }
}
