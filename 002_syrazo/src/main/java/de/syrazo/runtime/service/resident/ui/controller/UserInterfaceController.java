package de.syrazo.runtime.service.resident.ui.controller;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Collection;

import javax.annotation.Nonnull;

/**
 * Implements controller part of UI.
 */
public interface UserInterfaceController
{

	/**
	 * Starts the interface.
	 *
	 * @param scheduler
	 *            scheduler to be used
	 * @param initialUsers
	 *            initial users
	 * @throws ControllerStartException
	 *             if instance can't be started
	 */
	void start(@Nonnull Scheduler scheduler,
	           @Nonnull Collection<SYRAZOUser> initialUsers)
			throws ControllerStartException;

	/**
	 * Stops the interface.
	 */
	void stop();

	/**
	 * Notifies interface that user has been changed.
	 *
	 * @param userInfo
	 *            user information
	 */
	void userChanged(@Nonnull SYRAZOUser userInfo);

	/**
	 * Notifies interface that user has been added
	 *
	 * @param user
	 *            user information
	 */
	void userCreated(@Nonnull SYRAZOUser user);

	/**
	 * Notifies interface that user has been removed
	 *
	 * @param user
	 *            identifier of user
	 */
	void userRemoved(@Nonnull UserIdentifier user);
}
