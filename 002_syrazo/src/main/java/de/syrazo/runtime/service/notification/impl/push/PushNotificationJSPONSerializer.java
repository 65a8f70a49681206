package de.syrazo.runtime.service.notification.impl.push;

import javax.annotation.Nonnull;

import org.json.JSONObject;

/**
 * Serializes {@link PushNotification} instances to {@link JSONObject}s.
 */
@FunctionalInterface
public interface PushNotificationJSPONSerializer {

    /**
     * The result is sent as the POST body by PushNotificationPOSTRequestSender.
     */
    @Nonnull
    public JSONObject serialize(@Nonnull PushNotification notification);

}
