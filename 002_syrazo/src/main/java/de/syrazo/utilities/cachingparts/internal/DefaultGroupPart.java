/*
 * Maintains an ordered list of child parts whose contents lie next to each other in a shared
 * cache, beginning at this group's own start position, and keeps that cache and a running length
 * in step as children are added, moved or removed. Each child gets its own ParentDetachDecorator
 * around a ParentWithCacheAdapter, which answers position and length queries through this group
 * and is built with this group's parent as its cache, so edits travel up the chain. Positions are
 * not stored but recomputed on each call by summing sibling lengths.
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
import java.util.Objects;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.apache.commons.lang3.Validate;

/**
 * Base class for group parts.
 *
 *
 */
@NotThreadSafe
abstract class DefaultGroupPart extends DefaultCachingPart implements GroupPart {

	/**
	 * Position, left-length and length-change calls from a child go to this group, while the
	 * group's own parent is passed as the cache, so a child's content edits land directly in that
	 * parent.
	 */
	private static final class ParentWithCacheAdapter extends ParentWithCache {

		@Nonnull
		private final DefaultGroupPart part;

		private ParentWithCacheAdapter(@Nonnull DefaultGroupPart groupPart, Cache cache) {
			super(cache);
			this.part = Objects.requireNonNull(groupPart, "'groupPart' must not be null");
		}

		@Nonnull
		private static ParentWithCache adapt(@Nonnull DefaultGroupPart groupPart) {
			return new ParentWithCacheAdapter(groupPart, groupPart.getParent());
		}

		@Override
		public int getLengthOfPartsLeftOf(@Nonnull CachingPart cachingPart) {
			Objects.requireNonNull(cachingPart, "'cachingPart' must not be null");
			return this.part.getLengthOfPartsLeftOf(cachingPart);
		}

		@Override
		public int getStartPositionInCache() {
			return this.part.getStartPositionInCache();
		}

		@Override
		public void lengthChanged(int difference) {
			this.part.lengthChanged(difference);
		}

	}

	@Nonnull
	private final List<CachingPart> parts = new LinkedList<>();
	/**
	 * Maps each child to the decorator it was created with, so remove can later delete through it
	 * and detach it.
	 */
	@Nonnull
	private final Map<CachingPart, ParentDetachDecorator> parents = new HashMap<>();
	/**
	 * Sum of the children's lengths, changed only through lengthChanged.
	 */
	@Nonnegative
	private int length = 0;

	DefaultGroupPart(@Nonnull CachingPartParent parentPart) {
		super(parentPart);
	}

	@Override
	@Nonnull
	public final DefaultConstantValuePart addConstantValuePart(@Nonnull String value, @Nonnegative int index) {
		return addPart(DefaultConstantValuePart.getFactory(), value, index);
	}

	@Override
	@Nonnull
	public final DefaultConstantValuePart addConstantValuePartAtEnd(@Nonnull String value) {
		return addConstantValuePart(value, getPartsCount());
	}

	@Override
	@Nonnull
	public final DefaultConstantValuePart addConstantValuePartAtStart(@Nonnull String value) {
		return addConstantValuePart(value, 0);
	}

	@Override
	@Nonnull
	public final VariableCachingPart addVariableValuePart(@Nonnull String value, @Nonnegative int index) {
		return addPart(DefaultVariableCachingPart.getFactory(), value, index);
	}

	@Override
	@Nonnull
	public final VariableCachingPart addVariableValuePartAtEnd(@Nonnull String value) {
		return addVariableValuePart(value, getPartsCount());
	}

	@Override
	@Nonnull
	public final VariableCachingPart addVariableValuePartAtStart(@Nonnull String value) {
		return addVariableValuePart(value, 0);
	}

	@Override
	@Nonnull
	public final GroupPart createGroupPart(@Nonnegative int index) {
		// The new group is empty, so unlike addPart nothing is inserted into the cache and the
		// length stays the same.
		Validate.inclusiveBetween(0L, getPartsCount(), index, "Wrong 'index' argument.");
		ParentDetachDecorator parentForPart = new ParentDetachDecorator(ParentWithCacheAdapter.adapt(this));
		DefaultGroupPart groupPart = new DefaultIntermediateGroupPart(parentForPart);
		this.parts.add(index, groupPart);
		this.parents.put(groupPart, parentForPart);
		return groupPart;
	}

	@Override
	@Nonnull
	public final GroupPart createGroupPartAtEnd() {
		return createGroupPart(getPartsCount());
	}

	@Override
	@Nonnull
	public final GroupPart createGroupPartAtStart() {
		return createGroupPart(0);
	}

	@Override
	public final int getIndex(@Nonnull CachingPart part) {
		Objects.requireNonNull(part, "'part' must not be null");
		return this.parts.indexOf(part);
	}

