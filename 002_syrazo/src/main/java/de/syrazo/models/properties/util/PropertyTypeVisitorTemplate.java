package de.syrazo.models.properties.util;

import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.PropertyTypeVisitor;
import de.syrazo.models.properties.TextPropertyType;

import javax.annotation.Nonnull;

/**
 * {@link PropertyTypeVisitor} that ignores every type; subclasses override the visits of the types
 * they handle.
 */
public abstract class PropertyTypeVisitorTemplate implements PropertyTypeVisitor {

	/**
	 * Every visit here returns without effect, so a subclass overrides only the types it handles
	 * and silently ignores all others.
	 */
	@Override
	public void visit(@Nonnull final BooleanPropertyType booleanPropertyType) {
		// ignored unless overridden
	}

	@Override
	public void visit(@Nonnull final DoublePropertyType doublePropertyType) {
		// ignored unless overridden
	}

	@Override
	public void visit(@Nonnull final EnumerationTextPropertyType enumerationTextPropertyType) {
		// ignored unless overridden
	}

	@Override
	public void visit(@Nonnull final IntegerPropertyType integerPropertyType) {
		// ignored unless overridden
	}

	/**
	 * A visitor built on this template never fails on an unhandled property type; it just does
	 * nothing for it.
	 */
	@Override
	public void visit(@Nonnull final TextPropertyType textPropertyType) {
		// ignored unless overridden
	}
}
