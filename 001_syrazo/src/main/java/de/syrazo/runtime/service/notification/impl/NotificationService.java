/*
 * Keeps one notification set per user in a map keyed by the user identifier string, and persists
 * each set to local storage as XMI. Users are registered at start from the user management
 * service, and later through its observer. Registering a user loads the stored set, or creates one
 * holding a welcome notification. It then attaches a content adapter that requests a rate-limited
 * write whenever anything in the set changes. addNotification puts new notifications at the front
 * of a registered user's set and updates its unread counters. A final write and the adapter's
 * disposal are registered to run when the service stops.
 */
package de.syrazo.runtime.service.notification.impl;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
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
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceUtility;
import de.syrazo.runtime.service.usermanagement.AbstractSYRAZOUserManagementServiceObserver;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.utilities.concurrency.RecurringTaskWithMinimumInterval;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposeableRunnable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link SYRAZONotificationService}.
 */
@ConfigurationEntries ({
    // Read in initializeWithValidatedConfiguration as whole seconds and converted to milliseconds
    // in addUser, so the default of 60 gives a minimum gap of 60000 ms between writes.
    @ConfigurationEntry (key="serialization.interval.seconds",
        dataType=ConfigurationEntry.ConfigurationEntryDataType.Integer,
        defaultValue="60",
        optional=true,
        documentation="Minimum time interval between two notification set serialization operations, expressed in seconds. This settings allows to limit the number of storage write operations.")
})
public final class NotificationService extends AbstractSYRAZONotificationService implements SYRAZONotificationService {

    /**
     * Key for configuration of the minimum serialization interval in seconds.
     */
    public static final String KEY_SERIALIZATION_INTERVAL_SECONDS = "serialization.interval.seconds";

    /**
     * Notification adapter for serialization of {@link NotificationSet} model.
     */
    private final static class SerializationAdapter extends EContentAdapter implements Disposeable {

        /**
         * Shared task that performs the write; this adapter only requests runs and never writes
         * itself.
         */
        private final RecurringTaskWithMinimumInterval serialization;

        /**
         * Read and written only inside the synchronized dispose and isDisposed.
         */
        private boolean disposed = false;


        /**
         * Adding itself to the object's adapters sets the target, and EContentAdapter then also
         * adapts every contained object, so a change to any notification inside the set reaches
         * notifyChanged.
         */
        SerializationAdapter (final RecurringTaskWithMinimumInterval serializationTask, final EObject eObject) {
            super ();
            this.serialization = serializationTask;
            eObject.eAdapters().add (this);
        }

        @Override
        public synchronized void dispose() {
            if (this.disposed) {
                // Disposing multiple times is allowed
                return;
            }
            try {
                // The finally block marks the adapter disposed even if unsetTarget throws, so a
                // second dispose from removeUser or from the stop hook returns at once.
                unsetTarget (getTarget ());
            }
            finally {
                this.disposed = true;
                LOGGER.debug ("Disposed notification set serialization adapter");
            }
        }

        @Override
        public synchronized boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void notifyChanged (final org.eclipse.emf.common.notify.Notification msg) {
            // The super call lets EContentAdapter attach itself to newly added contents and detach
            // from removed ones, so notifications added later are also watched.
            super.notifyChanged (msg);
            // Trigger a new serialization operation if needed
            if (msg.getEventType() != org.eclipse.emf.common.notify.Notification.REMOVING_ADAPTER) {
                // Only requests a run; the task spaces actual writes by the configured minimum
                // interval, so a burst of changes does not cause one write per change.
                this.serialization.scheduleExecution ();
                LOGGER.trace ("Scheduled serialization of notification set");
            }
        }
    };


    static final Logger LOGGER = LoggerFactory.getLogger (NotificationService.class);

    // Combines a fixed notification model namespace URI with the user identifier string, giving
    // one identifier per user's set.
    private static final ModelIdentifier createModelIdentifierForNotificationSet (final UserIdentifier userIdentifier) {
        return ModelIdentifier.create ("http://syrazo.de/models/notification-1.0.ecore", userIdentifier.toString ());
    }

    // Concatenates a random UUID with the current time in milliseconds and replaces every hyphen
    // with an underscore, so the result contains no hyphens.
    static synchronized String createUUID() {
        final String newUserIDraw = UUID.randomUUID().toString() + System.currentTimeMillis();
        return newUserIDraw.replaceAll("\\-", "\\_");
    }


