/*
 * Builds the devices area of the UI model from an environment and keeps its levels in step with
 * the environment's floors. create assembles a chain of factories: device items with a preselected
 * foreground property, place containers with badges, and floor levels. It then attaches an
 * observer pair to an environment adapter. HideEmptyFloors registers an EmptyFloorObserver per
 * floor and forwards that observer's callbacks to EnvironmentAreaUpdater, which adds or removes
 * the floor's level. The updater therefore hears of an added floor only through those callbacks.
 */
package de.syrazo.models.hccui.controller.devices.factory;

import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.adapter.EnvironmentAdapter;
import de.syrazo.models.environment.facade.observer.EnvironmentObserver;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.controller.devices.EmptyFloorObserver;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EnvironmentAreaFactory {

    /**
     * Keeps one level per floor in the area, sorted by floor number. It stores each created
     * level's reference so that the reference can be disposed when the floor is removed.
     */
    private static final class EnvironmentAreaUpdater implements EnvironmentObserver {

        /**
         * Natural order of the corresponding floor number, so levels with negative numbers come
         * first.
         */
        @Nonnull
        private static final Comparator<Level> LEVEL_COMPARATOR = Comparator.comparing(Level::getCorrespondingFloor);

        @Nonnull
        private final Area area;

        @Nonnull
        private final UIElementFactory<? super FloorElement, ? extends Level> factory;

        @Nonnull
        private final Map<FloorElement, DisposeableReference<? extends Level>> levelReferences = new HashMap<>();

        private EnvironmentAreaUpdater(@Nonnull Area environmentArea, @Nonnull UIElementFactory<? super FloorElement, ? extends Level> floorLevelFactory) {
            this.area = environmentArea;
            this.factory = floorLevelFactory;
        }

        @Override
        public void onFloorAdded(@Nonnull FloorElement element) {
            Validate.notNull(element, "'element' must not be null");

            // A level whose model element identifier equals the floor's identifier counts as
            // present, so a repeated add is ignored instead of producing a duplicate level.
            if (getLevel(element).isPresent()) {
                LOGGER.warn("Level of floor '{}' is already in area '{}'", element.getIdentifier(), area.getIdentifier());
                return;
            }

            final List<Level> levels = area.getLevels();
            // Creation, insertion and sorting all happen while holding the levels list's monitor.
            // EMF lists are sorted with ECollections.sort, which reorders by moving elements;
            // other lists use Collections.sort.
            synchronized (levels) {
                final DisposeableReference<? extends Level> reference = factory.create(element);
                levels.add(reference.getValue());
                levelReferences.put(element, reference);
                if (levels instanceof EList) {
                    ECollections.sort((EList<Level>) levels, LEVEL_COMPARATOR);
                } else {
                    Collections.sort(levels, LEVEL_COMPARATOR);
                }
            }
            LOGGER.trace("Added level of floor '{}' into area '{}'", element.getIdentifier(), area.getIdentifier());
        }

        @Nonnull
        private Optional<Level> getLevel(FloorElement element) {
            return area.getLevels().stream().filter(level -> element.getIdentifier().equals(level.getModelElementIdentifier())).findAny();
        }

        @Override
        public void onFloorRemoved(@Nonnull FloorElement element) {
            Validate.notNull(element, "'element' must not be null");

            // Matches by identifier, as getLevel does. When no level matches, only a warning is
            // logged and nothing is disposed.
            if (!area.getLevels().removeIf(level -> element.getIdentifier().equals(level.getModelElementIdentifier()))) {
                LOGGER.warn("No level found for floor '{}' in area '{}'", element.getIdentifier(), area.getIdentifier());
                return;
            }
            // The map is keyed by the FloorElement itself, while the level was matched by
            // identifier. If no reference is stored for this element, nothing is disposed.
            final DisposeableReference<? extends Level> reference = levelReferences.remove(element);
            if (reference != null) {
                reference.dispose();
            }

            LOGGER.trace("Removed HCC UI level of floor '{}' from area '{}'", element.getIdentifier(), area.getIdentifier());
        }
    }

    /**
     * Decorator that gates the delegate. For each added floor it creates an EmptyFloorObserver
     * whose two callbacks forward a removal and an addition of that floor to the delegate.
     * onFloorAdded does not forward anything itself.
     */
    private static final class HideEmptyFloors implements EnvironmentObserver {

        @Nonnull
        private final EnvironmentObserver delegate;

        @Nonnull
        private final Map<FloorElement, Disposeable> observers = new HashMap<>();

        private HideEmptyFloors(@Nonnull EnvironmentObserver delegateObserver) {
            this.delegate = Validate.notNull(delegateObserver, "'delegateObserver' must not be null");
        }

        @Override
        public void onFloorAdded(@Nonnull FloorElement element) {
            Validate.notNull(element, "'element' must not be null");

            final Disposeable emptyFloorObserver = new EmptyFloorObserver(element, () -> delegate.onFloorRemoved(element), () -> delegate.onFloorAdded(element));
            // A second add for the same floor replaces the earlier observer, and the old one is
            // disposed so that only one observer drives the delegate.
            final Disposeable oldObserver = observers.put(element, emptyFloorObserver);
            if (oldObserver != null) {
                LOGGER.warn("An observer for new floor '{}' already existed, disposing it", element.getIdentifier());
                oldObserver.dispose();
            }
        }

        @Override
        public void onFloorRemoved(@Nonnull FloorElement element) {
            Validate.notNull(element, "'element' must not be null");

            // On removal the floor's observer is disposed first, then the delegate removes the
            // level. A removal without a registered observer is logged and not forwarded.
            final Disposeable observer = observers.remove(element);
            if (observer == null) {
                LOGGER.error("No observer exists for floor '{}'", element.getIdentifier());
                return;
            }
            observer.dispose();
            delegate.onFloorRemoved(element);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentAreaFactory.class);

    @Nonnull
    private static final String MESSAGE_KEY_AREA_NAME_CONTROL = "Control";

    @Nonnull
    private static UIElementFactory<? super DeviceElement, ? extends Item> getDeviceItemFactory(@Nonnull Environment environment) {
        // Both the preselecting wrapper and the environment's device lookup receive the same
        // environment's getDevice.
        return new PreselectDeviceForegroundProperty<>(new DeviceItemFactory(), environment::getDevice);
    }

    @Nonnull
    public static DisposeableReference<Area> create(@Nonnull Environment environment) {
        Validate.notNull(environment, "'environment' must not be null");

        final Area area = HCCUIFactory.eINSTANCE.createArea();
        area.setIdentifier("DevicesiF");
        area.setIconURL("./images/areas/control.svg");
        area.setActiveIconURL("./images/areas/control-active.svg");
        area.setHideOverview(false);
        area.setTitle(MESSAGE_KEY_AREA_NAME_CONTROL);

        final EnvironmentElement environmentAdapter = new EnvironmentAdapter(environment);
        final UIElementFactory<? super DeviceElement, ? extends Item> deviceItemFactory = getDeviceItemFactory(environment);
        // Floor levels create place containers, which create device items; each place container is
        // also given a badges manager that looks devices up in the same environment.
        final UIElementFactory<PlaceElement, Container> placeContainerFactory = new AddPlaceBadges<>(new PlaceContainerFactory(deviceItemFactory), environment::getDevice);
        final UIElementFactory<FloorElement, Level> floorLevelFactory = new FloorLevelFactory(placeContainerFactory);

        // Only the environment adapter is observed directly; all level changes pass through
        // HideEmptyFloors.
        environmentAdapter.attach(new HideEmptyFloors(new EnvironmentAreaUpdater(area, floorLevelFactory)));

        // Disposing the returned reference disposes the environment adapter.
        return new DisposeableReference<>(area, environmentAdapter);
    }
}
