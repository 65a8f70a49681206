package de.syrazo.runtime.service.bus.impl;

import de.syrazo.models.common.ModelObserver;
import de.syrazo.runtime.service.bus.request.ModelEventResponse;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A class for all observers subscribing to a primitive value.
 */
final class ModelObserverOfPrimitiveValueWrapper extends ModelObserverWrapper {

	/** The model element of this observer. */
	private final Notifier modelElement;
	/** The model observer. */
	private final ModelObserver modelObserver;
	/** The adapter for the model element. */
	private final Adapter modelElementAdapter;
	/**
	 * The feature is compared by identity with the feature carried by each notification.
	 */
	private final EStructuralFeature featureToObserve;

	/**
	 * This is the only constructor of this class.
	 * 
	 * @param jxPathBusEngine
	 *            The JXPath BusEngine which will be set as the wrapper's parent
	 * @param subscribeRequestID
	 *            The ID which is used as an ID for this observer
	 * @param notifier
	 *            The Model to be observed
	 * @param feature
	 *            The EStructuralFeature of the model do be observed
	 * @param observer
	 *            The modelobserver, the callback also invoked by the
	 *            <code>notify</code> method.
	 * @param updateInterval
	 *            The Interval for callback notifications in milliseconds.
	 */
	public ModelObserverOfPrimitiveValueWrapper(
			final JXPathBusEngine jxPathBusEngine,
			final String subscribeRequestID, final Notifier notifier,
			final EStructuralFeature feature, final ModelObserver observer,
			final long updateInterval) {
		super(jxPathBusEngine, updateInterval);
		this.modelElement = Validate.notNull(notifier,
				"notifier must not be null");
		this.modelObserver = Validate.notNull(observer,
				"observer must not be null");
		this.featureToObserve = Validate.notNull(feature,
				"feature must not be null");

		// A plain AdapterImpl is used, so only changes on this element itself are seen and not
		// those in contained objects.
		this.modelElementAdapter = new AdapterImpl() {
			@Override
			public void notifyChanged(final Notification notification) {
				// we are not intersted in removing of adapter
				if (notification.getEventType() == Notification.REMOVING_ADAPTER) {
					return;
				}

				// Notifications for any other feature, including those with no feature, are
				// ignored.
				if (featureToObserve != notification.getFeature()) {
					return;
				}

				// Only the new value of the notification is sent; the old value and the event type
				// are not passed on.
				ModelObserverOfPrimitiveValueWrapper.this.notify(ModelEventResponse.createForSingleValue(
						subscribeRequestID, notification.getNewValue()));
			}
		};

		this.modelElement.eAdapters().add(this.modelElementAdapter);
	}

	/**
	 * Method to get the model observer which is observing the model.
	 * 
	 * @see ModelObserverOfPrimitiveValueWrapper#modelObserver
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
		this.modelElement.eAdapters().remove(this.modelElementAdapter);
		this.modelObserver.unsubscribed();
	}
}
