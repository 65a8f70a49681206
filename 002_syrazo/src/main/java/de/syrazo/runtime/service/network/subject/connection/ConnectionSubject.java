package de.syrazo.runtime.service.network.subject.connection;

import de.syrazo.runtime.service.network.Network;

import javax.annotation.Nonnull;

/**
 * {@link ConnectionSubject} represents a stateless subject in the observer pattern
 * to avoid polling for whether a certain {@link Network} is connected.
 * 
 * To register any clients ("caring" about whether the {@link Network} is
 * connected or not), the functions {@link ConnectionSubject#attach} and
 * {@link ConnectionSubject#detach} can be used.
 */
public interface ConnectionSubject extends Network.ConnectionObserver {
	
	/**
	 * Registers a {@link Network.ConnectionObserver} to be notified of changes in
	 * the connection state of the {@link Network}.
	 * 
	 * @param observer {@link Network.ConnectionObserver} to be registered.
	 * @return True if the observer was attached successfully; false otherwise.
	 */
	boolean attach(@Nonnull Network.ConnectionObserver observer);
	
	/**
	 * Unregisters a previously registered {@link Network.ConnectionObserver} from
	 * this {@link ConnectionSubject}.
	 * 
	 * @param observer {@link Network.ConnectionObserver} to be unregistered.
	 * @return True if the observer was unregistered successfully; false otherwise.
	 */
	boolean detach(@Nonnull Network.ConnectionObserver observer);
	
}
