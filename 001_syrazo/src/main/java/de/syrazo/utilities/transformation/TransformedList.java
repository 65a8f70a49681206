package de.syrazo.utilities.transformation;

import java.util.AbstractList;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Read-only {@link List} view of a list of original elements: each element is transformed by a
 * {@link Transformation} when it is read, so changes of the original list show up in this view.
 *
 * @param <O> type of the original elements
 * @param <E> type of the transformed elements
 */
public final class TransformedList<O, E> extends AbstractList<E> {

	/** The original elements. */
	@Nonnull
	private final List<? extends O> originals;

	/** Transforms the original elements. */
	@Nonnull
	private final Transformation<O, E> transformation;

	/**
	 * Keeps the passed list itself, so the view follows later changes; Validate.notNull throws
	 * NullPointerException.
	 */
	public TransformedList(@Nonnull final List<? extends O> originalList, @Nonnull final Transformation<O, E> elementTransformation) {
		this.originals = Validate.notNull(originalList, "'originalList' must not be null");
		this.transformation = Validate.notNull(elementTransformation, "'elementTransformation' must not be null");
	}

	@Override
	public E get(final int index) {
		// Transforms on every read with nothing cached; writes stay unsupported through
		// AbstractList.
		return this.transformation.transform(this.originals.get(index));
	}

	@Override
	public int size() {
		return this.originals.size();
	}

}
