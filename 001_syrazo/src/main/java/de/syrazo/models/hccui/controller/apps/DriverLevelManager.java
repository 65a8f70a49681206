/*
 * Keeps a UI level in step with the drivers list of an environment model. The constructor
 * registers this object as observer of that list, and each added driver becomes an HTML item
 * placed in a container keyed by its descriptor's vendor. Removal finds the item again by the
 * driver identifier stored on it, detaches it and drops its container once that container is
 * empty. Disposing the manager disposes the list observation, ending the callbacks that change the
 * level.
 */
package de.syrazo.models.hccui.controller.apps;

import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mirrors the drivers of the environment model into a UI level: each driver becomes an item inside a
 * container named after its vendor.
 */
final class DriverLevelManager extends AbstractDisposeable implements ListAdapterUtility.ListObserver<Driver> {
	private static final Logger LOGGER = LoggerFactory.getLogger(DriverLevelManager.class);

	private static final String DRIVER_CONTAINER_TEMPLATE = "./containers/driver-container.html";
	private static final String DRIVER_ITEM_TEMPLATE = "./items/driver-item.html";
	private static final String DRIVER_ITEM_DETAILS_TEMPLATE = "./items/driver-item-details.html";

	private static final String UNKNOWN_LEVEL_TITLE = "Unknown";

	/**
	 * The UI level whose containers and items this manager creates and removes.
	 */
	private final Level level;
	/**
	 * Handle returned by the list observation; disposing it ends the added and removed callbacks.
	 */
	private final Disposeable listObserverDisposable;


	public DriverLevelManager(final Level level, final Environment environment) {
		this.level = level;
		this.listObserverDisposable = ListAdapterUtility.observe(environment, EnvironmentPackage.Literals.ENVIRONMENT__DRIVERS, Driver.class, this);
	}


	@Override
	public void added(final Driver element) {
		if (element == null) {
			LOGGER.error("null 'element' argument received");
			return;
		}
		// The container is looked up or created before the item is built, so the first driver of a
		// vendor creates that vendor's container.
		final Container container = getOrCreateContainerForDriver(element);
		container.addItem(createDriverItem(element));
	}

	private final Item createDriverItem(final Driver driver) {
		Validate.notNull(driver, "driver must not be null");

		final Item item = HCCUIFactory.eINSTANCE.createHTMLItem();
		// A driver without a descriptor is grouped under "Unknown" and titled accordingly.
		final SYRAZODriverDescriptor descriptor = driver.getDescriptor();
		// A descriptor with a null vendor still supplies the title here, while its item goes into
		// the Unknown container.
		item.setTitle(descriptor == null ? UNKNOWN_LEVEL_TITLE : descriptor.getName());
		item.setCategory(ItemCategory.AMBIENT);
		// The driver identifier is stored as model element identifier; removed finds the item by
		// this value, so the two must stay in line.
		item.setModelElementIdentifier(driver.getIdentifier().orElse(null));
		item.setTemplate(DRIVER_ITEM_TEMPLATE);
		item.setDetailsTemplate(DRIVER_ITEM_DETAILS_TEMPLATE);
		item.setIdentifier(driver.getIdentifier().orElse(null));

		LOGGER.trace("Created item '{}' for driver '{}' using template '{}' and '{}' for details",
				item.getIdentifier(), driver.getIdentifier(), item.getTemplate(), item.getDetailsTemplate());

		return item;
	}

	private final Container getOrCreateContainerForDriver(final Driver element) {
		String vendor = null;
		final SYRAZODriverDescriptor driverDescriptor = element.getDescriptor();
		if (driverDescriptor == null) {
			LOGGER.warn("{} is null in driver element '{}'", DriverModelPackage.Literals.DRIVER__DESCRIPTOR.getName(), element);
		} else {
			vendor = driverDescriptor.getVendor();
		}

		// Identifier and title of the container are the same string, e.g. vendor "v1" gives a
		// container with identifier and title "v1", so drivers of one vendor share one container.
		String levelTitle, levelIdentifier;
		if (vendor == null) {
			LOGGER.warn("{} is null in descriptor of driver element '{}'. Using default", DescriptorPackage.Literals.SYRAZO_DRIVER_DESCRIPTOR__VENDOR.getName(), element);
			levelTitle = UNKNOWN_LEVEL_TITLE;
			levelIdentifier = UNKNOWN_LEVEL_TITLE;
		} else {
			levelTitle = vendor;
			levelIdentifier = vendor;
		}

		// Returns the container with this identifier in the level, or creates one with the driver
		// container template.
		return HCCUIModelUtility.getOrCreateContainer(level, levelIdentifier, levelTitle, DRIVER_CONTAINER_TEMPLATE, null);
	}

	@Override
	public void removed(final Driver element) {
		final Item driverItem = HCCUIModelUtility.getItemForModelElementIdentifier(level, element.getIdentifier().orElse(null));
		if (driverItem == null) {
			LOGGER.warn("Got remove call for driver '{}', for which no UI item exists in the driver UI level. Ignoring call.", element.getIdentifier());
			return;
		}

		// The container is read before the item is detached, since afterwards the item no longer
		// refers to it; a container left without items is then removed from the level.
		final Container driverContainer = driverItem.getContainer();
		if (driverContainer != null) {
			driverItem.setContainer(null);
			if (driverContainer.getItems().isEmpty()) {
				level.getContainers().remove(driverContainer);
			}
		}
	}

	@Override
	public void disposed() {
		// Nothing is done on this callback; the observation handle is released only in
		// disposeHook.
		;
	}

	@Override
	protected void disposeHook() {
		this.listObserverDisposable.dispose();
	}

}
