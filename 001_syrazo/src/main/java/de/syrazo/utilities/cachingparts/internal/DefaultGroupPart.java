/*
 * Keeps an ordered list of child parts and mirrors their joined text inside its parent's cache.
 * Each child gets its own ParentDetachDecorator, which wraps an adapter back to this group, so a
 * child's offset queries, length changes and cache edits reach the same underlying cache. Adding a
 * leaf inserts its text at the group's start plus the lengths of earlier siblings and then passes
 * the length change upward. Moving or removing a child edits the cache in place. The length field
 * follows the children's lengths through lengthChanged calls, and the offsets of later parts
 * depend on it.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.CachingPartParent;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.IndividualCachingPartFactory;
import de.syrazo.utilities.cachingparts.VariableCachingPart;
import de.syrazo.utilities.cachingparts.cache.Cache;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.apache.commons.lang3.Validate;

@NotThreadSafe
abstract class DefaultGroupPart extends DefaultCachingPart implements GroupPart {
	/**
	 * Acts as the parent handed to each child. Text operations go to the inherited cache, which is
	 * this group's own parent, while position and length questions are answered by the group
	 * itself.
	 */
	private static final class ParentWithCacheAdapter extends ParentWithCache {
		@Nonnull
		private final DefaultGroupPart part;

		@Nonnull
		private static ParentWithCache adapt(@Nonnull final DefaultGroupPart groupPart) {
			// The group's parent is passed as the cache, so children write into the same cache the
			// group writes into.
			return new ParentWithCacheAdapter(groupPart, groupPart.getParent());
		}

		private ParentWithCacheAdapter(@Nonnull final DefaultGroupPart groupPart, final Cache cache) {
			super(cache);
			this.part = Validate.notNull(groupPart, "'groupPart' must not be null");
		}

		@Override
		public int getLengthOfPartsLeftOf(@Nonnull final CachingPart cachingPart) {
			Validate.notNull(cachingPart, "'cachingPart' must not be null");
			return part.getLengthOfPartsLeftOf(cachingPart);
		}

		@Override
		public int getStartPositionInCache() {
			return part.getStartPositionInCache();
		}

		@Override
		public void lengthChanged(final int difference) {
			part.lengthChanged(difference);
		}
	}

	/**
	 * Children in display order; summing their lengths from left to right gives each child's
	 * offset.
	 */
	@Nonnull
	private final List<CachingPart> parts = new LinkedList<CachingPart>();
	/**
	 * Maps each child to the decorator it was created with, so remove can detach exactly that
	 * child.
	 */
	@Nonnull
	private final Map<CachingPart, ParentDetachDecorator> parents = new HashMap<CachingPart, ParentDetachDecorator>();
	@Nonnegative
	private int length = 0;

	DefaultGroupPart(@Nonnull final CachingPartParent parentPart) {
		super(parentPart);
	}

	@Nonnull
	@Override
	public final DefaultConstantValuePart addConstantValuePart(@Nonnull final String value,
	                                                           @Nonnegative final int index) {
		return addPart(DefaultConstantValuePart.getFactory(), value, index);
	}

	@Nonnull
	@Override
	public final DefaultConstantValuePart addConstantValuePartAtEnd(@Nonnull final String value) {
		return addConstantValuePart(value, getPartsCount());
	}

	@Nonnull
	@Override
	public final DefaultConstantValuePart addConstantValuePartAtStart(@Nonnull final String value) {
		return addConstantValuePart(value, 0);
	}

	@Nonnull
	private <I extends DefaultIndividualPart> I addPart(@Nonnull final IndividualCachingPartFactory<I> factory,
	                                                    final String value,
	                                                    @Nonnegative final int index) {
		Validate.notNull(value, "'value' must not be null");
		Validate.inclusiveBetween(0, getPartsCount(), index, "Wrong 'index' argument.");

		// A fresh decorator for each child lets remove later cut only that child loose.
		final ParentDetachDecorator parentForPart = new ParentDetachDecorator(ParentWithCacheAdapter.adapt(this));
		final I part = factory.create(parentForPart, value);

		// The part must be in the list before its offset is computed, because
		// getLengthOfPartsLeftOf throws for parts that are not grouped here.
		parts.add(index, part);
		parents.put(part, parentForPart);

		// For example, if the group starts at 5 and the children before the index have lengths 2
		// and 3, the text goes in at 10.
		final int indexOfPartInCache = getStartPositionInCache() + getLengthOfPartsLeftOf(part);
		getParent().insert(indexOfPartInCache, part.getContent());
		// The cache already holds the text at this point; lengthChanged only updates this group's
		// counter and each ancestor's.
		lengthChanged(part.getLength());

		return part;
	}

	@Nonnull
	@Override
	public final VariableCachingPart addVariableValuePart(@Nonnull final String value,
	                                                      @Nonnegative final int index) {
		return addPart(DefaultVariableCachingPart.getFactory(), value, index);
	}

	@Nonnull
	@Override
	public final VariableCachingPart addVariableValuePartAtEnd(@Nonnull final String value) {
		return addVariableValuePart(value, getPartsCount());
	}

	@Nonnull
	@Override
	public final VariableCachingPart addVariableValuePartAtStart(@Nonnull final String value) {
		return addVariableValuePart(value, 0);
	}

	@Nonnull
	@Override
	public final GroupPart createGroupPart(@Nonnegative final int index) {
		Validate.inclusiveBetween(0, getPartsCount(), index, "Wrong 'index' argument.");

		final ParentDetachDecorator parentForPart = new ParentDetachDecorator(ParentWithCacheAdapter.adapt(this));
		// A new group is empty, so nothing is written to the cache and no length change is
		// reported.
		final DefaultGroupPart groupPart = new DefaultIntermediateGroupPart(parentForPart);

		parts.add(index, groupPart);
		parents.put(groupPart, parentForPart);

		return groupPart;
	}

	@Nonnull
	@Override
	public final GroupPart createGroupPartAtEnd() {
		return createGroupPart(getPartsCount());
	}

	@Nonnull
	@Override
	public final GroupPart createGroupPartAtStart() {
		return createGroupPart(0);
	}

	@Override
	public final int getIndex(@Nonnull final CachingPart part) {
		Validate.notNull(part, "'part' must not be null");
		// Returns -1 when the part is not a child, and move checks for that.
		return parts.indexOf(part);
	}

	@Nonnegative
	private int getLengthOfPartsLeftOf(@Nonnull final CachingPart part) {
		Validate.notNull(part, "'part' must not be null");

		int lengthOfPartsLeftOfPart = 0;

		// Linear scan that matches by equals; a part that is not found throws
		// IllegalArgumentException.
		for (final CachingPart child : parts) {
			if (part.equals(child)) {
				return lengthOfPartsLeftOfPart;
			}

			lengthOfPartsLeftOfPart += child.getLength();
		}

		throw new IllegalArgumentException("'part' is not grouped in this group part");
	}

	@Override
	public final int getLength() {
		return length;
	}

	@Override
	public final int getPartsCount() {
		return parts.size();
	}

	/**
	 * A zero difference stops here, so ancestors are not walked for nothing. Any other difference
	 * climbs parent by parent up to the root, whose lengthChanged does nothing.
	 */
	private void lengthChanged(final int difference) {
		if (difference == 0) {
			return;
		}

		length += difference;
		getParent().lengthChanged(difference);
	}

	@Override
	public final void move(@Nonnull final CachingPart part, @Nonnegative final int newIndex) {
		Validate.notNull(part, "'part' must not be null");
		// The upper bound is count minus one because the part is taken out of the list before it
		// is put back in.
		Validate.inclusiveBetween(0, getPartsCount() - 1, newIndex, "Wrong 'newIndex' argument.");

		final int oldIndex = getIndex(part);

		if (oldIndex < 0) {
			throw new IllegalArgumentException("part is not in this group");
		}

		if (newIndex == oldIndex) {
			return;
		}

		// The content and the old cache offset are read before the list changes, because both
		// depend on the current order.
		final String partContent = part.getContent();
		final int indexOfGroupPartInCache = getStartPositionInCache();
		final int oldIndexOfPartInCache = indexOfGroupPartInCache + getLengthOfPartsLeftOf(part);

		final CachingPart undecoratedPart = parts.remove(oldIndex);

		if (undecoratedPart == null) {
			throw new IllegalArgumentException("part is not in this group");
		}

		// For example, with children a(2), b(3) and c(4) in a group at 0, moving a to index 2
		// deletes 0..2 and then reinserts a at 3+4=7.
		parts.add(newIndex, undecoratedPart);

		// Empty content needs no cache edit, and the group's total length is the same either way.
		if (partContent.length() > 0) {
			final CachingPartParent parent = getParent();
			parent.delete(oldIndexOfPartInCache, oldIndexOfPartInCache + partContent.length());
			final int newIndexOfPartInCache = indexOfGroupPartInCache + getLengthOfPartsLeftOf(part);
			parent.insert(newIndexOfPartInCache, partContent);
		}
	}

	@Override
	public final void remove(@Nonnull final CachingPart part) {
		Validate.notNull(part, "'part' must not be null");

		final String partContent = part.getContent();
		final int partLength = partContent.length();
		// The offset has to be taken while the part is still in the list.
		final int indexOfPartInCache = getStartPositionInCache() + getLengthOfPartsLeftOf(part);

		if (!parts.remove(part)) {
			throw new IllegalArgumentException("part is unknown");
		}

		final ParentDetachDecorator parent = parents.remove(part);

		if (parent == null) {
			throw new IllegalArgumentException("parent of part is unknown");
		}

		if (partLength > 0) {
			// The deletion goes through the child's own decorator, which still points at this
			// group's cache.
			parent.delete(indexOfPartInCache, indexOfPartInCache + partLength);
			lengthChanged(-partLength);
		}

		// After detaching, the decorator points at a new RootParent with an empty cache, and the
		// removed text is written there. Later edits of the removed part then land in that
		// separate cache instead of this group's.
		parent.detach();
		parent.insert(0, partContent);
	}
}
