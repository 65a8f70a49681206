/*
 * Keeps an ordered list of element parts inside one GroupPart laid out as prefix, elements with a
 * separator between each neighbouring pair, then tail, and updates that layout in place on insert,
 * move and remove. createNewElement, moveElement and removeElement keep elements at odd positions
 * and separators at the even positions between them. They use size and elementSeparators to pick
 * which separator to add, move or drop. Subclasses only decide whether an element is a nested
 * GroupPart or a VariableCachingPart, and the four shared factories pair each kind with array or
 * object delimiters.
 */
package de.syrazo.models.common.serialization.json;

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

@NotThreadSafe
abstract class ArraySerializer<C extends CachingPart> {

    interface ArraySerializerFactory<CP extends CachingPart> {

        @Nonnull
        ArraySerializer<CP> create(@Nonnull GroupPart part);

    }

    @Immutable
    private static final class GroupPartArrayFactory implements ArraySerializerFactory<GroupPart> {

        @Nonnull
        private final String arrayPrefix;
        @Nonnull
        private final String arrayTail;

        private GroupPartArrayFactory(@Nonnull final String prefix, @Nonnull final String tail) {
            this.arrayPrefix = prefix;
            this.arrayTail = tail;
        }

        @Nonnull
        @Override
        public ArraySerializer<GroupPart> create(@Nonnull final GroupPart part) {
            Validate.notNull(part, "'part' must not be null");
            return new GroupPartArraySerializer(part, this.arrayPrefix, this.arrayTail);
        }
    }

    private static final class GroupPartArraySerializer extends ArraySerializer<GroupPart> {

        private GroupPartArraySerializer(@Nonnull final GroupPart groupPart,
                                         @Nonnull final String arrayPrefix,
                                         @Nonnull final String arrayTail) {
            super(groupPart, arrayPrefix, arrayTail);
        }

        @Nonnull
        @Override
        GroupPart createValuePart(@Nonnull final GroupPart array, @Nonnegative final int index) {
            return array.createGroupPart(index);
        }
    }

    @Immutable
    private static final class VariableCachingPartArrayFactory implements ArraySerializerFactory<VariableCachingPart> {

        @Nonnull
        private final String arrayPrefix;
        @Nonnull
        private final String arrayTail;

        private VariableCachingPartArrayFactory(@Nonnull final String prefix, @Nonnull final String tail) {
            this.arrayPrefix = prefix;
            this.arrayTail = tail;
        }

        @Nonnull
        @Override
        public ArraySerializer<VariableCachingPart> create(@Nonnull final GroupPart part) {
            Validate.notNull(part, "'part' must not be null");
            return new VariableCachingPartArraySerializer(part, this.arrayPrefix, this.arrayTail);
        }
    }

    /**
     * Element parts start with EMPTY as their value, and
     * ManyEStructuralFeatureJSONSerializer.added overwrites it right after creation through
     * serializeNewValue.
     */
    private static final class VariableCachingPartArraySerializer extends ArraySerializer<VariableCachingPart> {

        @Nonnull
        private static final String EMPTY = "";

        private VariableCachingPartArraySerializer(@Nonnull final GroupPart groupPart,
                                                   @Nonnull final String arrayPrefix,
                                                   @Nonnull final String arrayTail) {
            super(groupPart, arrayPrefix, arrayTail);
        }

        @Nonnull
        @Override
        VariableCachingPart createValuePart(@Nonnull final GroupPart array, @Nonnegative final int index) {
            return array.addVariableValuePart(EMPTY, index);
        }
    }

