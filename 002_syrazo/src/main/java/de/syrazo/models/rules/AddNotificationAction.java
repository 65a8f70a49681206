package de.syrazo.models.rules;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A representation of the model object '<em><b>Add Notification Action</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.AddNotificationAction#getNotificationText <em>Notification Text</em>}</li>
 *   <li>{@link de.syrazo.models.rules.AddNotificationAction#setIsHccNotification <em>Is Hcc Notification</em>}</li>
 *   <li>{@link de.syrazo.models.rules.AddNotificationAction#getHccNotificationReceiver <em>Hcc Notification Receiver</em>}</li>
 *   <li>{@link de.syrazo.models.rules.AddNotificationAction#setIsPushNotification <em>Is Push Notification</em>}</li>
 *   <li>{@link de.syrazo.models.rules.AddNotificationAction#setIsSmsNotification <em>Is Sms Notification</em>}</li>
 *   <li>{@link de.syrazo.models.rules.AddNotificationAction#setIsEmailNotification <em>Is Email Notification</em>}</li>
 *   <li>{@link de.syrazo.models.rules.AddNotificationAction#getSmsReceiver <em>Sms Receiver</em>}</li>
 *   <li>{@link de.syrazo.models.rules.AddNotificationAction#getEmailReceiver <em>Email Receiver</em>}</li>
 * </ul>
 *
 */
public interface AddNotificationAction extends RuleAction {

  /**
   * Returns the value of the '<em><b>Notification Text</b></em>' attribute.
   *
   * @return the value of the '<em>Notification Text</em>' attribute.
   * @see #setNotificationText(String)
   */
  String getNotificationText();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.AddNotificationAction#getNotificationText <em>Notification Text</em>}' attribute.
   *
   * @param notificationText New value of the '<em>Notification Text</em>' attribute.
   * @see #getNotificationText()
   */
  void setNotificationText(String notificationText);

  /**
   * Separate from setNotificationText; how the two differ is up to the implementation.
   */
  void setNewNotificationText(String notificationText);

  /**
   * Sets the value of the '<em>Is Hcc Notification</em>' attribute.
   *
   * @param value New value of the '<em>Is Hcc Notification</em>' attribute.
   */
  void setIsHccNotification(boolean value);

  /**
   * Returns the value of the '<em><b>Hcc Notification Receiver</b></em>' attribute.
   *
   * @return the value of the '<em>Hcc Notification Receiver</em>' attribute.
   * @see #setHccNotificationReceiver(String)
   */
  String getHccNotificationReceiver();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.AddNotificationAction#getHccNotificationReceiver <em>Hcc Notification Receiver</em>}' attribute.
   *
   * @param hccNotificationReceiver New value of the '<em>Hcc Notification Receiver</em>' attribute.
   * @see #getHccNotificationReceiver()
   */
  void setHccNotificationReceiver(String hccNotificationReceiver);

  /**
   * Separate from setHccNotificationReceiver.
   */
  void setNewHccNotificationReceiver(String notificationReceiver);

  /**
   * Sets the value of the '<em>Is Push Notification</em>' attribute.
   *
   * @param value New value of the '<em>Is Push Notification</em>' attribute.
   */
  void setIsPushNotification(boolean value);

  /**
   * Sets the value of the '<em>Is Sms Notification</em>' attribute.
   *
   * @param value New value of the '<em>Is Sms Notification</em>' attribute.
   */
  void setIsSmsNotification(boolean value);

  /**
   * Sets the value of the '<em>Is Email Notification</em>' attribute.
   *
   * @param value New value of the '<em>Is Email Notification</em>' attribute.
   */
  void setIsEmailNotification(boolean value);

  /**
   * Returns the value of the '<em><b>Sms Receiver</b></em>' attribute.
   *
   * @return the value of the '<em>Sms Receiver</em>' attribute.
   * @see #setSmsReceiver(String)
   */
  String getSmsReceiver();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.AddNotificationAction#getSmsReceiver <em>Sms Receiver</em>}' attribute.
   *
   * @param value New value of the '<em>Sms Receiver</em>' attribute.
   * @see #getSmsReceiver()
   */
  void setSmsReceiver(String value);

  /**
   * Separate from setSmsReceiver.
   */
  void setNewSmsReceiver(String smsReceiver);

  /**
   * Returns the value of the '<em><b>Email Receiver</b></em>' attribute.
   *
   * @return the value of the '<em>Email Receiver</em>' attribute.
   * @see #setEmailReceiver(String)
   */
  String getEmailReceiver();

  /**
   * Sets the value of the '{@link de.syrazo.models.rules.AddNotificationAction#getEmailReceiver <em>Email Receiver</em>}' attribute.
   *
   * @param value New value of the '<em>Email Receiver</em>' attribute.
   * @see #getEmailReceiver()
   */
  void setEmailReceiver(String value);

  /**
   * Separate from setEmailReceiver.
   */
  void setNewEmailReceiver(String emailReceiver);

  /**
   * These four flag setters and the is-getters below exist next to the setIs setters above; which
   * pairs share state is set by the implementation.
   */
  void setEmail(boolean email);

  void setHccNotification(boolean hccNotification);

  void setSms(boolean sms);

  void setPush(boolean push);

  boolean isSms();

  boolean isHccNotification();

  boolean isEmail();

  boolean isPush();

  @Nonnull
  List<String> getAvailableHccNotificationReceivers();
} // AddNotificationAction
