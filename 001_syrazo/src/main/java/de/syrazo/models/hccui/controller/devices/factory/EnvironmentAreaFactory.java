/*
 * Builds the "Control" UI area for an environment and keeps its levels in step with the
 * environment's floors. create chains three factories: device items whose foreground property is
 * preselected, place containers decorated with badges, and floor levels built from those
 * containers. Floor events from an EnvironmentAdapter first pass through HideEmptyFloors.
 * HideEmptyFloors watches each floor with an EmptyFloorObserver, and that observer's callbacks are
 * the only route by which a level gets added. EnvironmentAreaUpdater then creates, sorts, removes
 * and disposes the levels. Disposing the returned reference disposes the adapter.
 */
package de.syrazo.models.hccui.controller.devices.factory;

import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.facade.DeviceElement;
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

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EnvironmentAreaFactory {

    private static final class EnvironmentAreaUpdater implements EnvironmentObserver {

        /**
         * Orders levels by the natural ordering of their corresponding floor values.
         */
        @Nonnull
        private static final Comparator<Level> LEVEL_COMPARATOR = Comparator.comparing(Level::getCorrespondingFloor);

        @Nonnull
        private final Area area;

        @Nonnull
        private final UIElementFactory<? super FloorElement, ? extends Level> factory;

        /**
         * Keeps each floor's created reference so that removing the floor can dispose its level
         * and everything built beneath it.
         */
        @Nonnull
        private final Map<FloorElement, DisposeableReference<? extends Level>> references = new HashMap<>();

        private EnvironmentAreaUpdater(@Nonnull final Area environmentArea,
                @Nonnull final UIElementFactory<? super FloorElement, ? extends Level> floorLevelFactory) {
            this.area = environmentArea;
            this.factory = floorLevelFactory;
        }

        @Override
        public void onFloorAdded(@Nonnull final FloorElement element) {
            Validate.notNull(element, "'element' must not be null");
            // A level already in the area whose model element identifier equals the floor's
            // identifier counts as a duplicate, and the call returns without creating anything.
            if (getLevel(element).isPresent()) {
                LOGGER.warn("Level of floor '{}' is already in area '{}'", element.getIdentifier(), area.getIdentifier());
                return;
            }

            final EList<Level> levels = area.getLevels();
            // Creating the level, adding it, recording its reference and re-sorting happen in one
            // block on the list's lock, so the levels stay ordered after every addition.
            synchronized (levels) {
                final DisposeableReference<? extends Level> reference = factory.create(element);
                levels.add(reference.getValue());
                references.put(element, reference);
                ECollections.sort(levels, LEVEL_COMPARATOR);
            }
            LOGGER.trace("Added level of floor '{}' into area '{}'", element.getIdentifier(), area.getIdentifier());
        }

        @Nonnull
        private Optional<Level> getLevel(final FloorElement element) {
            return area.getLevels().stream().filter(level -> element.getIdentifier().equals(level.getModelElementIdentifier()))
                .findAny();
        }

        @Override
        public void onFloorRemoved(@Nonnull final FloorElement element) {
            Validate.notNull(element, "'element' must not be null");
            // Removes every level whose model element identifier matches the floor's identifier.
            // If none matches, the call warns and leaves the stored references untouched.
            if (!area.getLevels().removeIf(level -> element.getIdentifier().equals(level.getModelElementIdentifier()))) {
                LOGGER.warn("No level found for floor '{}' in area '{}'", element.getIdentifier(), area.getIdentifier());
                return;
            }
            final DisposeableReference<? extends Level> reference = references.remove(element);
            // A level may be present without a recorded reference, so the reference is disposed
            // only if one was found.
            if (reference != null) {
                reference.dispose();
            }
            LOGGER.trace("Removed HCC UI level of floor '{}' from area '{}'", element.getIdentifier(), area.getIdentifier());
        }
    }

    private static final class HideEmptyFloors implements EnvironmentObserver {

        @Nonnull
        private final EnvironmentObserver delegate;

        /**
         * One EmptyFloorObserver per floor, disposed when the floor is removed or replaced.
         */
        @Nonnull
        private final Map<FloorElement, Disposeable> observers = new HashMap<>();

        private HideEmptyFloors(@Nonnull final EnvironmentObserver delegateObserver) {
            this.delegate = Validate.notNull(delegateObserver, "'delegateObserver' must not be null");
        }

        @Override
        public void onFloorAdded(@Nonnull final FloorElement element) {
            Validate.notNull(element, "'element' must not be null");
            final Disposeable emptyFloorObserver =
                new EmptyFloorObserver(element, () -> delegate.onFloorRemoved(element), () -> delegate.onFloorAdded(element));
            final Disposeable oldObserver = observers.put(element, emptyFloorObserver);
            // A second add for the same floor replaces its watcher, and the old watcher is
            // disposed so that two watchers never drive the same level.
            if (oldObserver != null) {
                LOGGER.warn("An observer for new floor '{}' already existed, disposing it", element.getIdentifier());
                oldObserver.dispose();
            }
        }

        @Override
        public void onFloorRemoved(@Nonnull final FloorElement element) {
            Validate.notNull(element, "'element' must not be null");
            // Removing a floor disposes its watcher and passes the removal on, so its level goes too.
            final Disposeable observer = observers.remove(element);
            // An unknown floor is logged as an error and not forwarded, so the delegate is not
            // asked to remove a level it never got.
            if (observer == null) {
                LOGGER.error("No observer exists for floor '{}'", element.getIdentifier());
                return;
            }
            observer.dispose();
            // Forwarded even if the level was already removed through the empty-floor callback, in
            // which case the updater only logs a warning.
            delegate.onFloorRemoved(element);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentAreaFactory.class);

    @Nonnull
    private static final String MESSAGE_KEY_AREA_NAME_CONTROL = "Control";

    @Nonnull
    private static UIElementFactory<? super DeviceElement, ? extends Item> getDeviceItemFactory(@Nonnull final Environment environment) {
        // Device items resolve devices through the environment's getDevice lookup.
        return new PreselectDeviceForegroundProperty<>(new DeviceItemFactory(), environment::getDevice);
    }

    @Nonnull
    public static DisposeableReference<Area> create(@Nonnull final Environment environment) {
        Validate.notNull(environment, "'environment' must not be null");

        final Area area = HCCUIFactory.eINSTANCE.createArea();
        // Fixed identifier and icon paths, so each environment yields an area with the same
        // identity.
        area.setIdentifier("DevicesiF");
        area.setIconURL("./images/areas/control.svg");
        area.setActiveIconURL("./images/areas/control-active.svg");
        area.setHideOverview(false);
        area.setTitle(MESSAGE_KEY_AREA_NAME_CONTROL);

        final EnvironmentAdapter environmentAdapter = new EnvironmentAdapter(environment);
        final UIElementFactory<? super DeviceElement, ? extends Item> deviceItemFactory = getDeviceItemFactory(environment);
        final UIElementFactory<PlaceElement, Container> placeContainerFactory =
            new AddPlaceBadges<>(new PlaceContainerFactory(deviceItemFactory), environment::getDevice);
        final UIElementFactory<FloorElement, Level> floorLevelFactory = new FloorLevelFactory(placeContainerFactory);
        // Only the outermost observer is attached to the adapter, so every floor event passes
        // through HideEmptyFloors before it reaches the area updater.
        environmentAdapter.attach(new HideEmptyFloors(new EnvironmentAreaUpdater(area, floorLevelFactory)));
        return new DisposeableReference<>(area, environmentAdapter);
    }

}