    /**
     * The Map variants use the object delimiters instead of the array ones, so the same separator
     * bookkeeping yields an object body instead of a list.
     */
    @Nonnull
    private static final ArraySerializerFactory<GroupPart> FACTORY_INSTANCE_GROUP_PART
            = new GroupPartArrayFactory(JSONSyntax.STRING_ARRAY_PREFIX, JSONSyntax.STRING_ARRAY_TAIL);
    @Nonnull
    private static final ArraySerializerFactory<GroupPart> FACTORY_INSTANCE_MAP_GROUP_PART
            = new GroupPartArrayFactory(JSONSyntax.STRING_OBJECT_PREFIX, JSONSyntax.STRING_OBJECT_TAIL);
    @Nonnull
    private static final ArraySerializerFactory<VariableCachingPart> FACTORY_INSTANCE_VARIABLE_CACHING_PART
            = new VariableCachingPartArrayFactory(JSONSyntax.STRING_ARRAY_PREFIX, JSONSyntax.STRING_ARRAY_TAIL);
    @Nonnull
    private static final ArraySerializerFactory<VariableCachingPart> FACTORY_INSTANCE_MAP_VARIABLE_CACHING_PART
            = new VariableCachingPartArrayFactory(JSONSyntax.STRING_OBJECT_PREFIX, JSONSyntax.STRING_OBJECT_TAIL);

    @Nonnull
    static ArraySerializerFactory<GroupPart> getGroupPartArrayFactory() {
        return FACTORY_INSTANCE_GROUP_PART;
    }

    @Nonnull
    static ArraySerializerFactory<GroupPart> getGroupPartMapFactory() {
        return FACTORY_INSTANCE_MAP_GROUP_PART;
    }

    @Nonnull
    static ArraySerializerFactory<VariableCachingPart> getVariableCachingPartArrayFactory() {
        return FACTORY_INSTANCE_VARIABLE_CACHING_PART;
    }

    @Nonnull
    static ArraySerializerFactory<VariableCachingPart> getVariableCachingPartMapFactory() {
        return FACTORY_INSTANCE_MAP_VARIABLE_CACHING_PART;
    }

    @Nonnull
    private final GroupPart arrayPart;
    /**
     * Separator i sits between elements i and i + 1, so the list holds size - 1 entries whenever
     * size is above 0 and none for an empty array.
     */
    @Nonnull
    private final List<CachingPart> elementSeparators = new LinkedList<>();

    @Nonnegative
    private int size = 0;

    /**
     * Prefix then tail, so a fresh serializer reads as empty and every element is inserted between
     * them.
     */
    private ArraySerializer(@Nonnull final GroupPart groupPart,
                            @Nonnull final String arrayPrefix,
                            @Nonnull final String arrayTail) {
        this.arrayPart = groupPart;
        this.arrayPart.addConstantValuePartAtEnd(arrayPrefix);
        this.arrayPart.addConstantValuePartAtEnd(arrayTail);
    }

    /**
     * Element i sits after the prefix, i elements and i separators: element 2 of [prefix, e0, sep,
     * e1, sep, e2, tail] is at 2 * 2 + 1 = 5, and getListIndex maps 5 back to (5 - 1) / 2 = 2.
     */
    @Nonnegative
    private static int getIndexForArrayPart(@Nonnegative final int listIndex) {
        return 2 * listIndex + 1;
    }

    @Nonnegative
    private static int getListIndex(@Nonnegative final int indexInArrayPart) {
        return (indexInArrayPart - 1) / 2;
    }

    /**
     * Index may equal size to append; the first element needs no separator, an appended one gets
     * its separator before it, and an inserted one gets it after it.
     */
    @Nonnull
    final C createNewElement(@Nonnegative final int index) {
        Validate.inclusiveBetween(0, this.size, index);

        if (this.size == 0) {
            this.size += 1;
            return this.createValuePart(this.arrayPart, getIndexForArrayPart(index));
        }

        // Appending index 2 to [prefix, e0, sep, e1, tail]: the separator goes to 2 * 1 + 1 + 1 =
        // 4, just before the tail, then the new part takes position 5.
        if (this.isAfterLast(index)) {
            this.addSeparatorAfterPartAtIndex(index - 1);
            this.size += 1;
            return this.createValuePart(this.arrayPart, getIndexForArrayPart(index));
        } else {
            // Inserting at 0 into that same layout: the new part takes position 1 and pushes e0
            // right, then the separator goes to 2, giving [prefix, new, sep, e0, sep, e1, tail].
            final C newPart = this.createValuePart(this.arrayPart, getIndexForArrayPart(index));
            this.size += 1;
            this.addSeparatorAfterPartAtIndex(index);
            return newPart;
        }
    }