	@Override
	public final int getLength() {
		return this.length;
	}

	@Override
	public final int getPartsCount() {
		return this.parts.size();
	}

	@Override
	public final void move(@Nonnull CachingPart part, @Nonnegative int newIndex) {
		Objects.requireNonNull(part, "'part' must not be null");
		// The upper bound is count minus one because the part is already in the list; an empty
		// group therefore rejects every index.
		Validate.inclusiveBetween(0L, getPartsCount() - 1, newIndex, "Wrong 'newIndex' argument.");

		int oldIndex = getIndex(part);
		if (oldIndex < 0)
			throw new IllegalArgumentException("part is not in this group");
		if (newIndex == oldIndex)
			return;

		// The old cache position is taken before the list is reordered, while the part still sits
		// at oldIndex.
		String partContent = part.getContent();
		int indexOfGroupPartInCache = getStartPositionInCache();
		int oldIndexOfPartInCache = indexOfGroupPartInCache + getLengthOfPartsLeftOf(part);

		CachingPart undecoratedPart = this.parts.remove(oldIndex);
		if (undecoratedPart == null)
			throw new IllegalArgumentException("part is not in this group");
		this.parts.add(newIndex, undecoratedPart);

		// Deleting before computing the new position is what makes it right: with children A(2),
		// B(3), C(4) at start 0, moving A to index 2 deletes [0,2), then 0+3+4=7 is the end of B
		// and C in the shortened cache; the group's length is unchanged, so lengthChanged is not
		// called.
		if (partContent.length() > 0) {
			CachingPartParent parent = getParent();
			parent.delete(oldIndexOfPartInCache, oldIndexOfPartInCache + partContent.length());
			int newIndexOfPartInCache = indexOfGroupPartInCache + getLengthOfPartsLeftOf(part);
			parent.insert(newIndexOfPartInCache, partContent);
		}
	}

	@Override
	public final void remove(@Nonnull CachingPart part) {
		Objects.requireNonNull(part, "'part' must not be null");

		String partContent = part.getContent();
		int partLength = partContent.length();
		// Must be computed before the part leaves the list, since getLengthOfPartsLeftOf throws
		// for parts it cannot find.
		int indexOfPartInCache = getStartPositionInCache() + getLengthOfPartsLeftOf(part);

		if (!this.parts.remove(part))
			throw new IllegalArgumentException("part is unknown");
		ParentDetachDecorator parent = this.parents.remove(part);
		if (parent == null)
			throw new IllegalArgumentException("parent of part is unknown");

		if (partLength > 0) {
			// The delete goes through the part's decorator while it is still attached, so it
			// reaches the shared cache.
			parent.delete(indexOfPartInCache, indexOfPartInCache + partLength);
			lengthChanged(-partLength);
		}

		// Only after detaching is the removed content inserted at 0 through the same decorator.
		parent.detach();
		parent.insert(0, partContent);
	}

	@Nonnull
	private <I extends DefaultIndividualPart> I addPart(
			@Nonnull IndividualCachingPartFactory<I> factory,
			String value,
			@Nonnegative int index) {
		Objects.requireNonNull(value, "'value' must not be null");
		Validate.inclusiveBetween(0L, getPartsCount(), index, "Wrong 'index' argument.");

		ParentDetachDecorator parentForPart = new ParentDetachDecorator(ParentWithCacheAdapter.adapt(this));
		I part = factory.create(parentForPart, value);
		this.parts.add(index, part);
		this.parents.put(part, parentForPart);

		// The part must already be in the list here; with the group starting at 5 and children of
		// lengths 2 and 3, index 1 gives position 5+2=7.
		int indexOfPartInCache = getStartPositionInCache() + getLengthOfPartsLeftOf(part);
		getParent().insert(indexOfPartInCache, part.getContent());
		// Raises this group's length and, through the parent chain, every ancestor's.
		lengthChanged(part.getLength());
		return part;
	}

	@Nonnegative
	private int getLengthOfPartsLeftOf(@Nonnull CachingPart part) {
		Objects.requireNonNull(part, "'part' must not be null");
		int lengthOfPartsLeftOfPart = 0;
		// Linear scan summing the lengths of earlier children; reaching the end means the part is
		// not a child, which throws.
		for (CachingPart child : this.parts) {
			if (part.equals(child))
				return lengthOfPartsLeftOfPart;
			lengthOfPartsLeftOfPart += child.getLength();
		}
		throw new IllegalArgumentException("'part' is not grouped in this group part");
	}

	private void lengthChanged(int difference) {
		// A zero difference stops here so no ancestor is notified.
		if (difference == 0)
			return;
		this.length += difference;
		getParent().lengthChanged(difference);
	}

}
