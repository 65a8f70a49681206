/*
 * Base of a chain of responsibility for notifications. handle checks its arguments, runs the
 * subclass's handleHook, and forwards to the fixed successor only when the hook returns false.
 * Each link needs a non-null successor, so the last link must be a NotificationAdapter that does
 * not extend this class.
 */
package de.syrazo.models.hccui.common.notification;

import de.syrazo.models.hccui.common.UIElementObserver;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;

@Immutable
abstract class NotificationAdapterChainOfResponsibilityTemplate implements NotificationAdapter {
	
	/**
	 * Raises IllegalArgumentException for a null value and for a value of the wrong class, so
	 * callers need to catch only one exception type.
	 */
	static @Nonnull <C> C cast(final @Nullable Object value, final @Nonnull Class<C> clazz) {
		if (value == null) {
			throw new IllegalArgumentException(String.format(
					"Expected instance of '%s' but value was null",
					clazz.getName()));
		}
		Validate.isTrue(
				clazz.isInstance(value),
				"Expected instance of '%s' but got '%s'",
				clazz.getName(),
				value);
		return clazz.cast(value);
	}
	
	private final @Nonnull NotificationAdapter successor;
	
	NotificationAdapterChainOfResponsibilityTemplate(final @Nonnull NotificationAdapter successorHandler) {
		this.successor = Validate.notNull(successorHandler, "'successorHandler' must not be null");
	}
	
	/**
	 * Final, so a subclass cannot skip forwarding unhandled notifications.
	 */
	@Override
	public final void handle(
			final @Nonnull Notification notification,
			final @Nonnull UIElementObserver observer) {
		Validate.notNull(notification, "'notification' must not be null");
		Validate.notNull(observer, "'observer' must not be null");
		if (!handleHook(notification, observer)) {
			successor.handle(notification, observer);
		}
	}
	
	abstract boolean handleHook(final @Nonnull Notification notification, final @Nonnull UIElementObserver observer);
		
}