    // Assigned in startHook before any user is added; addUser reads it without a null check.
    private SYRAZOStorageServiceAccess storage;

    // Keyed by UserIdentifier.toString(); entries are added and removed only in the synchronized
    // addUser and removeUser.
    private final Map<String, UserNotificationManagement> notificationSets = new HashMap<>();

    // In seconds, as configured; converted to milliseconds per user in addUser.
    private long serializationTimeout;


    // If the user has no registered set, the notification is logged as an error and dropped; no
    // exception reaches the caller.
    void addNotification (final Notification notification, final String userIdentifier) {
        if (notification == null) {
            throw new IllegalArgumentException("'notification' argument must not be null");
        }
        if (userIdentifier == null) {
            throw new IllegalArgumentException("'userIdentifier' argument must not be null");
        }

        final UserNotificationManagement userNotificationManagement = this.notificationSets.get (userIdentifier);
        if(userNotificationManagement == null) {
            LOGGER.error ("{} is missing for user '{}'", UserNotificationManagement.class.getSimpleName (), userIdentifier);
            return;
        }

        // The lock is the set's notifications list itself, so any other code changing this list
        // must lock the same object to be serialized with this method.
        final EList<Notification> notifications = userNotificationManagement.notificationSet.getNotifications();
        // Model is not thread-safe. To avoid race conditions and visibility problems, all changes need to be synchronized
        synchronized (notifications) {
            // Add in first position to reflect timely order (newest on top)
            notifications.add (0, notification);
            // Only UNREAD notifications change the counters. For example, a set with 2 unread that
            // gets an UNREAD HIGH notification ends with 3 unread and the high-priority flag true.
            // A notification with another status leaves both values unchanged. This method only
            // sets the flag and never clears it.
            if (notification.getStatus () == NotificationStatus.UNREAD) {
                userNotificationManagement.notificationSet.setNumberOfUnreadNotifications (userNotificationManagement.notificationSet.getNumberOfUnreadNotifications() + 1);
                if (notification.getPriority() == NotificationPriority.HIGH) {
                    userNotificationManagement.notificationSet.setUnreadHighPriorityNotifications (true);
                }
            }
        }
        LOGGER.debug("Added new notification to notification set of user '{}'", userIdentifier);
    }

    // Groups what belongs to one user's set: the model, the adapter that triggers its writes, and
    // its model identifier. All three are required to be non-null.
    private final static class UserNotificationManagement {

        final NotificationSet notificationSet;

        final SerializationAdapter serializationAdapter;

        final ModelIdentifier modelIdentifier;

        UserNotificationManagement (final NotificationSet set, final SerializationAdapter adapter, final ModelIdentifier notificationSetModelIdentifier) {
            if (set == null) {
                throw new IllegalArgumentException ("'set' argument must not be null");
            }
            if (adapter == null) {
                throw new IllegalArgumentException ("'adapter' argument must not be null");
            }
            if (notificationSetModelIdentifier == null) {
                throw new IllegalArgumentException("'notificationSetModelIdentifier' argument must not be null");
            }
            this.modelIdentifier = notificationSetModelIdentifier;
            this.notificationSet = set;
            this.serializationAdapter = adapter;
        }
    }


