/*
 * Wraps a SYRAZODeviceManagement. After adding or removing a device, it sends an info notification
 * to each user in the user set; other calls are forwarded, at most after a null check.
 * sendDeviceNotification builds each message: it expires one week after sending, refers to the
 * device's namespaced identifier when one is given, and uses a title and content localized in the
 * user's locale. A localization failure is raised as DeviceNotificationException and logged for
 * that user only. Notifying the other users goes on, and the device change is not undone.
 */
package de.syrazo.runtime.service.drivermanagement;

import de.syrazo.common.i18n.LocalizedMessageUnknown;
import de.syrazo.common.i18n.MessageLocalizer;
import de.syrazo.common.i18n.ResourceBundleMessageLocalizerFactory;
import de.syrazo.drivers.api.DeviceManagementObserver;
import de.syrazo.drivers.api.SYRAZODeviceManagement;
import de.syrazo.runtime.service.notification.SYRAZONotificationBuilder;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess.NotificationResult;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserSetProvider;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NotifyingDeviceManagementProxy implements SYRAZODeviceManagement {

    private static final Logger LOGGER = LoggerFactory.getLogger(NotifyingDeviceManagementProxy.class);

    /**
     * 604800 seconds is 7 × 24 × 3600, so the value is 604,800,000 ms.
     */
    private static final long WEEK_MILLIS = TimeUnit.SECONDS.toMillis(604800);
    /**
     * Icon path sent together with the element reference when the notification concerns a specific
     * device.
     */
    private static final String DEVICE_ICON = "images/items/device-small.svg";

    /**
     * Resource bundle keys for this class. The content templates are formatted with the device
     * identifier as their only argument.
     */
    private static final String KEY_NEW_DEVICE_NOTIFICATION_TITLE = "NewDeviceNotificationTitle";
    private static final String KEY_NEW_DEVICE_NOTIFICATION_CONTENT = "NewDeviceNotificationContent";
    private static final String KEY_DEVICE_REMOVED_NOTIFICATION_TITLE = "DeviceRemovedNotificationTitle";
    private static final String KEY_DEVICE_REMOVED_NOTIFICATION_CONTENT = "DeviceRemovedNotificationContent";

    private final SYRAZODeviceManagement subject;
    private final SYRAZONotificationServiceAccess notificationAPI;
    private final SYRAZOUserSetProvider users;
    private final ResourceBundleMessageLocalizerFactory localizerFactory;

    /**
     * Turns the driver's device identifier into the namespaced DeviceIdentifier used as the
     * notification's element reference.
     */
    private final DriverDeviceIdentifierFactory deviceIdentifierFactory;

    public NotifyingDeviceManagementProxy(SYRAZODeviceManagement deviceManagement, DriverDeviceIdentifierFactory identifierFactory,
            SYRAZONotificationServiceAccess notificationServiceAccess, SYRAZOUserSetProvider userSetProvider) {
        if (deviceManagement == null) {
            throw new IllegalArgumentException("'deviceManagement' argument must not be null");
        }
        if (identifierFactory == null) {
            throw new IllegalArgumentException("'identifierFactory' argument must not be null");
        }
        if (notificationServiceAccess == null) {
            throw new IllegalArgumentException("'notificationServiceAccess' argument must not be null");
        }
        if (userSetProvider == null) {
            throw new IllegalArgumentException("'userSetProvider' argument must not be null");
        }

        this.subject = deviceManagement;
        this.deviceIdentifierFactory = identifierFactory;
        this.notificationAPI = notificationServiceAccess;
        this.users = userSetProvider;
        this.localizerFactory = new ResourceBundleMessageLocalizerFactory(NotifyingDeviceManagementProxy.class);
    }

    @Override
    public void addDevice(String deviceIdentifier, String profileIdentifier, Map<String, String> metadata,
            PropertyConfiguration... propertyConfigurations) {
        if (deviceIdentifier == null) {
            throw new IllegalArgumentException("'deviceIdentifier' argument must not be null");
        }
        // Empty identifiers are rejected here as well as null ones.
        if (deviceIdentifier.length() == 0) {
            throw new IllegalArgumentException("deviceIdentifier must not be empty");
        }
        if (profileIdentifier == null) {
            throw new IllegalArgumentException("profileIdentifier argument must not be null");
        }

        // Delegation comes first, so users are notified only if the wrapped addDevice returns
        // normally.
        this.subject.addDevice(deviceIdentifier, profileIdentifier, metadata, propertyConfigurations);

        // Each user gets a separate notification. The returned futures are not kept or waited on.
        for (SYRAZOUser user : this.users.getUserSet()) {
            try {
                this.sendDeviceNotification(user, KEY_NEW_DEVICE_NOTIFICATION_TITLE, KEY_NEW_DEVICE_NOTIFICATION_CONTENT, deviceIdentifier);
            } catch (DeviceNotificationException e) {
                // Only DeviceNotificationException is caught. Unchecked exceptions from building
                // or sending propagate and end the loop.
                LOGGER.warn("Failed to notify user '{}' about new device '{}' due to an unexpected error: {}", user.getIdentifier(),
                        deviceIdentifier, e.getMessage(), e);
            }
        }
    }

    @Override
    public boolean exists(String deviceIdentifier) {
        if (deviceIdentifier == null) {
            throw new IllegalArgumentException("'deviceIdentifier' argument must not be null");
        }
        return this.subject.exists(deviceIdentifier);
    }

    @Override
    public Set<String> getPropertyProfileIdentifiers() {
        return this.subject.getPropertyProfileIdentifiers();
    }

    @Override
    public void removeDevice(String deviceIdentifier) {
        if (deviceIdentifier == null) {
            throw new IllegalArgumentException("'deviceIdentifier' argument must not be null");
        }
        // The device is removed before any user is notified. The identifier still appears in the
        // warning log below.
        this.subject.removeDevice(deviceIdentifier);

        for (SYRAZOUser user : this.users.getUserSet()) {
            try {
                // A null identifier is passed, so the notice is not tied to the device and its
                // content template names no device.
                this.sendDeviceNotification(user, KEY_DEVICE_REMOVED_NOTIFICATION_TITLE, KEY_DEVICE_REMOVED_NOTIFICATION_CONTENT, null);
            } catch (DeviceNotificationException e) {
                LOGGER.warn("Failed to notify user '{}' about removed device '{}' due to an unexpected error: {}", user.getIdentifier(),
                        deviceIdentifier, e.getMessage(), e);
            }
        }
    }

    /**
     * Returns the send future. It throws IllegalArgumentException for a null user or key, and
     * DeviceNotificationException when a message key cannot be localized.
     */
    private Future<NotificationResult> sendDeviceNotification(SYRAZOUser user, String titleKey, String contentKey, String deviceIdentifier)
            throws DeviceNotificationException {
        if (user == null) {
            throw new IllegalArgumentException("'user' argument must not be null");
        }
        if (titleKey == null) {
            throw new IllegalArgumentException("'titleKey' argument must not be null");
        }
        if (contentKey == null) {
            throw new IllegalArgumentException("'contentKey' argument must not be null");
        }

        SYRAZONotificationBuilder notification = SYRAZONotificationBuilder.info(this.notificationAPI);
        // Expiry is an absolute time: a notification sent at t ms expires at t + 604,800,000 ms.
        notification.expiringAt(System.currentTimeMillis() + WEEK_MILLIS);
        // The element reference and icon are attached only when an identifier is given.
        if (deviceIdentifier != null) {
            notification.regardingElement(this.deviceIdentifierFactory.createDeviceIdentifier(deviceIdentifier).value, DEVICE_ICON);
        }

        Locale userLocale = user.getUserLocale();
        if (userLocale == null) {
            LOGGER.warn("User management returned null locale for user {}, using default platform locale instead", user);
            // A null locale falls back to the JVM default instead of failing the notification.
            userLocale = Locale.getDefault();
        }

        MessageLocalizer messageLocalizer = this.localizerFactory.createMessageLocalizer(userLocale);
        try {
            // The title is used as it is. The content template is formatted with the device
            // identifier as its single argument.
            notification.about(messageLocalizer.getMessage(titleKey), String.format(messageLocalizer.getMessage(contentKey), deviceIdentifier));
        } catch (LocalizedMessageUnknown e) {
            throw new DeviceNotificationException(String.format("Failed to localize notification due to unexpected error: %s", e.getMessage()),
                    e);
        }

        // Sent with normal priority, unlike the yes/no question in DriverNotificationService.
        return notification.to(user.getIdentifier()).send();
    }

    @Override
    public Disposeable addObserver(DeviceManagementObserver observer) {
        if (observer == null) {
            throw new IllegalArgumentException("'observer' argument must not be null");
        }
        // Observers are registered directly on the wrapped instance, and its Disposeable is
        // returned as it is.
        return this.subject.addObserver(observer);
    }

}
