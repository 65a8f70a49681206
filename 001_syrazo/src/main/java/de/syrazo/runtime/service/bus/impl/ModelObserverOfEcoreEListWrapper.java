package de.syrazo.runtime.service.bus.impl;

import de.syrazo.models.common.ModelObserver;
import de.syrazo.runtime.service.bus.request.ModelEventResponse;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.ecore.util.EcoreEList;

/**
 * A class for all observers subscribing to a value list.
 */
final class ModelObserverOfEcoreEListWrapper extends ModelObserverWrapper {

	/** The model element of this observer. */
	private final Notifier modelElement;
	/** The model observer. */
	private final ModelObserver modelObserver;
	/** The adapter for the model element. */
	private final EContentAdapter modelElementAdapter;

	/**
	 * Observes every change under the owner of the given list and reports the whole list as the
	 * new value. The owner is taken from the list's notifier, so the list must already be attached
	 * to an owning model element.
	 */
	ModelObserverOfEcoreEListWrapper(final JXPathBusEngine jxPathBusEngine,
			final String subscribeRequestID, final EcoreEList<?> list,
			final ModelObserver observer,
			final EStructuralFeature featureToObserve,
			final long updateInterval) {
		// The base constructor rejects a null bus engine before the checks below run, so that
		// check here can never be the one that fails.
		super(jxPathBusEngine, updateInterval);
		Validate.notNull(jxPathBusEngine, "jxPathBusEngine must not be null");
		Validate.notNull(subscribeRequestID,
				"subscribeRequestID must not be null");
		Validate.notNull(list, "list must not be null");
		Validate.notNull(observer, "observer must not be null");
		Validate.notNull(featureToObserve, "featureToObserve must not be null");
		Validate.notNull(updateInterval, "updateInterval must not be null");

		// The adapter is attached to the list's owner rather than to the list itself, because an
		// EcoreEList notifies through its owner.
		this.modelElement = (Notifier) list.getNotifier();
		this.modelObserver = observer;

		modelElementAdapter = new EContentAdapter() {
			@Override
			public void notifyChanged(final Notification notification) {
				// The superclass call keeps the content adapter attached to children that are
				// added and detaches it from removed ones; skipping it would stop reports on
				// nested changes.
				super.notifyChanged(notification);

				// we are not intersted in removing of adapter
				if (notification.getEventType() == Notification.REMOVING_ADAPTER) {
					return;
				}

				// changes of the model element itself only count if they
				// concern the attribute we want to observe
				if (notification.getNotifier() == getModelElement()
						&& featureToObserve != notification.getFeature()) {
					// Changes to other features of the owner are dropped, while any change in
					// contained children still gets through and re-sends the list.
					return;
				}

				ModelObserverOfEcoreEListWrapper.this.notify(ModelEventResponse.createForMultipleValues(
						subscribeRequestID, list));
			}
		};

		// Attaching the adapter is the last step, so it never sees a half-built wrapper and no
		// event can arrive before all fields are set.
		getModelElement().eAdapters().add(modelElementAdapter);
	}

	/**
	 * Method to get the model element which is observed by this observer
	 * wrapper.
	 * 
	 * @return the {@link ModelObserverOfEcoreEListWrapper#modelElement}
	 */
	public Notifier getModelElement() {
		return this.modelElement;
	}

	/**
	 * Method to get the model observer which is observing the model.
	 * 
	 * @see ModelObserverOfEcoreEListWrapper#modelObserver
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
		// The adapter is detached before the observer is told it is unsubscribed, so no new event
		// starts after that callback.
		getModelElement().eAdapters().remove(this.modelElementAdapter);
		getModelObserver().unsubscribed();
	}
}
