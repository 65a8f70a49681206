package de.syrazo.runtime.service.drivermanagement.device.environment.datapoint.powerusage;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.FieldVisitor;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

/**
 * Supplies the actual declared maximum power of a {@link ElementWithProperties}.
 *
 */
public class LazyDeclaredMaximumPowerSupplier implements Supplier< Optional< Double > > {

	private static final class DeclaredMaximumPowerVisitor implements FieldVisitor {
		@Nonnull
		private Optional< Double > attributeValue = Optional.empty();

		@Override
		public void visit( @Nonnull final String attributeIdentifier, final double value ) {
			// Visits for other double attributes are ignored; if the identifier occurs more than
			// once, the last visited value wins.
			if ( !"http://syrazo.de#declaredMaximumPower".equals( attributeIdentifier ) ) { //$NON-NLS-1$
				return;
			}

			this.attributeValue = Optional.of( Double.valueOf( value ) );
		}

	}

	@Nonnull
	private final ElementWithProperties element;

	/**
	 * Constructs a new {@code LazyDeclaredMaximumPowerSupplier}.
	 *
	 * @param elementToRead
	 *            the element whose declared maximum power properties need to get
	 *            extracted.
	 * @throws NullPointerException
	 *             if {@code elementToRead} is {@code null}.
	 *
	 */
	public LazyDeclaredMaximumPowerSupplier( @Nonnull final ElementWithProperties elementToRead ) {
		this.element = Objects.requireNonNull( elementToRead, "'elementToRead' must not be null" ); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 *
	 * @return the declared maximum power, or {@link Optional#empty() nothing} if
	 *         the element does not declare one.
	 */
	@Override
	@Nonnull
	public final Optional< Double > get() {
		// A fresh visitor per call means nothing is cached: each get reads the element's current
		// properties, which is what makes the supplier lazy.
		final DeclaredMaximumPowerVisitor visitor = new DeclaredMaximumPowerVisitor();
		this.element.accept( visitor );

		// Empty when the element never visits the declared maximum power attribute.
		return visitor.attributeValue;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @return the simple name of the {@code LazyDeclaredMaximumPowerSupplier}.
	 */
	@Override
	public final String toString() {
		return getClass().getSimpleName();
	}

}
