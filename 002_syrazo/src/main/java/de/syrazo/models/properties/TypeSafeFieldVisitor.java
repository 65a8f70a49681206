package de.syrazo.models.properties;

import javax.annotation.Nonnull;

/**
 * A visitor interface that is used to retrieve dedicated objects
 * implementing the shared interface {@link Field}.
 */
public interface TypeSafeFieldVisitor extends AttributeVisitor {

  /**
   * Defaults do nothing, so a visitor overrides only the field kinds it handles.
   */
  default void visit(@Nonnull BooleanProperty attribute) {
    // Do nothing
  }

  default void visit(@Nonnull DoubleProperty attribute) {
    // Do nothing
  }

  default void visit(@Nonnull IntegerProperty attribute) {
    // Do nothing
  }

  default void visit(@Nonnull TextProperty attribute) {
    // Do nothing
  }
}
