/*
 * Bridges the model's field visiting to the driver framework: each of the four typed visit
 * callbacks (boolean, double, int, String) that arrives as a FieldVisitor call is passed on
 * unchanged, with the same identifier and value, to the wrapped AttributeVisitor.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.adapter;

import de.syrazo.drivers.framework.device.AttributeVisitor;
import de.syrazo.models.properties.FieldVisitor;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

final class AttributeVisitorAdapter implements FieldVisitor {

	@Nonnull
	private final AttributeVisitor attributeVisitor;


	/**
	 * The adaptee is checked once here, so each visit method can forward without its own check;
	 * Validate.notNull throws NullPointerException on null.
	 */
	AttributeVisitorAdapter(@Nonnull final AttributeVisitor adaptee) {
		this.attributeVisitor = Validate.notNull(adaptee, "'adaptee' must not be null");
	}


	@SuppressWarnings("null")
	@Override
	public void visit(@Nonnull final String fieldIdentifier, final boolean value) {
		this.attributeVisitor.visit(fieldIdentifier, value);
	}


	@SuppressWarnings("null")
	@Override
	public void visit(@Nonnull final String fieldIdentifier, final double value) {
		this.attributeVisitor.visit(fieldIdentifier, value);
	}


	@SuppressWarnings("null")
	@Override
	public void visit(@Nonnull final String fieldIdentifier, final int value) {
		this.attributeVisitor.visit(fieldIdentifier, value);
	}


	@SuppressWarnings("null")
	@Override
	public void visit(@Nonnull final String fieldIdentifier, @Nonnull final String value) {
		this.attributeVisitor.visit(fieldIdentifier, value);
	}

}
