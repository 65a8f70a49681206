/*
 * Provides the user API for the owner of one app instance as a lifecycle-managed controller,
 * handing every lifecycle and API call to a swappable state object. The controller begins in
 * NotStarted. Its startHook looks up the instance owner through app management, loads that user's
 * profile from user management and, on success, replaces the state with Started. Started exposes
 * both a transformed access view and the raw model object for the bus. Its stopHook unsubscribes
 * the locale observer and returns to NotStarted. The volatile state field is the only mutable
 * state, and it is written only through setState.
 */
package de.syrazo.app.api.user.controller;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.access.ImmutableAccessContext;
import de.syrazo.app.api.user.User;
import de.syrazo.app.api.user.UserLocale;
import de.syrazo.app.api.user.access.UserAPI;
import de.syrazo.app.api.user.access.impl.UserTransformationRegistryFactory;
import de.syrazo.app.api.user.metadata.UserFactory;
import de.syrazo.app.api.user.util.LocaleUtility;
import de.syrazo.common.lifecycle.AbstractComponentWithLifecycle;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.utilities.permissions.PermissionManager;

import java.util.Locale;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Controller for a certain app instance's user. The controller's lifecycle is bound to the app instance that owns the user.
 *
 */
public final class Controller extends AbstractComponentWithLifecycle<SYRAZORuntime> implements IOLITEAPIController<UserAPI> {

    @Override
    protected void cleanUpHook() {
        // Nothing to clean up
    }

    @Override
    public UserAPI getAPI() {
        // Throws IllegalStateException while the state is NotStarted, because only Started holds
        // an API.
        return state.getAPI();
    }


    @Override
    public Object getAPIObjectForBus() throws IOLITEAPIController.APIShouldNotBePublishedException {
        // Unlike getAPI, in the Started state this returns the untransformed model object rather
        // than the access view.
        return state.getAPIObjectForBus();
    }


    @Override
    protected void initializeHook() {
        // Nothing to initialize
    }


    private void setState(UserAPIControllerState newState) {
        // Validate.notNull returns its argument, so the check and the assignment happen in one
        // step; a null state would make every delegating method fail.
        state = Validate.notNull(newState, "'newState' must not be null");
    }


    @Override
    public boolean shouldBePublishedOnBus() {
        // Unconditionally true, so once started the bus publication path relies on
        // getAPIObjectForBus succeeding.
        return true;
    }


    @Override
    protected void startHook(@Nonnull SYRAZORuntime context) {
        // The state performs the transition itself: NotStarted builds Started, and Started ignores
        // the call, so a repeated start keeps the existing API.
        state.startHook(context);
    }


    @Override
    protected void stopHook() {
        // Started unsubscribes and falls back to NotStarted; NotStarted does nothing, so a second
        // stop has no effect.
        state.stopHook();
    }


    @Override
    public String toString() {
        // Example result: de.syrazo.app.api.user.controller.Controller{state='Started'}, since
        // each state's toString returns its simple class name.
        return String.format("%s{state='%s'}", getClass().getName(), state);
    }


    /**
     * State of the controller.
     * 
     * The controller's general state may depend on the state of the API.
     * 
     */
    private interface UserAPIControllerState {

        @Nonnull
        UserAPI getAPI();

        @Nonnull
        Object getAPIObjectForBus();

        void startHook(@Nonnull SYRAZORuntime context);

        void stopHook();

    }


    /**
     * Initial state and state after a stop: it refuses API access and can only move the controller
     * into Started.
     */
    private static final class NotStarted implements UserAPIControllerState {

        @Nonnull
        private final Controller controller;


        private NotStarted(@Nonnull Controller controllerContext) {
            this.controller = controllerContext;
        }


        /**
         * The exception message is this state's name, 'NotStarted', which tells the caller that no
         * start has succeeded yet.
         */
        @Nonnull
        @Override
        public UserAPI getAPI() { throw new IllegalStateException(toString()); }


        @Override
        @Nonnull
        public Object getAPIObjectForBus() {
            throw new IllegalStateException(toString());
        }

        @Override
        public void startHook(@Nonnull SYRAZORuntime context) {
            // Started's constructor does all the resolution work; if it throws
            // StartFailedException, setState is never reached and the controller stays NotStarted.
            this.controller.setState(new Started(this.controller, context));
        }


        @Override
        public void stopHook() {
            // Nothing to do
        }


        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }


    /**
     * Holds everything resolved at start time in final fields, so a restart after a stop builds a
     * fresh instance instead of changing this one.
     */
    private static final class Started implements UserAPIControllerState {

        /**
         * Turns a missing service into StartFailedException, so every lookup failure during
         * construction aborts the start in the same way.
         */
        private static <S extends IOLITEAPI> S getServiceAccess(@Nonnull SYRAZORuntime context, @Nonnull Class<S> serviceClass) {
            try {
                return context.getServiceAccess(serviceClass);
            } catch (ServiceAccessNotFoundException e) {
                throw new StartFailedException(String.format("'%s' service access not available", serviceClass.getName()), e);
            }
        }


