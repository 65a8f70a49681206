package de.syrazo.models.rules;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Common attributes of app-provided rule elements, conditions and actions alike.
 */
public interface AppRuleElement extends EObjectWithSerializer {

  /**
   * Returns the value of the '<em><b>App Name</b></em>' attribute.
   *
   * @return the value of the '<em>App Name</em>' attribute.
   * @see #setAppName(String)
   */
  String getAppName();

  /**
   * Sets the value of the '{@link AppRuleElement#getAppName <em>App Name</em>}' attribute.
   *
   * @param value New value of the '<em>App Name</em>' attribute.
   * @see #getAppName()
   */
  void setAppName(String value);

  /**
   * Returns the value of the '<em><b>User Name</b></em>' attribute.
   *
   * @return the value of the '<em>User Name</em>' attribute.
   * @see #setUserName(String)
   */
  String getUserName();

  /**
   * Sets the value of the '{@link AppRuleElement#getUserName <em>User Name</em>}' attribute.
   *
   * @param value New value of the '<em>User Name</em>' attribute.
   * @see #getUserName()
   */
  void setUserName(String value);

  /**
   * Returns the value of the '<em><b>App Instance Identifier</b></em>' attribute.
   *
   * @return the value of the '<em>App Instance Identifier</em>' attribute.
   * @see #setAppInstanceIdentifier(String)
   */
  String getAppInstanceIdentifier();

  /**
   * Sets the value of the '{@link AppRuleElement#getAppInstanceIdentifier <em>App Instance Identifier</em>}' attribute.
   *
   * @param value New value of the '<em>App Instance Identifier</em>' attribute.
   * @see #getAppInstanceIdentifier()
   */
  void setAppInstanceIdentifier(String value);

  /**
   * Returns the value of the '<em><b>Element Identifier</b></em>' attribute.
   *
   * @return the value of the '<em>Element Identifier</em>' attribute.
   * @see #setElementIdentifier(String)
   */
  String getElementIdentifier();

  /**
   * Sets the value of the '{@link AppRuleElement#getElementIdentifier <em>Element Identifier</em>}' attribute.
   *
   * @param elementIdentifier New value of the '<em>Element Identifier</em>' attribute.
   * @see #getElementIdentifier()
   */
  void setElementIdentifier(String elementIdentifier);

  /**
   * Returns the value of the '<em><b>Friendly Name Dictionary</b></em>' map.
   * The key is of type {@link String},
   * and the value is of type {@link String}.
   *
   * @return the value of the '<em>Friendly Name Dictionary</em>' map.
   */
  @Nonnull
  Map<String, String> getFriendlyNameDictionary();
} // AppRuleElement
