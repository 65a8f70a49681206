/*
 * Observes one structural feature of one EMF notifier. A plain AdapterImpl is used, not a content
 * adapter, so only notifications raised by that notifier itself are seen. When the reported
 * feature is the observed one, the notification's new value becomes a single-value response passed
 * to the base class's throttled notify. Disposal detaches the adapter and signals unsubscription.
 */
package de.syrazo.runtime.service.bus.impl;

import de.syrazo.models.common.ModelObserver;
import de.syrazo.runtime.service.bus.request.ModelEventResponse;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class ModelObserverOfPrimitiveValueWrapper extends ModelObserverWrapper {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ModelObserverOfPrimitiveValueWrapper.class);

	@Nonnull
	private final Notifier modelElement;

	@Nonnull
	private final ModelObserver modelObserver;

	@Nonnull
	private final EStructuralFeature featureToObserve;

	@Nonnull
	private final Adapter modelElementAdapter;

	public ModelObserverOfPrimitiveValueWrapper(
			@Nonnull ScheduledExecutorService threadPool,
			@Nonnull String subscribeRequestID,
			@Nonnull Notifier notifier,
			@Nonnull EStructuralFeature feature,
			@Nonnull ModelObserver observer,
			long updateInterval) {
		super(threadPool, updateInterval);
		this.modelElement = Objects.requireNonNull(notifier, "notifier must not be null");
		this.modelObserver = Objects.requireNonNull(observer, "observer must not be null");
		this.featureToObserve = Objects.requireNonNull(feature, "feature must not be null");

		this.modelElementAdapter = new AdapterImpl() {
			@Override
			public void notifyChanged(Notification notification) {
				if (notification.getEventType() == Notification.REMOVING_ADAPTER) {
					return;
				}
				// The features are compared by reference, so the feature given to the constructor
				// must be the same instance the notifier reports. Notifications for any other
				// feature are ignored.
				if (ModelObserverOfPrimitiveValueWrapper.this.featureToObserve == notification.getFeature()) {
					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace("Notifying '{}'", NotificationDescriptionUtility.describe(notification));
					}
					// The value comes from the notification, not from the notifier. For a
					// multi-valued feature this is the changed element only, not the whole list.
					ModelObserverOfPrimitiveValueWrapper.this.notify(ModelEventResponse.createForSingleValue(subscribeRequestID, notification.getNewValue()));
				}
			}
		};

		// The adapter is added only after all fields are assigned, so an early notification finds
		// a complete object.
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

}
