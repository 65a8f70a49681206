package de.syrazo.models.rules;

import java.util.Optional;

import javax.annotation.Nonnull;

public interface AppActionInstance extends RuleAction {

  /**
   * Empty when no matching app action is resolved for this instance.
   */
  @Nonnull
  Optional<AppAction> getAction();

  /**
   * Returns the value of the '<em><b>Element Identifier</b></em>' attribute.
   *
   * @return the value of the '<em>Element Identifier</em>' attribute.
   * @see #setElementIdentifier(String)
   */
  String getElementIdentifier();

  /**
   * Sets the value of the '{@link AppActionInstance#getElementIdentifier <em>Element Identifier</em>}' attribute.
   *
   * @param elementIdentifier New value of the '<em>Element Identifier</em>' attribute.
   * @see #getElementIdentifier()
   */
  void setElementIdentifier(String elementIdentifier);
} // AppActionInstance
