/*
 * Asks a user whether a device reported by a driver should be added, and hands back the answer as
 * a Future<Boolean>. The public method checks its arguments and picks the first non-null user from
 * the user set provider. The private overload then localizes the title, content and both choice
 * labels in that user's locale, sends a high-priority info notification with a yes/no choice, and
 * wraps the returned future. YesNoNotificationFuture turns the notification result into true only
 * when it was answered with the same localized yes label.
 */
package de.syrazo.runtime.service.drivermanagement;

import de.syrazo.common.i18n.LocalizedMessageUnknown;
import de.syrazo.common.i18n.ResourceBundleMessageLocalizerFactory;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.notification.DriverNotificationException;
import de.syrazo.drivers.api.notification.IllegalNotificationParameterException;
import de.syrazo.drivers.api.notification.InternalDriverNotificationException;
import de.syrazo.runtime.service.notification.SYRAZONotificationBuilder;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess.NotificationResult;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserSetProvider;

import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The purpose of this class is to ask users whether new devices should be added.
 */
public final class DriverNotificationService implements DriverNotificationAPI {

    /**
     * Passes cancel, isCancelled and isDone straight to the wrapped notification future; only get
     * converts the result.
     */
    private static final class YesNoNotificationFuture implements Future<Boolean> {

        private final Future<NotificationResult> notification;
        /**
         * Localized yes label; an answer counts as yes only if it equals this exact string.
         */
        private final String yes;

        YesNoNotificationFuture(Future<NotificationResult> notificationFuture, String localizedYes) {
            if (notificationFuture == null) {
                throw new IllegalArgumentException("'notificationFuture' argument must not be null");
            }
            if (localizedYes == null) {
                throw new IllegalArgumentException("'localizedYes' argument must not be null");
            }
            this.notification = notificationFuture;
            this.yes = localizedYes;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return this.notification.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return this.notification.isCancelled();
        }

        @Override
        public boolean isDone() {
            return this.notification.isDone();
        }

        @Override
        public Boolean get() throws InterruptedException, ExecutionException {
            final NotificationResult notificationResult = this.notification.get();
            // An unanswered result gives false, and so does any other answer, including the no
            // label: an answer of "No" against a yes label of "Yes" gives false.
            return notificationResult.isAnswered() && this.yes.equals(notificationResult.getAnswer());
        }

