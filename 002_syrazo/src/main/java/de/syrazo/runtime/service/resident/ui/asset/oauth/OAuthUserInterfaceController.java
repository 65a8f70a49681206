/*
 * Registers and unregisters the OAuth HTTP endpoints as a user interface controller, using a state
 * object that switches between stopped and started. start and stop forward to the current state.
 * The stopped state builds a started state, whose constructor binds handlers under token,
 * authorize, sid and authorizeCallback on the HTTPServiceFacade. The started state's stop removes
 * those four bindings and installs a fresh stopped state holding the same facade. Calling start
 * twice, or stop twice, in a row throws IllegalStateException.
 */
package de.syrazo.runtime.service.resident.ui.asset.oauth;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.impl.http.oauth.AuthenticationHandlerBuilder;
import de.syrazo.runtime.service.hcc.impl.http.oauth.SessionIssuingRequestHandler;
import de.syrazo.runtime.service.hcc.impl.http.oauth.TokenRequestHandler;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.oauth.TokenFactory;
import de.syrazo.runtime.service.resident.ui.controller.ControllerStartException;
import de.syrazo.runtime.service.resident.ui.controller.UserInterfaceController;
import de.syrazo.runtime.service.resident.ui.http.HTTPServiceFacade;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Collection;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OAuthUserInterfaceController implements UserInterfaceController
{
    /**
     * Represents state the {@link UserInterfaceController UI controller}
     * can be in lifecycle.
     */
    private interface ControllerState
    {
        /**
         * Start this controller.
         *
         * @param context Context the state belongs to.
         * @throws ControllerStartException if starting the controller failed.
         */
        void start(@Nonnull OAuthUserInterfaceController context) throws ControllerStartException;

        /**
         * Stop this controller.
         *
         * @param context Context the state belongs to.
         */
        void stop(@Nonnull OAuthUserInterfaceController context);
    }

    /**
     * Started state for this controller.
     */
    private static final class StartedState implements ControllerState
    {
        /**
         * Kept so that stop can hand the same facade to the next StoppedState, which allows a
         * later restart.
         */
        @Nonnull
        private final HTTPServiceFacade httpServiceFacade;
        /**
         * Each handle is kept so stop can unregister exactly the binding it created.
         */
        @Nonnull
        private final HTTPServiceFacade.URLHandle tokenHandle;
        @Nonnull
        private final HTTPServiceFacade.URLHandle sidHandler;
        @Nonnull
        private final HTTPServiceFacade.URLHandle grantCodeHandler;
        @Nonnull
        private final HTTPServiceFacade.URLHandle authorizeCallbackHandler;

        /**
         * All registration happens here, so merely creating this state publishes the endpoints. An
         * IOLITEHTTPServiceException from any handle() call escapes the constructor, and no
         * StartedState is then installed.
         */
        private StartedState(@Nonnull final HTTPServiceFacade httpFacade) throws IOLITEHTTPServiceException
        {
            this.httpServiceFacade = httpFacade;
            // One factory instance is passed to the token, authorize and sid handlers.
            TokenFactory tokenFactory = httpServiceFacade.getTokenFactory();

            this.tokenHandle = httpServiceFacade.handle("token")
                                                .with(new TokenRequestHandler(tokenFactory::createAccessToken));

            // The fully qualified name is required because this package has its own
            // AuthorizeRequestHandler, and this is the other class of that name. "login.html" is
            // its error redirect.
            de.syrazo.runtime.service.hcc.impl.http.oauth.AuthorizeRequestHandler authorizeRequestHandler = new de.syrazo.runtime.service.hcc.impl.http.oauth.AuthorizeRequestHandler("login.html");
            AuthenticationHandlerBuilder authenticationHandlerBuilder = new AuthenticationHandlerBuilder("browser", "foo", tokenFactory);

            // Registered under "browser", the same client identifier passed as the builder's first
            // argument.
            authorizeRequestHandler.addAuthorizationHandler("browser", authenticationHandlerBuilder.build());
            this.grantCodeHandler = httpServiceFacade.handle("authorize")
                                                     .with(authorizeRequestHandler);

            this.sidHandler = httpServiceFacade.handle("sid")
                                               .with(new SessionIssuingRequestHandler(tokenFactory));

            this.authorizeCallbackHandler = httpServiceFacade.handle("authorizeCallback")
                                                             .with(new AuthorizeCallbackRequestHandler());
        }

        @Override
        public void start(@Nonnull OAuthUserInterfaceController context)
        {
            // A second start without an intervening stop is rejected.
            throw new IllegalStateException("Already started.");
        }

        @Override
        public void stop(@Nonnull OAuthUserInterfaceController context)
        {
            this.tokenHandle.remove();
            this.sidHandler.remove();
            this.grantCodeHandler.remove();
            this.authorizeCallbackHandler.remove();
            // Only after all four bindings are removed does the controller move to a stopped
            // state.
            context.setState(new StoppedState(this.httpServiceFacade));
        }

        @Nonnull
        @Override
        public String toString()
        {
            // These names appear in the transition log written by setState.
            return "STARTED";
        }
    }

    /**
     * Stopped state for this controller.
     */
    private static final class StoppedState implements ControllerState
    {
        @Nonnull
        private final HTTPServiceFacade httpServiceFacade;

        private StoppedState(@Nonnull HTTPServiceFacade httpFacade)
        {
            this.httpServiceFacade = httpFacade;
        }

        @Override
        public void start(@Nonnull OAuthUserInterfaceController context) throws ControllerStartException
        {
            try
            {
                // setState runs only if the StartedState constructor completes, so a failed start
                // leaves this StoppedState in place.
                context.setState(new StartedState(this.httpServiceFacade));
            } catch (IOLITEHTTPServiceException e)
            {
                // Keeps the original message and cause so the failure reaches the caller of start
                // as the declared exception.
                throw new ControllerStartException(e.getMessage(), e);
            }
        }

        @Override
        public void stop(@Nonnull OAuthUserInterfaceController context)
        {
            throw new IllegalStateException("Already stopped.");
        }

        @Nonnull
        @Override
        public String toString()
        {
            return "STOPPED";
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(OAuthUserInterfaceController.class);

    /**
     * Replaced only through setState, and starts out as a StoppedState.
     */
    @Nonnull
    private ControllerState state;

    /**
     * Constructor.
     *
     * @param httpServiceFacade Facade to the HTTP service.
     */
    public OAuthUserInterfaceController(@Nonnull HTTPServiceFacade httpServiceFacade)
    {
        Objects.requireNonNull(httpServiceFacade, "'httpServiceFacade' must not be null");

        // Nothing is registered at construction; the endpoints appear only once start is called.
        this.state = new StoppedState(httpServiceFacade);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void start(@Nonnull Scheduler scheduler, @Nonnull Collection<SYRAZOUser> initialUsers)
            throws ControllerStartException
    {
        Objects.requireNonNull(scheduler, "'scheduler' must not be null");
        Objects.requireNonNull(initialUsers, "'initialUsers' must not be null");

        // The current state decides what happens. The scheduler and users are checked for null but
        // not passed on.
        this.state.start(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void stop()
    {
        // Synchronized like start, so a start and a stop cannot interleave their transitions.
        this.state.stop(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString()
    {
        return this.getClass().getSimpleName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void userChanged(@Nonnull SYRAZOUser userInfo)
    {
        // Not interested in user changes
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void userCreated(@Nonnull SYRAZOUser user)
    {
        // Not interested in new users
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void userRemoved(@Nonnull UserIdentifier user)
    {
        // Not interested in removed users
    }

    /**
     * Methods for state transitions.
     */

    private synchronized void setState(@Nonnull final ControllerState newState)
    {
        // Called from inside synchronized start and stop on the same monitor; Java locks are
        // reentrant, so this does not block. Example log: "Switching from state 'STOPPED' to
        // 'STARTED'".
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }
}
