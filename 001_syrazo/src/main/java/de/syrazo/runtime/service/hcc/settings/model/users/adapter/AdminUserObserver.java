/*
 * Tracks whether one user is an administrator and runs a callback whenever that status changes.
 * The constructor subscribes an observer to the user management service and reads the user's
 * current info to pick the initial state. Creating that state runs the matching callback at once.
 * Updates for other users are filtered out. Each further update is passed to the current Admin or
 * NoAdmin state, which switches to the opposite state only on a real change; the new state's
 * constructor then fires its callback. Disposal unsubscribes the observer and moves to the
 * Disposed state.
 */
package de.syrazo.runtime.service.hcc.settings.model.users.adapter;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.AbstractSYRAZOUserManagementServiceObserver;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AdminUserObserver extends AbstractDisposeable {

	/**
	 * The state while the user is an administrator. It carries both callbacks and the unsubscribe
	 * action so that it can hand them on to the NoAdmin state it creates.
	 */
	private static final class Admin implements State {

		@Nonnull
		private final Runnable adminCallback;

		@Nonnull
		private final Runnable noAdminCallback;

		@Nonnull
		private final Runnable removeObserver;

		private Admin(@Nonnull final Runnable onAdminCallback, @Nonnull final Runnable onNoAdminCallback,
				@Nonnull final Runnable unsubscribe) {

			this.adminCallback = onAdminCallback;
			this.noAdminCallback = onNoAdminCallback;
			this.removeObserver = unsubscribe;

			// Entering this state fires the admin callback, both at construction time and on each
			// NoAdmin to Admin transition.
			this.adminCallback.run();
		}

		@Override
		public void dispose(@Nonnull final AdminUserObserver context) {
			try {
				// The finally block moves the observer to Disposed even if unsubscribing throws,
				// so a later dispose or update only logs a warning.
				this.removeObserver.run();
			} finally {
				context.setState(Disposed.INSTANCE);
			}
		}

		@Override
		public void onUpdate(@Nonnull final AdminUserObserver context, @Nonnull final SYRAZOUser user) {

			if (user.isAdmin()) {
				return;
			}

			// Only an update with the admin flag off leaves this state. Example: in Admin, an
			// update with isAdmin true returns early and no callback runs; an update with false
			// builds NoAdmin, which runs the no-admin callback once.
			context.setState(new NoAdmin(this.adminCallback, this.noAdminCallback, this.removeObserver));
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	/**
	 * Terminal state: both a second dispose and any late update only log a warning and change
	 * nothing.
	 */
	private enum Disposed implements State {
		INSTANCE;

		@Override
		public void dispose(@Nonnull final AdminUserObserver context) {
			AdminUserObserver.LOGGER.warn("Already disposed");
		}

		@Override
		public void onUpdate(@Nonnull final AdminUserObserver context, @Nonnull final SYRAZOUser user) {
			AdminUserObserver.LOGGER.warn("Recieved user update in state {}", this.toString());
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	private interface State {

		void dispose(@Nonnull AdminUserObserver context);

		void onUpdate(@Nonnull AdminUserObserver context, @Nonnull SYRAZOUser user);
	}

	private static final class NoAdmin implements State {

		@Nonnull
		private final Runnable adminCallback;

		@Nonnull
		private final Runnable noAdminCallback;

		@Nonnull
		private final Runnable removeObserver;

		private NoAdmin(@Nonnull final Runnable onAdminCallback, @Nonnull final Runnable onNoAdminCallback,
				@Nonnull final Runnable unsubscribe) {

			this.adminCallback = onAdminCallback;
			this.noAdminCallback = onNoAdminCallback;
			this.removeObserver = unsubscribe;

			this.noAdminCallback.run();
		}

		@Override
		public void dispose(@Nonnull final AdminUserObserver context) {
			try {
				this.removeObserver.run();
			} finally {
				context.setState(Disposed.INSTANCE);
			}
		}

		@Override
		public void onUpdate(@Nonnull final AdminUserObserver context, @Nonnull final SYRAZOUser user) {

			if (!user.isAdmin()) {
				return;
			}

			context.setState(new Admin(this.adminCallback, this.noAdminCallback, this.removeObserver));
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(AdminUserObserver.class);

	@Nonnull
	private volatile State state;

	public AdminUserObserver(@Nonnull final SYRAZOUserManagementServiceAccess userManagement,
			@Nonnull final UserIdentifier userIdentifier, @Nonnull final Runnable onAdminCallback,
			@Nonnull final Runnable onNoAdminCallback) throws SYRAZOUserManagementServiceException {

		Validate.notNull(userManagement, "'userManagement' must not be null");
		Validate.notNull(userIdentifier, "'userIdentifier' must not be null");
		Validate.notNull(onAdminCallback, "'onAdminCallback' must not be null");
		Validate.notNull(onNoAdminCallback, "'onNoAdminCallback' must not be null");

		final SYRAZOUserManagementServiceObserver userObserver = new AbstractSYRAZOUserManagementServiceObserver() {

			@Override
			public void onUserUpdated(final SYRAZOUser userInfo) {

				Validate.notNull(userIdentifier, "'userIdentifier' must not be null");

				// The service notifies about every user, so only updates whose identifier equals
				// the tracked one reach the state machine.
				if (userIdentifier.equals(userInfo.getIdentifier())) {
					AdminUserObserver.this.onUpdate(userInfo);
				}
			}
		};

		// The observer is subscribed before the current user info is read to decide the initial
		// state.
		userManagement.subscribeObserver(userObserver);

		// The initial state depends on the user's current admin flag, and creating it immediately
		// runs the matching callback.
		if (userManagement.getUserInfo(userIdentifier).isAdmin()) {
			this.state = new Admin(onAdminCallback, onNoAdminCallback, () -> {
				userManagement.unsubscribeObserver(userObserver);
			});
		} else {
			this.state = new NoAdmin(onAdminCallback, onNoAdminCallback, () -> {
				userManagement.unsubscribeObserver(userObserver);
			});
		}
	}

	@Override
	public String toString() {
		return String.format("%s[state='%s']", this.getClass().getSimpleName(), this.state);
	}

	@Override
	protected void disposeHook() {
		this.state.dispose(this);
	}

	private void onUpdate(@Nonnull final SYRAZOUser user) {
		this.state.onUpdate(this, user);
	}

	private void setState(@Nonnull final State newState) {
		this.state = newState;
		AdminUserObserver.LOGGER.trace("Changed state '{}'", this);
	}
}
