package de.syrazo.runtime.service.network;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * The {@link Network} interface represents an abstract network.
 * A network has a name and allows to (dis-)connect to and from it.
 */
public interface Network {

	/**
	 * Callbacks for changes in the connection state of a network. Implementations of connect and
	 * disconnect may return before the change completes and report it later through these methods.
	 */
	public interface ConnectionObserver {
		/**
		 * Called once the network has become connected, possibly after connect has already
		 * returned.
		 */
		void onConnected();
		/**
		 * Called once the network has become disconnected, whether by disconnect or otherwise.
		 */
		void onDisconnected();
	}
	
	/**
	 * Register a connection observer with this {@link Network} object.
	 * @param observer {@link ConnectionObserver} ConnectionObserver instance to be registered.
	 * @return {@code true} if the observer was registered successfully, {@code false} otherwise.
	 */
	boolean attach(@Nonnull ConnectionObserver observer);
	
	/**
	 * Unregisters a connection observer from this {@link Network} object.
	 * @param observer {@link ConnectionObserver} to be unregistered.
	 * @return True if the observer was unregistered successfully, false otherwise.
	 */
	boolean detach(@Nonnull ConnectionObserver observer);
	
	/**
	 * Get the name of this {@link Network}, which uniquely identifies it.
	 * @return String representing the name of this {@link Network}.
	 */
	@Nonnull
	String getName();
	
	/**
	 * Get the internet protocol address of this {@link Network}, if it is connected.
	 * @return Optional String containing an internet protocol address if connected.
	 */
	@Nonnull
	Optional<String> getInternetProtocolAddress();
	
	/**
	 * Disconnects from this {@link Network}.
	 * When the procedure is started but not completed within a certain amount of time,
	 * the implementation may decide to return as long as it stays disconnected
	 * and will eventually fire a callback.
	 */
	void disconnect();
	
	/**
	 * Determines if this {@link Network} is currently connected.
	 * @return True if this wireless {@link Network} is currently connected.
	 */
	boolean isConnected();

	/**
	 * Visitor methods for {@link UnsecuredNetwork} and {@link KeySecuredNetwork}.<br/>
	 * <br/>
	 * <b>Note:</b> Particular {@link Network} implementations must take care of which
	 * of their classes is visited with which method. Most particular, particular
	 * {@link Network} implementations must not share an inheritance hierarchy.
	 * 
	 * @param visitor The {@link NetworkSecurityVisitor}.
	 */
	void accept(@Nonnull NetworkSecurityVisitor visitor);
	
}
