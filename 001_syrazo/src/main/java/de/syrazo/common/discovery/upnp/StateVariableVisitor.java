/*
 * Receives state variables from Service.visitStateVariables.
 */
package de.syrazo.common.discovery.upnp;

import de.syrazo.common.discovery.upnp.gena.BooleanStateVariable;
import de.syrazo.common.discovery.upnp.gena.DoubleStateVariable;
import de.syrazo.common.discovery.upnp.gena.IntegerStateVariable;
import de.syrazo.common.discovery.upnp.gena.StringStateVariable;

import javax.annotation.Nonnull;

/**
 * Has one overload per value kind (boolean, integer, double, string), so each variable is handled
 * with its own type and no casting.
 */
public interface StateVariableVisitor {
	public void visit(@Nonnull BooleanStateVariable variable);
	public void visit(@Nonnull IntegerStateVariable variable);
	public void visit(@Nonnull DoubleStateVariable variable);
	public void visit(@Nonnull StringStateVariable variable);
}
