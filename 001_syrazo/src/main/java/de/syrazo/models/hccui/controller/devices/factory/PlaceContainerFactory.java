/*
 * Builds an HCC UI Container for a place model element and keeps its item list in step with the
 * place's devices. create sets the container's identifiers, its title and two fixed template
 * paths. It then attaches a PlaceContainerUpdater to the place and returns the container in a
 * DisposeableReference with what the attach call returns. The updater renames the container,
 * builds an Item through the injected item factory for each added device, and removes the items of
 * removed devices, keeping the list sorted by identifier.
 */
package de.syrazo.models.hccui.controller.devices.factory;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.utilities.disposeable.DisposeableReference;

import java.util.Collection;
import java.util.Comparator;
import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class PlaceContainerFactory implements UIElementFactory<PlaceElement, Container> {

    /**
     * Observer bound to one container; it changes that container's items list, so adding and
     * removing both lock on the list itself.
     */
    private static final class PlaceContainerUpdater implements PlaceObserver {

        private static final Comparator<Item> ITEM_COMPARATOR;

        static {
            // sort items case-insensitively by their model element identifier
            final Function<? super Item, ? extends String> valueToSortExtractor = HCCUIElement::getModelElementIdentifier;
            // Each identifier is lower-cased before comparing, so the identifiers lamp2, Door and
            // alarm sort as alarm, Door, lamp2.
            ITEM_COMPARATOR = Comparator.comparing(valueToSortExtractor.andThen(String::toLowerCase));
        }

        @Nonnull
        private final Container container;

        @Nonnull
        private final UIElementFactory<? super DeviceElement, ? extends Item> factory;

        private PlaceContainerUpdater(@Nonnull Container placeContainer,
                @Nonnull UIElementFactory<? super DeviceElement, ? extends Item> itemFactory) {
            // store strong reference to output UI element
            this.container = placeContainer;
            this.factory = itemFactory;
        }

        @Override
        public void onRenamed(@Nonnull String newName) {
            this.container.setTitle(newName);
        }

        @Override
        public void onDeviceAdded(@Nonnull DeviceElement element) {
            // If an item for this device identifier already exists, the event is logged and
            // dropped instead of adding a second item.
            Optional<Item> item =
                    HCCUIModelUtility.getItemForModelElementIdentifier(this.container, element.getIdentifier());
            if (item.isPresent()) {
                LOGGER.warn("Item of device '{}' is already in container '{}'", element.getIdentifier(),
                        this.container.getIdentifier());
                return;
            }
            EList<Item> items = this.container.getItems();
            // Adding and re-sorting under the list's monitor means code that synchronizes on the
            // same list never sees the new item in the wrong position.
            synchronized (items) {
                items.add(this.factory.create(element).getValue());
                // Re-sorting after each add keeps the whole list ordered by ITEM_COMPARATOR,
                // wherever add placed the new item.
                ECollections.sort(items, ITEM_COMPARATOR);
            }
            LOGGER.trace("Added item of device '{}' into container '{}'", element.getIdentifier(),
                    this.container.getIdentifier());
        }

        @Override
        public void onDeviceRemoved(@Nonnull DeviceElement element) {
            Collection<Item> items = this.container.getItems();
            synchronized (items) {
                // Removes every item whose model element identifier equals the device identifier;
                // returning from inside the block releases the lock and skips the trace log.
                if (!items.removeIf(item -> element.getIdentifier().equals(item.getModelElementIdentifier()))) {
                    LOGGER.warn("No item found for device '{}' in container '{}'", element.getIdentifier(),
                            this.container.getIdentifier());
                    return;
                }
            }
            LOGGER.trace("Removed HCC UI item device '{}' from container '{}'", element.getIdentifier(),
                    this.container.getIdentifier());
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PlaceContainerFactory.class);

    @Nonnull
    private final UIElementFactory<? super DeviceElement, ? extends Item> factory;

    PlaceContainerFactory(@Nonnull UIElementFactory<? super DeviceElement, ? extends Item> itemFactory) {
        // Validate.notNull throws a NullPointerException with this message, so a missing item
        // factory fails at construction instead of on the first device event.
        this.factory = Validate.notNull(itemFactory, "'itemFactory' must not be null");
    }

    @Override
    @Nonnull
    public DisposeableReference<Container> create(@Nonnull PlaceElement modelElement) {
        Validate.notNull(modelElement, "'modelElement' must not be null");

        final Container container = HCCUIFactory.eINSTANCE.createContainer();
        // A place with identifier P1 gets the identifier PlaceContainer_P1, while the model
        // element identifier keeps the plain P1 that device removal compares against.
        container.setIdentifier(String.format("PlaceContainer_%s", modelElement.getIdentifier()));
        container.setModelElementIdentifier(modelElement.getIdentifier());
        container.setTitle(modelElement.getName());
        // Both template paths are fixed relative paths, the same for every place container.
        container.setTemplate("./containers/device-container.html");
        container.setDetailsTemplate("./containers/device-container-details.html");

        LOGGER.trace("Created HCC UI container for place '{}'", modelElement.getIdentifier());
        return new DisposeableReference<>(container,
                DisposeableObserverUtility.attach(new PlaceContainerUpdater(container, this.factory), modelElement));
    }
}