    /**
     * Takes a position in the array part, not a list index.
     */
    @Nonnull
    abstract C createValuePart(@Nonnull GroupPart array, @Nonnegative int index);

    /**
     * Both indexes must lie in 0..size-1, and part is the element now at oldIndex.
     */
    final void moveElement(@Nonnull final CachingPart part, @Nonnegative final int oldIndex, @Nonnegative final int newIndex) {
        Validate.inclusiveBetween(0, this.size - 1, oldIndex);
        Validate.inclusiveBetween(0, this.size - 1, newIndex);

        if (newIndex == oldIndex)
            return;

        this.arrayPart.move(part, getIndexForArrayPart(newIndex));

        // One separator moves along: the one after the element's old slot on a move forward, the
        // one before it on a move back, so that each pair of neighbours keeps one separator.
        if (oldIndex < newIndex) {
            // Afterwards separator k still follows element k: moving element 0 to 2 with
            // separators [s0, s1] leaves the list as [s1, s0].
            final CachingPart separator = this.elementSeparators.remove(oldIndex);
            this.arrayPart.move(separator, getIndexForArrayPart(newIndex) - 1);
            this.elementSeparators.add(newIndex - 1, separator);
        } else {
            final CachingPart separator = this.elementSeparators.remove(oldIndex - 1);
            this.arrayPart.move(separator, getIndexForArrayPart(newIndex) + 1);
            this.elementSeparators.add(newIndex, separator);
        }
    }

    /**
     * A part not found in the array part is ignored; otherwise its position is mapped to a list
     * index, so position 3 gives index 1.
     */
    final void removeElement(@Nonnull final CachingPart part) {
        final int indexInArrayPart = this.arrayPart.getIndex(part);
        if (indexInArrayPart < 0)
            return;

        final int index = getListIndex(indexInArrayPart);

        // Read before size drops, since isLast compares with the current size.
        final boolean partWasLast = this.isLast(index);
        this.arrayPart.remove(part);
        this.size -= 1;

        if (this.size < 1)
            return; // nothing to do for an empty array

        // From [prefix, e0, sep, e1, tail], removing e1 (the last) drops the separator before it
        // and removing e0 drops the one after it; both are separator 0.
        if (partWasLast)
            this.removeSeparatorAfterPartAtIndex(index - 1);
        else
            this.removeSeparatorAfterPartAtIndex(index);
    }

    /**
     * Records the separator at the same list index as its element, shifting the later separators
     * up by one.
     */
    private void addSeparatorAfterPartAtIndex(final int index) {
        final CachingPart separator = this.arrayPart.addConstantValuePart(
                JSONSyntax.STRING_ELEMENT_SEPARATOR, getIndexForArrayPart(index) + 1);
        this.elementSeparators.add(index, separator);
    }

    private boolean isAfterLast(@Nonnegative final int index) {
        return index >= this.size;
    }

    private boolean isLast(@Nonnegative final int index) {
        return index + 1 == this.size;
    }

    /**
     * A bad index makes LinkedList.remove throw IndexOutOfBoundsException before the array part is
     * touched.
     */
    private void removeSeparatorAfterPartAtIndex(final int index) {
        final CachingPart separator = this.elementSeparators.remove(index);
        if (separator == null)
            throw new IllegalStateException(String.format("Separator missing for part at index %s", index));

        this.arrayPart.remove(separator);
    }

}
