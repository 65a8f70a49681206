/*
 * Builds a level for a floor element and keeps it in step with that floor. create sets the
 * identifier, the titles derived from the floor number, the floor number, the model identifier and
 * the new-container action. It then attaches an updater. The updater reacts to floor number
 * changes, renames, and places being added or removed, building new containers with the
 * place-container factory given at construction. Containers are matched to places by model element
 * identifier.
 */
package de.syrazo.models.hccui.controller.devices.factory;

import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.FloorObserver;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.utilities.disposeable.DisposeableReference;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class FloorLevelFactory implements UIElementFactory<FloorElement, Level> {

    /**
     * Owns one level; each place event adds or removes containers in that level's list.
     */
    private static final class FloorLevelUpdater implements FloorObserver {

        @Nonnull
        private final Level level;

        @Nonnull
        private final UIElementFactory<? super PlaceElement, ? extends Container> factory;

        private FloorLevelUpdater(@Nonnull Level floorLevel, @Nonnull UIElementFactory<? super PlaceElement, ? extends Container> containerFactory) {
            this.level = floorLevel;
            this.factory = containerFactory;
        }

        @Override
        public void onFloorNumberChanged(int newFloorNumber) {
            // This is the sort key EnvironmentAreaUpdater uses when it orders levels; the area's
            // list is not re-sorted here.
            level.setCorrespondingFloor(newFloorNumber);
        }

        @Override
        public void onPlaceAdded(@Nonnull PlaceElement element) {
            // A null result means the level holds no container for the place's identifier. An
            // existing container is kept and the add is skipped, so a repeated add yields no
            // duplicate.
            final Optional<Container> container = Optional.ofNullable(HCCUIModelUtility.getContainerForIdentifier(level, element.getIdentifier()));
            if (container.isPresent()) {
                LOGGER.warn("Container of place '{}' is already in level '{}'", element.getIdentifier(), level.getIdentifier());
                return;
            }
            level.getContainers().add(factory.create(element).getValue());
            LOGGER.trace("Added container of place '{}' into level '{}'", element.getIdentifier(), level.getIdentifier());
        }

        @Override
        public void onPlaceRemoved(@Nonnull PlaceElement element) {
            // Removes every container whose model element identifier equals the place's
            // identifier. If none matches, a warning is logged.
            if (!level.getContainers().removeIf(container -> element.getIdentifier().equals(container.getModelElementIdentifier()))) {
                LOGGER.warn("No container found for place '{}' in level '{}'", element.getIdentifier(), level.getIdentifier());
                return;
            }
            LOGGER.trace("Removed HCC UI container of place '{}' from level '{}'", element.getIdentifier(), level.getIdentifier());
        }

        @Override
        public void onFloorRenamed(@Nonnull String elementIdentifier, @Nonnull String newName) {
            // Only the title follows a rename; the overview title keeps the value that create
            // derived from the floor number.
            level.setTitle(newName);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PlaceContainerFactory.class);

    @Nonnull
    private final UIElementFactory<? super PlaceElement, ? extends Container> factory;

    FloorLevelFactory(@Nonnull UIElementFactory<? super PlaceElement, ? extends Container> placeContainerFactory) {
        this.factory = Validate.notNull(placeContainerFactory, "'palceContainerFactory' must not be null");
    }

    @Nonnull
    @Override
    public DisposeableReference<Level> create(@Nonnull FloorElement modelElement) {
        final Level level = HCCUIFactory.eINSTANCE.createLevel();
        // A floor with identifier "f1" gets the level identifier "FloorLevel_f1".
        level.setIdentifier(String.format("FloorLevel_%s", modelElement.getIdentifier()));
        String floorLevelTitle = getFloorLevelTitle(modelElement);
        level.setOverviewTitle(floorLevelTitle);
        level.setTitle(floorLevelTitle);
        level.setNewContainerAction(true);
        level.setCorrespondingFloor(modelElement.getFloorNumber());
        level.setModelElementIdentifier(modelElement.getIdentifier());

        return new DisposeableReference<>(level, DisposeableObserverUtility.attach(new FloorLevelUpdater(level, factory), modelElement));
    }

    /**
     * Maps the floor number to a title: -1 gives "Basement", 0 gives "FirstFloor", and 2 gives
     * "Floor". The title is only computed in create, so a later floor number change leaves both
     * titles as they were.
     */
    @Nonnull
    private static String getFloorLevelTitle(@Nonnull FloorElement floor) {
        if (floor.getFloorNumber() < 0) {
            return "Basement";
        } else if (floor.getFloorNumber() == 0) {
            return "FirstFloor";
        } else {
            return "Floor";
        }
    }
}
