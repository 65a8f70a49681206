/*
 * Keeps the badge list of one UI element in step with a changing set of elements. Its constructor
 * builds the candidate badge managers and attaches an EMF content adapter to every element. Adding
 * or removing an element moves the adapter and recomputes which managers apply. A property value
 * change only refreshes the current managers. When the chosen managers differ from before, their
 * badges replace the UI element's badge list.
 */
package de.syrazo.models.hccui.controller.devices.badge;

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
 * Manages badges for single place container of place cards overview page.
 */
public final class PlaceContainerBadgesManager extends AbstractBadgesManager<ElementWithProperties> {
    /**
     * EContentAdapter's own handling must run first so the adapter is kept on contained objects;
     * only property value changes then trigger a badge refresh.
     */
    private final class DeviceAdapter extends EContentAdapter {
        @Override
        public void notifyChanged(Notification notification) {
            super.notifyChanged(notification);

            if (notification.getFeature() == PropertiesPackage.Literals.PROPERTY__VALUE) {
                updateBadges();
            }
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(PlaceContainerBadgesManager.class);

    /**
     * Passed with all elements to the manager list when picking applicable managers.
     */
    private static final int NUMBER_OF_GENERATED_BADGES = 2;

    @Nonnull
    private final BadgeManagerList<ElementWithProperties> badgeManagers;
    @Nonnull
    private final Adapter deviceAdapter = new DeviceAdapter();
    /**
     * Starts empty so the first updateBadgeManagers call never matches it and always fills the UI
     * badges.
     */
    @Nonnull
    private List<BadgeManager<ElementWithProperties>> currentManagers = Collections.emptyList();

    public PlaceContainerBadgesManager(HCCUIElement hccUIElement, Collection<? extends ElementWithProperties> initialElements) {
        super(hccUIElement, initialElements);

        // Every candidate manager is created once per container and handed in this order to the
        // prioritized list.
        List<BadgeManager<ElementWithProperties>> managers = new LinkedList<BadgeManager<ElementWithProperties>>();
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

        // Adapters go on before the first update so later value changes reach updateBadges.
        for (ElementWithProperties element : initialElements) {
            element.eAdapters().add(deviceAdapter);
        }
        updateBadgeManagers();
    }

    @Override
    protected void beforeDispose() {
        // Detaches from every element so they no longer call back into this manager after
        // disposal.
        for (ElementWithProperties device : getAllElements()) {
            device.eAdapters().remove(deviceAdapter);
        }
    }

    @Override
    protected void elementAddedHook(@Nonnull ElementWithProperties element) {
        element.eAdapters().add(deviceAdapter);
        updateBadgeManagers();
    }

    @Override
    protected void elementRemovedHook(@Nonnull ElementWithProperties element) {
        element.eAdapters().remove(deviceAdapter);
        updateBadgeManagers();
    }

    /**
     * Refreshes each active manager in turn; an exception from one is logged and does not stop the
     * rest.
     */
    synchronized void updateBadges() {
        for (BadgeManager<ElementWithProperties> badgeManager : currentManagers) {
            try {
                badgeManager.update();
            } catch (NoApplicableElementsSetException e) {
                LOGGER.error("'{}' badge manager has thrown '{}' although elements were set successfully", badgeManager, NoApplicableElementsSetException.class.getSimpleName(), e);
            }
        }
    }

    private synchronized void updateBadgeManagers() {
        // Picks managers from the full current element set, which already includes or excludes the
        // element just added or removed.
        List<BadgeManager<ElementWithProperties>> applicableManagers = badgeManagers.getApplicableManagers(getAllElements(), NUMBER_OF_GENERATED_BADGES);

        // An unchanged selection leaves the badges and their texts as they are.
        if (applicableManagers.equals(currentManagers)) {
            return;
        }

        currentManagers = applicableManagers;
        // Updated before being shown, so each badge carries current text.
        updateBadges();

        List<Badge> badges = getUIElement().getBadges();
        // Locks the UI element's own badge list while it is cleared and refilled.
        synchronized (badges) {
            badges.clear();
            for (BadgeManager<ElementWithProperties> badgeManager : applicableManagers) {
                badges.add(badgeManager.getBadge());
            }
        }

        LOGGER.trace("Updated badges of {}", getUIElement().getIdentifier());
    }
}
