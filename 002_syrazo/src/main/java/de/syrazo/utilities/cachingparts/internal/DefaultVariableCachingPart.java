/*
 * A leaf part whose text can be replaced after creation; it keeps the value and its length, and
 * setValue both updates the length of every enclosing group through the parent chain and rewrites
 * the part's span in the shared cache. Instances are created only through the shared FACTORY.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.CachingPartParent;
import de.syrazo.utilities.cachingparts.IndividualCachingPartFactory;
import de.syrazo.utilities.cachingparts.VariableCachingPart;

import java.util.Objects;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * The default content part class that has a variable content.
 *
 *
 */
@NotThreadSafe
final class DefaultVariableCachingPart extends DefaultIndividualPart implements VariableCachingPart {

	@Nonnull
	private static final IndividualCachingPartFactory<DefaultVariableCachingPart> FACTORY = new IndividualCachingPartFactory<DefaultVariableCachingPart>() {

		@Override
		@Nonnull
		public DefaultVariableCachingPart create(@Nonnull CachingPartParent parent, @Nonnull String initialValue) {
			return new DefaultVariableCachingPart(parent, initialValue);
		}

	};

	/**
	 * Always equals value.length(); kept separately and changed only by lengthChanged.
	 */
	@Nonnegative
	private int length = 0;
	@Nonnull
	private String value;

	/**
	 * Creates a new content part with the given initial content.
	 */
	private DefaultVariableCachingPart(@Nonnull CachingPartParent parentPart, @Nonnull String initialValue) {
		super(parentPart);
		this.value = Objects.requireNonNull(initialValue, "'initialValue' must not be null");
		this.length = this.value.length();
	}

	/**
	 * Retrieves the factory for creating instances of this class.
	 *
	 * @return The singleton instance of the factory. Never null.
	 */
	@Nonnull
	static IndividualCachingPartFactory<DefaultVariableCachingPart> getFactory() {
		return FACTORY;
	}

	@Override
	@Nonnull
	public String getContent() {
		return this.value;
	}

	@Override
	@Nonnegative
	public int getLength() {
		return this.length;
	}

	@Override
	public void setValue(@Nonnull String newValue) {
		Objects.requireNonNull(newValue, "'newValue' must not be null");
		// Different hash codes rule out equality cheaply, and an equal value causes no cache edit
		// or length notification.
		if (newValue.hashCode() == this.value.hashCode() && newValue.equals(this.value))
			return;
		String oldValue = this.value;
		this.value = newValue;
		// Length propagates before the replace, which is fine because the start position depends
		// only on siblings to the left and on ancestors; with start 4, old abc and new hello,
		// [4,7) is replaced and +2 is reported.
		lengthChanged(newValue.length() - oldValue.length());
		int startIndexOfThisPart = getStartPositionInCache();
		getParent().replace(startIndexOfThisPart, startIndexOfThisPart + oldValue.length(), newValue);
	}

	@Override
	public String toString() {
		return String.format("%1$s[value='%2$s']", getClass().getSimpleName(), this.value);
	}

	private void lengthChanged(int difference) {
		if (difference == 0)
			return;
		this.length += difference;
		getParent().lengthChanged(difference);
	}

}
