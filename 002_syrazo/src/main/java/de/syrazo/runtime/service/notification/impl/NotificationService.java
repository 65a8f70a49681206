/*
 * Keeps one notification set per user in memory, loads it from the local storage service or
 * creates it there, and writes it back as it changes. Configuration must be applied before start,
 * since startHook builds the TLS REST push sender from the parsed base URI. startHook then gets
 * the storage, TLS, user management and settings accesses, adds a set for every known user, and
 * follows later user additions and deletions. Each set gets a SerializationAdapter that schedules
 * a rate-limited write task on model changes, plus a final write and adapter disposal registered
 * to run on stop. addNotification inserts under the set's own lock and may push the notification
 * to the user's global identifier.
 */
package de.syrazo.runtime.service.notification.impl;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.notification.Notification;
import de.syrazo.models.notification.NotificationPriority;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.models.notification.NotificationStatus;
import de.syrazo.models.notification.metadata.NotificationFactory;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.notification.AbstractSYRAZONotificationService;
import de.syrazo.runtime.service.notification.SYRAZONotificationService;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.notification.impl.push.ImmutablePushNotification;
import de.syrazo.runtime.service.notification.impl.push.PushNotification;
import de.syrazo.runtime.service.notification.impl.push.PushNotificationSender;
import de.syrazo.runtime.service.notification.impl.push.json.IDServerPushNotificationSerializer;
import de.syrazo.runtime.service.notification.impl.push.rest.PushNotificationPOSTRequestSender;
import de.syrazo.runtime.service.settings.SYRAZOSettingsServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceUtility;
import de.syrazo.runtime.service.tls.IOLITETLSServiceAccess;
import de.syrazo.runtime.service.usermanagement.AbstractSYRAZOUserManagementServiceObserver;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.utilities.concurrency.task.RecurringTaskWithMinimumInterval;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.restclient.RestClient;
import de.syrazo.utilities.restclient.TLSRestClient;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.net.ssl.SSLContext;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//@formatter:off
@ConfigurationEntries({
    // The interval is read in seconds and turned into milliseconds when each user's write task is
    // built; the URL default equals DEFAULT_PUSH_NOTIFICATION_URI.
    @ConfigurationEntry(
        key = NotificationService.KEY_SERIALIZATION_INTERVAL_SECONDS,
        dataType = ConfigurationEntry.ConfigurationEntryDataType.Integer,
        defaultValue = "60",
        optional = true,
        documentation = "Minimum time interval between two notification set serialization operations, expressed in seconds. "
                      + "This settings allows to limit the number of storage write operations."
    ),
    @ConfigurationEntry(
            key = NotificationService.KEY_PUSH_NOTIFICATION_BASEURI,
            dataType = ConfigurationEntry.ConfigurationEntryDataType.URL,
            defaultValue = "https://push.example", optional = true,
            documentation = "Base server URI to send push notifications to in form of JSON HTTP POST requests."
        )
})
//@formatter:on
public final class NotificationService extends AbstractSYRAZONotificationService implements SYRAZONotificationService {

    /**
     * Schedules a serialization of a notification set on every change.
     */
    private static final class SerializationAdapter extends EContentAdapter implements Disposeable {

        /**
         * Shared with the write closures built in addUser; every model change that is not a proxy
         * resolve asks this task to run.
         */
        private final RecurringTaskWithMinimumInterval serialization;

        /**
         * Guarded by the adapter's monitor, so dispose runs its body only once, whether it is
         * called from removeUser or from the stop callback.
         */
        private boolean disposed = false;

        /**
         * Because it is an EContentAdapter, attaching it to the set also attaches it to the
         * contained notifications, so changes to a single notification reach notifyChanged as
         * well.
         */
        SerializationAdapter(RecurringTaskWithMinimumInterval serializationTask, EObject eObject) {
            this.serialization = serializationTask;

            // Adapter registration must be the last that is done during
            // construction of this adapter because a subscriber could otherwise
            // potentially see inconsistent data
            eObject.eAdapters().add(this);
        }

