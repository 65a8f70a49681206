/*
 * Records the concrete kind of a property type through double dispatch. A visitor is passed to the
 * type's accept, which calls the matching visit overload, and that overload stores the type in its
 * own Optional slot. The mapping functions in this package create a fresh visitor per call and
 * return one getter's result. So a property type of another kind maps to Optional.empty().
 */
package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.PropertyTypeVisitor;
import de.syrazo.models.properties.TextPropertyType;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A {@link PropertyTypeVisitor} caching the {@link PropertyType}.
 */
public class CachingPropertyTypeVisitor implements PropertyTypeVisitor {

	/**
	 * Each slot starts empty and is replaced only by its matching visit overload. No method clears
	 * a slot, so reusing one visitor across several accept calls keeps the results of earlier
	 * visits.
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
	
  @Nonnull
  public final Optional<BooleanPropertyType> getBooleanPropertyType() {
    return this.booleanPropertyType;
  }

  @Nonnull
  public final Optional<DoublePropertyType> getDoublePropertyType() {
    return this.doublePropertyType;
	}

	@Nonnull
	public final Optional<EnumerationTextPropertyType> getEnumerationPropertyType() {
		return this.enumerationPropertyType;
	}

	@Nonnull
	public final Optional<IntegerPropertyType> getIntegerPropertyType() {
		return this.integerPropertyType;
	}

	@Nonnull
	public final Optional<TextPropertyType> getTextPropertyType() {
		return this.textPropertyType;
	}

	@Override
	public final void visit(@Nonnull BooleanPropertyType type) {
    // Validate.notNull fails with a message before Optional.of runs. As a result, a slot is never
    // built from null.
    Validate.notNull(type, "'type' must not be null");
    this.booleanPropertyType = Optional.of(type);
	}
	
	@Override
	public final void visit(@Nonnull DoublePropertyType type) {
    Validate.notNull(type, "'type' must not be null");
    this.doublePropertyType = Optional.of(type);
	}

	/**
	 * An enumeration text type stored here fills only this slot. Anything read through
	 * getTextPropertyType depends on which overload the type's accept calls.
	 */
	@Override
	public final void visit(@Nonnull EnumerationTextPropertyType type) {
    Validate.notNull(type, "'type' must not be null");
    this.enumerationPropertyType = Optional.of(type);
	}

	@Override
	public final void visit(@Nonnull IntegerPropertyType type) {
    Validate.notNull(type, "'type' must not be null");
    this.integerPropertyType = Optional.of(type);
	}
	
	@Override
	public final void visit(@Nonnull TextPropertyType type) {
    Validate.notNull(type, "'type' must not be null");
    this.textPropertyType = Optional.of(type);
	}

}
