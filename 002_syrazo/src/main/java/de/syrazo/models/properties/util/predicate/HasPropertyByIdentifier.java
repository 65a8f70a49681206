package de.syrazo.models.properties.util.predicate;

import de.syrazo.models.properties.ElementWithProperties;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * A {@link Predicate} that tests whether an {@link ElementWithProperties} contains a
 * {@link de.syrazo.models.properties.Property} with the given {@code typeIdentifier} (which was passed to
 * {@link #HasPropertyByIdentifier(String)}), as determined via
 * {@link ElementWithProperties#getPropertyByIdentifier(String)}.
 */
public class HasPropertyByIdentifier implements Predicate<ElementWithProperties> {

  @Nonnull
  private final String typeIdentifier;

  public HasPropertyByIdentifier(@Nonnull String propertyTypeIdentifier) {
    // The identifier is validated at construction so lookups never pass null to
    // getPropertyByIdentifier.
    this.typeIdentifier =
        Objects.requireNonNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");
  }

  @Override
  public final boolean test(ElementWithProperties t) {
    // A null element fails fast with a NullPointerException instead of returning false.
    Objects.requireNonNull(t, "'t' must not be null");

    // Only presence counts; the property's value is not inspected, so a matching property with any
    // value makes this true.
    return t.getPropertyByIdentifier(typeIdentifier).isPresent();
  }

  @Override
  public final String toString() {
    return String.format("%s[typeIdentifier='%s']", getClass().getSimpleName(), typeIdentifier);
  }

}
