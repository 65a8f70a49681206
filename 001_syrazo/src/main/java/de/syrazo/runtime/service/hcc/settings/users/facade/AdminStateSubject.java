/*
 * Extends UserObserver with attach and detach, so one object can receive the admin events and pass
 * them on to attached observers.
 */
package de.syrazo.runtime.service.hcc.settings.users.facade;

import de.syrazo.runtime.service.hcc.settings.users.UserObserver;

import javax.annotation.Nonnull;

interface AdminStateSubject extends UserObserver {
	boolean attach(@Nonnull UserObserver observer);

	boolean detach(@Nonnull UserObserver observer);

	@Override
	void onAdmin();

	@Override
	void onNoAdmin();
}
