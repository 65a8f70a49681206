package de.syrazo.runtime.service.bus.impl;

import de.syrazo.models.common.ModelObserver;
import de.syrazo.runtime.service.bus.request.ModelEventResponse;

import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * A class for all observers subscribing to a new instance of a model.
 */
final class ModelObserverOfNotifiersWrapper extends ModelObserverWrapper {

	/** The model elements of this observer. */
	private final Set<Notifier> modelElements;
	/** The model observer. */
	private final ModelObserver modelObserver;
	/**
	 * The {@link EContentAdapter} added to every model inside the
	 * {@link Notifier} Set {@link ModelObserverOfNotifiersWrapper
	 * modelElements}.
	 */
	private final EContentAdapter modelElementAdapter;

	/**
	 * This is the only constructor of this class.
	 * 
	 * @param jxPathBusEngine
	 *            The JXPath BusEngine which will be set as the wrapper's parent
	 * @param subscribeRequestID
	 *            The ID which is used as an ID for this observer
	 * @param notifiers
	 *            The Set of Models to be observed
	 * @param observer
	 *            The modelobserver, the callback also invoked by the
	 *            <code>notify</code> method.
	 * @param updateInterval
	 *            The Interval for callback notifications in milliseconds.
	 */
	public ModelObserverOfNotifiersWrapper(
			final JXPathBusEngine jxPathBusEngine,
			final String subscribeRequestID, final Set<Notifier> notifiers,
			final ModelObserver observer, final long updateInterval) {
		// Observes every change in or below each notifier of the set and reports the whole set as
		// the new values.
		super(jxPathBusEngine, updateInterval);
		// The set is kept as given and used again on dispose, so notifiers added to it later are
		// detached without ever having been attached. An empty set attaches nothing and never
		// reports.
		this.modelElements = Validate.notNull(notifiers,
				"notifiers must not be null");
		this.modelObserver = Validate.notNull(observer,
				"observer must not be null");

		this.modelElementAdapter = new EContentAdapter() {
			@Override
			public void notifyChanged(final Notification notification) {
				// The superclass call spreads the adapter to contained children, so changes
				// anywhere in each model tree are reported.
				super.notifyChanged(notification);

				// we are not intersted in removing of adapter
				if (notification.getEventType() == Notification.REMOVING_ADAPTER) {
					return;
				}

				// Every change sends the full set of notifiers, not the changed element or its
				// value.
				ModelObserverOfNotifiersWrapper.this.notify(ModelEventResponse.createForMultipleValues(
						subscribeRequestID, modelElements));
			}
		};

		/*
		 * Establish the observer by adding the adapter to the Models eAdapters.
		 * This is done for each model of the observers.
		 */
		for (Notifier notifier : notifiers) {
			// The same adapter instance is shared by all notifiers, so one remove per notifier in
			// disposeHook undoes this.
			notifier.eAdapters().add(this.modelElementAdapter);
		}
	}

	/**
	 * Method to get the model observer which is observing the model.
	 * 
	 * @see ModelObserverOfNotifiersWrapper#modelObserver
	 */
	@Override
	public ModelObserver getModelObserver() {
		return this.modelObserver;
	}

	/**
	 * Method to dispose called only by the close() method. This method is
	 * supposed to be overridden to disconnect the model observer wrapper from
	 * the model.
	 */
	@Override
	void disposeHook() {
		for (Notifier notifier : this.modelElements) {
			notifier.eAdapters().remove(this.modelElementAdapter);
		}
		this.modelObserver.unsubscribed();
	}
}
