/*
 * Builds an HCC UI Level from a floor model element and keeps it in step with that floor. create
 * fills in the level's identifier, titles, floor number and model element identifier. It then
 * attaches a FloorLevelUpdater to the floor and returns the level in a DisposeableReference
 * together with what the attach call returns. From then on the updater applies floor renames,
 * floor number changes and place additions or removals to that same level, using the injected
 * place container factory to build a Container for each added place.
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
     * Observer that holds the Level built by create and changes it directly on each floor event,
     * so the returned reference and the updater share one Level instance.
     */
    private static final class FloorLevelUpdater implements FloorObserver {

        @Nonnull
        private final Level level;

        @Nonnull
        private final UIElementFactory<? super PlaceElement, ? extends Container> factory;

        private FloorLevelUpdater(@Nonnull Level floorLevel,
                @Nonnull UIElementFactory<? super PlaceElement, ? extends Container> containerFactory) {
            // store strong reference to output UI element
            this.level = floorLevel;
            this.factory = containerFactory;
        }

        @Override
        public void onFloorNumberChanged(int newFloorNumber) {
            this.level.setCorrespondingFloor(newFloorNumber);
        }

        @Override
        public void onPlaceAdded(@Nonnull PlaceElement element) {
            // Duplicate guard: if the utility already finds a container for this place identifier
            // in the level, the event is logged and ignored so the place does not appear twice.
            Optional<Container> container =
                    HCCUIModelUtility.getContainerForIdentifier(this.level, element.getIdentifier());
            if (container.isPresent()) {
                LOGGER.warn("Container of place '{}' is already in level '{}'", element.getIdentifier(),
                        this.level.getIdentifier());
                return;
            }
            // Only the built Container is kept; the reference returned by the place container
            // factory is not stored.
            this.level.getContainers().add(this.factory.create(element).getValue());
            LOGGER.trace("Added container of place '{}' into level '{}'", element.getIdentifier(),
                    this.level.getIdentifier());
        }

        @Override
        public void onPlaceRemoved(@Nonnull PlaceElement element) {

            // Matches on the container's model element identifier, which
            // PlaceContainerFactory.create sets to the place identifier; removeIf drops every
            // match and returns false when there is none.
            final boolean removed = this.level.getContainers().removeIf(
                    (container) -> element.getIdentifier().equals(container.getModelElementIdentifier()));

            if (!removed) {
                LOGGER.warn("No container found for place '{}' in level '{}'", element.getIdentifier(),
                        this.level.getIdentifier());
                return;
            }
            LOGGER.trace("Removed HCC UI container of place '{}' from level '{}'", element.getIdentifier(),
                    this.level.getIdentifier());
        }

        @Override
        public void onRenamed(@Nonnull String newName) {
            // Only the title follows renames; the overview title keeps the text computed in create
            // from the floor number.
            this.level.setTitle(newName);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PlaceContainerFactory.class);

    @Nonnull
    private final UIElementFactory<? super PlaceElement, ? extends Container> factory;

    FloorLevelFactory(@Nonnull UIElementFactory<? super PlaceElement, ? extends Container> placeContainerFactory) {
        this.factory = Validate.notNull(placeContainerFactory, "'palceContainerFactory' must not be null");
    }

    @Override
    @Nonnull
    public DisposeableReference<Level> create(@Nonnull FloorElement modelElement) {
        final Level level = HCCUIFactory.eINSTANCE.createLevel();
        // A floor with identifier F1 gets the level identifier FloorLevel_F1.
        level.setIdentifier(String.format("FloorLevel_%s", modelElement.getIdentifier()));

        final String floorLevelTitle = getFloorLevelTitle(modelElement);
        level.setOverviewTitle(floorLevelTitle);
        level.setTitle(floorLevelTitle);
        level.setNewContainerAction(true);
        level.setCorrespondingFloor(modelElement.getFloorNumber());
        level.setModelElementIdentifier(modelElement.getIdentifier());

        // The updater is attached only after every field is set, so later floor events update a
        // fully initialised level.
        return new DisposeableReference<>(level, DisposeableObserverUtility
                .attach(new FloorLevelUpdater(level, this.factory), modelElement));
    }

    /**
     * Generates a floor title out of the floor location number.
     *
     * @param floor the floor element
     * @return the generated floor title
     */
    @Nonnull
    private static String getFloorLevelTitle(@Nonnull FloorElement floor) {
        // Only the sign of the floor number matters: -1 gives Basement, 0 gives FirstFloor, and 1
        // and 2 both give Floor, so every floor above ground gets the same title.
        if (floor.getFloorNumber() < 0) {
            return "Basement";
        } else if (floor.getFloorNumber() == 0) {
            return "FirstFloor";
        }
        return "Floor";
    }
}
