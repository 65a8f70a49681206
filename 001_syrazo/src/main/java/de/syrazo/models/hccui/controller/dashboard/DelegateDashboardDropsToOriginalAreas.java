/*
 * Forwards drops made on dashboard containers to the area that owns the container each dashboard
 * container stands for. Internal and external drops both go to processDrop. processDrop resolves
 * the original container, that container's area and the area's observer, then decides afresh
 * whether the drop is internal or external. When any of these lookups fails, or the two areas are
 * the same, it logs the problem and discards the drop.
 */
package de.syrazo.models.hccui.controller.dashboard;

import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.HCCUIModelUtility;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Immutable
final class DelegateDashboardDropsToOriginalAreas implements AreaObserver {

    private static final Logger LOGGER = LoggerFactory.getLogger(DelegateDashboardDropsToOriginalAreas.class);

    @Override
    public void internalDrop(@Nonnull Item item, @Nonnull Container container,
                             @Nonnull LayoutZone zone,
                             @Nullable String instruction) {
        processDrop(item, container, zone, instruction);
    }

    @Override
    public void externalDrop(@Nonnull Item item, @Nonnull Container container,
                             @Nonnull LayoutZone zone,
                             @Nullable String instruction) {
        processDrop(item, container, zone, instruction);
    }

    private static void processDrop(@Nonnull Item item, @Nonnull Container container,
                                    @Nonnull LayoutZone zone,
                                    @Nullable String instruction) {
        Container originalContainer = container.getDashboardContainerFor();
        if (originalContainer == null) {
            LOGGER.error("Got a drop into '{}' container but its '{}' is null. The " +
                            "dashboard container does not represent any HCC UI container.",
                    container, HCCUIPackage.Literals.CONTAINER__DASHBOARD_CONTAINER_FOR
                            .getName());
            return;
        }

        Area areaOfContainer = HCCUIModelUtility.getArea(originalContainer);
        if (areaOfContainer == null) {
            LOGGER.warn("Got drop for container '{}' with null Area. Drop will be ignored.",
                    container);
            return;
        }

        // Areas are compared by identity, as in the item check below.
        if (areaOfContainer == HCCUIModelUtility.getArea(container)) {
            // avoid infinite loop which could arise if a dashboard container is created for
            // another dashboard container. We would then try to process the drop over and
            // over again.
            LOGGER.error("Container '{}' is dashboard container for '{}' but both containers " +
                    "are in the same area '{}'. Aborting drop processing delegation to avoid infinite loop.",
                    container, originalContainer, areaOfContainer);
            return;
        }

        AreaObserver areaObserver = areaOfContainer.getObserver();
        if (areaObserver == null) {
            LOGGER.error("Area '{}' has null observer, ignoring drop.", areaOfContainer);
            return;
        }

        Area areaOfItem = HCCUIModelUtility.getArea(item);
        if (areaOfItem == null) {
            LOGGER.warn("Got drop for item '{}' with null Area. Drop will be ignored.", item);
            return;
        }

        // Example: an item from area X dropped on a dashboard container standing for a container
        // in X reaches X's observer as internalDrop with the original container. An item from area
        // Y reaches it as externalDrop, whichever kind of drop arrived here.
        if (areaOfItem == areaOfContainer) {
            areaObserver.internalDrop(item, originalContainer, zone, instruction);
        } else {
            areaObserver.externalDrop(item, originalContainer, zone, instruction);
        }
    }
}
