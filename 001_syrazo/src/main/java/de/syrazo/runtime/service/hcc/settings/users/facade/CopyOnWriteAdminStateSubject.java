/*
 * Relays admin and no-admin events to every attached UserObserver. The observers sit in a
 * CopyOnWriteArraySet, so each is held at most once and attaching a duplicate returns false. Each
 * notification walks a snapshot, so observers may attach or detach during a callback without
 * disturbing the loop.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade;

import de.syrazo.runtime.service.hcc.settings.users.UserObserver;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class CopyOnWriteAdminStateSubject implements AdminStateSubject {
	@Nonnull
	private final Collection<UserObserver> attachedObservers = new CopyOnWriteArraySet<>();

	@Override
	public final boolean attach(@Nonnull final UserObserver observer) {
		Validate.notNull(observer, "'observer' must not be null");
		return attachedObservers.add(observer);
	}

	@Override
	public final boolean detach(@Nonnull final UserObserver observer) {
		Validate.notNull(observer, "'observer' must not be null");
		return attachedObservers.remove(observer);
	}

	@Override
	public final void onAdmin() {
		attachedObservers.forEach(UserObserver::onAdmin);
	}

	@Override
	public final void onNoAdmin() {
		attachedObservers.forEach(UserObserver::onNoAdmin);
	}

	@Override
	public final String toString() {
		// Reports only the number of attached observers, not the observers themselves.
		return String.format("%s{attachedObservers=%s}", getClass().getSimpleName(), attachedObservers.size());
	}
}
