package de.syrazo.runtime.service.network;

import javax.annotation.Nonnull;

/**
 * The {@link NetworkSecurityVisitor} implements the visitor pattern to allow
 * clients to perform specific tasks for networks depending on their
 * security status, e.g. running DHCP for {@link UnsecuredNetwork}s, but asking the user
 * for a network key for {@link KeySecuredNetwork}s.
 */
public interface NetworkSecurityVisitor {

	/**
	 * Called for networks that connect without extra information.
	 */
	void visit(@Nonnull UnsecuredNetwork network);
	/**
	 * Called for networks that need a key before connecting.
	 */
	void visit(@Nonnull KeySecuredNetwork network);

}
