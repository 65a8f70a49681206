package de.syrazo.common.discovery.upnp.gena;

import de.syrazo.common.discovery.upnp.StateVariableVisitor;

import javax.annotation.Nonnull;

/**
 * Common base of the typed state variables; only evented variables accept subscriptions.
 */
public interface StateVariable {
	
	/**
	 * Returns the name of the state variable
	 * @return The name
	 */
	@Nonnull
	String getName();
	
	/**
	 * Returns if this state variable is evented
	 * @return True if the state variable is evented
	 */
	boolean isEvented();
	
	/**
	 * Dispatches to the visitor method matching this variable's value type.
	 */
	void accept(@Nonnull StateVariableVisitor visitor);

}
