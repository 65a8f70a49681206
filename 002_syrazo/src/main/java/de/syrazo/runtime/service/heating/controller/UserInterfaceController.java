/*
 * Lifecycle and user-event contract for controllers: start receives a scheduler and the users that
 * already exist and may fail with ControllerStartException, stop ends the run, and three callbacks
 * report user creation, removal and change.
 */
package de.syrazo.runtime.service.heating.controller;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Collection;

import javax.annotation.Nonnull;

public interface UserInterfaceController {
    

    void start(@Nonnull final Scheduler scheduler, @Nonnull final Collection<SYRAZOUser> initialUsers) throws ControllerStartException;

    void stop();


    void userCreated(@Nonnull final SYRAZOUser user);

    void userRemoved(@Nonnull final UserIdentifier user);

    void userChanged(@Nonnull final SYRAZOUser userInfo);
}
