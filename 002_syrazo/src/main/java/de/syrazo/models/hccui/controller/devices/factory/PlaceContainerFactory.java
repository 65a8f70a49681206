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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates HCC UI containers for place elements.
 * 
 */
final class PlaceContainerFactory implements UIElementFactory<PlaceElement, Container> {

	/**
	 * Listener to synchronize changes from place element to container.
	 * 
	 * Keeps containers in sync by renaming the container and by adding and
	 * removing items corresponding to added and removed devices.
	 * 
	 */
	private static final class PlaceContainerUpdater implements PlaceObserver {

		/**
		 * Sorts items in UI containers in alphabetic order.
		 * 
		 */
		private static final Comparator<Item> ITEM_COMPARATOR = Comparator.comparing(((Function<Item, String>) HCCUIElement::getModelElementIdentifier).andThen(String::toLowerCase));

		/**
		 * The container.
		 * 
		 * The instance keeps this container in sync with the original place element.
		 * 
		 */
		@Nonnull
		private final Container container;

		/**
		 * The factory creating elements which are inserted into this container.
		 * 
		 * Since the factory creates <b>disposeable</b> items, an item instance
		 * has to be removed from the container when corresponding devices are
		 * removed.
		 * 
		 */
		@Nonnull
		private final UIElementFactory<? super DeviceElement, ? extends Item> factory;

		/**
		 * Creates a new updater.
		 * 
		 * @param placeContainer
		 *            The container.
		 * @param itemFactory
		 *            The factory creating items based on device elements.
		 */
		private PlaceContainerUpdater(@Nonnull final Container placeContainer, @Nonnull final UIElementFactory<? super DeviceElement, ? extends Item> itemFactory) {
			this.container = placeContainer;
			this.factory = itemFactory;
		}

		@Override
		public void onPlaceRenamed(@Nonnull final String elementIdentifier, @Nonnull final String newName) {
			this.container.setTitle(newName);
		}

		@Override
		public void onDeviceAdded(@Nonnull final DeviceElement element) {
			// A device already represented in the container is skipped, so a repeated add
			// notification never creates a second item with the same model element identifier.
			final Optional<Item> item = Optional.ofNullable(HCCUIModelUtility.getItemForModelElementIdentifier(this.container, element.getIdentifier()));
			if (item.isPresent()) {
				LOGGER.warn("Item of device '{}' is already in container '{}'", element.getIdentifier(), this.container.getIdentifier());
				return;
			}

			final List<Item> items = this.container.getItems();
			// Adding and sorting happen under the list's own lock, which onDeviceRemoved also
			// takes, so a concurrent removal cannot see the list half sorted.
			synchronized (items) {
				// The item comes from the factory on every add; if the factory throws, nothing is
				// added and the list stays sorted.
				items.add(this.factory.create(element).getValue());
				// EMF lists are sorted through ECollections, which reorders elements in place by
				// moving them instead of replacing the whole content.
				if (items instanceof EList) {
					ECollections.sort((EList<Item>) items, ITEM_COMPARATOR);
				} else {
					Collections.sort(items, ITEM_COMPARATOR);
				}
			}
			LOGGER.trace("Added item of device '{}' into container '{}'", element.getIdentifier(), this.container.getIdentifier());
		}

		@Override
		public void onDeviceRemoved(@Nonnull final DeviceElement element) {
			final Collection<Item> items = this.container.getItems();
			synchronized (items) {
				// Removes every item whose model element identifier equals the device identifier,
				// so duplicates, if any, all go; a missing item is only logged.
				if (!items.removeIf(item -> element.getIdentifier().equals(item.getModelElementIdentifier()))) {
					LOGGER.warn("No item found for device '{}' in container '{}'", element.getIdentifier(), this.container.getIdentifier());
					return;
				}
			}
			LOGGER.trace("Removed HCC UI item device '{}' from container '{}'", element.getIdentifier(), this.container.getIdentifier());
		}

	}

	/**
	 * The logger instance of this class.
	 * 
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(PlaceContainerFactory.class);

	/**
	 * The factory to create items in the containers.
	 * 
	 */
	@Nonnull
	private final UIElementFactory<? super DeviceElement, ? extends Item> factory;

	/**
	 * Creates a new factory.
	 * 
	 * @param itemFactory
	 *            The factory creating items based on their device models.
	 */
	PlaceContainerFactory(@Nonnull final UIElementFactory<? super DeviceElement, ? extends Item> itemFactory) {
		super();
		this.factory = Validate.notNull(itemFactory, "'itemFactory' must not be null");
	}

	@Override
	@Nonnull
	public DisposeableReference<Container> create(@Nonnull final PlaceElement modelElement) {
		Validate.notNull(modelElement, "'modelElement' must not be null");

		final Container container = HCCUIFactory.eINSTANCE.createContainer();

		// The container identifier is derived from the place identifier, e.g. place "kitchen"
		// gives "PlaceContainer_kitchen", so one place maps to one container identifier.
		container.setIdentifier(String.format("PlaceContainer_%s", modelElement.getIdentifier()));
		container.setModelElementIdentifier(modelElement.getIdentifier());
		container.setTitle(modelElement.getName());
		container.setTemplate("./containers/device-container.html");
		container.setDetailsTemplate("./containers/device-container-details.html");

		LOGGER.trace("Created HCC UI container for place '{}'", modelElement.getIdentifier());

		// The returned reference carries the observer attachment, so disposing it detaches the
		// updater from the place element and stops further renames and item changes.
		return new DisposeableReference<>(container, DisposeableObserverUtility.attach(new PlaceContainerUpdater(container, this.factory), modelElement));
	}
}
