package de.syrazo.runtime.service.notification;

import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.concurrent.Future;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Fluent builder for one notification. It is only obtained through the error, info and warning
 * factories, which fix the type. The instance is mutable and not synchronized, so share it with
 * care.
 */
public final class SYRAZONotificationBuilder {
	
	@Nonnull private final SYRAZONotificationServiceAccess notificationService;
	
	/**
	 * Title, content and user start as null and are not checked here. Calling send before about
	 * and to makes notify throw IllegalArgumentException.
	 */
	private String title;
	
	private String content;
	
	private UserIdentifier userIdentifier;
	
	/**
	 * Stays 0 unless expiringAt is called. The value is passed through as given.
	 */
	private long expirationDate;
	
	private String modelElementIdentifier;
	
	private int type;
	
	private String[] answers;

	private String modelElementIcon;

	/**
	 * Push is off unless withPush is called. Both pop-up variants of send respect this flag.
	 */
	private boolean sendPush = false;
	
	/**
	 * Creates a notification builder
	 * @param notificationServiceAccess The notification service which shall be used to send the notification.
	 * @throws NullPointerException If <code>notificationServiceAccess</code> is <code>null</code>.
	 */
	private SYRAZONotificationBuilder(@Nonnull final SYRAZONotificationServiceAccess notificationServiceAccess) {
		this.notificationService  = Validate.notNull(notificationServiceAccess, "'notificationServiceAccess' must not be null");
	}
	
	@Nonnull
	public static SYRAZONotificationBuilder error(@Nonnull final SYRAZONotificationServiceAccess notificationServiceAccess) {
		// The static checks give the factory's own message before construction. The constructor
		// repeats the same check.
		Validate.notNull(notificationServiceAccess, "'notificationServiceAccess' must not be null");
		// type 2: error
		return new SYRAZONotificationBuilder(notificationServiceAccess).ofType(2);
	}
	
	@Nonnull
	public static SYRAZONotificationBuilder error(@Nonnull final SYRAZONotificationServiceAccess notificationServiceAccess, final String notificationTitle, final String notificationContent) {
		Validate.notNull(notificationServiceAccess, "'notificationServiceAccess' must not be null");
		return error(notificationServiceAccess).about(notificationTitle, notificationContent);
	}
	
	@Nonnull
	public static SYRAZONotificationBuilder info(@Nonnull final SYRAZONotificationServiceAccess notificationServiceAccess) {
		Validate.notNull(notificationServiceAccess, "'notificationServiceAccess' must not be null");
		// type 0: info
		return new SYRAZONotificationBuilder(notificationServiceAccess).ofType(0);
	}
	
	@Nonnull
	public static SYRAZONotificationBuilder info(@Nonnull final SYRAZONotificationServiceAccess notificationServiceAccess, final String notificationTitle, final String notificationContent) {
		Validate.notNull(notificationServiceAccess, "'notificationServiceAccess' must not be null");
		return info(notificationServiceAccess).about(notificationTitle, notificationContent);
	}
	
	@Nonnull
	public static SYRAZONotificationBuilder warning(@Nonnull final SYRAZONotificationServiceAccess notificationServiceAccess) {
		Validate.notNull(notificationServiceAccess, "'notificationServiceAccess' must not be null");
		// type 1: warning
		return new SYRAZONotificationBuilder(notificationServiceAccess).ofType(1);
	}
	
	@Nonnull
	public static SYRAZONotificationBuilder warning(@Nonnull final SYRAZONotificationServiceAccess notificationServiceAccess, final String notificationTitle, final String notificationContent) {
		Validate.notNull(notificationServiceAccess, "'notificationServiceAccess' must not be null");
		return warning(notificationServiceAccess).about(notificationTitle, notificationContent);
	}
	
	
	
	// building methods
	
	/**
	 * Sets the <code>title</code> and <code>content</code> of the notification
	 * @param newTitle
	 *        The new title.
	 * @param newContent
	 *        The new content.
	 * @return The <code>this</code> builder.
	 */
	@Nonnull
	public SYRAZONotificationBuilder about(final String newTitle, final String newContent) {
		// Each call overwrites both values, even with null.
		this.content = newContent;
		this.title = newTitle;
		return this;
	}
	
