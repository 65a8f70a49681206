/*
 * Base for notification service accesses bound to one owner entity. Both public notify overloads
 * funnel into the longer one, which rejects a null user, title or content and then hands
 * everything to the subclass's notifyHook. Subclasses can call create() to get a fresh
 * Notification model object stamped with a generated identifier, the current time and the owner as
 * sender.
 */
package de.syrazo.runtime.service.notification;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.notification.Notification;
import de.syrazo.models.notification.metadata.NotificationFactory;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Future;

public abstract class AbstractSYRAZONotificationServiceAccess extends AbstractDisposeable implements SYRAZONotificationServiceAccess {

    /**
     * One formatter shared by all instances; the synchronized static helpers below serialize
     * access to it, since SimpleDateFormat keeps mutable state while formatting.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Appends the current millis to a random UUID and turns every hyphen into an underscore, so a
     * UUID "1a2b-3c4d-…" becomes "1a2b_3c4d_…" followed by something like "1700000000000".
     */
    protected synchronized static String createUUID() {
        final String uuid = UUID.randomUUID().toString() + System.currentTimeMillis();
        return uuid.replaceAll("\\-", "\\_");
    }

    /**
     * Renders the epoch millis as "yyyy-MM-dd HH:mm" in the JVM's default time zone, so seconds
     * are dropped.
     */
    protected synchronized static String formatTimestamp(final long timestamp) {
        return DATE_FORMAT.format(new Date(timestamp));
    }

    // +++++++++++ The owner this Access has been created for +++++++++++

    private final EntityIdentifier serviceAccessOwnerIdentifier;

    /**
     * The numeric timestamp and its localized string come from the same reading of the clock, so
     * the two always agree.
     */
    protected final Notification create() {
        final Notification notification = NotificationFactory.eINSTANCE.createNotification();
        notification.setIdentifier(createUUID());

        final long timestamp = System.currentTimeMillis();
        notification.setTimestamp(timestamp);
        notification.setTimestampLocalized(formatTimestamp(timestamp));

        notification.setSenderIdentifier(serviceAccessOwnerIdentifier.value);
        // The sender friendly name is only set when the owner has one, leaving the model's own
        // default otherwise.
        if ( serviceAccessOwnerIdentifier.friendlyName != null) {
            notification.setSenderFriendlyName(serviceAccessOwnerIdentifier.friendlyName);
        }

        return notification;
    }

    /**
     * A null owner is rejected here because create() dereferences it unconditionally.
     */
    protected AbstractSYRAZONotificationServiceAccess(final EntityIdentifier ownerIdentifier) {
        if (ownerIdentifier == null) {
            throw new IllegalArgumentException("'ownerIdentifier' argument must not be null");
        }

        this.serviceAccessOwnerIdentifier = ownerIdentifier;
    }

    /**
     * Short form with no model element: passes null for both the element identifier and its icon.
     */
    @Override
    public final Future<NotificationResult> notify(final UserIdentifier userIdentifier, final String title,
            final String content, final long expirationDate, final boolean usePopUp, final int type, final String... answers) {
        return notify(userIdentifier, title, content, expirationDate, usePopUp, null, null, type, answers);
    }

    @Override
    public final Future<NotificationResult> notify(final UserIdentifier userIdentifier, final String title,
            final String content, final long expirationDate, final boolean usePopUp,
            final String modelElementIdentifier, final String modelElementIcon, final int type, final String... answers) {
        if (userIdentifier == null) {
            throw new IllegalArgumentException("'userIdentifier' argument must not be null");
        }

        if (title == null) {
            throw new IllegalArgumentException("'title' argument must not be null");
        }

        if (content == null) {
            throw new IllegalArgumentException("'content' argument must not be null");
        }

        // expirationDate, type and answers are not validated here; answers may be null or empty
        // and reach the hook as is.
        return notifyHook(userIdentifier, title, content, expirationDate, usePopUp, type, modelElementIdentifier,
                modelElementIcon, answers);
    }

    /**
     * Note the parameter order differs from notify: type comes before the model element identifier
     * and icon.
     */
    protected abstract Future<NotificationResult> notifyHook(final UserIdentifier userIdentifier, final String title,
            final String content, final long expirationDate, final boolean usePopUp, final int type,
            final String modelElementIdentifier, final String modelElementIcon, final String... answers);

}
