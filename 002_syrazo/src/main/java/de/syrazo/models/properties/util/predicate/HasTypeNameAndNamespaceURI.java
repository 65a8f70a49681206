package de.syrazo.models.properties.util.predicate;

import de.syrazo.models.properties.ElementWithProperties;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * A {@link Predicate} that tests whether the {@link ElementWithProperties#getTypeName()}
 * and the {@link ElementWithProperties#getTypeNamespaceURI()} of the tested
 * {@link ElementWithProperties} match with the {@code name} and
 * {@code namespaceUri} parameters passed to the {@link #HasTypeNameAndNamespaceURI(String, String) constructor}.
 */
public class HasTypeNameAndNamespaceURI implements Predicate<ElementWithProperties> {

  @Nonnull
  private final String expectedName;

  @Nonnull
  private final String expectedNamespaceURI;

  /**
   * Both values are required, so a predicate can never match on name alone.
   */
  public HasTypeNameAndNamespaceURI(@Nonnull String name, @Nonnull String namespaceUri) {
    expectedName = Objects.requireNonNull(name, "'name' must not be null");
    expectedNamespaceURI = Objects.requireNonNull(namespaceUri, "'namespaceUri' must not be null");
  }

  @Override
  public final boolean test(ElementWithProperties t) {
    // A null element itself is still rejected with a NullPointerException.
    Objects.requireNonNull(t, "'t' must not be null");

    // Calling equals on the stored non-null strings means a null type name or namespace on the
    // element gives false rather than an exception. Both parts must match exactly and
    // case-sensitively.
    return expectedName.equals(t.getTypeName())
           && expectedNamespaceURI.equals(t.getTypeNamespaceURI());
  }

  @Override
  public final String toString() {
    return String.format("%s[expectedName='%s',expectedNamespaceURI='%s']",
        getClass().getSimpleName(), expectedName, expectedNamespaceURI);
  }

}
