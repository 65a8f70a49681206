/*
 * Fans out connection events to registered observers. The subject is itself a connection observer,
 * and each onConnected or onDisconnected call is forwarded to every observer in the set at that
 * moment. The copy-on-write set lets attach, detach and notification run from different threads
 * without outside locking.
 */
package de.syrazo.runtime.service.network.subject.connection;

import de.syrazo.runtime.service.network.Network;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

public class CopyOnWriteConnectionSubject implements ConnectionSubject {

	@Nonnull
	private final Collection<Network.ConnectionObserver> observers;

	public CopyOnWriteConnectionSubject() {
		// A set rejects duplicates, so attaching the same observer twice returns false the second
		// time. Notifications iterate over a snapshot, so an observer may detach itself during a
		// callback without a ConcurrentModificationException.
		observers = new CopyOnWriteArraySet<>();
	}

	@Override
	public final boolean attach(@Nonnull final Network.ConnectionObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");

		return this.observers.add(observer);
	}

	@Override
	public final boolean detach(@Nonnull final Network.ConnectionObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");

		return this.observers.remove(observer);
	}

	@Override
	public final void onConnected() {
		observers.forEach(Network.ConnectionObserver::onConnected);
	}

	@Override
	public final void onDisconnected() {
		observers.forEach(Network.ConnectionObserver::onDisconnected);
	}

	@Override
	public final String toString() {
		// Prints the observer count, not the observers themselves.
		return String.format("%s{observers=%s}", getClass().getSimpleName(), observers.size());
	}
	
}