        /**
         * Both an unknown app instance and a null owner abort the start, so the constructor always
         * receives a non-null user identifier.
         */
        @Nonnull
        private static UserIdentifier getUserIdentifierOfAppInstance(@Nonnull SYRAZORuntime context, @Nonnull AppInstanceIdentifier instanceIdentifier) {
            SYRAZOAppManagementServiceAccess appManagementServiceAccess = getServiceAccess(context, SYRAZOAppManagementServiceAccess.class);

            UserIdentifier userIdentifier;
            try {
                userIdentifier = appManagementServiceAccess.getOwner(instanceIdentifier);
            } catch (UnknownIdentifierException e) {
                throw new StartFailedException(String.format("App management failed to resolve user identifier of app instance '%s' owner", instanceIdentifier), e);
            }

            if (userIdentifier == null) {
                throw new StartFailedException(String.format("App management returned null as user identifier of app instance '%s' owner", instanceIdentifier));
            }

            return userIdentifier;
        }


        /**
         * Copies the identifier as a string and the locale into a new model User; a profile
         * without a locale falls back to Locale.ROOT and logs an error, so LocaleUtility.create
         * always receives a non-null locale.
         */
        @Nonnull
        private static User transform(@Nonnull SYRAZOUser userInfo) {
            User user = UserFactory.eINSTANCE.createUser();
            user.setIdentifier(userInfo.getIdentifier().toString());
            java.util.Locale locale = userInfo.getUserLocale();
            if (locale == null) {
                LOGGER.error("No locale set in profile of user '{}'. Locale information will be empty.", userInfo.getIdentifier());
                locale = java.util.Locale.ROOT;
            }
            UserLocale userLocale = LocaleUtility.create(locale);
            user.setLocale(userLocale);

            return user;
        }

        private static final Logger LOGGER = LoggerFactory.getLogger(Started.class);

        @Nonnull
        private final Controller controller;

        /**
         * Fully qualified because the simple name UserAPI is imported as the access interface;
         * this model object is what getAPIObjectForBus returns.
         */
        @Nonnull
        private final de.syrazo.app.api.user.UserAPI userAPI;

        /**
         * Transformed view of userAPI, returned by getAPI.
         */
        @Nonnull
        private final UserAPI userAPIAccess;

        /**
         * Captures the service access and the observer, so stopHook can unsubscribe without
         * keeping either one as a separate field.
         */
        @Nonnull
        private final Runnable unsubscribeUserLocaleSynchronizer;


        private Started(@Nonnull Controller controllerContext, @Nonnull SYRAZORuntime context) {
            this.controller = controllerContext;

            // The steps run in order: owner lookup, profile fetch, model build, observer
            // subscription and API creation; a StartFailedException from the first two steps
            // happens before anything is subscribed.
            UserIdentifier userIdentifier = getUserIdentifierOfAppInstance(context, this.controller.instanceIdentifier);
            SYRAZOUserManagementServiceAccess userManagementServiceAccess = getServiceAccess(context, SYRAZOUserManagementServiceAccess.class);
            SYRAZOUser syrazoUser;
            try {
                syrazoUser = userManagementServiceAccess.getUserInfo(userIdentifier);
            } catch (SYRAZOUserManagementServiceException e) {
                throw new StartFailedException(String.format("Failed to retrive profile of user '%s' from the user management service.", userIdentifier), e);
            }

            User user = transform(syrazoUser);

            // The synchronizer is given the user's identifier and the same UserLocale object that
            // the model user holds.
            final UserLocaleSynchronizer localeSynchronizer = new UserLocaleSynchronizer(syrazoUser.getIdentifier(), user.getLocale());
            userManagementServiceAccess.subscribeObserver(localeSynchronizer);

            this.unsubscribeUserLocaleSynchronizer = new Runnable() {

                @Override
                public void run() {
                    userManagementServiceAccess.unsubscribeObserver(localeSynchronizer);
                }
            };

            de.syrazo.app.api.user.UserAPI api = UserFactory.eINSTANCE.createUserAPI();
            api.setUser(user);

            this.userAPI = api;

            // An access context with PermissionManager.ALL_PERMITTED and the user transformation
            // registry converts the model object into the UserAPI access interface.
            AccessContext accessContext = new ImmutableAccessContext(PermissionManager.ALL_PERMITTED, new UserTransformationRegistryFactory());
            this.userAPIAccess = accessContext.getTransformationRegistry().transform(this.userAPI, UserAPI.class);
        }


        @Override
        @Nonnull
        public UserAPI getAPI() {
            return this.userAPIAccess;
        }


        @Override
        @Nonnull
        public Object getAPIObjectForBus() {
            return this.userAPI;
        }


        /**
         * Already started; a second start keeps the current user and subscription.
         */
        @Override
        public void startHook(@Nonnull SYRAZORuntime context) {
            // Nothing to do
        }


        @Override
        public void stopHook() {
            // Unsubscribes before swapping the state, so the observer registered in the
            // constructor is removed before getAPI starts throwing.
            this.unsubscribeUserLocaleSynchronizer.run();
            this.controller.setState(new NotStarted(this.controller));
        }


        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    @Nonnull
    private final AppInstanceIdentifier instanceIdentifier;

    /**
     * volatile so that a state swap made by one thread is seen by threads that call getAPI or
     * getAPIObjectForBus.
     */
    @Nonnull
    private volatile UserAPIControllerState state;


    /**
     * Creates a controller instance.
     * 
     * @param appInstanceIdentifier The app instance identifier
     * @throws NullPointerException if <code>appInstanceIdentifier</code> is <code>null</code>
     */
    Controller(@Nonnull AppInstanceIdentifier appInstanceIdentifier) {
        this.instanceIdentifier = Validate.notNull(appInstanceIdentifier, "'appInstanceIdentifier' must not be null");
        // Every controller starts in NotStarted, so getAPI throws until startHook succeeds.
        this.state = new NotStarted(this);
    }

}