        @Override
        public Boolean get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            // A TimeoutException from the wrapped future passes through unchanged.
            final NotificationResult notificationResult = this.notification.get(timeout, unit);
            return notificationResult.isAnswered() && this.yes.equals(notificationResult.getAnswer());
        }

    }

    /**
     * Null guard that throws the API's checked IllegalNotificationParameterException. It returns
     * the argument so it can be used inline.
     */
    @Nonnull
    private static <E> E notNull(@Nullable E element, @Nonnull String message) throws IllegalNotificationParameterException {
        if (element == null) {
            throw new IllegalNotificationParameterException(message);
        } else {
            return element;
        }
    }

    /**
     * Resource bundle keys read by getLocalizedString. Each template is formatted with the device
     * identifier and the device name as its first and second arguments.
     */
    private static final String KEY_CONTENT_AskIfDeviceShouldBeAdded = "AskIfDeviceShouldBeAddedContent";
    private static final String KEY_TITLE_AskIfDeviceShouldBeAdded = "AskIfDeviceShouldBeAddedTitle";
    private static final String KEY_Yes = "Yes";
    private static final String KEY_No = "No";

    private static final Logger LOGGER = LoggerFactory.getLogger(DriverNotificationService.class);

    private final SYRAZONotificationServiceAccess notificationService;
    private final ResourceBundleMessageLocalizerFactory localizerFactory;

    @Nonnull
    private final SYRAZOUserSetProvider users;

    public DriverNotificationService(SYRAZONotificationServiceAccess notificationServiceAccess, SYRAZOUserSetProvider userSet) {
        if (notificationServiceAccess == null) {
            throw new IllegalArgumentException("'notificationServiceAccess' argument must not be null");
        }
        if (userSet == null) {
            throw new IllegalArgumentException("'userSet' argument must not be null");
        }
        this.notificationService = notificationServiceAccess;
        this.users = userSet;
        // Messages come from the resource bundle tied to this class.
        this.localizerFactory = new ResourceBundleMessageLocalizerFactory(DriverNotificationService.class);
    }

    @Nonnull
    @Override
    public Future<Boolean> askIfDeviceShouldBeAdded(@Nonnull String deviceIdentifier, @Nonnull String syrazoProfileIdentifier,
            @Nonnull String deviceName, @Nullable String modelName, @Nullable String manufacturer) throws DriverNotificationException {
        // Check parameters

        notNull(deviceIdentifier, "'deviceIdentifier' argument must not be null");
        notNull(syrazoProfileIdentifier, "'syrazoProfileIdentifier' argument must not be null");
        notNull(deviceName, "'deviceName' argument must not be null");

        // Asking the first non-null user of the set
        for (SYRAZOUser user : this.users.getUserSet()) {
            // Null entries are logged and skipped. Only the first non-null user is asked; the
            // users after it are not notified.
            if (user == null) {
                LOGGER.error(
                        "{} implementation '{}' for users to notify about a new device containes null. Proceeding to next user element in set.",
                        SYRAZOUserSetProvider.class.getSimpleName(), this.users.getClass().getName());
            } else {
                return askIfDeviceShouldBeAdded(user, deviceIdentifier, syrazoProfileIdentifier, deviceName, modelName, manufacturer);
            }
        }
        // Reached when the user set is empty or holds only nulls.
        LOGGER.error("There are no users to notify");
        throw new InternalDriverNotificationException("There are no users to notify");
    }

    @Nonnull
    private final Future<Boolean> askIfDeviceShouldBeAdded(@Nonnull SYRAZOUser user, @Nonnull String deviceIdentifier,
            @Nonnull String syrazoProfileIdentifier, @Nonnull String deviceName, @Nullable String modelName, @Nullable String manufacturer)
            throws InternalDriverNotificationException {
        // Declared final outside the try. They are definitely assigned afterwards because the
        // catch always rethrows.
        final String title;
        final String content;
        final String yes;
        final String no;
        try {
            title = String.format(this.getLocalizedString(KEY_TITLE_AskIfDeviceShouldBeAdded, user), deviceIdentifier, deviceName);
            content = String.format(this.getLocalizedString(KEY_CONTENT_AskIfDeviceShouldBeAdded, user), deviceIdentifier, deviceName);
            // The labels go through String.format as well. A label without placeholders comes back
            // unchanged, because extra format arguments are ignored.
            yes = String.format(this.getLocalizedString(KEY_Yes, user), deviceIdentifier, deviceName);
            no = String.format(this.getLocalizedString(KEY_No, user), deviceIdentifier, deviceName);
        } catch (LocalizedMessageUnknown e) {
            LOGGER.error("Failed to construct notification due to missing localized message properties", e);
            throw new InternalDriverNotificationException(
                    "Failed to construct notification due to missing localized message properties", e);
        }

        final SYRAZONotificationBuilder notification = SYRAZONotificationBuilder.info(this.notificationService);

        notification.about(title, content);
        notification.to(user.getIdentifier());
        notification.withChoice(yes, no);
        // The same yes string is passed to withChoice and to the future, so a chosen yes compares
        // equal.
        return new YesNoNotificationFuture(notification.sendWithHighPriority(), yes);
    }

    /**
     * Throws InternalDriverNotificationException rather than IllegalArgumentException for a null
     * key or user. If the user has no locale, the JVM default locale is used. A new localizer is
     * created on every call.
     */
    private String getLocalizedString(String key, SYRAZOUser user) throws LocalizedMessageUnknown, InternalDriverNotificationException {

        if (key == null) {
            throw new InternalDriverNotificationException("'key' argument must not be null");
        }

        if (user == null) {
            throw new InternalDriverNotificationException("'user' argument must not be null");
        }

        Locale userLocale = user.getUserLocale();
        if (userLocale == null) {
            LOGGER.warn("User '{}' has no locale, using default platform locale instead", user.getIdentifier());
            userLocale = Locale.getDefault();
        }

        return this.localizerFactory.createMessageLocalizer(userLocale).getMessage(key);
    }

}
