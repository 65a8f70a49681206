/*
 * Records which concrete property type was passed to it, keeping each in its own Optional slot,
 * one per visit overload. A caller dispatches a property type to this visitor and then reads the
 * getter for the kind it expects. The getters for kinds that were never visited return empty. Each
 * visit overwrites only its own slot, so reusing one instance across several types keeps every
 * earlier result.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.PropertyTypeVisitor;
import de.syrazo.models.properties.TextPropertyType;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

final class CachingPropertyTypeVisitor implements PropertyTypeVisitor {
	/**
	 * Each slot starts as Optional.empty() and is only ever replaced with Optional.of, so the
	 * field itself is never null.
	 */
	@Nonnull
	private Optional<BooleanPropertyType> booleanPropertyType = Optional.empty();
	@Nonnull
	private Optional<DoublePropertyType> doublePropertyType = Optional.empty();
	@Nonnull
	private Optional<EnumerationTextPropertyType> enumerationPropertyType = Optional.empty();
	@Nonnull
	private Optional<IntegerPropertyType> integerPropertyType = Optional.empty();
	@Nonnull
	private Optional<TextPropertyType> textPropertyType = Optional.empty();

	/**
	 * @see de.syrazo.models.properties.PropertyTypeVisitor#visit(de.syrazo.models.properties.BooleanPropertyType)
	 */
	@Override
	public void visit(@Nonnull BooleanPropertyType type) {
		// Validate throws IllegalArgumentException with this message on null, before Optional.of
		// would throw a NullPointerException.
		Validate.notNull(type, "'type' must not be null");
		// A second boolean visit replaces the earlier value rather than keeping the first one.
		this.booleanPropertyType = Optional.of(type);
	}

	/**
	 * @see de.syrazo.models.properties.PropertyTypeVisitor#visit(de.syrazo.models.properties.DoublePropertyType)
	 */
	@Override
	public void visit(@Nonnull DoublePropertyType type) {
		Validate.notNull(type, "'type' must not be null");
		this.doublePropertyType = Optional.of(type);
	}

	/**
	 * @see de.syrazo.models.properties.PropertyTypeVisitor#visit(de.syrazo.models.properties.EnumerationTextPropertyType)
	 */
	@Override
	public void visit(@Nonnull EnumerationTextPropertyType type) {
		Validate.notNull(type, "'type' must not be null");
		this.enumerationPropertyType = Optional.of(type);
	}

	/**
	 * @see de.syrazo.models.properties.PropertyTypeVisitor#visit(de.syrazo.models.properties.IntegerPropertyType)
	 */
	@Override
	public void visit(@Nonnull IntegerPropertyType type) {
		Validate.notNull(type, "'type' must not be null");
		this.integerPropertyType = Optional.of(type);
	}

	/**
	 * @see de.syrazo.models.properties.PropertyTypeVisitor#visit(de.syrazo.models.properties.TextPropertyType)
	 */
	@Override
	public void visit(@Nonnull TextPropertyType type) {
		Validate.notNull(type, "'type' must not be null");
		this.textPropertyType = Optional.of(type);
	}

	/**
	 * Returns the stored Optional itself, which is empty when, for example, only a
	 * TextPropertyType was visited.
	 */
	@Nonnull
	Optional<BooleanPropertyType> getBooleanPropertyType() {
		return this.booleanPropertyType;
	}

	@Nonnull
	Optional<DoublePropertyType> getDoublePropertyType() {
		return this.doublePropertyType;
	}

	@Nonnull
	Optional<EnumerationTextPropertyType> getEnumerationPropertyType() {
		return this.enumerationPropertyType;
	}

	@Nonnull
	Optional<IntegerPropertyType> getIntegerPropertyType() {
		return this.integerPropertyType;
	}

	/**
	 * Reading does not clear the slot, so repeated calls return the same value until another text
	 * type is visited.
	 */
	@Nonnull
	Optional<TextPropertyType> getTextPropertyType() {
		return this.textPropertyType;
	}
}
