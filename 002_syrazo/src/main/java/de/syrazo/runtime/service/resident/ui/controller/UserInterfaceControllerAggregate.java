/*
 * Fans each UserInterfaceController call out to a fixed list of child controllers, calling them
 * one after another in the order they were passed to the constructor. Null arguments are rejected
 * before any child is called, and every child receives the same scheduler, user collection and
 * user objects.
 */
package de.syrazo.runtime.service.resident.ui.controller;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Aggregates multiple interfaces towards one that forwards every call to them.
 */
public class UserInterfaceControllerAggregate implements UserInterfaceController
{

	@Nonnull
	private final List<UserInterfaceController> controllers;

	/**
	 * Constructor.
	 *
	 * @param children
	 *            controllers to forward calls to
	 */
	public UserInterfaceControllerAggregate(
			@Nonnull final UserInterfaceController... children)
	{
		Objects.requireNonNull(children, "'children' must not be null");

		// The list keeps the argument order, which is the order every forwarded call visits the
		// children; an empty array gives an aggregate whose calls do nothing.
		final List<UserInterfaceController> childList = Arrays.asList(children);
		for (final UserInterfaceController child : children)
		{
			Objects.requireNonNull(child, "'children' must not contain null");
		}

		controllers = childList;
	}

	@Override
	public final void start(@Nonnull final Scheduler scheduler,
	                        @Nonnull final Collection<SYRAZOUser> initialUsers)
			throws ControllerStartException
	{
		Objects.requireNonNull(scheduler, "'scheduler' must not be null");
		Objects.requireNonNull(initialUsers, "'initialUsers' must not be null");

		// A child that throws ControllerStartException ends the loop, so children after it are not
		// started while those before it stay started.
		for (final UserInterfaceController controller : controllers)
		{
			controller.start(scheduler, initialUsers);
		}
	}

	@Override
	public final void stop()
	{
		for (final UserInterfaceController controller : controllers)
		{
			controller.stop();
		}
	}

	@Override
	public final String toString()
	{
		// Reports only the number of children, e.g.
		// "UserInterfaceControllerAggregate{controllers=2}" for two.
		return String.format("%s{controllers=%s}",
		                     getClass().getSimpleName(),
		                     Integer.valueOf(controllers.size()));
	}

	@Override
	public final void userChanged(@Nonnull final SYRAZOUser userInfo)
	{
		Objects.requireNonNull(userInfo, "'userInfo' must not be null");

		for (final UserInterfaceController controller : controllers)
		{
			controller.userChanged(userInfo);
		}
	}

	/**
	 * Holds this aggregate's monitor across all children, so two userCreated calls on the same
	 * aggregate never interleave.
	 */
	@Override
	public final synchronized void userCreated(@Nonnull final SYRAZOUser user)
	{
		Objects.requireNonNull(user, "'user' must not be null");

		for (final UserInterfaceController controller : controllers)
		{
			controller.userCreated(user);
		}
	}

	@Override
	public final void userRemoved(@Nonnull final UserIdentifier user)
	{
		Objects.requireNonNull(user, "'user' must not be null");

		for (final UserInterfaceController controller : controllers)
		{
			controller.userRemoved(user);
		}
	}
}