    // Repeat calls for a user already in the map do nothing. If the storage lookup or resource
    // creation fails, the method returns without registering the user, and later notifications for
    // that user are dropped by addNotification.
    synchronized void addUser (final UserIdentifier identifier) {
        if (identifier == null) {
            throw new IllegalArgumentException ("'identifier' argument must not be null");
        }
        // Users may only be added while the service is starting or started, because the storage
        // access and scheduler come from the running context.
        assertState (LifecycleState.STARTING, LifecycleState.STARTED);

        final String userIdentifierString = identifier.toString ();

        // Check if already added
        if (this.notificationSets.containsKey (userIdentifierString)) {
            return;
        }

        // Both the new-resource branch and the serialization runnable use this local storage, and
        // the resource is looked up by the user identifier string under its root.
        final SYRAZOStorageServiceAccess.Storage localStorage = this.storage.getLocalStorage ();
        final SYRAZOStorageServiceAccess.ResourceContainer root = this.storage.getLocalStorage ().getRoot ();

        boolean storeInitialNotificationSet = false;

        // Try to find existing resource
        SYRAZOStorageServiceAccess.IndividualResource notificationSetResource = null;
        // If the lookup fails, the user is left out of the map, so no new set is created that
        // could overwrite a stored set.
        try {
            notificationSetResource = root.getIndividualResource (userIdentifierString);
        }
        catch (final SYRAZOStorageServiceException e) {
            // Log failed access to resource
            LOGGER.error ("Failed to retrieve resource from storage service due to an unexpected error: {}",
                    e.getMessage (), e);
            return;
        }

        NotificationSet notificationSet;
        // Null means nothing is stored yet for this user, so a resource is created and a fresh set
        // is built.
        if (notificationSetResource == null) {

            // Initialize new notification set for user
            // Try to get/create resource for new notification set
            try {
                notificationSetResource = localStorage.getOrCreateIndividualResource (userIdentifierString, root);
            }
            catch (final SYRAZOStorageServiceException e) {
                LOGGER.error ("Failed to get/create resource in storage service due to an unexpected error: {}",
                        e.getMessage (), e);
                return;
            }

            // Initialize a new notification set
            notificationSet = initializeNotificationSet();

            // Store new initial notification set
            storeInitialNotificationSet = true;

            LOGGER.debug ("Initialized new notification set for user '{}'", identifier);
        }
        else {
            // Load existing notification set
            try {
                // If the stored XMI cannot be read, a fresh welcome set replaces it and is written
                // to the same resource, so the unreadable content is overwritten.
                notificationSet = NotificationModelXMIUtility.load(localStorage.openInputStream (notificationSetResource));
                LOGGER.debug ("Successfully read notification set for user '{}' from storage", identifier);
            }
            catch (final IOException e) {
                // Log failed retrieval from storage
                LOGGER.error ("Failed to load notification set of user '{}' from XMI in local storage due to an unexpected error: {}. An empty notification set will be initialized.",
                        identifier, e.getMessage (), e);
                // Initialize a new notification set
                notificationSet = initializeNotificationSet();
                storeInitialNotificationSet = true;
            }
        }

        // Create runnable for serialization
        final Runnable serialization = SYRAZOStorageServiceUtility.createWriteXMIRunnable (localStorage, notificationSetResource,
                notificationSet, false);

        // Shared by the one-off initial write and the recurring task. It catches RuntimeException
        // so that a failed write is only logged and never propagates into the scheduler.
        final Runnable loggingSerialization = new Runnable () {
            @Override
            public void run () {
                // Log serialization operation
                try {
                    serialization.run ();
                    LOGGER.debug("Saved notification set of user '{}' to storage.", userIdentifierString);
                }
                catch (final RuntimeException e) {
                    LOGGER.warn("Failed to save notification set of user '{}' to storage due to an unexpected error: {}", userIdentifierString, e.getMessage (), e);
                }
            }
        };

        // If a new notification set has been initialized, execute serialization task once
        if (storeInitialNotificationSet) {
            // A new set is written at once instead of waiting for the first model change, so the
            // resource holds valid XMI from the start.
            getContext().getScheduler().execute(loggingSerialization);
        }

        // For example, a configured interval of 60 seconds is passed to the task as 60000 ms, with
        // the context scheduler running the writes.
        final RecurringTaskWithMinimumInterval serializationTask = new RecurringTaskWithMinimumInterval (loggingSerialization, TimeUnit.SECONDS.toMillis (this.serializationTimeout), getContext().getScheduler());
        // Registers the plain runnable without the logging wrapper, so the last state of the set
        // is written on stop whatever the interval.
        runOnStop (serialization);
        // Created after the task exists, because constructing the adapter attaches it to the set
        // immediately and the next change already schedules a write.
        final SerializationAdapter serializationAdapter = new SerializationAdapter (serializationTask, notificationSet);
        // Disposal is also registered for stop, and removeUser may already have disposed the
        // adapter; dispose tolerates that.
        runOnStop(DisposeableRunnable.create(serializationAdapter));

        final ModelIdentifier modelIdentifier = createModelIdentifierForNotificationSet (identifier);

        // Reached only after a set exists and its adapter is attached, so every map entry has a
        // working serialization adapter.
        this.notificationSets.put (userIdentifierString, new UserNotificationManagement (notificationSet, serializationAdapter, modelIdentifier));
    }