        @Override
        public synchronized void dispose() {
            // A second call, for example a stop after the user was already removed, returns here
            // without touching the model again.
            if (disposed) {
                return;
            }

            try {
                // Detaches from the set and, through EContentAdapter, from its contents, so later
                // edits no longer schedule writes.
                unsetTarget(getTarget());
            } finally {
                // Set in finally so that a failing unsetTarget still marks the adapter disposed
                // and is not retried.
                disposed = true;

                LOGGER.debug("Disposed notification set serialization adapter");
            }
        }

        @Override
        public synchronized boolean isDisposed() {
            return disposed;
        }

        @Override
        public void notifyChanged(org.eclipse.emf.common.notify.Notification msg) {
            // The super call keeps the adapter attached to notifications that are added and
            // detached from those that are removed, so new notifications are also watched.
            super.notifyChanged(msg);

            // RESOLVE events come from proxy resolution, not from data edits, so they do not
            // trigger a write.
            if (msg.getEventType() != org.eclipse.emf.common.notify.Notification.RESOLVE) {
                serialization.scheduleExecution();
                LOGGER.trace("Scheduled serialization of notification set");
            }
        }
    }

    /**
     * Manages the resources bound to a notification set at runtime.
     */
    private static final class UserNotificationManagement {

        @Nonnull
        private final NotificationSet notificationSet;

        @Nonnull
        private final SerializationAdapter serializationAdapter;

        /**
         * Pairs a set with its adapter so removeUser can dispose the adapter of exactly that set.
         */
        private UserNotificationManagement(@Nonnull NotificationSet set, @Nonnull SerializationAdapter adapter) {
            notificationSet = set;
            serializationAdapter = adapter;
        }
    }

    /**
     * Configuration key for the serialization interval, value describes the
     * interval in seconds.
     */
    @Nonnull
    public static final String KEY_SERIALIZATION_INTERVAL_SECONDS = "serialization.interval.seconds";

    /**
     * Configuration key that defines the URI to the external server (boxID
     * portal) to send notifications to in form of JSON HTTP POST requests.
     */
    @Nonnull
    public static final String KEY_PUSH_NOTIFICATION_BASEURI = "notification.push.baseuri";

    /**
     * Default value for {@link #KEY_PUSH_NOTIFICATION_BASEURI}.
     */
    @Nonnull
    public static final String DEFAULT_PUSH_NOTIFICATION_URI = "https://push.example";

    /**
     * Logger for this service.
     */
    @Nonnull
    static final Logger LOGGER = LoggerFactory.getLogger(NotificationService.class);

    // Assigned first in startHook, before any user is added; addUser relies on it and only runs in
    // STARTING or STARTED.
    private SYRAZOStorageServiceAccess storage;

    /**
     * Maps user identifier (as stringified by
     * {@link UserIdentifier#toString()}) to {@link NotificationSet}.
     */
    @Nonnull
    private final Map<String, UserNotificationManagement> notificationSets = new HashMap<>();

    // Seconds, for example 60, which addUser turns into 60000 ms for the write task.
    private long serializationTimeout;

    // Read at the end of startHook and passed to every push notification built in
    // sendPushNotification.
    private String boxID;

    // Built in startHook from a TLS REST client; send failures surface as IOException.
    private PushNotificationSender pushSender;

    // Besides supplying users at start, it resolves user identifiers to global identifiers for
    // push delivery.
    private SYRAZOUserManagementServiceAccess userManagement;

    // Parsed during configuration and used only to build the REST client in startHook.
    private URI pusNotificationBaseURI;

