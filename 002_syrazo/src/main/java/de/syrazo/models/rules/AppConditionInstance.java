package de.syrazo.models.rules;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Rule-level use of an app condition, linked through the element identifier.
 */
public interface AppConditionInstance extends RuleCondition {

  @Override
  default void accept(@Nonnull ConditionVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    // Dispatches to the AppConditionInstance overload, not the AppCondition one.
    visitor.visit(this);
  }

  @Nonnull
  Optional<AppCondition> getCondition();

  /**
   * Returns the value of the '<em><b>Element Identifier</b></em>' attribute.
   *
   * @return the value of the '<em>Element Identifier</em>' attribute.
   * @see #setElementIdentifier(String)
   */
  String getElementIdentifier();

  /**
   * Sets the value of the '{@link AppConditionInstance#getElementIdentifier <em>Element Identifier</em>}' attribute.
   *
   * @param elementIdentifier New value of the '<em>Element Identifier</em>' attribute.
   * @see #getElementIdentifier()
   */
  void setElementIdentifier(String elementIdentifier);

} // AppConditionInstance
