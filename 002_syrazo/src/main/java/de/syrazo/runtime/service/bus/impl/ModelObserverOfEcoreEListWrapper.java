/*
 * Forwards changes of an EMF notifying list to one model observer. The constructor attaches an
 * EcoreEListContentObserver to the notifier that owns the list and routes its callbacks to
 * process. Each notification other than adapter removal becomes a response carrying the whole
 * list, which is handed to the base class's throttled notify. disposeHook detaches that adapter
 * and tells the observer it is unsubscribed.
 */
package de.syrazo.runtime.service.bus.impl;

import de.syrazo.models.common.ModelObserver;
import de.syrazo.runtime.service.bus.request.ModelEventResponse;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.NotifyingList;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class ModelObserverOfEcoreEListWrapper extends ModelObserverWrapper {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ModelObserverOfEcoreEListWrapper.class);

	@Nonnull
	private final Notifier modelElement;

	@Nonnull
	private final ModelObserver modelObserver;

	@Nonnull
	private final EContentAdapter modelElementAdapter;

	@Nonnull
	private final String subscribeId;

	@Nonnull
	private final NotifyingList<?> observedList;

	ModelObserverOfEcoreEListWrapper(
			@Nonnull ScheduledExecutorService threadPool,
			@Nonnull String subscribeRequestID,
			@Nonnull NotifyingList<?> list,
			@Nonnull ModelObserver observer,
			long updateInterval) {
		super(threadPool, updateInterval);
		this.subscribeId = Objects.requireNonNull(subscribeRequestID, "subscribeRequestID must not be null");
		this.observedList = Objects.requireNonNull(list, "list must not be null");
		// getNotifier returns an Object, so this cast throws ClassCastException if the list's
		// owner is not a Notifier. A null owner makes the adapter registration below fail.
		this.modelElement = (Notifier) list.getNotifier();
		this.modelObserver = Objects.requireNonNull(observer, "observer must not be null");
		// The method reference sends every callback from this adapter into process on this
		// wrapper.
		this.modelElementAdapter = new EcoreEListContentObserver(list, this::process);
		// Registration comes last, so every field is set before any notification can reach
		// process.
		modelElement.eAdapters().add(modelElementAdapter);
	}

	@Override
	@Nonnull
	public ModelObserver getModelObserver() {
		return modelObserver;
	}

	@Override
	void disposeHook() {
		modelElement.eAdapters().remove(modelElementAdapter);
		modelObserver.unsubscribed();
	}

	private void process(@Nonnull Notification notification) {
		// Removing the adapter during disposal is not a change to the list, so it is not
		// forwarded.
		if (notification.getEventType() == Notification.REMOVING_ADAPTER) {
			return;
		}
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Notifying '{}'", NotificationDescriptionUtility.describe(notification));
		}
		// The response carries the full list, not the single change. The base class keeps only the
		// newest undelivered response, so several quick edits reach the observer as one event.
		this.notify(ModelEventResponse.createForMultipleValues(subscribeId, observedList));
	}

}
