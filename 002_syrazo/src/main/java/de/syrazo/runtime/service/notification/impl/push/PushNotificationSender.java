package de.syrazo.runtime.service.notification.impl.push;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Implementations of this interface do the actual delivery of
 * {@link PushNotification}s.
 */
@FunctionalInterface
public interface PushNotificationSender {

    /**
     * Sends the provided notification with this push service implementation.
     * 
     * @param notification Notification that shall be delivered.
     * @throws IOException If the notification can not be delivered.
     */
    public void send(@Nonnull PushNotification notification) throws IOException;

}
