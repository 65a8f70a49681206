/*
 * Exposes one Cling RemoteService through the Service interface. The identity getters walk Cling's
 * holder objects and throw NullPointerException via Validate when any level is missing. findAction
 * and getActions wrap each Cling action in a new ClingActionAdapter with its own fresh
 * ActionInvocation, so inputs assigned on one returned adapter never reach another. State
 * variables are rebuilt on each call through a StateVariableFactory. That factory is given the
 * single ClingSubscriber created in the constructor, which is also the instance createSubscriber
 * returns.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.upnp.InvokableAction;
import de.syrazo.common.discovery.upnp.NoSuchActionException;
import de.syrazo.common.discovery.upnp.Service;
import de.syrazo.common.discovery.upnp.StateVariableVisitor;
import de.syrazo.common.discovery.upnp.Subscriber;
import de.syrazo.common.discovery.upnp.gena.StateVariable;
import de.syrazo.runtime.service.discovery.impl.upnp.gena.ClingSubscriber;
import de.syrazo.runtime.service.discovery.impl.upnp.gena.SubscriptionManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Action;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ClingServiceAdapter implements Service {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ClingServiceAdapter.class);
	@Nonnull
	private static final String ERROR_MSG_SERVICE_TYPE_NULL = "service type object must not be null";

	@Nonnull
	private final ControlPoint controlPoint;
	@Nonnull
	private final RemoteService service;
	/**
	 * Created once per adapter, and shared by createSubscriber and every StateVariableFactory
	 * built here.
	 */
	@Nonnull
	private final ClingSubscriber subscriber;

	ClingServiceAdapter(@Nonnull final ControlPoint point, @Nonnull final RemoteService remoteService) {
		controlPoint = Validate.notNull(point, "point must not be null");
		service = Validate.notNull(remoteService, "remoteService must not be null");
		// The SubscriptionManager gets the same control point and service as the adapter, so
		// subscriptions target exactly this remote service.
		subscriber = new ClingSubscriber(new SubscriptionManager(point, remoteService));
	}

	@Override
	@Nonnull
	public final String getIdentifier() {
		// The service id holder and its id are checked separately, so the failure message says
		// which level is missing.
		final ServiceId serviceId = Validate.notNull(service.getServiceId(), "service identifier holder object is missing");
		return Validate.notNull(serviceId.getId(), "service identifier is missing in holder object");
	}

	@Override
	@Nonnull
	public final InvokableAction findAction(@Nonnull final String name) throws NoSuchActionException {
		// Cling returns null for an unknown action name, and that is turned into
		// NoSuchActionException.
		final Action<RemoteService> action = service.getAction(name);

		if (action == null) {
			throw new NoSuchActionException(String.format("Action '%s' not found.", name));
		}

		// Each call gets a new invocation, so two findAction calls for the same name return
		// independent adapters.
		return new ClingActionAdapter(controlPoint, new ActionInvocation<>(action));
	}

	@Override
	@Nonnull
	public final String getType() {
		final ServiceType serviceType = Validate.notNull(service.getServiceType(), ERROR_MSG_SERVICE_TYPE_NULL);
		final String type = serviceType.getType();
		return Validate.notNull(type, "service type value must not be null");
	}

	@Override
	@Nonnull
	public final String getNamespace() {
		final ServiceType serviceType = Validate.notNull(service.getServiceType(), ERROR_MSG_SERVICE_TYPE_NULL);
		return Validate.notNull(serviceType.getNamespace(), "service namespace must not be null");
	}

	@Override
	public final int getVersion() {
		final ServiceType serviceType = Validate.notNull(service.getServiceType(), ERROR_MSG_SERVICE_TYPE_NULL);
		// The version is validated as non-null and then unboxed to int.
		return Validate.notNull(serviceType.getVersion(), "service version must not be null");
	}

	@Override
	@Nonnull
	public final Set<InvokableAction> getActions() {
		final Action<RemoteService>[] actions = service.getActions();
		if (actions == null || actions.length == 0) {
			return Collections.emptySet();
		}

		// ClingActionAdapter does not override equals or hashCode, so every adapter is distinct.
		// The set therefore holds one entry per action, and each carries its own fresh invocation.
		final Set<InvokableAction> adaptedActions = new HashSet<>(actions.length);

		for (final Action<RemoteService> action : actions) {
			adaptedActions.add(new ClingActionAdapter(controlPoint, new ActionInvocation<RemoteService>(action)));
		}

		return adaptedActions;
	}

	@Override
	@Nonnull
	public final Set<StateVariable> getStateVariables() {
		final org.fourthline.cling.model.meta.StateVariable<RemoteService>[] stateVariables = service.getStateVariables();
		// Only null is treated as absent here; an empty array yields an empty HashSet through the
		// loop below.
		if (stateVariables == null) {
			return Collections.emptySet();
		}

		// A new factory is built on every call, but each one uses the same shared subscriber.
		final StateVariableFactory factory = new StateVariableFactory(subscriber);
		final Set<StateVariable> variables = new HashSet<>(stateVariables.length);
		for (final org.fourthline.cling.model.meta.StateVariable<RemoteService> variable : stateVariables) {
			// we assume a non empty array, but object might still be NULL
			if (variable == null) {
				LOGGER.warn("RemoteService '{}' contains NULL entry in state variables!", service);
				continue;
			}
			variables.add(factory.create(variable));
		}
		return variables;
	}

	@Override
	public final void visitStateVariables(@Nonnull final StateVariableVisitor visitor) {
		Validate.notNull(visitor, "visitor must not be null");
		// The variables are rebuilt on each visit, and the visiting order follows HashSet
		// iteration rather than Cling's declaration order.
		final Set<StateVariable> stateVariables = getStateVariables();
		for (final StateVariable variable : stateVariables) {
			variable.accept(visitor);
		}
	}

	@Override
	@Nonnull
	public final Subscriber createSubscriber() {
		// The same instance comes back on every call, so all callers share one subscriber for this
		// service.
		return subscriber;
	}

	@Override
	public final String toString() {
		return String.format("%s{controlPoint=%s, service=%s}", getClass().getSimpleName(), controlPoint, service);
	}

}
