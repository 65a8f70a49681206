/*
 * A UPnP service: identifier, type, namespace and version. Actions are found by name or listed,
 * and state variables are listed or walked with a visitor. createSubscriber is the entry point for
 * change subscriptions.
 */
package de.syrazo.common.discovery.upnp;

import de.syrazo.common.discovery.upnp.gena.StateVariable;

import java.util.Set;

import javax.annotation.Nonnull;

public interface Service {
	
	public @Nonnull String getIdentifier();
	
	public @Nonnull InvokableAction findAction(@Nonnull String name) throws NoSuchActionException;
	
	public @Nonnull String getType();
	public @Nonnull String getNamespace();
	public int getVersion();
	
	public @Nonnull Set<InvokableAction> getActions();
	
	public @Nonnull Set<StateVariable> getStateVariables();
	
	public void visitStateVariables(@Nonnull StateVariableVisitor visitor);
	
	public @Nonnull Subscriber createSubscriber();
}
