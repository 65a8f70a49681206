package de.syrazo.runtime.service.network.subject.signal;

import de.syrazo.runtime.service.network.WirelessNetwork;

import javax.annotation.Nonnull;

/**
 * A subject for a change of the signal strength.
 * This interface follows the observer pattern as defined by the Gang of four (or {@link de.syrazo.runtime.service.network.subject} package).
 */
public interface SignalStrengthSubject extends WirelessNetwork.SignalStrengthObserver {

	/**
	 * Registers an observer for being notified about changed signal strengths.
	 * The observer can later be discarded by calling {@link #detach(WirelessNetwork.SignalStrengthObserver)}
	 *
	 * @param observer the observer for which to be added
	 * @return true if the observer has not been registered before, false otherwise
	 */
	boolean attach(@Nonnull final WirelessNetwork.SignalStrengthObserver observer);

	/**
	 * Unregisters an observer for being notified about changed signal strengths.
	 *
	 * @param observer the observer for which to be detached
	 * @return true if the observer has been attached, false otherwise
	 */
	boolean detach(@Nonnull final WirelessNetwork.SignalStrengthObserver observer);
}
