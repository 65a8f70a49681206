package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.upnp.InvokableAction;

import javax.annotation.Nonnull;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDN;

/**
 * A simple Control Point that may be used to execute actions, subscribe to services, etc. without a use case
 * specific context
 */
public interface ControlPoint {

	/**
	 * Executes the action, discarding its results
	 *
	 * @param action The action to be executed
	 */
	void execute(@Nonnull final ActionInvocation<?> action);

	/**
	 * Executes the action, notifying the delegate on action events (finished, error)
	 *
	 * @param delegate The delegate
	 * @param action   The action to be executed
	 */
	void execute(@Nonnull final ActionInvocation<?> action, @Nonnull final InvokableAction.Callback delegate);

	/**
	 * Sends a search request to the network using the given udn.
	 *
	 * @param udn The udn of the device that should be searched for
	 */
	void search(@Nonnull final UDN udn);

	/**
	 * Starts a GENA subscription on the service; the returned handle ends it. Events arrive
	 * through the callback.
	 */
	@Nonnull
	Cancelable subscribe(@Nonnull final Service<?, ?> service, @Nonnull final SubscriptionEventCallback callback);


	/**
	 * Provides notifications on subscription events (including received events)
	 */
	interface SubscriptionEventCallback {

		/**
		 * Notifies about a failed subscription
		 *
		 * @param e The exception
		 */
		void onFail(@Nonnull final Exception e);

		/**
		 * Notifies about a successful subscription
		 */
		void onEstablished(@Nonnull final GENASubscription<?> subscription);

		/**
		 * Notifies about an received event
		 */
		void onEvent(@Nonnull final GENASubscription<?> subscription);

		/**
		 * Notifies about the end of this subscription
		 */
		void onEnded(@Nonnull final GENASubscription<?> subscription);

		/**
		 * Notifies about missed events
		 *
		 * @param subscription    The involved subscription
		 * @param numberOfMissing The number of events that were missed
		 */
		void onMissedEvents(@Nonnull final GENASubscription<?> subscription, final int numberOfMissing);
	}

	/**
	 * Allow to cancel/stop something.
	 */
	interface Cancelable {

		/**
		 * stops/cancels the current action/process
		 */
		void cancel();
	}
}