    /**
     * Initialize a new notification set that contains an initial welcome notification.
     * @return a notification set with an initial unread welcome notification.
     */
    private NotificationSet initializeNotificationSet() {
        // The unread count is set to 1 by hand because the count is not derived from the list.
        // Priority is not set here, so the high-priority flag stays at its model default.
        final NotificationSet notificationSet = NotificationFactory.eINSTANCE.createNotificationSet();

        // Initialize first notification
        final Notification notification = NotificationFactory.eINSTANCE.createNotification();
        // Sender is this service's own identifier, with a fixed friendly name.
        notification.setIdentifier (createUUID());
        notification.setSenderIdentifier (IDENTIFIER.toString());
        notification.setSenderFriendlyName ("Notification Service");
        notification.setTitle ("Welcome to SYRAZO");
        notification.setContent ("Welcome in the notification area of SYRAZO!");
        notificationSet.getNotifications().add(notification);

        // Update other properties of notification set regarding new notification
        notificationSet.setNumberOfUnreadNotifications (1);

        return notificationSet;
    }

    // Each component gets its own access object, and all of them delegate to this one service
    // instance.
    @Override
    protected SYRAZONotificationServiceAccess createServiceAccessHook (final ComponentIdentifier componentIdentifier) {
        return new NotificationServiceAccess (componentIdentifier, this);
    }

    @Override
    protected void initializeWithValidatedConfiguration (final Map<String, String> configuration) throws InitializeFailedException {
        // Reads the configured interval in seconds; Long.parseLong throws NumberFormatException
        // for a non-numeric value.
        this.serializationTimeout = Long.parseLong (configuration.get (KEY_SERIALIZATION_INTERVAL_SECONDS));
        LOGGER.debug("Serialization timeout of {}s will be used", this.serializationTimeout);
    }

    // No checks are made here, so the value is first validated by being parsed in
    // initializeWithValidatedConfiguration.
    @Override
    protected void validateConfiguration (final Map<String, String> configuration) throws ConfigurationException {
    }

    // A null identifier or an unknown user is ignored. Disposing the adapter stops further writes
    // for this set; the stored resource is left as it is.
    synchronized void removeUser (final UserIdentifier identifier) {
        if (identifier != null) {
            final UserNotificationManagement userNotificationManagement = this.notificationSets.remove (identifier.toString ());
            if (userNotificationManagement != null) {
                userNotificationManagement.serializationAdapter.dispose ();
                LOGGER.debug ("Disposed serialization adapter of removed user '{}'.", identifier);
            }
        }
    }

    // Returns the live model held in the map, not a copy, or null when the user is not registered.
    // Changes made by callers still reach the serialization adapter.
    synchronized NotificationSet getNotificationModel(final UserIdentifier userIdentifier) {
        if (userIdentifier == null) {
            throw new IllegalArgumentException("'userIdentifier' argument must not be null");
        }

        final UserNotificationManagement userNotificationManagement = this.notificationSets.get(userIdentifier.toString());
        return userNotificationManagement == null ? null : userNotificationManagement.notificationSet;
    }

    @Override
    protected void startHook (final SYRAZORuntime context) throws StartFailedException {
        // Storage must be resolved before the loop below, because addUser reads it.
        try {
            this.storage = context.getServiceAccess (SYRAZOStorageServiceAccess.class);
        }
        catch (final ServiceAccessNotFoundException e) {
            throw new StartFailedException ("Storage service access not available", e);
        }

        SYRAZOUserManagementServiceAccess userManagement;
        try {
            userManagement = context.getServiceAccess (SYRAZOUserManagementServiceAccess.class);
        }
        catch (final ServiceAccessNotFoundException e) {
            throw new StartFailedException ("User management service access not available", e);
        }

        // Existing users are added before the observer is subscribed. If a user is reported both
        // ways, addUser's duplicate check turns the second call into a no-op.
        for (final UserIdentifier userIdentifier : userManagement.getUsers ()) {
            addUser (userIdentifier);
        }

        userManagement.subscribeObserver (new AbstractSYRAZOUserManagementServiceObserver () {
            @Override
            public void onUserAdded(final SYRAZOUser userInfo) throws InterruptedException {
                addUser (userInfo.getIdentifier ());
            }

            @Override
            public void onUserDeleted(final
                    UserIdentifier userIdentifier) {
                removeUser(userIdentifier);
            }
        });
    }

    // Nothing is done here directly; the per-user final writes and adapter disposals were
    // registered through runOnStop in addUser.
    @Override
    protected void stopHook() throws StopFailedException {
    }

}
