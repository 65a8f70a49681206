/*
 * Keeps a UI model in step with a list of devices: each added device becomes an HTML item in the
 * container for its place, and each removed device has its item taken out again. On add, any item
 * already registered for the device identifier is removed first; then a new item is built, given a
 * preselected property and a single-value query, counted in the container's "sensors" or "actors"
 * badge and added, after which the query is started and a change adapter attached. Removal undoes
 * these steps in reverse. All shared state lives in the DevicesAreaController passed to the
 * constructor.
 */
package de.syrazo.models.hccui.controller;

import de.syrazo.models.common.modelcomponent.SingleValueQuery;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentFactory;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.models.properties.PropertyProfile;

import java.text.MessageFormat;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listener for device changes that handles the respective changes in the UI model.
 * 
 */
final class DevicesObserver implements ListAdapterUtility.ListObserver<Device> {

	/**
	 * The local {@link Logger}.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(DevicesObserver.class);

	private final DevicesAreaController devicesAreaController;

	/**
	 * Configuration entry keys written on each item; the sensor and actor keys are mutually
	 * exclusive, since only one is set to "true" per item.
	 */
	private static final String ITEM_ENTRY_SELECTED_PROPERTY = "selectedProperty";
	private static final String ITEM_ENTRY_IS_SENSOR = "isSensor";
	private static final String ITEM_ENTRY_IS_ACTOR = "isActor";

	/**
	 * The aspect ratio of device item views.
	 */
	private static final String ASPECT_RATIO_1_TO_1 = "1:1";

	/**
	 * The path to the basic HTML template for device item details.
	 */
	private static final String GENERIC_DEVICE_ITEM_DETAILS_HTML = "items/device-item-details.html";

	/**
	 * The path to the basic HTML template for device items.
	 */
	private static final String GENERIC_DEVICE_ITEM_HTML = "items/device-item.html";