	/**
	 * Sets the <code>expirationDate</code> of the notification
	 * @param newExpirationDate
	 *        The new expirationDate.
	 * @return The <code>this</code> builder.
	 */
	
	@Nonnull
	public SYRAZONotificationBuilder expiringAt(final long newExpirationDate) {
		this.expirationDate = newExpirationDate;
		return this;
	}
	
	/**
	 * Sets the <code>modelElementIdentifier</code> and <code>modelElementIcon</code> of the notification
	 * @param newModelElementIdentifier
	 *        The new modelElementIdentifier.
	 * @param newModelElementIcon
	 *        The new modelElementIcon.
	 * @return The <code>this</code> builder.
	 */
	@Nonnull
	public SYRAZONotificationBuilder regardingElement(final String newModelElementIdentifier, final String newModelElementIcon) {
		this.modelElementIdentifier = newModelElementIdentifier;
		this.modelElementIcon = newModelElementIcon;
		return this;
	}
	
	/**
	 * Sends the notification to the user using the values of this builder.
	 * @return The result of the user interaction with the notification.
	 * @see #sendWithHighPriority()
	 */
	@Nonnull
	public Future<SYRAZONotificationServiceAccess.NotificationResult> send() {
		// The builder is not reset after sending, so calling send again sends the same
		// notification again.
		return send(false);
	}
	
	/**
	 * Sends the notification to the user as a pop-up using the values of this builder.
	 * @see #send()
	 * @return The result of the user interaction with the notification.
	 */
	@Nonnull
	public Future<SYRAZONotificationServiceAccess.NotificationResult> sendWithHighPriority() {
		return send(true);
	}
	
	/**
	 * Sets the <code>userIdentifier</code> of the notification
	 * @return The <code>this</code> builder.
	 */
	@Nonnull
	public SYRAZONotificationBuilder to(final UserIdentifier newUserIdentifier) {
		this.userIdentifier = newUserIdentifier;
		return this;
	}
	
	/**
	 * Sets the <code>answers</code> of the notification
	 * @return The <code>this</code> builder.
	 */
	@Nonnull
	public SYRAZONotificationBuilder withChoice(final String... newAnswers) {
		// The array is stored as passed, not copied; later changes by the caller show up in the
		// notification. Passing no arguments gives an empty array, while an explicit null leaves
		// answers null.
		this.answers = newAnswers;
		return this;
	}
	
	/**
	 * Signals that no push notification is to be sent
	 * @return The <code>this</code> builder.
	 */
	@Nonnull
	public SYRAZONotificationBuilder withoutPush() {
		this.sendPush = false;
		return this;
	}
	
	/**
	 * Signals that a push notification is to be sent
	 * @return The <code>this</code> builder.
	 */
	@Nonnull
	public SYRAZONotificationBuilder withPush() {
		this.sendPush = true;
		return this;
	}
	
	
	// helper methods
	
	/**
	 * Sets the <code>type</code> of the notification
	 * @return The <code>this</code> builder.
	 */
	@Nonnull
	private SYRAZONotificationBuilder ofType(final int newType) {
		// Type codes used by the factories: 0 info, 1 warning, 2 error.
		this.type = newType;
		return this;
	}
	
	/**
	 * Sends the notification using the values of this builder.
	 * @param asPopUp Whether the notification shall be presented as a pop-up.
	 * @return The result of the user interaction with the notification.
	 * @see #send()
	 * @see #sendWithHighPriority()
	 */
	@Nonnull
	private Future<SYRAZONotificationServiceAccess.NotificationResult> send(final boolean asPopUp) {
		// The pop-up flag is the only value not kept in the builder; it comes from the public send
		// variant used.
		return notificationService.notify(userIdentifier, title, content, expirationDate, asPopUp, modelElementIdentifier, modelElementIcon, type, sendPush, answers);
	}
}
