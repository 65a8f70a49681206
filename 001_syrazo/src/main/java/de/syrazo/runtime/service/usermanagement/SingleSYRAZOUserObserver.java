package de.syrazo.runtime.service.usermanagement;

import de.syrazo.runtime.identifier.UserIdentifier;

import org.apache.commons.lang3.Validate;

/**
 * Abstract class for an observer to track changes in a single user.
 * A concrete subclass can be registered with
 * {@link SYRAZOUserManagementServiceAccess#subscribeObserver(SYRAZOUserManagementServiceObserver)}.
 * The methods {@link #userAdded(SYRAZOUser)}, {@link #userUpdated(SYRAZOUser)} and {@link #userDeleted()} will be called
 * for the specified user.
 */
public abstract class SingleSYRAZOUserObserver implements SYRAZOUserManagementServiceObserver {
    private final UserIdentifier user;

    protected SingleSYRAZOUserObserver(final UserIdentifier userIdentifier) {
        // Validate.notNull returns its argument, so checking and storing happen in one step. A
        // null identifier throws NullPointerException.
        user = Validate.notNull(userIdentifier);
    }

    protected final UserIdentifier getUserIdentifier() {
        return user;
    }

    /**
     * Final so the identifier filter cannot be bypassed; subclasses override userAdded. Dropping
     * the throws clause means this never throws InterruptedException.
     */
    @Override
    public final void onUserAdded(final SYRAZOUser userInfo) {
        // A null argument throws IllegalArgumentException. Events for other users are ignored
        // without calling the subclass.
        if (userInfo == null) {
            throw new IllegalArgumentException("'userInfo' argument must not be null");
        }
        if (user.equals(userInfo.getIdentifier())) {
            userAdded(userInfo);
        }
    }

    @Override
    public final void onUserDeleted(final UserIdentifier userIdentifier) {
        if (userIdentifier == null) {
            throw new IllegalArgumentException("'userInfo' argument must not be null");
        }
        if (user.equals(userIdentifier)) {
            userDeleted();
        }
    }

    @Override
    public final void onUserUpdated(final SYRAZOUser userInfo) {
        if (userInfo == null) {
            throw new IllegalArgumentException("'userInfo' argument must not be null");
        }
        if (user.equals(userInfo.getIdentifier())) {
            userUpdated(userInfo);
        }
    }

    /**
     * Called when the user added.
     *
     * @param userInfo the info of the added user
     */
    protected abstract void userAdded(SYRAZOUser userInfo);

    /**
     * Called when the user deleted.
     */
    protected abstract void userDeleted();

    /**
     * Called when the user updated.
     *
     * @param userInfo the updated user info
     */
    protected abstract void userUpdated(SYRAZOUser userInfo);
}