	/**
	 * <p>
	 * Constructor.
	 * </p>
	 * 
	 * @param devicesAreaController the {@link DevicesAreaController} to use
	 */
	DevicesObserver(DevicesAreaController devicesAreaController) {
		this.devicesAreaController = Validate.notNull(devicesAreaController, "devicesAreaController must be not null");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void added(Device device) {
		Validate.notNull(device, "device must not be null");
		// Devices without an identifier are rejected here, because the identifier keys the item
		// lookup, the item ID and the query.
		String identifier = Validate.notNull(device.getId(), MessageFormat.format("device ''{0}'' has null {1}", device,
				EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName()));

		LOGGER.debug("Got new device '{}'", identifier);

		// Going through removed() for a re-added device decrements the badge, so the increment
		// below leaves the count unchanged instead of counting the device twice.
		if (devicesAreaController.getItemForModelElementIdentifier(identifier) != null) {
			removed(device);
		}
		// Drops any item still registered under this identifier, so only one item per device
		// exists after the add.
		removeDeviceItemIfExists(identifier);

		Container container = devicesAreaController.getOrCreateContainer(device.getPlace());
		// The category picks the item category, the sensor or actor entry, and which badge is
		// counted.
		boolean deviceIsOfSensorCategory = DevicesAreaControllerUtils.isOfSensorCategory(device);
		Item item = createDeviceHTMLItem(device, identifier, deviceIsOfSensorCategory);

		setPreselectedProperty(device, item);
		SingleValueQuery deviceQuery = configureModelElementQuery(identifier, item);
		addItemToContainer(container, deviceIsOfSensorCategory, item);

		// The query is started only after it is set on the item and the item sits in its
		// container.
		devicesAreaController.start(deviceQuery);
		devicesAreaController.addDeviceChangeAdapter(device, item);

		LOGGER.debug("Added new Item for device '{}'", identifier);
	}

	/**
	 * No resources are held per observer, so disposal has no work.
	 */
	@Override
	public void disposed() {
		// nothing to do
	}

	private void addItemToContainer(Container container, boolean deviceOfSensorCategory, Item item) {
		assert container != null : "container must be not null";
		assert item != null : "item must be not null";

		// Adds one to the "sensors" or "actors" badge; removed() subtracts the same amount from
		// the same badge.
		DevicesAreaControllerUtils.addToIntegerBadge(container, deviceOfSensorCategory ? "sensors" : "actors", 1);
		container.addItem(item);
	}

	private void setPreselectedProperty(Device device, Item item) {
		assert device != null : "device must be not null";
		assert item != null : "item must be not null";

		// Without a preselected property name the item keeps its existing entry value.
		String selectedPropertyName = DevicesAreaControllerUtils.getPreSelectedPropertyName(device);
		if (selectedPropertyName != null) {
			item.updateConfigurationEntryValue(ITEM_ENTRY_SELECTED_PROPERTY, selectedPropertyName);
		}
	}

	private Item createDeviceHTMLItem(Device device, String identifier, boolean deviceOfSensorCategory) {
		assert device != null : "device must be not null";
		assert identifier != null : "identifier must be not null";

		String itemTitle = getItemTitleForDevice(device);
		// The item ID prefixes the device identifier with the area identifier, e.g. area "devices"
		// and device "lamp1" give "devices_lamp1".
		String itemID = devicesAreaController.getArea().getIdentifier() + '_' + identifier;
		Item item = HCCUIModelUtility.createHTMLItem(itemID, itemTitle, DevicesAreaControllerUtils.getItemServletURL(device),
				deviceOfSensorCategory ? ItemCategory.SENSOR : ItemCategory.APPLIANCE);

		// Sensor devices are marked as non-rotary; this check is separate from the sensor category
		// used above.
		if (DevicesAreaControllerUtils.isSensor(device)) {
			item.setRotary(false);
		}

		item.updateConfigurationEntryValue(deviceOfSensorCategory ? ITEM_ENTRY_IS_SENSOR : ITEM_ENTRY_IS_ACTOR, Boolean
				.toString(true));
		item.setTemplate(GENERIC_DEVICE_ITEM_HTML);
		item.setDetailsTemplate(GENERIC_DEVICE_ITEM_DETAILS_HTML);
		item.setAspectRatio(ASPECT_RATIO_1_TO_1);
		item.setWhiteIconURL(getIconURI(device, "-white"));
		item.setVioletIconURL(getIconURI(device, "-violet"));

		item.setIconURL(getIconURI(device, ""));
		return item;
	}

	private SingleValueQuery configureModelElementQuery(String identifier, Item item) {
		assert identifier != null : "identifier must be not null";
		assert item != null : "item must be not null";

		SingleValueQuery deviceQuery = ModelComponentFactory.eINSTANCE.createSingleValueQuery();
		// The query targets the environment model whose identifier the controller holds, and
		// selects the device by its identifier.
		deviceQuery.setModelID(devicesAreaController.environmentModelIdentifier.value);
		deviceQuery.setQuery(DevicesAreaControllerUtils.getDeviceQuery(identifier));

		item.setModelElement(deviceQuery);
		item.setModelElementIdentifier(identifier);

		return deviceQuery;
	}

	private void removeDeviceItemIfExists(String identifier) {
		assert identifier != null : "identifier must be not null";

		Item oldItem = devicesAreaController.getItemForModelElementIdentifier(identifier);
		if (oldItem != null) {
			devicesAreaController.remove(oldItem);
		}
	}

	/**
	 * Returns the URI of the icon of the given device. The returned URI can be used as relative to the context root of the
	 * model application.
	 * 
	 * @param device the {@link Device}
	 * @param iconSuffix the suffix for the icon name
	 * @return the URI of the icon of the given device or a default icon URI
	 */
	private String getIconURI(Device device, String iconSuffix) {
		assert device != null : "device must be not null";

		PropertyProfile profile = device.getProfile();
		// A profile is required; the symbol URI is read from it without a further check.
		assert device.getProfile() != null : "device must be not null";

		String iconProp = profile.getGraphicalSymbolURI();
		if (iconProp != null) {
			// Only the first two dot-separated parts are used, e.g. "lamp.svg" with suffix
			// "-white" yields "./images/items/lamp-white.svg".
			String[] iconSplit = iconProp.split("\\.");
			if (iconSplit.length > 1) {
				String iconURI = iconSplit[0] + iconSuffix + "." + iconSplit[1];
				return "./images/items/" + iconURI;
			}
			// A URI without a dot cannot take a suffix, so the default icon below is used.
			LOGGER.warn("Failed to construct icon URI from '{}'. Returning default icon", iconProp);
		}

		// Non-sensor devices with writeable properties get "device-small", all others
		// "sensor-small", e.g. a sensor with suffix "-violet" gives
		// "./images/items/sensor-small-violet.svg".
		return "./images/items/"
				+ (!DevicesAreaControllerUtils.isSensor(device)
						&& !DevicesAreaControllerUtils.hasNoWriteableProperties(device) ? "device-small"
						: "sensor-small") + iconSuffix + ".svg";
	}

	/**
	 * Returns an user friendly item title for the given device.
	 * 
	 * @param device the {@link Device}
	 * @return an user friendly item title for the given device
	 */
	private String getItemTitleForDevice(Device device) {
		String friendlyName = device.getFriendlyName();
		// Falls back to the identifier when no friendly name is set.
		return friendlyName == null ? device.getId() : friendlyName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removed(final Device device) {
		Validate.notNull(device, "device argument must not be null");
		String deviceIdentifier = Validate.notNull(device.getId(),
				MessageFormat.format("device ''{0}'' has null {1}", device,
						EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName()));

		Item item = devicesAreaController.getItemForModelElementIdentifier(deviceIdentifier);
		// Removing a device that has no item fails here with an exception, before any state is
		// changed.
		Validate
				.notNull(
						item,
						MessageFormat
								.format("Got notified about the removal of device ''{0}'' but there is no HCC UI item for this device.",
										deviceIdentifier));
		devicesAreaController.stop(item);
		// The container is looked up from the device's current place, so the badge change applies
		// to that place's container.
		Container container = devicesAreaController.getOrCreateContainer(device.getPlace());
		DevicesAreaControllerUtils.addToIntegerBadge(container,
				DevicesAreaControllerUtils.isOfSensorCategory(device) ? "sensors" : "actors", -1);
		devicesAreaController.removeDeviceChangeAdapter(device, item);
		devicesAreaController.remove(item);
		// Runs after the item is removed, so the container it checks no longer holds this device's
		// item.
		DevicesAreaControllerUtils.removeUnknownPlaceIfNecessary(device.getPlace(), container);

		LOGGER.debug("Removed HCC UI item of device '{}'", deviceIdentifier);
	}

}
