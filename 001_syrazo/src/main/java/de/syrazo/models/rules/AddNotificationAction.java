/*
 * Declares a rule action that carries a notification text and per-channel settings: an on/off flag
 * and a receiver string for each of email, SMS and Hcc notification.
 */
package de.syrazo.models.rules;

import java.util.List;

import javax.annotation.Nonnull;

public interface AddNotificationAction extends RuleAction {
    /**
     * Declared non-null, so callers may iterate the result without a null check, though it may
     * still be empty.
     */
    @Nonnull
    public List<String> getAvailableHccNotificationReceivers();

    public String getEmailReceiver();

    public String getHccNotificationReceiver();

    public String getNotificationText();

    public String getSmsReceiver();

    /**
     * Nothing in this interface ties the three channel flags together, so each is read and set on
     * its own.
     */
    public boolean isEmail();

    public boolean isHccNotification();

    public boolean isSms();

    public void setEmail(boolean email);

    public void setEmailReceiver(String emailReceiver);

    public void setHccNotification(boolean hccNotification);

    public void setHccNotificationReceiver(String hccNotificationReceiver);

    public void setIsEmailNotification(boolean isEmailNotification);

    public void setIsHccNotification(boolean isHccNotification);

    public void setIsSmsNotification(boolean isSmsNotification);

    public void setNewEmailReceiver(String newEmailReceiver);

    public void setNewHccNotificationReceiver(String newHccNotificationReceiver);

    public void setNewNotificationText(String newNotificationText);

    public void setNewSmsReceiver(String newSmsReceiver);

    public void setNotificationText(String notificationText);

    public void setSms(boolean sms);

    public void setSmsReceiver(String smsReceiver);
}
