/*
 * A leaf part whose text can be replaced after creation. setValue rewrites its span in the shared
 * cache and reports the length difference to its ancestors, which keeps the offsets of later parts
 * correct.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.CachingPartParent;
import de.syrazo.utilities.cachingparts.IndividualCachingPartFactory;
import de.syrazo.utilities.cachingparts.VariableCachingPart;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.apache.commons.lang3.Validate;

@NotThreadSafe
final class DefaultVariableCachingPart extends DefaultIndividualPart implements VariableCachingPart {
	@Nonnull
	private static final IndividualCachingPartFactory<DefaultVariableCachingPart> FACTORY = new IndividualCachingPartFactory<DefaultVariableCachingPart>() {
		@Nonnull
		@Override
		public DefaultVariableCachingPart create(@Nonnull final CachingPartParent parent, @Nonnull final String initialValue) {
			return new DefaultVariableCachingPart(parent, initialValue);
		}
	};

	@Nonnull
	static IndividualCachingPartFactory<DefaultVariableCachingPart> getFactory() {
		return FACTORY;
	}

	/**
	 * Length of value, kept in step by lengthChanged and reported upward.
	 */
	@Nonnegative
	private int length = 0;
	@Nonnull
	private String value;

	private DefaultVariableCachingPart(@Nonnull final CachingPartParent parent, @Nonnull final String initialValue) {
		super(parent);

		this.value = Validate.notNull(initialValue, "'initialValue' must not be null");
		this.length = value.length();
	}

	@Nonnegative
	@Override
	public int getLength() {
		return length;
	}

	private void lengthChanged(final int difference) {
		if (difference == 0) {
			return;
		}

		length += difference;
		getParent().lengthChanged(difference);
	}

	@Override
	public void setValue(@Nonnull final String newValue) {
		Validate.notNull(newValue, "'newValue' must not be null");

		// The hash comparison is a quick way to reject unequal strings before equals; equal
		// strings return without touching the cache or any lengths.
		if ((newValue.hashCode() == value.hashCode()) && newValue.equals(value)) {
			return;
		}

		final String oldValue = this.value;
		this.value = newValue;

		// Offsets depend only on ancestors' starts and siblings to the left, so updating the
		// lengths first does not move this part's start. The replace uses the old length so that
		// it covers exactly the old text. For example, with start 8, old "ab" and new "xyz", the
		// difference is +1 and 8..10 is replaced.
		lengthChanged(newValue.length() - oldValue.length());
		final int startIndexOfThisPart = getStartPositionInCache();
		getParent().replace(startIndexOfThisPart, startIndexOfThisPart + oldValue.length(), newValue);
	}

	@Nonnull
	@Override
	public String getContent() {
		return value;
	}
}
