/*
 * Keeps the "indicateActivity" handler registered with an HTTPServiceFacade while started, using a
 * small state machine of StoppedState and StartedState that share one facade. start and stop are
 * delegated to the current state, which does the work and replaces itself through setState;
 * calling start twice or stop twice throws IllegalStateException. The scheduler and initial users
 * passed to start are only null-checked, and user notifications have no effect in either state.
 */
package de.syrazo.runtime.service.resident.ui.http;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.resident.ui.controller.ControllerStartException;
import de.syrazo.runtime.service.resident.ui.controller.UserInterfaceController;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Collection;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages a common HTTP request handler.
 */
public class CommonRequestHandlerController implements UserInterfaceController
{
	/**
	 * Each transition method receives the owning controller so the state can install its successor
	 * with setState.
	 */
	private interface ControllerState
	{
		void start(@Nonnull CommonRequestHandlerController context) throws ControllerStartException;

		void stop(@Nonnull CommonRequestHandlerController context);

		void userCreated(@Nonnull SYRAZOUser user);

		void userRemoved(@Nonnull UserIdentifier user);
	}

	private static final class StoppedState implements ControllerState
	{
		@Nonnull
		private final HTTPServiceFacade httpServiceFacade;

		private StoppedState(@Nonnull final HTTPServiceFacade httpServiceFacade)
		{
			this.httpServiceFacade = httpServiceFacade;
		}

		@Override
		public void start(@Nonnull final CommonRequestHandlerController context) throws ControllerStartException
		{
			// Registration happens inside the StartedState constructor, so if it throws, setState
			// is never reached, the controller stays stopped and the cause is wrapped for the
			// caller.
			try
			{
				context.setState(new StartedState(httpServiceFacade));
			}
			catch (final IOLITEHTTPServiceException e)
			{
				throw new ControllerStartException(e.getMessage(), e);
			}
		}

		@Override
		public void stop(@Nonnull final CommonRequestHandlerController context)
		{
			throw new IllegalStateException("Already stopped.");
		}

		@Override
		@Nonnull
		public String toString()
		{
			return "STOPPED";
		}

		@Override
		public void userCreated(@Nonnull final SYRAZOUser user)
		{
			// Nothing to be done in this case
		}

		@Override
		public void userRemoved(@Nonnull final UserIdentifier user)
		{
			// Nothing to be done in this case
		}
	}

	private static final class StartedState implements ControllerState
	{
		@Nonnull
		private final HTTPServiceFacade httpServiceFacade;
		@Nonnull
		private final HTTPServiceFacade.URLHandle activityHandle;

		/**
		 * Constructing this state is what registers the handler, so a StartedState that exists
		 * holds the handle returned by that registration.
		 */
		private StartedState(@Nonnull final HTTPServiceFacade httpServiceFacade) throws IOLITEHTTPServiceException
		{
			this.httpServiceFacade = httpServiceFacade;
			this.httpServiceFacade.getTokenFactory();
			activityHandle = this.httpServiceFacade.handle(ActivityIndicationHTTPRequestHandler.CONTEXT_PATH)
					.with(new ActivityIndicationHTTPRequestHandler());
		}

		@Override
		public void start(@Nonnull final CommonRequestHandlerController context)
		{
			throw new IllegalStateException("Already started.");
		}

		@Override
		public void stop(@Nonnull final CommonRequestHandlerController context)
		{
			// The handle is removed before switching, and the new StoppedState keeps the same
			// facade, so start can be called again to register anew.
			activityHandle.remove();
			context.setState(new StoppedState(httpServiceFacade));
		}

		@Override
		@Nonnull
		public String toString()
		{
			return "STARTED";
		}

		@Override
		public void userCreated(@Nonnull final SYRAZOUser user)
		{
			// Nothing to be done in case a new user is created
		}

		@Override
		public void userRemoved(@Nonnull final UserIdentifier user)
		{
			// Nothing to be done in case a user is deleted
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(CommonRequestHandlerController.class);

	@Nonnull
	private ControllerState state;

	public CommonRequestHandlerController(@Nonnull final HTTPServiceFacade facade)
	{
		Objects.requireNonNull(facade, "'facade' must not be null");
		// Every controller begins stopped; nothing is registered until start.
		this.state = new StoppedState(facade);
	}

	@Override
	public final synchronized void start(@Nonnull final Scheduler scheduler,
	                                     @Nonnull final Collection<SYRAZOUser> initialUsers)
			throws ControllerStartException
	{
		Objects.requireNonNull(scheduler, "'scheduler' must not be null");
		Objects.requireNonNull(initialUsers, "'initialUsers' must not be null");

		// Both callers hold this monitor and setState is synchronized on the same object, so the
		// nested call from the state re-enters the lock on the same thread.
		state.start(this);
	}

	@Override
	public final synchronized void stop()
	{
		state.stop(this);
	}

	@Override
	public final String toString()
	{
		return getClass().getSimpleName();
	}

	/**
	 * Not synchronized and not delegated, since no state reacts to changed users.
	 */
	@Override
	public void userChanged(@Nonnull final SYRAZOUser userInfo)
	{
		// Nothing to be done in this case
	}

	@Override
	public final synchronized void userCreated(@Nonnull final SYRAZOUser user)
	{
		Objects.requireNonNull(user, "'user' must not be null");

		state.userCreated(user);
	}

	@Override
	public final synchronized void userRemoved(@Nonnull final UserIdentifier user)
	{
		Objects.requireNonNull(user, "'user' must not be null");

		state.userRemoved(user);
	}

	/**
	 * Logs the transition at debug level using the states' toString, e.g. "Switching from state
	 * 'STOPPED' to 'STARTED'".
	 */
	private synchronized void setState(@Nonnull final ControllerState newState)
	{
		LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
		state = newState;
	}
}
