/*
 * A leaf part whose text is fixed when it is created, so its length and content both come straight
 * from that one string. Group parts create it through the shared factory, which passes in the
 * child's parent decorator and the text.
 */
package de.syrazo.utilities.cachingparts.internal;

import de.syrazo.utilities.cachingparts.CachingPartParent;
import de.syrazo.utilities.cachingparts.IndividualCachingPartFactory;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.Validate;

@Immutable
final class DefaultConstantValuePart extends DefaultIndividualPart {
	/**
	 * One stateless factory serves every group; it only forwards to the private constructor, so
	 * outside code gets instances only through getFactory.
	 */
	@Nonnull
	private static final IndividualCachingPartFactory<DefaultConstantValuePart> FACTORY = new IndividualCachingPartFactory<DefaultConstantValuePart>() {
		@Nonnull
		@Override
		public DefaultConstantValuePart create(@Nonnull final CachingPartParent parent,
		                                       @Nonnull final String initialValue) {
			return new DefaultConstantValuePart(parent, initialValue);
		}
	};

	@Nonnull
	static IndividualCachingPartFactory<DefaultConstantValuePart> getFactory() {
		return FACTORY;
	}

	@Nonnull
	private final String value;

	private DefaultConstantValuePart(@Nonnull final CachingPartParent parent,
	                                 @Nonnull final String constantValue) {
		super(parent);

		// A null value is rejected here, so getLength and getContent never see null.
		this.value = Validate.notNull(constantValue, "'constantValue' must not be null");
	}

	@Nonnegative
	@Override
	public int getLength() {
		return value.length();
	}

	@Nonnull
	@Override
	public String getContent() {
		return value;
	}
}
