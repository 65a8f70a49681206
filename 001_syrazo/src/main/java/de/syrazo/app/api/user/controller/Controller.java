/*
 * Provides the User API to one app instance by delegating every API and lifecycle call to a state
 * object, either NotStarted or Started. Starting asks app management for the instance's owner and
 * loads that user's profile from user management. It then builds a User model with its locale and
 * wraps it in a transformation registry view that apps use. During start a locale observer is
 * subscribed, so later locale changes are written into the same model; stop unsubscribes it and
 * returns to NotStarted. The API is available only between a successful start and the next stop.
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
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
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
 * Controller of the User API.
 */
public final class Controller
        extends AbstractComponentWithLifecycle<SYRAZORuntime>
        implements IOLITEAPIController<UserAPI> {
    /**
     * Identifies the app instance whose owner becomes the user exposed by this API; set once in
     * the constructor.
     */
    @Nonnull
    private final AppInstanceIdentifier instanceIdentifier;
    
    /**
     * Volatile so that threads calling getAPI or getAPIObjectForBus see a state that start or stop
     * replaced on another thread. It is only replaced through setState, which rejects null.
     */
    @Nonnull
    private volatile UserAPIControllerState state;
    
    /**
     * State before the first start and after each stop: both API getters throw
     * IllegalStateException naming this state, and start builds the Started state.
     */
    private static final class NotStarted implements UserAPIControllerState {
        @Nonnull
        private final Controller controller;
        
        private NotStarted(@Nonnull final Controller controllerContext) {
            controller = controllerContext;
        }
        
        @Override
        @Nonnull
        public UserAPI getAPI() {
            throw new IllegalStateException(this.toString());
        }
        
        @Override
        @Nonnull
        public Object getAPIObjectForBus() {
            /*
             * The object is always throwing an exception so
             * that the bus which asks for this object does
             * know that the controller is not ready.
             */
            throw new IllegalStateException(this.toString());
        }
        
        @Override
        public void startHook(@Nonnull final SYRAZORuntime context) throws StartFailedException {
            // All start work runs in the Started constructor. If that constructor throws, setState
            // is never reached and the controller stays NotStarted, so start can be tried again.
            controller.setState(new Started(controller, context));
        }
        
        @Override
        public void stopHook() throws StopFailedException {
            // Nothing to do.
        }
        
        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }
    
    /**
     * Holds the built model and its access view. A new instance is created on each start and
     * dropped on each stop, so a restart reloads the profile.
     */
    private static final class Started implements UserAPIControllerState {
        /**
         * Looks up a runtime service access by class and turns a missing service into a
         * StartFailedException that names the class.
         */
        private static <S extends IOLITEAPI> S getServiceAccess(@Nonnull final SYRAZORuntime context,
                                                                @Nonnull final Class<S> serviceClass)
                throws StartFailedException {
            try {
                return context.getServiceAccess(serviceClass);
            } catch ( final ServiceAccessNotFoundException e ) {
                throw new StartFailedException(String.format("'%s' service access not available",
                        serviceClass.getName()), e);
            }
        }
        
        /**
         * Resolves the user who owns the app instance. Both an unknown instance and a null owner
         * abort the start with a message naming the instance.
         */
        @Nonnull
        private static UserIdentifier getUserIdentifierOfAppInstance(@Nonnull final SYRAZORuntime context,
                                                                     @Nonnull final AppInstanceIdentifier instanceIdentifier) {
            final SYRAZOAppManagementServiceAccess appManagementServiceAccess =
                    getServiceAccess(context, SYRAZOAppManagementServiceAccess.class);
            final UserIdentifier userIdentifier;
            try {
                userIdentifier = appManagementServiceAccess.getOwner(instanceIdentifier);
            } catch ( final UnknownIdentifierException e ) {
                throw new StartFailedException(String.format("App management failed to resolve user identifier of app instance '%s' owner",
                        instanceIdentifier), e);
            }
            if ( userIdentifier == null ) {
                throw new StartFailedException(String.format("App management returned null as user identifier of app instance '%s' owner",
                        instanceIdentifier));
            }
            return userIdentifier;
        }
        
        private static final Logger LOGGER = LoggerFactory.getLogger(Started.class);
        
        @Nonnull
        private final Controller controller;
        
        @Nonnull
        private final de.syrazo.app.api.user.UserAPI userAPI;
        
        @Nonnull
        private final UserAPI userAPIAccess;
    
        /**
         * Unsubscribes the {@link UserLocaleSynchronizer} from the user management service.
         */
        @Nonnull
        @SuppressWarnings("FieldCanBeLocal")
        private final Runnable unsubscribeUserLocaleSynchronizer;
        
        /**
         * Builds the whole API in order: owner lookup, profile fetch, model creation, observer
         * subscription, then the access view. The synchronizer needs the user's identifier and the
         * exact UserLocale object held by the model, so it can only be created after transform.
         */
        private Started(@Nonnull final Controller controllerContext,
                        @Nonnull final SYRAZORuntime context) {
            controller = controllerContext;
            
            final UserIdentifier userIdentifier = getUserIdentifierOfAppInstance(context, controller.instanceIdentifier);
            
            final SYRAZOUserManagementServiceAccess userManagementServiceAccess =
                    getServiceAccess(context, SYRAZOUserManagementServiceAccess.class);
            final SYRAZOUser syrazoUser;
            try {
                // Any user management failure is wrapped, and the message names the user
                // identifier.
                syrazoUser = userManagementServiceAccess.getUserInfo(userIdentifier);
            } catch ( final SYRAZOUserManagementServiceException e ) {
                throw new StartFailedException(String.format("Failed to retrive profile of user '%s' from the user management service.",
                        userIdentifier), e);
            }
            // Uses an empty locale when the profile has no locale, so start continues.
            final User user = transform(syrazoUser);
    
            //
            // Keep user locale synchronized with user management.
            //
            
            final UserLocaleSynchronizer localeSynchronizer = new UserLocaleSynchronizer(syrazoUser.getIdentifier(), user.getLocale());
            // The observer is registered on the same service access that fetched the profile. The
            // Runnable below captures that access and this synchronizer instance, so stop removes
            // exactly this registration.
            userManagementServiceAccess.subscribeObserver(localeSynchronizer);
            unsubscribeUserLocaleSynchronizer = new Runnable() {
                @Override
                public void run() {
                    userManagementServiceAccess.unsubscribeObserver(localeSynchronizer);
                }
            };
            
            //
            // Finally create the API.
            //
    
            final de.syrazo.app.api.user.UserAPI api = UserFactory.eINSTANCE.createUserAPI();
            // The model receives the same User, and so the same UserLocale, that the synchronizer
            // updates. Locale changes therefore appear through this API without rebuilding it.
            api.setUser(user);
            this.userAPI = api;
// From now on, do not change 'userAPI'.
// That is safe even if there are concurrent accesses.
    
            final AccessContext accessContext = new ImmutableAccessContext(PermissionManager.ALL_PERMITTED,
                    new UserTransformationRegistryFactory());
            // Wraps the model as the access-side UserAPI type, using a context that grants every
            // permission. Apps get this view from getAPI, while the bus gets the raw model from
            // getAPIObjectForBus.
            userAPIAccess = accessContext.getTransformationRegistry().transform(userAPI, UserAPI.class);
        }
        
        /**
         * Copies the identifier in its string form and converts the profile locale through
         * LocaleUtility. A null locale is logged and replaced by Locale.ROOT, whose language,
         * country and variant are all empty strings.
         */
        @Nonnull
        private static User transform(@Nonnull final SYRAZOUser userInfo) {
            final User user = UserFactory.eINSTANCE.createUser();
            user.setIdentifier(userInfo.getIdentifier().toString());
            
            Locale locale = userInfo.getUserLocale();
            if ( locale == null ) {
                LOGGER.error("No locale set in profile of user '{}'. Locale information will be empty.",
                        userInfo.getIdentifier());
                locale = Locale.ROOT;
            }
            final UserLocale userLocale = LocaleUtility.create(locale);
            user.setLocale(userLocale);
            
            return user;
        }
        
        @Override
        @Nonnull
        public UserAPI getAPI() {
            return userAPIAccess;
        }
        
        @Override
        @Nonnull
        public Object getAPIObjectForBus() {
            return userAPI;
        }
        
        @Override
        public void startHook(@Nonnull final SYRAZORuntime context) throws StartFailedException {
             // Nothing to do.
        }
        
        @Override
        public void stopHook() throws StopFailedException {
            // Unsubscribes first, so the synchronizer stops writing into a model that is being
            // discarded. Switching to NotStarted afterwards makes further API calls throw.
            unsubscribeUserLocaleSynchronizer.run();
            controller.setState(new NotStarted(controller));
        }
        
        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }
    
    /**
     * Initializes the controller.
     *
     * @param appInstanceIdentifier the identifier of the app whose API is controlled.
     */
    Controller(@Nonnull final AppInstanceIdentifier appInstanceIdentifier) {
        // Validate.notNull throws NullPointerException for a null identifier. Every new controller
        // begins in the NotStarted state.
        this.instanceIdentifier = Validate.notNull(appInstanceIdentifier, "'appInstanceIdentifier' must not be null");
        
        state = new NotStarted(this);
    }
    
    @Override
    protected void cleanUpHook() throws CleanUpFailedException {
        //nothing to do
    }
    
    @Override
    public UserAPI getAPI() {
        // Throws IllegalStateException unless the controller is started.
        return state.getAPI();
    }
    
    @Override
    public Object getAPIObjectForBus() throws IOLITEAPIController.APIShouldNotBePublishedException {
        // Returns the untransformed model, not the permission view that getAPI returns.
        return state.getAPIObjectForBus();
    }
    
    @Override
    protected void initializeHook() throws InitializeFailedException {
        //nothing to do
    }
    
    private void setState(final UserAPIControllerState newState) {
        this.state = Validate.notNull(newState, "'newState' must not be null");
    }
    
    @Override
    public boolean shouldBePublishedOnBus() {
        // Always true, but the bus object itself exists only while the controller is started.
        return true;
    }
    
    @Override
    protected void startHook(@Nonnull final SYRAZORuntime context) throws StartFailedException {
        // The current state performs the transition and replaces itself through setState.
        state.startHook(context);
    }
    
    @Override
    protected void stopHook() throws StopFailedException {
        state.stopHook();
    }
    
    @Override
    public String toString() {
        // Fully qualified class name plus the state's simple name, for example
        // de.syrazo.app.api.user.controller.Controller{state='Started'}.
        return String.format("%s{state='%s'}", this.getClass().getName(), state);
    }
    
    /**
     * Each implementation answers API requests for its lifecycle phase and performs its own start
     * or stop transition.
     */
    private interface UserAPIControllerState {
        /**
         * Returns the API this controller controls.
         *
         * @return the API enclosing the functionality of this controller.
         */
        @Nonnull
        UserAPI getAPI();
        
        /**
         * Returns the API this controller controls in form of a object for EventBus.
         *
         * @return the API enclosing the functionality of this controller.
         */
        @Nonnull
        Object getAPIObjectForBus();
        
        /**
         * Starts the controller.
         *
         * @param context the runtime context to start in.
         */
        void startHook(@Nonnull final SYRAZORuntime context) throws StartFailedException;
        
        /**
         * Stops the controller.
         */
        void stopHook() throws StopFailedException;
    }
}
