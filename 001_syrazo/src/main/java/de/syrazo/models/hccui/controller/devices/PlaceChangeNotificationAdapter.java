package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.hccui.Container;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter that listens on place changes and changes title of place's container if title of place has been changed.
 * 
 */
public final class PlaceChangeNotificationAdapter extends SingletonAdapterImpl {

    /**
     * Logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PlaceChangeNotificationAdapter.class);

    /**
     * Place container which should be updated.
     */
    private final Container placeContainer;

    /**
     * Constructor for places notification adapter.
     * 
     * @param placeContainer
     *            Correspondent container for the place adapter is listening on changes.
     */
    public PlaceChangeNotificationAdapter(final Container placeContainer) {
        this.placeContainer = Validate.notNull(placeContainer, "placeContainer must be not null");
    }

    @Override
    public void notifyChanged(final Notification msg) {
        final Object notifier = msg.getNotifier();
        // Notifications from anything other than a Place are logged and ignored.
        if (!(notifier instanceof Place)) {
            LOGGER.error("Notifier {} is not of the mandatory type {}", notifier, Place.class.getSimpleName());
            return;
        }
        // Only a rename updates the container. A null new name is passed through unchanged.
        if (msg.getFeature() == EnvironmentPackage.Literals.PLACE__PLACE_NAME) {
            this.placeContainer.setTitle(msg.getNewStringValue());
        }
    }

}
