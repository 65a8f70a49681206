package de.syrazo.runtime.service.network;

/**
 * A wired network is a {@link Network} that can be connected to and disconnected
 * from by plugging a wire in, randomly disconnecting due to software reasons,
 * and physically unplugging it.
 */
public interface WiredNetwork extends Network {
	
}
