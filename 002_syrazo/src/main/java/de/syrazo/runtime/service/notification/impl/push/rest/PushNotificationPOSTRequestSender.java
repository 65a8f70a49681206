/*
 * Delivers a push notification as an HTTP POST through a RestClient. send builds the API URL from
 * fixed path segments and the box id, serializes the notification with the given serializer, and
 * posts the resulting JSON over a new connection to that URL.
 */
package de.syrazo.runtime.service.notification.impl.push.rest;

import de.syrazo.runtime.service.notification.impl.push.PushNotification;
import de.syrazo.runtime.service.notification.impl.push.PushNotificationJSPONSerializer;
import de.syrazo.runtime.service.notification.impl.push.PushNotificationSender;
import de.syrazo.utilities.restclient.RestClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link PushNotificationSender} that sends
 * notifications via a POST HTTP request to
 * {@code <EndpointBaseURL>/api/box/<boxIdentifier>/push}.
 */
public final class PushNotificationPOSTRequestSender implements PushNotificationSender {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PushNotificationPOSTRequestSender.class);

    /**
     * Both collaborators are required; the constructor rejects null with the NullPointerException
     * thrown by Validate.notNull.
     */
    @Nonnull private final PushNotificationJSPONSerializer serializer;
    @Nonnull private final RestClient                      client;

    public PushNotificationPOSTRequestSender(@Nonnull final RestClient restClient, @Nonnull final PushNotificationJSPONSerializer notificationSerializer) {
        this.client = Validate.notNull(restClient, "'restClient' must not be null");
        this.serializer = Validate.notNull(notificationSerializer, "'notificationSerializer' must not be null");
    }

    @Override
    public void send(@Nonnull final PushNotification notification) throws IOException {
        Validate.notNull(notification, "'notification' must not be null");
        // The box id is form-encoded as UTF-8 so it stays one path segment, e.g. 'a b/c' becomes
        // 'a+b%2Fc'.
        final URL requestURL = this.client.createAPIURL("api", "box", URLEncoder.encode(notification.getBoxId(), StandardCharsets.UTF_8.name()), "push");
        // Any IOException from opening the connection or from the request propagates to the
        // caller, and in that case the trace line below is not logged.
        this.client.sendHTTPPostRequest((HttpURLConnection) requestURL.openConnection(), this.serializer.serialize(notification));
        LOGGER.trace("Sent push notification via POST request to {}", requestURL);
    }

    @Override
    public String toString() {
        return String.format("%s[client='%s',serializer='%s']", this.getClass().getSimpleName(), this.client, this.serializer);
    }

}
