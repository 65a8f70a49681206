/*
 * Builds localized info notifications about a device being added or removed and sends one to each
 * user the provider currently returns. Both public methods fetch the user set, log and skip null
 * entries, and pass a title key and a content key to sendDeviceNotification for each remaining
 * user. That method builds a notification that expires a week after the call, tags it with the
 * device and an icon, localizes it to the user's locale and addresses it to the user's identifier.
 * A localization failure for one user is logged and the loop goes on with the next user.
 */
package de.syrazo.runtime.service.drivermanagement.device.notification;

import de.syrazo.common.i18n.LocalizedMessageUnknown;
import de.syrazo.common.i18n.MessageLocalizer;
import de.syrazo.common.i18n.ResourceBundleMessageLocalizerFactory;
import de.syrazo.runtime.service.notification.SYRAZONotificationBuilder;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserSetProvider;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Device notification sender using the SYRAZO notification service for delivery.
 */
public final class NotificationServiceBasedSender implements DeviceNotificationSender {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(NotificationServiceBasedSender.class);

  /**
   * Time span before a notification expires in milliseconds.
   */
  private static final long WEEK_MILLIS = TimeUnit.DAYS.toMillis(7);

  /**
   * Icon path sent with the device identifier when the notification is tagged with the device.
   */
  @Nonnull
  private static final String DEVICE_ICON = "images/items/device-small.svg";

  /**
   * Keys are looked up in the resource bundle bound to this class; each content message is used as
   * a String.format pattern that gets the device identifier as its only argument.
   */
  @Nonnull
  private static final String KEY_NEW_DEVICE_NOTIFICATION_TITLE = "NewDeviceNotificationTitle";

  @Nonnull
  private static final String KEY_NEW_DEVICE_NOTIFICATION_CONTENT = "NewDeviceNotificationContent";

  @Nonnull
  private static final String KEY_DEVICE_REMOVED_NOTIFICATION_TITLE = "DeviceRemovedNotificationTitle";

  @Nonnull
  private static final String KEY_DEVICE_REMOVED_NOTIFICATION_CONTENT = "DeviceRemovedNotificationContent";

  @Nonnull
  private final SYRAZONotificationServiceAccess notificationAPI;

  @Nonnull
  private final SYRAZOUserSetProvider users;

  @Nonnull
  private final ResourceBundleMessageLocalizerFactory localizerFactory;

  /**
   * Constructor.
   *
   * @param notificationServiceAccess API to access the notification service
   * @param usersProvider Set of registered users to notify about relevant state changes
   */
  public NotificationServiceBasedSender(final @Nonnull SYRAZONotificationServiceAccess notificationServiceAccess,
                                        final @Nonnull SYRAZOUserSetProvider usersProvider) {
    this.notificationAPI = Validate.notNull(notificationServiceAccess, "'notificationServiceAccess' must not be null");
    this.users = Validate.notNull(usersProvider, "'usersProvider' must not be null");
    // The factory is bound to this class, so its messages come from this class's bundle; a
    // separate localizer is created for each notification from the recipient's locale.
    this.localizerFactory = new ResourceBundleMessageLocalizerFactory(NotificationServiceBasedSender.class);
  }

  @Override
  public void notifyAdded(final @Nonnull String deviceIdentifier, final @Nonnull String profileIdentifier) {
    // The set is read again on every call, so the recipients are the users registered at the time
    // of the event.
    final Set<SYRAZOUser> userSet = this.users.getUserSet();
    for (final SYRAZOUser user : userSet) {
      if (user == null) {
        LOGGER.error("Got null user from user set '{}'", this.users);
      } else {
        // The catch sits inside the loop, so a localization failure for one user does not stop
        // delivery to the others; other exceptions thrown while sending are not caught and end the
        // loop.
        try {
          sendDeviceNotification(user,
              KEY_NEW_DEVICE_NOTIFICATION_TITLE,
              KEY_NEW_DEVICE_NOTIFICATION_CONTENT,
              deviceIdentifier);
        } catch (DeviceNotificationException e) {
          LOGGER.warn("Failed to notify user '{}' about new device '{}' due to an unexpected error: {}",
              user.getIdentifier(),
              deviceIdentifier,
              e.getMessage(),
              e);
        }
      }
    }
    LOGGER.debug("Notified {} users about new device '{}'", userSet.size(), deviceIdentifier);
  }

  @Override
  public void notifyRemoved(final @Nonnull String deviceIdentifier) {
    final Set<SYRAZOUser> userSet = this.users.getUserSet();
    for (final SYRAZOUser user : userSet) {
      if (user == null) {
        LOGGER.error("Got null user from user set '{}'", this.users);
      } else {
        try {
          sendDeviceNotification(user,
              KEY_DEVICE_REMOVED_NOTIFICATION_TITLE,
              KEY_DEVICE_REMOVED_NOTIFICATION_CONTENT,
              deviceIdentifier);
        } catch (DeviceNotificationException e) {
          LOGGER.warn("Failed to notify user '{}' about removed device '{}' due to an unexpected error: {}",
              user.getIdentifier(),
              deviceIdentifier,
              e.getMessage(),
              e);
        }
      }
    }
    LOGGER.debug("Notified {} users about removal of device '{}'", userSet.size(), deviceIdentifier);
  }

  /**
   * Returns the send future, but both callers ignore it, so delivery results are never awaited or
   * checked.
   */
  private Future<SYRAZONotificationServiceAccess.NotificationResult> sendDeviceNotification(final @Nonnull SYRAZOUser user,
                                                                                           final @Nonnull String titleKey,
                                                                                           final @Nonnull String contentKey,
                                                                                           final @Nonnull String deviceIdentifier)
    throws DeviceNotificationException {
    Validate.notNull(user, "'user' must not be null");
    Validate.notNull(titleKey, "'titleKey' must not be null");
    Validate.notNull(contentKey, "'contentKey' must not be null");

    final SYRAZONotificationBuilder notification = SYRAZONotificationBuilder.info(this.notificationAPI);
    // Expiry is an absolute time: now plus 7 × 24 × 3600 × 1000 = 604,800,000 ms, so a
    // notification sent at time t expires at t + 604,800,000.
    notification.expiringAt(System.currentTimeMillis() + WEEK_MILLIS);
    notification.regardingElement(deviceIdentifier, DEVICE_ICON);

    Locale userLocale = user.getUserLocale();
    // A user without a locale still gets a notification, using the platform default locale.
    if (userLocale == null) {
      LOGGER.warn("User management returned null locale for user {}, using default platform locale instead",
          user);
      userLocale = Locale.getDefault();
    }
    final MessageLocalizer messageLocalizer = this.localizerFactory.createMessageLocalizer(userLocale);
    try {
      // With a content pattern such as "Device %s" and the identifier "lamp-1", the content
      // becomes "Device lamp-1".
      notification.about(messageLocalizer.getMessage(titleKey),
          String.format(messageLocalizer.getMessage(contentKey), deviceIdentifier));
    } catch (final LocalizedMessageUnknown e) {
      // Wrapping the checked exception lets the public methods catch it per user and log which
      // user and device failed.
      throw new DeviceNotificationException(
          String.format("Failed to localize notification due to unexpected error: %s", e.getMessage()), e);
    }

    return notification.to(user.getIdentifier()).send();
  }

}
