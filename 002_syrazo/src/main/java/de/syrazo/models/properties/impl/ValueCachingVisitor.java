/*
 * Captures the value of whichever attribute accepts it, so a caller can read that value back with
 * its type. The caller creates a fresh visitor, passes it to the attribute's accept, and then
 * queries one opt accessor. The text condition's evaluate does this with optTextValue.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.AttributeVisitor;
import de.syrazo.models.properties.BooleanAttribute;
import de.syrazo.models.properties.DoubleAttribute;
import de.syrazo.models.properties.IntegerAttribute;
import de.syrazo.models.properties.TextAttribute;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class ValueCachingVisitor implements AttributeVisitor {

	@Nullable
	private Boolean booleanValue = null;
	@Nullable
	private String textValue = null;
	/**
	 * Double and integer attributes both store into this field. If one visitor sees both kinds,
	 * the later visit overwrites the earlier value.
	 */
	@Nullable
	private Number numberValue = null;

	@Override
	public final void visit(@Nonnull BooleanAttribute attribute) {
		this.booleanValue = attribute.isValue();
	}

	@Override
	public final void visit(@Nonnull DoubleAttribute attribute) {
		this.numberValue = attribute.getValue();
	}

	@Override
	public final void visit(@Nonnull IntegerAttribute attribute) {
		this.numberValue = attribute.getValue();
	}

	@Override
	public final void visit(@Nonnull TextAttribute attribute) {
		this.textValue = attribute.getValue();
	}

	@Nonnull
	final Optional<Boolean> optBooleanValue() {
		return Optional.ofNullable(this.booleanValue);
	}
	
	@Nonnull
	final Optional<Double> optNumberValue() {
		Number number = this.numberValue;
		// Widens any number to Double. For example, an integer attribute holding 3 yields Optional
		// of 3.0. If no numeric attribute was visited, the result is empty.
		return number == null ? Optional.empty() : Optional.of(Double.valueOf(number.doubleValue()));
	}
	
	@Nonnull
	final Optional<String> optTextValue() {
		return Optional.ofNullable(this.textValue);
	}
}
