/*
 * Keeps a set of signal strength observers and passes each reported signal strength to all of
 * them, so the subject is itself an observer that relays the call. attach and detach change the
 * set, and onSignalStrengthChanged walks it.
 */
package de.syrazo.runtime.service.network.subject.signal;

import de.syrazo.runtime.service.network.WirelessNetwork;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

/**
 * Default implementation of a signal strength subject.
 * This implementation stores all registered {@link WirelessNetwork.SignalStrengthObserver observers} in a {@link CopyOnWriteArraySet}.
 */
public class CopyOnWriteSignalStrengthSubject implements SignalStrengthSubject {

	/**
	 * A copy-on-write set rejects an observer equal to one already held, which is why attach can
	 * return false. A notification walks a snapshot, so an observer attached or detached during a
	 * broadcast does not disturb the loop in progress.
	 */
	@Nonnull
	private final Collection<WirelessNetwork.SignalStrengthObserver> observers = new CopyOnWriteArraySet<>();

	@Override
	public final boolean attach(@Nonnull final WirelessNetwork.SignalStrengthObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		return observers.add(observer);
	}

	@Override
	public final boolean detach(@Nonnull final WirelessNetwork.SignalStrengthObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		return observers.remove(observer);
	}

	@Override
	public final void onSignalStrengthChanged(final int signalStrength) {
		observers.forEach(observer -> observer.onSignalStrengthChanged(signalStrength));
	}

	@Override
	public final String toString() {
		// Prints only how many observers are registered, not the observers themselves.
		return String.format("%s{observers=%s}",
				getClass().getSimpleName(),
				observers.size()
		);
	}
}
