package de.syrazo.models.properties.util.predicate;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Property;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * A {@link Predicate} that tests whether an {@link ElementWithProperties} contains at least one
 * {@link Property} that satisfies the predicate passed to
 * {@link #HasAtLeastOneProperty(Predicate)}.
 */
public class HasAtLeastOneProperty implements Predicate<ElementWithProperties> {

  @Nonnull
  private final Predicate<? super Property<?, ?>> predicate;

  public HasAtLeastOneProperty(@Nonnull Predicate<? super Property<?, ?>> propertyPredicate) {
    // The predicate is checked once here so that test never has to deal with a null.
    predicate = Objects.requireNonNull(propertyPredicate, "'propertyPredicate' must not be null");
  }

  @Override
  public final boolean test(ElementWithProperties t) {
    // A null element is rejected with a NullPointerException rather than being treated as a
    // non-match.
    Objects.requireNonNull(t, "'t' must not be null");

    // Each property is passed to the wrapped predicate in stream order, stopping at the first
    // match; an element with no properties yields false.
    return t.getProperties().stream().anyMatch(predicate);
  }

  @Override
  public final String toString() {
    return String.format("%s[predicate='%s']", getClass().getSimpleName(), predicate);
  }

}