    // Joins a random UUID with the current millisecond time and replaces every hyphen with an
    // underscore, giving a string made only of hex digits, underscores and digits.
    static synchronized String createUUID() {
        String newUserIDraw = UUID.randomUUID().toString() + System.currentTimeMillis();
        return newUserIDraw.replaceAll("\\-", "\\_"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // Uses the user identifier's string form as the model's local name under the fixed
    // notification model URI.
    private static ModelIdentifier createModelIdentifierForNotificationSet(UserIdentifier userIdentifier) {
        return ModelIdentifier.create("http://syrazo.de/models/notification-1.0.ecore", userIdentifier.toString()); //$NON-NLS-1$
    }

    private static boolean isUnread(@Nonnull Notification notification) {
        return notification.getStatus() == NotificationStatus.UNREAD;
    }

    /**
     * Determines the number of unread notifications and stores it in the
     * notification's
     * {@link NotificationSet#setNumberOfUnreadNotifications(int)} attribute.
     */
    private static void setUnreadNotificationsCounter(@Nonnull NotificationSet notificationSet) {

        // Recounts unread notifications instead of trusting the stored counter; if the file says 3
        // but only 2 notifications are UNREAD, a warning is logged and the counter becomes 2.
        int numberOfUnreadNotifications = notificationSet.getNumberOfUnreadNotifications();
        long newNumberOfUnreadNotifications = notificationSet.getNotifications().stream().filter(NotificationService::isUnread).count();

        if (numberOfUnreadNotifications == newNumberOfUnreadNotifications) {
            return;
        }

        LOGGER.warn("Notification set had an inconsistent number of unread notifications. Setting new, calculated number"); //$NON-NLS-1$

        notificationSet.setNumberOfUnreadNotifications((int) newNumberOfUnreadNotifications);
    }

    @Override
    protected SYRAZONotificationServiceAccess createServiceAccessHook(@Nonnull ComponentIdentifier componentIdentifier) {
        // Each requesting component gets its own access object, all of them backed by this one
        // service instance.
        return new NotificationServiceAccess(componentIdentifier, this);
    }

    @Override
    protected void initializeWithValidatedConfiguration(@Nonnull Map<String, String> configuration) {

        // The value is taken as whole seconds; a missing or non-numeric value throws
        // NumberFormatException from here.
        serializationTimeout = Long.parseLong(configuration.get(KEY_SERIALIZATION_INTERVAL_SECONDS));
        try {
            // A malformed URI becomes an InitializeFailedException, so the service fails during
            // initialization rather than when the sender is built.
            pusNotificationBaseURI = new URI(configuration.get(KEY_PUSH_NOTIFICATION_BASEURI));
        } catch (URISyntaxException e) {
            throw new InitializeFailedException(String.format("Failed to construct server base URI for sending push notifications, error: '%s'", e.getMessage()), e); //$NON-NLS-1$
        }

        LOGGER.debug("Serialization timeout of {}s will be used", serializationTimeout); //$NON-NLS-1$
    }

    @Override
    protected void startHook(@Nonnull SYRAZORuntime context) {

        // Must come before the user loop below, because addUser reads the local storage through
        // this field.
        try {
            storage = context.getServiceAccess(SYRAZOStorageServiceAccess.class);
        } catch (ServiceAccessNotFoundException e) {
            throw new StartFailedException("Storage service access not available", e); //$NON-NLS-1$
        }

        SSLContext clientContext;
        try {
            // The client SSL context from the TLS service secures the connection to the push
            // server.
            clientContext = context.getServiceAccess(IOLITETLSServiceAccess.class).createClientContext();
        } catch (ServiceAccessNotFoundException e) {
            throw new StartFailedException("Storage preparation service access not available, cannot access SSL context", e); //$NON-NLS-1$
        }

        // Requests are resolved against the configured base URI; the serializer turns each push
        // notification into the JSON body of a POST.
        RestClient restClient = new TLSRestClient(pusNotificationBaseURI, clientContext);
        pushSender = new PushNotificationPOSTRequestSender(restClient,
                new IDServerPushNotificationSerializer());

        // Required before the loop below and later for global identifier lookups when pushing.
        try {
            userManagement = context.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
        } catch (ServiceAccessNotFoundException e) {
            throw new StartFailedException("User management service access not available", e); //$NON-NLS-1$
        }

        // Initialize notification set for existing users
        for (UserIdentifier userIdentifier : userManagement.getUsers()) {
            // A null entry would break identifier.toString() in addUser, so it is skipped with a
            // warning.
            if (userIdentifier == null) {
                LOGGER.warn("Ignoring null value user identifiers list from user management"); //$NON-NLS-1$
                continue;
            }
            addUser(userIdentifier);
        }

        // Subscribed after the initial pass; a user reported both by getUsers and onUserAdded is
        // still added once, since addUser returns the existing set.
        userManagement.subscribeObserver(new AbstractSYRAZOUserManagementServiceObserver() {
            @Override
            public void onUserAdded(SYRAZOUser userInfo) throws InterruptedException {
                addUser(userInfo.getIdentifier());
            }

            @Override
            public void onUserDeleted(UserIdentifier userIdentifier) {
                removeUser(userIdentifier);
            }
        });

        try {
            // The box ID is fetched only after users are registered; push notifications are built
            // with it.
            boxID = context.getServiceAccess(SYRAZOSettingsServiceAccess.class).getBoxID();
        } catch (ServiceAccessNotFoundException e) {
            throw new StartFailedException("Failed to access settings service for box id retrieval", e); //$NON-NLS-1$
        }
    }

    // Nothing is needed here because each addUser registered a final write and the adapter
    // disposal via runOnStop.
    @Override
    protected void stopHook() {
        // Permanently serialized by adapter
    }

    @Override
    protected void validateConfiguration(@Nonnull Map<String, String> configuration) throws ConfigurationException {
    }

    /**
     * Adds the given notification to the notification set of the given user.
     */
    void addNotification(Notification notification, String userIdentifier) {
        // Null arguments are rejected before any lookup or lock is taken.
        if (notification == null) {
            throw new IllegalArgumentException("'notification' argument must not be null"); //$NON-NLS-1$
        }

        if (userIdentifier == null) {
            throw new IllegalArgumentException("'userIdentifier' argument must not be null"); //$NON-NLS-1$
        }

        // Unlike getOrCreateNotificationSet, an unknown user gets no new set; the notification is
        // logged as an error and dropped.
        UserNotificationManagement userNotificationManagement = notificationSets.get(userIdentifier);
        if (userNotificationManagement == null) {
            LOGGER.error("{} is missing for user '{}'", UserNotificationManagement.class.getSimpleName(), userIdentifier); //$NON-NLS-1$
            return;
        }

        List<Notification> notifications = userNotificationManagement.notificationSet.getNotifications();
        // Locks on the notification set so the insert and the counter update appear together to
        // others synchronizing on the same set, including its serialization.
        synchronized (userNotificationManagement.notificationSet) {
            // Add to beginning to have ordered notifications
            notifications.add(0, notification);

            // Only unread notifications raise the counter, for example from 2 to 3; a read or
            // answered one is added without changing it.
            if (notification.getStatus() == NotificationStatus.UNREAD) {
                userNotificationManagement.notificationSet
                        .setNumberOfUnreadNotifications(userNotificationManagement.notificationSet.getNumberOfUnreadNotifications()
                                + 1);
                // The high-priority flag is set only for unread HIGH notifications and is never
                // cleared here.
                if (notification.getPriority() == NotificationPriority.HIGH) {
                    userNotificationManagement.notificationSet.setUnreadHighPriorityNotifications(true);
                }
            }
        }

        // The push is sent after the lock is released, so network I/O does not hold up writes of
        // the set.
        if (notification.isPush()) {
            sendPushNotification(notification, userIdentifier);
        }

        LOGGER.debug("Added new notification to notification set of user '{}'", userIdentifier); //$NON-NLS-1$
    }

    /**
     * Adds user to notification service, i.e., requests the notification set
     * of the given user from storage, or if it does yet not exist, initializes
     * it.
     */
    @Nonnull
    synchronized NotificationSet addUser(@Nonnull UserIdentifier identifier) {

        Validate.notNull(identifier, "'identifier' must not be null"); //$NON-NLS-1$

        // Refuses to add users outside STARTING and STARTED, because storage and the scheduler are
        // only ready then.
        assertState(LifecycleState.STARTING, LifecycleState.STARTED);

        String userIdentifierString = identifier.toString();

        // A repeat call for the same user returns the existing set and does not create a second
        // adapter or write task.
        UserNotificationManagement management = notificationSets.get(userIdentifierString);
        if (management != null) {
            return management.notificationSet;
        }

        SYRAZOStorageServiceAccess.Storage localStorage = storage.getLocalStorage();
        // Every user's set lives directly under the local storage root, named by the user
        // identifier string.
        SYRAZOStorageServiceAccess.ResourceContainer root = storage.getLocalStorage().getRoot();
        boolean storeInitialNotificationSet = false;

        SYRAZOStorageServiceAccess.IndividualResource notificationSetResource = null;
        // A lookup failure fails like a failed create, so no new set overwrites a stored one.
        try {
            notificationSetResource = root.getIndividualResource(userIdentifierString);
        } catch (SYRAZOStorageServiceException e) {
            String message = String.format("Failed to retrieve resource from storage service due to an unexpected error: '%s'", e.getMessage()); //$NON-NLS-1$
            LOGGER.error(message, e);
            throw new IllegalStateException(message, e);
        }

        NotificationSet notificationSet;

        // No stored resource means a first-time user: the resource is created and an empty set is
        // written right away.
        if (notificationSetResource == null) {

            try {
                notificationSetResource = localStorage.getOrCreateIndividualResource(userIdentifierString, root);
            } catch (SYRAZOStorageServiceException e) {
                String message = String.format("Failed to get/create resource in storage service due to an unexpected error: '%s'", e.getMessage()); //$NON-NLS-1$
                LOGGER.error(message, e);
                throw new IllegalStateException(message, e);
            }

            notificationSet = initializeNotificationSet();
            storeInitialNotificationSet = true;

            LOGGER.debug("Initialized new notification set for user '{}'", identifier); //$NON-NLS-1$

        } else {

            try {
                // A loaded set has its unread counter checked, since the stored counter may not
                // match the stored notifications.
                notificationSet = NotificationModelXMIUtility.load(localStorage.openInputStream(notificationSetResource));
                LOGGER.debug("Successfully read notification set for user '{}' from storage", identifier); //$NON-NLS-1$

                setUnreadNotificationsCounter(notificationSet);

            } catch (IOException e) {
                LOGGER.error("Failed to load notification set of user '{}' from XMI in local storage due to an unexpected error: {}. An empty notification set will be initialized.", //$NON-NLS-1$
                        identifier, e.getMessage(), e);

                // An unreadable file is replaced by an empty set, which the initial write below
                // then stores over the old content.
                notificationSet = initializeNotificationSet();
                storeInitialNotificationSet = true;
            }
        }

        // Builds a writer that stores this set as XMI in the user's resource.
        Runnable xmiWrite = SYRAZOStorageServiceUtility.createWriteXMIRunnable(localStorage, notificationSetResource,
                notificationSet);
        // The first write, the delayed writes and the write on stop run on different threads; each takes its copy
        // and writes it under the set's lock, so an older copy cannot be written after a newer one.
        final NotificationSet setToWrite = notificationSet;
        Runnable serialization = () -> {
            synchronized (setToWrite) {
                xmiWrite.run();
            }
        };
        // Runtime failures are logged and swallowed so a failed write does not propagate into the
        // scheduler or the recurring task.
        Runnable loggingSerialization = () -> {
            try {
                serialization.run();
                LOGGER.debug("Saved notification set of user '{}' to storage.", userIdentifierString); //$NON-NLS-1$
            } catch (RuntimeException e) {
                LOGGER.warn("Failed to save notification set of user '{}' to storage due to an unexpected error: {}", //$NON-NLS-1$
                        userIdentifierString, e.getMessage(), e);
            }
        };

        // New or reset sets are written once right away instead of waiting for the first model
        // change.
        if (storeInitialNotificationSet) {
            getContext().getScheduler().execute(loggingSerialization);
        }

        // Limits how often the notification set is written to storage
        RecurringTaskWithMinimumInterval serializationTask = new RecurringTaskWithMinimumInterval(loggingSerialization,
                TimeUnit.SECONDS.toMillis(serializationTimeout), getContext().getScheduler());

        // Write the notification set once more when the service stops
        runOnStop(serialization);

        // From here on any change to the set or its notifications schedules the rate-limited write
        // task.
        SerializationAdapter serializationAdapter = new SerializationAdapter(serializationTask, notificationSet);
        // Detaches the adapter at stop so changes made during shutdown do not schedule more
        // writes.
        runOnStop(serializationAdapter::dispose);

        // The entry is added only after the adapter exists, so later lookups always find a set
        // paired with its adapter.
        notificationSets.put(userIdentifierString, new UserNotificationManagement(notificationSet, serializationAdapter));

        LOGGER.trace("Initialized notification set for user '{}'", userIdentifierString); //$NON-NLS-1$

        return notificationSet;
    }

    /**
     * Gets or creates notification set for the given user identifier.
     */
    @Nonnull
    synchronized NotificationSet getOrCreateNotificationSet(@Nonnull UserIdentifier userIdentifier) {
        Validate.notNull(userIdentifier, "'userIdentifier' must not be null"); //$NON-NLS-1$

        // Lookup and creation happen under the same service lock, so concurrent callers for a new
        // user get one set.
        UserNotificationManagement userNotificationManagement = notificationSets.get(userIdentifier.toString());
        if (userNotificationManagement == null) {
            return addUser(userIdentifier);
        }

        return userNotificationManagement.notificationSet;
    }

    /**
     * Removes a user from the notification service and disposes the
     * serialization adapter of the user's notification set.
     *
     * @param identifier
     *            identifier to remove, <code>null</code> is silently ignored.
     */
    synchronized void removeUser(UserIdentifier identifier) {
        if (identifier == null) {
            return;
        }
        // Only the in-memory entry and its adapter go; the stored resource is not touched here.
        UserNotificationManagement userNotificationManagement = notificationSets.remove(identifier.toString());
        if (userNotificationManagement != null) {
            userNotificationManagement.serializationAdapter.dispose();
            LOGGER.debug("Disposed serialization adapter of removed user '{}'.", identifier); //$NON-NLS-1$
        }
    }

    @Nonnull
    private NotificationSet initializeNotificationSet() {
        // A fresh set starts empty with a counter of 0, matching setUnreadNotificationsCounter's
        // recount.
        NotificationSet notificationSet = NotificationFactory.eINSTANCE.createNotificationSet();
        notificationSet.setNumberOfUnreadNotifications(0);
        return notificationSet;
    }

    @Nonnull
    private Optional<String> getGlobalIdentifier(@Nonnull String userIdentifier) {
        SYRAZOUser userInfo;
        try {
            // The string key is turned back into a UserIdentifier; a user unknown to user
            // management yields an empty result instead of an exception.
            userInfo = userManagement.getUserInfo(UserIdentifier.create(userIdentifier));
        } catch (SYRAZOUserManagementServiceException e) {
            LOGGER.error("Unknown user identifier '{}'", userIdentifier);
            return Optional.empty();
        }
        // Empty when the user has no global identifier, which makes the caller skip the push.
        return userInfo.getGlobalIdentifier();
    }

    private void sendPushNotification(@Nonnull Notification notification, @Nonnull String userIdentifier) {

        Optional<String> globalIdentifier = getGlobalIdentifier(userIdentifier);

        if (!globalIdentifier.isPresent()) {
            LOGGER.warn("Skipping push notification for user '{}' without global identifier", userIdentifier); //$NON-NLS-1$
            return;
        }

        // The push carries the notification's identifier, title and content, with the user's
        // global identifier as its only recipient.
        ImmutablePushNotification.Builder pushNotificationBuilder = new ImmutablePushNotification.Builder(
                notification.getIdentifier(), notification.getTitle(), notification.getContent());

        pushNotificationBuilder.addRecipient(globalIdentifier.get());

        PushNotification pushNotification = pushNotificationBuilder.build(boxID);

        LOGGER.trace("Sending push notification '{}'", pushNotification); //$NON-NLS-1$

        // A send failure is only logged, so the notification stays in the set even if the push was
        // not delivered.
        try {
            pushSender.send(pushNotification);
            LOGGER.trace("Sent push notification '{}'", pushNotification); //$NON-NLS-1$
        } catch (IOException e) {
            LOGGER.error("Failed to send push notification '{}' due to error: {}", pushNotification, e.getMessage(), e); //$NON-NLS-1$
        }
    }
}
