/*
 * Combines several controllers into one by forwarding every lifecycle call and user event to each
 * child, in the order given to the constructor. Arguments are null-checked here before any child
 * sees them. A child that throws stops the loop, so later children are not reached for that call.
 */
package de.syrazo.runtime.service.heating.controller;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public class UserInterfaceControllerAggregate implements UserInterfaceController {
    

    @Nonnull private final List<UserInterfaceController> controllers;

    /**
     * Rejects a null array or any null element up front, so the loops never meet a null child;
     * with no arguments the aggregate is valid and every call does nothing.
     */
    public UserInterfaceControllerAggregate(@Nonnull final UserInterfaceController... children) {
        Objects.requireNonNull(children, "'children' must not be null");
        // Arrays.asList wraps the varargs array itself as a fixed-size list, so the child list
        // cannot grow or shrink after construction.
        final List<UserInterfaceController> childList = Arrays.asList(children);
        for (UserInterfaceController child : children)
        {
            Objects.requireNonNull(child, "'children' must not contain null");
        }
        this.controllers = childList;
    }

    @Override
    public final void start(@Nonnull final Scheduler scheduler, @Nonnull final Collection<SYRAZOUser> initialUsers) throws ControllerStartException {
        Objects.requireNonNull(scheduler, "'scheduler' must not be null");
        Objects.requireNonNull(initialUsers, "'initialUsers' must not be null");
        // If a child throws ControllerStartException, the children before it stay started and
        // those after it are never started.
        for (UserInterfaceController controller : this.controllers)
        {
            controller.start(scheduler, initialUsers);
        }
    }

    @Override
    public final void stop() {
        // Children are stopped in the order they were started; a child that throws, for example
        // one that is already stopped, leaves the children after it running.
        for (UserInterfaceController controller : this.controllers)
        {
            controller.stop();
        }
    }

    @Override
    public final synchronized void userCreated(@Nonnull final SYRAZOUser user) {
        Objects.requireNonNull(user, "'user' must not be null");
        for (UserInterfaceController controller : this.controllers)
        {
            controller.userCreated(user);
        }
    }

    @Override
    public final void userRemoved(@Nonnull UserIdentifier user) {
        Objects.requireNonNull(user, "'user' must not be null");
        for (UserInterfaceController controller : this.controllers)
        {
            controller.userRemoved(user);
        }
    }

    @Override
    public final void userChanged(@Nonnull final SYRAZOUser userInfo) {
        Objects.requireNonNull(userInfo, "'userInfo' must not be null");
        for (UserInterfaceController controller : this.controllers)
        {
            controller.userChanged(userInfo);
        }
    }

    @Override
    public final String toString() {
        // Prints the number of children rather than their descriptions; for example, two children
        // give UserInterfaceControllerAggregate{controllers=2}.
        return String.format("%s{controllers=%s}", this.getClass().getSimpleName(), this.controllers.size());
    }
}
