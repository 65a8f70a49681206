package de.syrazo.models.hccui.controller.apps;

import de.syrazo.models.app.App;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.metadata.AppFactory;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.appmanagement.StateChangeCallback;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class updates the app model.
 * <ol>
 * <li>Adds all the installed apps on request
 * <li>Add the observer to the {@link SYRAZOAppManagementServiceAccess} to be notified when the state of an app is changed.
 * <li>Add the observer to the {@link AppManagement} EMF model to be notified when the flag to make an update request has been set to true.
 * </ol>
 */
class AppModelUpdater implements StateChangeCallback {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AppModelUpdater.class);

    @Nonnull
    private final Map<AppInstanceIdentifier, App> installedApps = new HashMap<>();

    /**
     * {@link SYRAZOAppManagementServiceAccess}.
     */
    @Nonnull
    private final SYRAZOAppManagementServiceAccess appManagementServiceAccess;
    @Nonnull
    private final AppManagement appModel;
    @Nonnull
    private final UserIdentifier userIdentifier;
    @Nonnull
    private final StoreAppCache appCache;
    @Nonnull
    private final Scheduler sharedScheduler;
    @Nonnull
    private final Adapter modelAdapter;

    /**
     * Default constructor.
     * 
     * @param scheduler
     * @param serviceAccess
     * @param model
     * @param user
     */
    public AppModelUpdater(final Scheduler scheduler, final SYRAZOAppManagementServiceAccess serviceAccess,
        final AppManagement model, final UserIdentifier user) {
        this.sharedScheduler = Validate.notNull(scheduler, "scheduler must not be null");
        this.appManagementServiceAccess = Validate.notNull(serviceAccess, "serviceAccess must not be null");
        this.appModel = Validate.notNull(model, "model must not be null");
        this.userIdentifier = Validate.notNull(user, "user must not be null");

        // The cache and the adapter both hold this model; the adapter also calls back into this
        // updater.
        this.appCache = new ThreadsafeStoreAppCache(this.appModel);
        this.modelAdapter = new RequestUpdateAdapter(this.appModel, this);
    }

    /**
     * Add the installed apps from the app management service to the app model and to this class' {@link #installedApps} map.
     */
    public final void addInstalledApps() {
        Map<AppInstanceIdentifier, App> installed;
        try {
            // A user unknown to the service only logs an error and leaves the model unchanged.
            final Collection<AppInstanceIdentifier> apps = this.appManagementServiceAccess.getAppsWithState(this.userIdentifier);
            installed = this.getInstalledApps(apps);
            this.registerInstalledApps(installed);
        } catch (final UnknownIdentifierException e) {
            LOGGER.error("Failed to get the installed apps for user identified by '{}'", this.userIdentifier, e);
        }
    }

    /**
     * Get the installed apps.
     * 
     * @param apps
     *            the identifiers of the installed {@link App}s
     * @return a {@link Map} where the key is the {@link AppInstanceIdentifier} of the installed app and the values correspond to the {@link App}
     *         which represent the installed app in the app management service
     */
    private Map<AppInstanceIdentifier, App> getInstalledApps(final Collection<AppInstanceIdentifier> apps) {
        Validate.notNull(apps, "apps must not be null");
        final Map<AppInstanceIdentifier, App> installed = new HashMap<>();

        for (final AppInstanceIdentifier appInstanceIdentifier : apps) {
            try {
                // Apps whose description cannot be fetched are skipped with a warning, so the
                // result may hold fewer entries than the input.
                final AppDescription appDescription = this.appManagementServiceAccess.getAppDescription(appInstanceIdentifier);

                final App app = AppFactory.eINSTANCE.createApp();
                AppUpdateUtils.updateApp(app, appDescription, appInstanceIdentifier);
                installed.put(appInstanceIdentifier, app);
            } catch (final UnknownIdentifierException e) {
                LOGGER.warn("Failed to add app item to list. App identified by '{}' unknown.", appInstanceIdentifier, e);
            }
        }
        return installed;
    }

    /**
     * Register a list of installed apps to the {@link App} model.
     * 
     * @param installed
     *            the apps to be added to the model
     */
    private synchronized void registerInstalledApps(final Map<AppInstanceIdentifier, App> installed) {
        this.installedApps.putAll(installed);

        final Collection<App> installedAppList = this.appModel.getInstalledApps();
        // Locks the model's list itself because other threads may read or change it concurrently.
        synchronized (installedAppList) {
            installedAppList.addAll(installed.values());
        }

    }

    /**
     * Update the state of an app.
     * 
     * @param identifier
     *            the unique identifier of the app in the app management service
     * @param state
     *            the state of this app
     * @throws IllegalArgumentException
     *             if the app cannot be identified
     */
    @Override
    public final void processCallback(final AppInstanceIdentifier identifier, final AppState state) {
        Validate.notNull(identifier, "identifier must not be null");
        Validate.notNull(state, "state must not be null");

        try {
            // The cache is updated before the model, and an unknown identifier aborts with an
            // exception before any model change.
            this.appCache.updateAppState(this.appManagementServiceAccess.identifyApp(identifier), state);
        } catch (final UnknownIdentifierException e) {
            throw new IllegalArgumentException(String.format("Unable to identify app '%s'.", identifier), e);
        }

        if (state.equals(AppState.UNINSTALLED)) {
            this.unregisterInstalledApp(identifier);
            LOGGER.debug("App '{}' is now uninstalled.", identifier);
        } else {
            // An INSTALLED callback creates a new App and registers it; a repeated INSTALLED for
            // the same identifier replaces the map entry and adds a second App to the model list.
            if (state.equals(AppState.INSTALLED)) {
                // The state has changed to installed, so the app is not registered yet
                this.registerInstalledApps(this.getInstalledApps(Collections.singleton(identifier)));
            }

            final App app = this.installedApps.get(identifier);

            // For any other state the app should already be registered; an app that is not
            // registered is logged and skipped.
            if (app == null) {
                LOGGER.warn("App '{}' is not registered; state '{}' not applied.", identifier, state);
                return;
            }

            // Locked on the app so the state and frontend URL change together for readers
            // synchronising on the same app.
            synchronized (app) {
                app.setState(ContainerControllerUtils.convertToAppModelState(state));
                app.setFrontendURL(ContainerControllerUtils.createFrontendURL(identifier));
            }
            LOGGER.debug("App '{}' is now in state '{}'.", identifier, state);
        }
    }

    /**
     * Unregister an installed app.
     * 
     * @param identifier
     *            the unique identifier of the app in the app management service
     */
    private void unregisterInstalledApp(final AppInstanceIdentifier identifier) {
        assert identifier != null : "identifier must not be null";
        // An unknown identifier gives null, and removing null from the model list is then a no-op
        // for lists without null entries.
        final App removeApp = this.installedApps.remove(identifier);

        final Collection<App> installedAppList = this.appModel.getInstalledApps();
        synchronized (installedAppList) {
            installedAppList.remove(removeApp);
        }

    }

    /**
     * Register this class as observer to the {@link SYRAZOAppManagementServiceAccess} to be notified when the state of an app has changed.
     */
    @Nonnull
    public final Disposeable registerLifecycleChangeCallback() {
        try {
            // A user unknown to the service is treated as a setup error and aborts registration.
            this.appManagementServiceAccess.addPostLifecycleChangeCallback(this.userIdentifier, this);
            LOGGER.trace("AppModelUpdater added as post lifecycle change callback.");
        } catch (final UnknownIdentifierException e) {
            throw new IllegalStateException(e);
        }
        // Disposing the returned handle is the only way this class removes the callback.
        return new LifecycleCallbackDisposeable(this.userIdentifier, this.appManagementServiceAccess, this);
    }

    /**
     * Register an observer to the {@link AppManagement} EMF model to be notified when the flag to make an update request has been set to
     * true.
     */
    @Nonnull
    public final Disposeable registerModelAdapter() {
        // Initialize the flag 'updateRequested' to false
        GenericModelUtility.updateFeatureTo(this.appModel, AppPackage.Literals.APP_MANAGEMENT__UPDATE_REQUESTED, false);

        // Add the update request adapter to the EMF model 'AppManagement'
        this.appModel.eAdapters().add(this.modelAdapter);

        LOGGER.trace("APP_MANAGEMENT__UPDATE_REQUESTED set to false. Adapter added.");
        return new EMFAdapterDisposable(this.appModel, this.modelAdapter);
    }

    /**
     * Update the list of available apps.
     */
    public final void updateStoreApps() {
        final Set<AppStoreIdentifier> appStores = this.appManagementServiceAccess.getAppStores();
        for (final AppStoreIdentifier appStore : appStores) {
            // One scheduled job per store, so stores are refreshed independently and this call
            // returns before any refresh is done.
            this.sharedScheduler.execute(new RunnableAppItemUpdater(this.appManagementServiceAccess, appStore, this.appCache));
        }
        LOGGER.trace("Available apps updated.");
    }

    /**
     * Disposeable for the removal of an EMF model adapter.
     */
    private static class EMFAdapterDisposable extends AbstractDisposeable {
        private final Notifier appModel;
        private final Adapter adapterToRemove;

        public EMFAdapterDisposable(final Notifier model, final Adapter adapter) {
            this.appModel = Validate.notNull(model, "model must not be null");
            this.adapterToRemove = Validate.notNull(adapter, "adapter must not be null");
        }

        @Override
        protected final void disposeHook() {
            this.appModel.eAdapters().remove(this.adapterToRemove);
        }
    }

    /**
     * Disposeable for the removal of an {@link SYRAZOAppManagementServiceAccess} observer as post lifecycle change callback.
     */
    private static class LifecycleCallbackDisposeable extends AbstractDisposeable {
        private static final Logger PRIVATE_LOGGER = LoggerFactory.getLogger(LifecycleCallbackDisposeable.class);
        private final SYRAZOAppManagementServiceAccess serviceAccess;
        private final UserIdentifier user;
        private final AppModelUpdater modelUpdater;

        public LifecycleCallbackDisposeable(final UserIdentifier identifier,
            final SYRAZOAppManagementServiceAccess managementServiceAccess, final AppModelUpdater updater) {
            this.user = Validate.notNull(identifier, "identifier must not be null");
            this.serviceAccess = Validate.notNull(managementServiceAccess, "managementServiceAccess must not be null");
            this.modelUpdater = Validate.notNull(updater, "updater must not be null");
        }

        @Override
        protected final void disposeHook() {
            try {
                this.serviceAccess.removePostLifecycleChangeCallback(this.user, this.modelUpdater);
            } catch (final UnknownIdentifierException e) {
                // Failure is only logged so disposal still completes.
                PRIVATE_LOGGER.error("Failed to remove lifecycle change callback", e);
            }

        }
    }

    /**
     * Triggers an update of the store apps when the update requested flag of the model is set to true.
     */
    private static class RequestUpdateAdapter extends SingletonAdapterImpl {
        private static final Logger ADAPTER_LOGGER = LoggerFactory.getLogger(RequestUpdateAdapter.class);
        @Nonnull
        private final AppManagement appManagement;
        @Nonnull
        private final AppModelUpdater updater;

        /**
         * Default constructor.
         * 
         * @param appManagementModel
         *            the model holding the flag to make an update request
         * @param appModelUpdater
         *            the updater performing the requested update
         */
        public RequestUpdateAdapter(final AppManagement appManagementModel, final AppModelUpdater appModelUpdater) {
            this.appManagement = Validate.notNull(appManagementModel, "appManagementModel must not be null");
            this.updater = Validate.notNull(appModelUpdater, "appModelUpdater must not be null");
        }

        @Override
        public final void notifyChanged(final Notification msg) {
            Validate.notNull(msg, "msg must not be null");
            // SingletonAdapterImpl keeps this adapter attached to one notifier at a time.
            super.notifyChanged(msg);

            // Check if the change of the flag 'updateRequested' was notified
            if (msg.getFeature() != AppPackage.Literals.APP_MANAGEMENT__UPDATE_REQUESTED) {
                return;
            }

            // When the update_requested flag has been set to true
            if (!this.appManagement.isUpdateRequested()) {
                return;
            }

            // Update the store apps
            ADAPTER_LOGGER.trace("Update requested.");
            // Only schedules the refresh; the flag is cleared before the store updates have
            // finished.
            this.updater.updateStoreApps();

            // Set the update_requested flag to false
            GenericModelUtility.updateFeatureTo(this.appManagement, AppPackage.Literals.APP_MANAGEMENT__UPDATE_REQUESTED, false);

            ADAPTER_LOGGER.debug("Update request processed.");
        }
    }
}
