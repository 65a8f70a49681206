/*
 * Base class for notification service accesses. The public notify call rejects a null user, title
 * or content with IllegalArgumentException, then passes everything to the subclass hook
 * notifyHook. Subclasses call create() to get a Notification model object already filled with a
 * random identifier, the creation time, that time formatted as text and the sender taken from the
 * owner identifier given to the constructor. Both static helpers are synchronized on the class, so
 * they share one lock.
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public abstract class AbstractSYRAZONotificationServiceAccess extends AbstractDisposeable
		implements SYRAZONotificationServiceAccess {
	
	/**
	 * SimpleDateFormat keeps internal state and is not thread-safe, so this shared instance is
	 * only used inside the synchronized formatTimestamp.
	 */
	@Nonnull private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	@Nonnull private final EntityIdentifier serviceAccessOwnerIdentifier;
	
	protected AbstractSYRAZONotificationServiceAccess(@Nonnull final EntityIdentifier serviceAccessOwnerIdentifier) {
		// Validate.notNull throws NullPointerException here, unlike the IllegalArgumentException
		// that notify throws for its own null arguments.
		Validate.notNull(serviceAccessOwnerIdentifier, "'ownerIdentifier' must not be null");
		this.serviceAccessOwnerIdentifier = serviceAccessOwnerIdentifier;
	}
	
	/**
	 * Declared final so subclasses cannot skip the null checks; expirationDate, type and the
	 * nullable arguments are not checked here.
	 */
	@Override
	@Nonnull
	public final Future<NotificationResult> notify(@Nonnull final UserIdentifier userIdentifier, @Nonnull final String title, @Nonnull final String content, final long expirationDate, final boolean usePopUp, @Nullable final String modelElementIdentifier, @Nullable final String modelElementIcon,
			final int type, final boolean sendPush, @Nullable final String... answers) {
		if (userIdentifier == null) {
			throw new IllegalArgumentException("'userIdentifier' argument must not be null");
		}
		if (title == null) {
			throw new IllegalArgumentException("'title' argument must not be null");
		}
		if (content == null) {
			throw new IllegalArgumentException("'content' argument must not be null");
		}
		// The hook takes type right after usePopUp, before the model element arguments, so the
		// order differs from notify's own order.
		return this.notifyHook(userIdentifier, title, content, expirationDate, usePopUp, type, modelElementIdentifier, modelElementIcon, sendPush, answers);
	}
	
	@Nonnull
	protected static synchronized String createUUID() {
		// The current milliseconds are appended to the random UUID text, which lowers the chance
		// of a repeated identifier.
		final String uuid = UUID.randomUUID().toString() + System.currentTimeMillis();
		// The pattern matches each hyphen, and the escaped replacement writes a plain underscore,
		// so "ab-cd" becomes "ab_cd".
		return uuid.replaceAll("\\-", "\\_");
	}
	
	@Nonnull
	protected static synchronized String formatTimestamp(final long timestamp) {
		// The text has minute resolution and uses the JVM default time zone.
		return DATE_FORMAT.format(new Date(timestamp));
	}
	
	@Nonnull
	protected final Notification create() {
		final Notification newNotification = NotificationFactory.eINSTANCE.createNotification();
		newNotification.setIdentifier(createUUID());
		// The time is read once, so the raw and formatted timestamps on the notification always
		// describe the same moment.
		final long timestamp = System.currentTimeMillis();
		newNotification.setTimestamp(timestamp);
		newNotification.setTimestampLocalized(formatTimestamp(timestamp));
		newNotification.setSenderIdentifier(this.serviceAccessOwnerIdentifier.value);
		// If there is no friendly name, the sender friendly name keeps whatever default the model
		// factory set.
		if (this.serviceAccessOwnerIdentifier.friendlyName != null) {
			newNotification.setSenderFriendlyName(this.serviceAccessOwnerIdentifier.friendlyName);
		}
		return newNotification;
	}
	
	
	/**
	 * This is called only from notify, after the user, title and content have passed the null
	 * checks; answers may still be null.
	 */
	@Nonnull
	protected abstract Future<NotificationResult> notifyHook(final @Nonnull UserIdentifier userIdentifier, final @Nonnull String title, final @Nonnull String content, final long expirationDate, final boolean usePopUp, final int type, @Nullable final String modelElementIdentifier, @Nullable final String modelElementIcon, final boolean sendPush, @Nullable final String... answers);
}
