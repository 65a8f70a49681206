/*
 * Watches a fixed set of EMF notifiers through one shared content adapter. Any change reported for
 * any of them, except adapter removal, produces a response containing the whole set. That response
 * goes to the base class's throttled notify. disposeHook detaches the adapter from each notifier
 * in the same set and then signals unsubscription.
 */
package de.syrazo.runtime.service.bus.impl;

import de.syrazo.models.common.ModelObserver;
import de.syrazo.runtime.service.bus.request.ModelEventResponse;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class ModelObserverOfNotifiersWrapper extends ModelObserverWrapper {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ModelObserverOfNotifiersWrapper.class);

	@Nonnull
	private final Set<Notifier> modelElements;

	@Nonnull
	private final ModelObserver modelObserver;

	@Nonnull
	private final EContentAdapter modelElementAdapter;

	public ModelObserverOfNotifiersWrapper(
			@Nonnull ScheduledExecutorService threadPool,
			@Nonnull String subscribeRequestID,
			@Nonnull Set<Notifier> notifiers,
			@Nonnull ModelObserver observer,
			long updateInterval) {
		super(threadPool, updateInterval);
		// The set is held by reference. Disposal walks this same set, so changing it after
		// construction changes which notifiers get detached.
		this.modelElements = Objects.requireNonNull(notifiers, "notifiers must not be null");
		this.modelObserver = Objects.requireNonNull(observer, "observer must not be null");
		this.modelElementAdapter = new EContentAdapter() {
			@Override
			public void notifyChanged(Notification notification) {
				// This call must stay first: EContentAdapter uses it to attach itself to newly
				// contained objects and detach from removed ones. Without it, changes deeper in
				// the tree would stop being seen.
				super.notifyChanged(notification);
				if (notification.getEventType() == Notification.REMOVING_ADAPTER) {
					return;
				}
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("Notifying '{}'", NotificationDescriptionUtility.describe(notification));
				}
				// Every change sends the same notifier set, whichever notifier or nested object
				// raised it.
				ModelObserverOfNotifiersWrapper.this.notify(ModelEventResponse.createForMultipleValues(subscribeRequestID, modelElements));
			}
		};
		// With an empty set no adapter is attached, so the observer never receives an event.
		for (Notifier notifier : notifiers) {
			notifier.eAdapters().add(modelElementAdapter);
		}
	}

	@Override
	@Nonnull
	public ModelObserver getModelObserver() {
		return modelObserver;
	}

	@Override
	void disposeHook() {
		for (Notifier notifier : modelElements) {
			notifier.eAdapters().remove(modelElementAdapter);
		}
		this.modelObserver.unsubscribed();
	}

}
