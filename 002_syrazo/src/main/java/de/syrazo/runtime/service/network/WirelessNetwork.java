package de.syrazo.runtime.service.network;

import javax.annotation.Nonnull;

/**
 * A wireless network is a {@link Network} that can be connected to and disconnected
 * from when in range, randomly disconnecting due to the user exceeding range, and when
 * being explicitly disabled and later re-enabled.
 */
public interface WirelessNetwork extends Network {

	/**
	 * Signal strength observer of {@link WirelessNetwork}s.
	 */
	public interface SignalStrengthObserver {
		
		/**
		 * Callback function to be executed when the signal strength of a {@link WirelessNetwork} changes.
		 * 
		 * @param signalStrength The current signal strength.
		 */
		void onSignalStrengthChanged(int signalStrength);
		
	}
	
	/**
	 * Get the signal strength of this {@link WirelessNetwork}.
	 * @return Signal strength of this {@link WirelessNetwork}.
	 */
	double getSignalStrength();
	
	/**
	 * Registers a {@link SignalStrengthObserver} to be notified of changes to the signal strength of the current {@link WirelessNetwork}.
	 * @param observer {@link SignalStrengthObserver} to be registered.
	 * @return True if the observer was attached successfully, false otherwise
	 */
	boolean attach(@Nonnull SignalStrengthObserver observer);
	
	/**
	 * Unregisters a previously registered {@link SignalStrengthObserver} from this {@link WirelessNetwork}.
	 * @param observer {@link SignalStrengthObserver} to be unregistered.
	 * @return True if the observer was detached successfully, false otherwise
	 */
	boolean detach(@Nonnull SignalStrengthObserver observer);
	
}
