/*
 * Turns a push notification into a JSON object under five fixed keys, copying the value of each
 * getter under its key and putting the recipients into a JSON array. The instance has no fields,
 * so one serializer can serve every caller.
 */
package de.syrazo.runtime.service.notification.impl.push.json;

import de.syrazo.runtime.service.notification.impl.push.PushNotification;
import de.syrazo.runtime.service.notification.impl.push.PushNotificationJSPONSerializer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serializes a {@link PushNotification} into the JSON body that is posted to the push server: its identifier, box,
 * title, content and the global identifiers of its recipients.
 */
public final class IDServerPushNotificationSerializer implements PushNotificationJSPONSerializer {

    /**
     * Key names of the produced JSON object, package-private so code in this package can use the
     * same names.
     */
    static final String KEY_NOTIFICATION_ID = "notificationId";
    static final String KEY_BOX_ID = "boxId";
    static final String KEY_TITLE = "title";
    static final String KEY_CONTENT = "content";
    static final String KEY_RECIPIENTS = "recipients";

    @Override
    @Nonnull
    public JSONObject serialize(@Nonnull final PushNotification notification) {
        // A null notification fails here with Validate's exception instead of later in a getter.
        Validate.notNull(notification, "'notification' must not be null");
        final JSONObject json = new JSONObject();
        // With org.json, put with a null value removes the key, so a getter that returns null
        // leaves that key out of the body.
        json.put(KEY_NOTIFICATION_ID, notification.getNotificationId());
        json.put(KEY_BOX_ID, notification.getBoxId());
        json.put(KEY_TITLE, notification.getTitle());
        json.put(KEY_CONTENT, notification.getContent());
        json.put(KEY_RECIPIENTS, new JSONArray(notification.getRecipients()));
        return json;
    }

    @Override
    public String toString() {
        // Only the simple class name, since there are no fields to show.
        return this.getClass().getSimpleName();
    }
}
