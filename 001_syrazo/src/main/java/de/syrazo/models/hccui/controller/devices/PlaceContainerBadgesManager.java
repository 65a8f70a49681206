package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.controller.badges.AbstractBadgesManager;
import de.syrazo.models.hccui.controller.badges.BadgeManager;
import de.syrazo.models.hccui.controller.badges.BadgeManagerList;
import de.syrazo.models.hccui.controller.badges.PrioritizedBadgeManagerList;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The manager for the Badges object attached to a place's Container. When a device's value changes or when a device is
 * added or removed, it updates the Badges as needed.
 * <p>
 * To know which badges among the predefined ones to set for a place's Container, all the predefined badge managers are
 * instantiated. They can individually decide whether they want to handle the place's Container by looking whether
 * their own applicable devices are present in the place. At most {@code NUMBER_OF_GENERATED_BADGES} of the applicable
 * badge managers are used.
 * 
 */
public final class PlaceContainerBadgesManager
        extends AbstractBadgesManager<ElementWithProperties> {

    // Private classes

    /**
     * Class for equipment adapter. If property value is changed corresponding badges of place should be updated.
     */
    private final class DeviceAdapter extends EContentAdapter {

        @Override
        public void notifyChanged(final Notification notification) {
            // The super call keeps EContentAdapter attaching itself to contained objects, so value
            // changes of nested properties reach this adapter.
            super.notifyChanged(notification);
            if (notification.getFeature() == PropertiesPackage.Literals.PROPERTY__VALUE) {
                PlaceContainerBadgesManager.this.updateBadges();
            }
        }
    }

    // Private constants

    /**
     * Logger for this class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PlaceContainerBadgesManager.class);

    /**
     * The maximum number of badges to be generated for a Place's Container.
     */
    private static final int NUMBER_OF_GENERATED_BADGES = 2;

    // Private fields
    /**
     * Adapter to handle property value modification.
     */
    @Nonnull
    private final Adapter deviceAdapter = new DeviceAdapter();

    /**
     * The list of all the badge managers used to handle Badges for the place's Container the controller is in charge
     * of.
     */
    @Nonnull
    private final BadgeManagerList<ElementWithProperties> badgeManagers;

    /**
     * The current list of BadgeManagers which have been lastly determined to be both allowed and able
     * to manage this place's Container.
     */
    @Nonnull
    private List<BadgeManager<ElementWithProperties>> currentManagers = Collections.emptyList();

    // Constructors

    /**
     * Public constructor.
     * 
     * @param hccUIElement
     *            Reference to a place's Container (a place area Container).
     * @param initialElements
     *            Initial place's equipment.
     */
    public PlaceContainerBadgesManager(final HCCUIElement hccUIElement,
            final Collection<? extends ElementWithProperties> initialElements) {
        // The manager list is built after the super constructor, so any hook that super calls
        // before this point sees badgeManagers still null.
        super(hccUIElement, initialElements);
        final List<BadgeManager<ElementWithProperties>> managers = new LinkedList<BadgeManager<ElementWithProperties>>();
        // Order sets priority. With a limit of two badges, earlier managers win, and the count
        // badges serve only as fallbacks.
        managers.add(new RoomTemperatureBadge());
        managers.add(new RoomOverallPowerUsageBadge());
        managers.add(new RoomMovementBadge());
        managers.add(new RoomHeaterBadge());
        managers.add(new RoomContactSensorBadge());
        managers.add(new RoomLightStatusBadge());
        managers.add(new NumberOfTurnedOnDevicesBadge());
        managers.add(new NumberOfDevicesBadge());
        managers.add(new NumberOfSensorsBadge());
        badgeManagers = new PrioritizedBadgeManagerList<ElementWithProperties>(managers);

        for (final ElementWithProperties elementWithProperties : initialElements) {
            elementWithProperties.eAdapters().add(deviceAdapter);
        }

        // currentManagers starts empty, so the first non-empty result always installs badges.
        this.updateBadgeManagers();
    }

    //
    // Override (AbstractBadgesManager<ElementWithProperties>)
    //

    @Override
    protected void elementAddedHook(@Nonnull final ElementWithProperties element) {
        element.eAdapters().add(deviceAdapter);
        this.updateBadgeManagers();

    }

    @Override
    protected void elementRemovedHook(@Nonnull final ElementWithProperties element) {
        element.eAdapters().remove(deviceAdapter);
        this.updateBadgeManagers();
    }

    private synchronized void updateBadgeManagers() {
        final List<BadgeManager<ElementWithProperties>> applicableManagers = this.badgeManagers
                .getApplicableManagers(this.getAllElements(), NUMBER_OF_GENERATED_BADGES);

        // If the chosen managers have not changed, the UI badge list is left as it is, which
        // avoids needless change notifications.
        if (applicableManagers.equals(this.currentManagers)) {
            return;
        }

        this.currentManagers = applicableManagers;

        // Values are refreshed before the badges are shown, so the new badges never appear with
        // stale text.
        this.updateBadges();
        final List<Badge> badges = this.getUIElement().getBadges();
        // The UI list is locked while it is replaced so that readers never see it half cleared.
        synchronized (badges) {
            badges.clear();
            for (final BadgeManager<ElementWithProperties> badgeManager : applicableManagers) {
                badges.add(badgeManager.getBadge());
            }
        }
        LOGGER.trace("Updated badges of {}", this.getUIElement().getIdentifier());

    }

    /**
     * Update badges of the place.
     */
    synchronized void updateBadges() {
        for (final BadgeManager<ElementWithProperties> badgeManager : this.currentManagers) {
            try {
                badgeManager.update();
            } catch (final NoApplicableElementsSetException e) {
                // The exception is logged and skipped so that one failing manager does not stop
                // the others from updating.
                LOGGER.error("'{}' badge manager has thrown '{}' although elements were set successfully",
                        badgeManager,
                        NoApplicableElementsSetException.class.getSimpleName(), e);
            }
        }

    }

    @Override
    protected void beforeDispose() {
        // Adapters are detached so that disposed managers stop getting value notifications from
        // devices that are still live.
        for (final ElementWithProperties device : this.getAllElements()) {
            device.eAdapters().remove(deviceAdapter);
        }
    }
}
