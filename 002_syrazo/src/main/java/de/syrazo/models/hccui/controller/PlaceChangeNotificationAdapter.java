package de.syrazo.models.hccui.controller;

import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.hccui.Container;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens for changes to a place and updates the supplied placeContainer accordingly.
 * 
 */
public final class PlaceChangeNotificationAdapter extends SingletonAdapterImpl {

	/** The logger for the current class. */
	private static final Logger LOGGER = LoggerFactory.getLogger(PlaceChangeNotificationAdapter.class);

	private final Container placeContainer;

	/**
	 * <p>
	 * Constructor.
	 * </p>
	 * 
	 * @param placeContainer a HCC UI Container for a Place
	 */
	public PlaceChangeNotificationAdapter(Container placeContainer) {
		this.placeContainer = Validate.notNull(placeContainer, "placeContainer must be not null");
	}

	@Override
	public void notifyChanged(Notification msg) {
		// Events from anything other than a Place are logged as errors and ignored, leaving the
		// container unchanged.
		Object notifier = msg.getNotifier();
		if (!(notifier instanceof Place)) {
			LOGGER.error("Notifier {} is not of the mandatory type {}", notifier, Place.class.getSimpleName());
			return;
		}

		// Only a change of the place name is mirrored into the container title; every other
		// feature change is ignored.
		if (msg.getFeature() == EnvironmentPackage.Literals.PLACE__PLACE_NAME) {
			placeContainer.setTitle(msg.getNewStringValue());
		}
	}

}
