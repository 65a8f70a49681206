package de.syrazo.runtime.service.notification.impl.push;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * DTO for push notifications.
 */
public interface PushNotification {

    @Nonnull
    public String getNotificationId();

    /**
     * Box the notification is addressed to. The POST sender puts it, URL-encoded, into the request
     * path.
     */
    @Nonnull
    public String getBoxId();

    @Nonnull
    public String getTitle();

    @Nonnull
    public String getContent();

    /**
     * Returns a set with all recipients of this notification.
     * 
     * @return Set of user identifiers.
     */
    @Nonnull
    public Set<String> getRecipients();

}
