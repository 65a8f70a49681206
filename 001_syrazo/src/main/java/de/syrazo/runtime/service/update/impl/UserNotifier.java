/*
 * Sends per-user notifications when an update is found, fails or succeeds. Each time it looks up
 * every user, resolves that user's locale to a message bundle and sends a localized info or error
 * notification. Only the new-update path is throttled: isAlreadyNotified checks the offered
 * version against the version and timestamp held by the storage accessor, and every send records
 * the time back through that accessor. Failed and successful updates skip that throttle. A lookup
 * failure for one user is logged and the loop moves on to the next user.
 */
package de.syrazo.runtime.service.update.impl;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.notification.SYRAZONotificationBuilder;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.UpdateObserver;
import de.syrazo.runtime.service.update.impl.storage.UpdateServiceStorageAccessor;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;

import java.io.IOException;
import java.util.Date;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class UserNotifier implements UpdateObserver {

  private static final String BRACKET_OPEN = " (";
  private static final String BRACKET_CLOSE = ")";
  private static final Logger LOGGER = LoggerFactory.getLogger(UserNotifier.class);
  private static final String ID_MSG_TITLE_NEW = "UpdateNotifAvailableTitle";
  private static final String ID_MSG_TITLE_FAIL = "UpdateNotifFailedTitle";
  private static final String ID_MSG_TITLE_SUCCESS = "UpdateNotifSuccessTitle";
  private static final String ID_MSG_CONTENT_NEW = "UpdateNotifAvailableContent";
  private static final String ID_MSG_CONTENT_FAIL = "UpdateNotifFailedContent";
  private static final String ID_MSG_CONTENT_SUCCESS = "UpdateNotifSuccessContent";

  private final SYRAZONotificationServiceAccess notificationServiceAccess;
  private final SYRAZOUserManagementServiceAccess userManagementServiceAccess;
  private final UpdateServiceStorageAccessor updateServiceStorageAccessor;

  /**
   * Minimum number of seconds between repeated notices for the same version, compared against
   * whole seconds elapsed since lastNotificationTs.
   */
  private final long updateRemindInterval;
  /**
   * Epoch milliseconds of the latest new-update notice, seeded from storage in the constructor and
   * overwritten after every send; zero or less means no time is known.
   */
  private long lastNotificationTs;

  UserNotifier(SYRAZONotificationServiceAccess notificationServiceAccess,
               SYRAZOUserManagementServiceAccess userManagementServiceAccess,
               UpdateServiceStorageAccessor updateServiceStorageAccessor,
               long updateRemindInterval) {
    this.notificationServiceAccess = Validate.notNull(notificationServiceAccess, "notificationServiceAccess must not be null");
    this.userManagementServiceAccess = Validate.notNull(userManagementServiceAccess, "userManagementServiceAccess must not be null");
    this.updateServiceStorageAccessor = Validate.notNull(updateServiceStorageAccessor, "updateServiceStorageAccessor must not be null");
    this.updateRemindInterval = updateRemindInterval;
    // Loading the stored time here makes the remind interval count from the last recorded notice
    // instead of from construction of this object.
    this.lastNotificationTs = updateServiceStorageAccessor.getLastlyNotifiedTime();
  }

  /**
   * Returns true when a notice should be sent. If nothing is stored yet, it sends. If the version
   * is the same, it sends only once the remind interval has passed or no time is known. If the
   * stored version is newer than the offered one, it suppresses the notice. Otherwise the offer is
   * newer and it sends.
   */
  private boolean isAlreadyNotified(Update update) {
    String lastlyNotified = updateServiceStorageAccessor.getLastlyNotifiedVersion();
    if (lastlyNotified == null) {
      return true;
    } else if (update.getId().equals(lastlyNotified)) {
      LOGGER.debug("Update version {} was already notified to the user", update.getId());
      if (lastNotificationTs > 0) {
        long currentTime = new Date().getTime();
        // Example: a last notice 90,000,000 ms ago gives 90,000 s, which reaches an interval of
        // 86,400 s and triggers a reminder.
        long diffSeconds = (currentTime - lastNotificationTs) / 1000;
        if (diffSeconds >= updateRemindInterval) {
          LOGGER.debug("Notifying user because of exceeded ({}) user remind interval of {}s.", diffSeconds, updateRemindInterval);
          return true;
        } else {
          LOGGER.debug("Difference to last user notification timestamp does not exceed configured user remind interval of {}s.", updateRemindInterval);
          return false;
        }
      } else {
        LOGGER.debug("Notifying user because last user notification time not set.");
        return true;
      }
    } else if (VersionComparator.versionCompare(lastlyNotified, update.getId()) > 0) {
      LOGGER.debug("Update version {} is older than already notified version {}", update.getId(), lastlyNotified);
      return false;
    } else {
      return true;
    }
  }

  @Override
  public void onNewUpdateAvailable(Update update) {
    Validate.notNull(update, "update must not be null");
    // A false throttle result ends here, before any user lookup.
    if (!isAlreadyNotified(update)) {
      return;
    } else {
    // notify users
    Set<UserIdentifier> userIdentifiers = userManagementServiceAccess.getUsers();
    // Null and empty user sets are both treated as nothing to do.
    if (userIdentifiers == null || userIdentifiers.size() == 0) {
      LOGGER.debug("No users to notify.");
    } else {
      for (UserIdentifier userIdentifier : userIdentifiers) {
        try {
          SYRAZOUser userInfo = userManagementServiceAccess.getUserInfo(userIdentifier);
          Messages localizedMessages = Messages.getInstanceForLanguage(userInfo.getUserLocale());
          // A user whose locale has no message bundle is skipped; the other users are still
          // processed.
          if (localizedMessages == null) {
            LOGGER.error("localizedMessages are null for user {} and locale {}", userInfo.getIdentifier(), userInfo.getUserLocale());
            continue;
          }
          String title = localizedMessages.getString(ID_MSG_TITLE_NEW);
          String msg = localizedMessages.getString(ID_MSG_CONTENT_NEW);

          // The update id is appended directly to the content text, with no separator added here.
          SYRAZONotificationBuilder.info(
                  notificationServiceAccess,
                  title,
                  msg + update.getId()
          )
                  .to(userIdentifier)
                  .send();

          LOGGER.debug("User notification sent to user : {}", userIdentifier);
          // Time and version are stored after each individual send, so with several users the last
          // successful send defines the stored time; a storage failure is only logged and the
          // remaining users are still notified.
          try {
            lastNotificationTs = new Date().getTime();
            updateServiceStorageAccessor.storeNotified(update, lastNotificationTs);
          } catch (IOException e) {
            LOGGER.error("Caught exception while storing notified update: ", e);
          }

        } catch (SYRAZOUserManagementServiceException e) {
          // Lookup failures for one user are logged and the loop continues with the next user.
          LOGGER.error("Caught exception while sending HCC user notification : ", e);
        }
      }

    }
  }}

  @Override
  public void onFailedUpdate(Update failedUpdate) {
    // Announces a failed update to every user without consulting or updating the notification
    // timestamp or storage.
    Validate.notNull(failedUpdate, "failedUpdate must not be null");
    // notify users
    Set<UserIdentifier> userIdentifiers = userManagementServiceAccess.getUsers();
    if (userIdentifiers == null || userIdentifiers.size() == 0) {
      LOGGER.debug("No users to notify.");
    } else {
      for (UserIdentifier userIdentifier : userIdentifiers) {
        try {
          SYRAZOUser userInfo = userManagementServiceAccess.getUserInfo(userIdentifier);
          Messages localizedMessages = Messages.getInstanceForLanguage(userInfo.getUserLocale());
          String content = localizedMessages.getString(ID_MSG_CONTENT_FAIL) + failedUpdate.getId();
          // Example: id 1.4 with description pull failed yields the fail text, then 1.4 (pull
          // failed); a null or empty description appends nothing.
          if (failedUpdate.getDescription() != null && failedUpdate.getDescription().length() > 0) {
            content += (BRACKET_OPEN + failedUpdate.getDescription() + BRACKET_CLOSE);
          }
          // Sent as an error notification, unlike the info notices used for new and successful
          // updates.
          SYRAZONotificationBuilder.error(
                  notificationServiceAccess,
                  localizedMessages.getString(ID_MSG_TITLE_FAIL),
                  content
          )
                  .to(userIdentifier)
                  .send();
        } catch (SYRAZOUserManagementServiceException e) {
          LOGGER.error("Caught exception while sending HCC user notification : ", e);
        }
      }

    }
  }

  @Override
  public void onSuccessfulUpdate(Update update) {
    // Like the failure path, this bypasses the throttle and storage, sending the success text
    // followed by the update id to each user.
    Validate.notNull(update, "update must not be null");
    // notify
    Set<UserIdentifier> userIdentifiers = userManagementServiceAccess.getUsers();
    if (userIdentifiers == null || userIdentifiers.size() == 0) {
      LOGGER.debug("No users to notify.");
    } else {
      for (UserIdentifier userIdentifier : userIdentifiers) {
        try {
          SYRAZOUser userInfo = userManagementServiceAccess.getUserInfo(userIdentifier);
          Messages localizedMessages = Messages.getInstanceForLanguage(userInfo.getUserLocale());

          SYRAZONotificationBuilder.info(
                  notificationServiceAccess,
                  localizedMessages.getString(ID_MSG_TITLE_SUCCESS),
                  localizedMessages.getString(ID_MSG_CONTENT_SUCCESS) + update.getId()
          )
                  .to(userIdentifier)
                  .send();
        } catch (SYRAZOUserManagementServiceException e) {
          LOGGER.error("Caught exception while sending HCC user notification : ", e);
        }
      }

    }
  }
}
