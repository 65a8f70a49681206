/*
 * Fluent builder that collects notification fields and sends them through a notification service
 * access. A static factory picks the type (info, warning or error) and can set title and content;
 * the chained setters fill the rest, and send or sendWithHighPriority call the access's full
 * notify with whatever is set at that moment. Fields left unset go out as null or zero, so the
 * access's own checks decide whether the send is accepted.
 */
package de.syrazo.runtime.service.notification;

import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.concurrent.Future;

public final class SYRAZONotificationBuilder {

    /**
     * Each factory creates a new builder and fixes its type; the two-argument forms additionally
     * set title and content.
     */
    public static SYRAZONotificationBuilder info(final SYRAZONotificationServiceAccess notificationServiceAccess) {
        return new SYRAZONotificationBuilder(notificationServiceAccess).ofType(SYRAZONotificationService.TYPE_INFO);
    }

    public static SYRAZONotificationBuilder info(final SYRAZONotificationServiceAccess notificationServiceAccess,
            final String notificationTitle, final String notificationContent) {
        return info(notificationServiceAccess).about(notificationTitle, notificationContent);
    }

    public static SYRAZONotificationBuilder warning(final SYRAZONotificationServiceAccess notificationServiceAccess) {
        return new SYRAZONotificationBuilder(notificationServiceAccess).ofType(SYRAZONotificationService.TYPE_WARNING);
    }

    public static SYRAZONotificationBuilder warning(final SYRAZONotificationServiceAccess notificationServiceAccess,
            final String notificationTitle, final String notificationContent) {
        return warning(notificationServiceAccess).about(notificationTitle, notificationContent);
    }

    public static SYRAZONotificationBuilder error(final SYRAZONotificationServiceAccess notificationServiceAccess) {
        return new SYRAZONotificationBuilder(notificationServiceAccess).ofType(SYRAZONotificationService.TYPE_ERROR);
    }

    public static SYRAZONotificationBuilder error(final SYRAZONotificationServiceAccess notificationServiceAccess,
            final String notificationTitle, final String notificationContent) {
        return error(notificationServiceAccess).about(notificationTitle, notificationContent);
    }

    /**
     * The access every send is routed through; never null after construction.
     */
    private final SYRAZONotificationServiceAccess notificationService;

    private String title;
    private String content;
    private UserIdentifier userIdentifier;
    /**
     * Stays 0 unless expiringAt is called, and is passed on unchanged.
     */
    private long expirationDate;
    private String modelElementIdentifier;
    private int type;
    /**
     * Stays null unless withChoice is called; the array is kept by reference, not copied.
     */
    private String[] answers;
    private String modelElementIcon;

    private SYRAZONotificationBuilder(final SYRAZONotificationServiceAccess notificationServiceAccess) {
        if (notificationServiceAccess == null) {
            throw new IllegalArgumentException("'notificationServiceAccess' argument must not be null");
        }

        this.notificationService = notificationServiceAccess;
    }

    /**
     * Can be called repeatedly; each call issues a separate notify with the builder's current
     * state.
     */
    public Future<SYRAZONotificationServiceAccess.NotificationResult> send() {
        return send(false);
    }

    /**
     * The priority flag is passed as notify's usePopUp argument.
     */
    public Future<SYRAZONotificationServiceAccess.NotificationResult> sendWithHighPriority() {
        return send(true);
    }

    /**
     * With an access extending AbstractSYRAZONotificationServiceAccess, a missing recipient, title
     * or content makes this throw IllegalArgumentException.
     */
    private Future<SYRAZONotificationServiceAccess.NotificationResult> send(final boolean highPriority) {
        return this.notificationService.notify(this.userIdentifier, this.title, this.content, this.expirationDate, highPriority,
                this.modelElementIdentifier, this.modelElementIcon, this.type, this.answers);
    }

    public SYRAZONotificationBuilder withChoice(String... newAnswers) {
        this.answers = newAnswers;
        return this;
    }

    /**
     * Both values are overwritten together; passing null clears them.
     */
    public SYRAZONotificationBuilder about(String newTitle, String newContent) {
        this.content = newContent;
        this.title = newTitle;
        return this;
    }

    public SYRAZONotificationBuilder expiringAt(long newExpirationDate) {
        this.expirationDate = newExpirationDate;
        return this;
    }

    public SYRAZONotificationBuilder regardingElement(String newModelElementIdentifier, String newModelElementIcon) {
        this.modelElementIdentifier = newModelElementIdentifier;
        this.modelElementIcon = newModelElementIcon;
        return this;
    }

    /**
     * Private, so the type can only be chosen through the info, warning and error factories.
     */
    private SYRAZONotificationBuilder ofType(int newType) {
        this.type = newType;
        return this;
    }

    /**
     * Required before sending whenever the access rejects a null recipient.
     */
    public SYRAZONotificationBuilder to(UserIdentifier newUserIdentifier) {
        this.userIdentifier = newUserIdentifier;
        return this;
    }
}
