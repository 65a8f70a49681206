/*
 * Keeps an HCC UI area in step with an Environment model, showing one HTML item per device inside
 * one container per place, and each container inside one level per floor. Nothing is observed
 * until start registers observers on the environment's device list and place list. The device
 * observer builds, registers and removes items; the place observer creates and removes place
 * containers. Each device item carries a change adapter that moves it between containers, renames
 * it or refreshes its icon. Place resources are cached by place, with null meaning the unknown
 * place, and adapters are kept in maps so that later removals can find and detach them.
 */
package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.modelcomponent.util.ModelComponentUtility;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.QueryValue;
import de.syrazo.models.hccui.controller.AbstractAreaController;
import de.syrazo.models.hccui.controller.badges.BadgesManager;
import de.syrazo.models.hccui.controller.badges.BadgesManagerFactory;
import de.syrazo.models.hccui.icon.IconURIFactory;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Devices Area Controller.
 */
public final class DevicesAreaController extends AbstractAreaController {

    /**
     * Icon factory for the white icon variant, read only when an item is created.
     */
    @Nonnull
    private static final IconURIFactory<ElementWithProperties> WHITE_ICON_FACTORY = DeviceIconURIFactory.getWhiteIconFactory();

    /**
     * Icon factory for the coloured icon, read when an item is created and again when a device's
     * graphical symbol changes.
     */
    @Nonnull
    private static final IconURIFactory<ElementWithProperties> DYNAMIC_ICON_FACTORY = DeviceIconURIFactory.getDynamicIconFactory();

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DevicesAreaController.class);

    /**
     * Complete Environment model
     */
    private final Environment environment;

    /**
     * HCC UI model
     */
    private final HCCUI hccUI;

    /**
     * Identifier of the environment model within the model group; each item's query carries it so
     * the UI reads device values from that model.
     */
    @Nonnull
    private final ModelIdentifier environmentModelIdentifier;

    /**
     * Cache of place containers and their badges managers, created in the constructor for the
     * controlled area.
     */
    private final PlaceResourcesManager placeResourcesManager;

    /**
     * Prefixes the factory's relative icon name with the items image folder, so a factory result
     * of "lamp.svg" becomes "./images/items/lamp.svg"; the assert only runs when assertions are
     * enabled.
     */
    @Nonnull
    private static String getIconURI(@Nonnull Device device) {
        assert device != null : "device must not be null";
        return String.format("%s%s", "./images/items/", DYNAMIC_ICON_FACTORY.createIconURI(device));
    }

    /**
     * Same prefixing as getIconURI, but with the white icon factory.
     */
    @Nonnull
    private static String getWhiteIconURI(@Nonnull Device device) {
        assert device != null : "device must not be null";
        return String.format("%s%s", "./images/items/", WHITE_ICON_FACTORY.createIconURI(device));
    }

    /**
     * Reacts to devices being added to or removed from the environment's device list by creating
     * or tearing down their UI items.
     */
    private final class DevicesObserver implements ListAdapterUtility.ListObserver<Device> {
        /**
         * Configuration entry key under which an item stores the name of its preselected property.
         */
        private static final String ITEM_ENTRY_SELECTED_PROPERTY = "selectedProperty";
        private static final String ASPECT_RATIO_1_TO_1 = "1:1";
        private static final String GENERIC_DEVICE_ITEM_DETAILS_HTML = "items/device-item-details.html";
        private static final String GENERIC_DEVICE_ITEM_HTML = "items/device-item.html";

        /**
         * The steps run in order: drop any earlier item for the same id, make sure the place
         * container exists, build and configure the item, add it to the container, attach the
         * change adapter, and then tell the place's badges manager about the device.
         */
        @Override
        public void added(Device device) {
            // Validate.notNull throws NullPointerException; the device id is required because it
            // keys the item lookup and the value query.
            Validate.notNull(device, "device must not be null");
            String identifier = Validate.notNull(device.getId(), MessageFormat.format(
                    "device ''{0}'' has null {1}",
                    device,
                    EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName()));
            LOGGER.debug("Got new device '{}'", identifier);

            // A repeated add for the same id replaces the old item rather than duplicating it.
            removeDeviceItemIfExists(identifier);

            // A device with a null place lands in the unknown place container.
            HCCUIElementResources<Container, ElementWithProperties> placeResources = placeResourcesManager
                    .getOrCreate(device.getPlace());

            Item item = createDeviceHTMLItem(device, identifier);

            // The configuration entry is written only when the utility returns a non-null property
            // name.
            setPreselectedProperty(device, item);

            configureModelElementQuery(identifier, item);

            // The item becomes part of the place's container here, before the adapter starts
            // forwarding device changes to it.
            placeResources.getUIElement().addItem(item);

            // The adapter is also recorded in changeAdapterByDeviceItem so that a later removal or
            // replacement can detach it.
            addDeviceChangeAdapter(device, item);

            placeResources.getBadgesManager().elementAdded(device);

            LOGGER.debug("Added new Item for device '{}'", identifier);
        }

        /**
         * Sets the property of the given device that should be preselected.
         */
        private void setPreselectedProperty(Device device, Item item) {
            assert device != null : "device must be not null";
            assert item != null : "item must be not null";
            String selectedPropertyName = DevicesAreaControllerUtils.getPreSelectedPropertyName(device);
            if (selectedPropertyName != null) {
                item.updateConfigurationEntryValue(ITEM_ENTRY_SELECTED_PROPERTY, selectedPropertyName);
            }
        }

        /**
         * Creates an HTML item model element for a given device model element.
         */
        private Item createDeviceHTMLItem(Device device, String identifier) {
            assert device != null : "device must be not null";
            assert identifier != null : "identifier must be not null";
            // Falls back to the device id when the device has no friendly name.
            String itemTitle = getFriendlyNameOrID(device);
            // The item identifier joins area and device ids with an underscore, e.g. area
            // "devices" and device "lamp1" give "devices_lamp1".
            String itemID = String.format("%s_%s", getArea().getIdentifier(), identifier);
            String itemURL = "DeviceItem/";
            final ItemCategory itemCategory;
            // Devices the utility classifies as sensors get the SENSOR category; every other
            // device is shown as an APPLIANCE.
            if (DevicesAreaControllerUtils.isOfSensorCategory(device)) {
                itemCategory = ItemCategory.SENSOR;
            } else {
                itemCategory = ItemCategory.APPLIANCE;
            }

            HTMLItem item = HCCUIFactory.eINSTANCE.createHTMLItem();
            item.setIdentifier(itemID);
            item.setTitle(itemTitle);
            item.setUrl("DeviceItem/");
            item.setCategory(itemCategory);
            // Rotary flag, templates and the 1:1 aspect ratio are the same for every device item.
            item.setRotary(true);
            item.setTemplate(GENERIC_DEVICE_ITEM_HTML);
            item.setDetailsTemplate(GENERIC_DEVICE_ITEM_DETAILS_HTML);
            item.setAspectRatio(ASPECT_RATIO_1_TO_1);
            // Both icon URLs are derived from the device at creation time.
            item.setIconURL(getIconURI(device));
            item.setWhiteIconURL(getWhiteIconURI(device));
            return item;
        }

        /**
         * Configures a Query that fetches the device value from the Environment model.
         */
        private void configureModelElementQuery(String identifier, Item item) {
            assert identifier != null : "identifier must be not null";
            assert item != null : "item must be not null";
            // The query value pairs the environment model id with a query built from the device
            // id.
            QueryValue deviceQuery = HCCUIFactory.eINSTANCE.createQueryValue();
            deviceQuery.setModelID(environmentModelIdentifier.value);
            deviceQuery.setQuery(DevicesAreaControllerUtils.getDeviceQuery(identifier));
            item.setModelElement(deviceQuery);
            // The raw device id stored here is what getItemForModelElementIdentifier matches when
            // an item is later replaced or removed.
            item.setModelElementIdentifier(identifier);
        }

        /**
         * Looks up an existing item by device id and, if there is one, stops its model components,
         * detaches its change adapter and removes it from the area.
         */
        private void removeDeviceItemIfExists(String identifier) {
            assert identifier != null : "identifier must be not null";
            Item oldItem = getItemForModelElementIdentifier(identifier);
            if (oldItem != null) {
                // an item for the same device identifier is replaced by the new one
                ModelComponentUtility.stopAllModelComponents(oldItem);
                // The instanceof check also skips an adapter whose target is null.
                DeviceChangeNotificationAdapter oldAdapter = changeAdapterByDeviceItem.get(oldItem);
                if (oldAdapter != null && oldAdapter.getTarget() instanceof Device) {
                    removeDeviceChangeAdapter((Device) oldAdapter.getTarget(), oldItem);
                }
                remove(oldItem);
            }
        }

        /**
         * Returns the friendly name, or the device id when the friendly name is null.
         */
        private String getFriendlyNameOrID(Device device) {
            String friendlyName = device.getFriendlyName();
            if (friendlyName == null) {
                return device.getId();
            } else {
                return friendlyName;
            }
        }

        /**
         * Nothing is done when observation of the device list ends.
         */
        @Override
        public void disposed() {
        }

        /**
         * Looks up the device's item by id; when there is none, it logs an error and returns
         * without touching badges, adapters or containers.
         */
        @Override
        public void removed(Device device) {
            Validate.notNull(device, "device argument must not be null");
            String deviceIdentifier = Validate.notNull(device.getId(), MessageFormat.format(
                    "device ''{0}'' has null {1}",
                    device,
                    EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName()));

            Item item = getItemForModelElementIdentifier(deviceIdentifier);

            if (item == null) {
                LOGGER.error(
                        "Got notified about the removal of device '{}' but there is no HCC UI item for this device.",
                        device);
                return;
            }

            // Model components are stopped before the item leaves the area.
            ModelComponentUtility.stopAllModelComponents(item);

            // Uses the device's current place, so a null place resolves to the unknown place
            // resources.
            HCCUIElementResources<Container, ElementWithProperties> placeResources = placeResourcesManager
                    .getOrCreate(device.getPlace());

            placeResources.getBadgesManager().elementRemoved(device);

            removeDeviceChangeAdapter(device, item);

            remove(item);

            // The utility receives the device's place together with that place's container, after
            // the item has been removed from it.
            DevicesAreaControllerUtils.removeUnknownPlaceIfNecessary(device.getPlace(),
                    placeResources.getUIElement());

            LOGGER.debug("Removed HCC UI item of device '{}'", deviceIdentifier);
        }
    }

    /**
     * Manages all resources used to display devices of a place in the UI.
     */
    private static final class PlaceResourcesManager {
        /**
         * Joins area id and place id with a space, e.g. "devices" and "kitchen" give "devices
         * kitchen".
         */
        private static final String ID_PATTERN = "%s %s";

        /**
         * Supplies a badges manager for each place container.
         */
        private static final BadgesManagerFactory<ElementWithProperties> PLACE_BADGES_FACTORY = PlaceContainerBadgesManagerFactory
                .getInstance();

        /**
         * Associates a place with its resources. Note that the place might be {@code null}, representing the "unknown
         * place".
         */
        private final Map<Place, HCCUIElementResources<Container, ElementWithProperties>> resources = new HashMap<Place, HCCUIElementResources<Container, ElementWithProperties>>();

        /**
         * Area that receives the floor levels created by this manager.
         */
        private final Area area;

        PlaceResourcesManager(Area devicesArea) {
            area = devicesArea;
        }

        /**
         * Creates or retrieves an existing container for a place.
         *
         * @param place
         *            a place, can be {@code null}
         * @return the container to which device items of a place are normally added. {@code place} can be {@code null},
         *         which refers to an unknown place.
         */
        synchronized HCCUIElementResources<Container, ElementWithProperties> getOrCreate(Place place) {
            // HashMap accepts a null key, so the unknown place is cached under null.
            HCCUIElementResources<Container, ElementWithProperties> placeResources = this.resources.get(place);

            // Resources are rebuilt when nothing is cached yet or when the cached container has
            // lost its level; the new entry then replaces the cached one.
            if (placeResources == null
                    || placeResources.getUIElement().getLevel() == null) {
                Container container = getOrCreateContainer(place);

                // The badges manager starts from the place's elements, or from an empty set for
                // the unknown place.
                BadgesManager<ElementWithProperties> badgesManager = PLACE_BADGES_FACTORY.initialize(container,
                        (place == null) ? Collections.<ElementWithProperties> emptySet() : place.getElements());

                placeResources = new HCCUIElementResources<Container, ElementWithProperties>(container, badgesManager);
                this.resources.put(place, placeResources);
            }

            return placeResources;
        }

        /**
         * Level ids are derived from the area id and the floor number, e.g. "devices" and floor 2
         * give "devices_floor_2", and a null floor gives "devices_null_floor".
         */
        private String getFloorLevelIdentifier(Floor floor) {
            if (floor == null) {
                return MessageFormat.format("{0}_null_floor", area.getIdentifier());
            } else {
                return MessageFormat.format("{0}_floor_{1}", area.getIdentifier(), floor.getFloorNumber());
            }
        }

        /**
         * A null floor is "UnknownFloor", negative numbers are "Basement", 0 is "FirstFloor", and
         * every positive number shares the title "Floor"; e.g. floor -1 gives "Basement".
         */
        private String getFloorLevelTitle(Floor floor) {
            if (floor == null) {
                return "UnknownFloor";
            } else if (floor.getFloorNumber() < 0) {
                return "Basement";
            } else if (floor.getFloorNumber() == 0) {
                return "FirstFloor";
            } else {
                return "Floor";
            }
        }

        /**
         * Gets or creates the level, sets its corresponding floor number (null for an unknown
         * floor), makes sure the overview title matches, and enables the new-container action.
         */
        private Level getOrCreateTitledFloorLevel(String floorLevelIdentifier, String floorLevelTitle,
                Integer correspondingFloorNumber) {
            assert floorLevelIdentifier != null : "floorLevelIdentifier must not be null";
            assert floorLevelTitle != null : "floorLevelTitle must not be null";

            Level floorLevel = HCCUIModelUtility.getOrCreateLevel(area, floorLevelIdentifier, floorLevelTitle);

            GenericModelUtility.updateFeatureTo(floorLevel, HCCUIPackage.Literals.LEVEL__CORRESPONDING_FLOOR,
                    correspondingFloorNumber);

            String currentOverviewTitle = floorLevel.getOverviewTitle();
            // The overview title is written only when it is null or differs from the wanted title.
            if (currentOverviewTitle == null
                    || !currentOverviewTitle.equals(floorLevelTitle)) {
                floorLevel.setOverviewTitle(floorLevelTitle);
            }
            floorLevel.setNewContainerAction(true);
            return floorLevel;
        }

        /**
         * Works out the container and level ids and titles for a place, or for the unknown place,
         * then makes sure the level and the container inside it exist.
         */
        private synchronized Container getOrCreateContainer(Place place) {
            String placeContainerIdentifier;
            String placeContainerTitle;
            String placeContainerModelElementIdentifier;
            String floorLevelIdentifier;
            String floorLevelTitle;
            Integer floorNumber;
            // The unknown place gets the fixed id "<area> UnknownPlace", no model element
            // identifier, and the unknown floor level.
            if (place == null) {
                placeContainerIdentifier = String.format(ID_PATTERN, area.getIdentifier(), "UnknownPlace");
                placeContainerTitle = "UnknownPlace";
                placeContainerModelElementIdentifier = null;
                floorLevelIdentifier = getFloorLevelIdentifier(null);
                floorLevelTitle = getFloorLevelTitle(null);
                floorNumber = null;
            } else {
                String placeId = place.getId();
                placeContainerModelElementIdentifier = placeId;
                // A place with a null id gets the same container id as the unknown place, so both
                // share one container.
                placeContainerIdentifier = selectPlaceContainerIdentifier(placeId);
                placeContainerTitle = selectPlaceContainerTitle(place.getPlaceName());
                Floor floor = place.getFloor();
                floorLevelIdentifier = getFloorLevelIdentifier(floor);
                floorLevelTitle = getFloorLevelTitle(floor);
                floorNumber = selectFloorNumber(floor);
            }

            // The level is obtained first because the container is created inside it.
            Level floorLevel = getOrCreateTitledFloorLevel(floorLevelIdentifier, floorLevelTitle, floorNumber);

            Container container = HCCUIModelUtility.getOrCreateContainer(
                    floorLevel,
                    placeContainerIdentifier,
                    placeContainerTitle,
                    "./containers/device-container.html",
                    "./containers/device-container-details.html");

            // Stays null for the unknown place; otherwise it holds the place id.
            container.setModelElementIdentifier(placeContainerModelElementIdentifier);

            return container;
        }

        /**
         * Returns null for a missing floor so the level's corresponding floor is left unset.
         */
        private Integer selectFloorNumber(Floor floor) {
            if (floor == null) {
                return null;
            } else {
                return floor.getFloorNumber();
            }
        }

        private String selectPlaceContainerIdentifier(String placeId) {
            if (placeId == null) {
                return String.format(ID_PATTERN, area.getIdentifier(), "UnknownPlace");
            } else {
                return String.format(ID_PATTERN, area.getIdentifier(), placeId);
            }
        }

        private String selectPlaceContainerTitle(String placeName) {
            if (placeName == null) {
                return "UnknownPlace";
            } else {
                return placeName;
            }
        }

        /**
         * Rejects a null place, removes the cached resources and disposes their badges manager;
         * returns null when nothing was cached for the place.
         */
        synchronized HCCUIElementResources<Container, ElementWithProperties> disposeResources(Place place) {
            if (place == null) {
                throw new IllegalArgumentException("'place' argument must not be null");
            }

            HCCUIElementResources<Container, ElementWithProperties> placeResources = this.resources.remove(place);
            if (placeResources != null) {
                placeResources.getBadgesManager().dispose();
            }
            return placeResources;
        }

    }

    /**
     * Resources associated with a specific model element of the HCC UI.
     *
     * @param <U>
     *            a type derived from {@link HCCUIElement} representing the UI element
     * @param <E>
     *            a type of the actual model element of the UI element
     */
    private static final class HCCUIElementResources<U extends HCCUIElement, E> {

        /**
         * The UI element, here always a place container, together with the badges manager created
         * for it.
         */
        private final U uiElement;
        private final BadgesManager<E> badgesManager;

        HCCUIElementResources(U element, BadgesManager<E> manager) {
            this.uiElement = element;
            this.badgesManager = manager;
        }

        BadgesManager<E> getBadgesManager() {
            return badgesManager;
        }

        U getUIElement() {
            return uiElement;
        }
    }

    /**
     * @see AbstractAreaController
     */
    public DevicesAreaController(Area areaToControl,
            ModelGroup<Object> groupOfHCCUIModel,
            ModelIdentifier identifierOfEnvironmentModel,
            HCCUI hccUserInterface) {
        // The superclass keeps the area; getArea returns it later.
        super(areaToControl);

        this.hccUI = Validate.notNull(hccUserInterface, "hccUserInterface must be not null");

        // An exception thrown by the null check that follows aborts construction, so the stored
        // value is never used.
        this.environmentModelIdentifier = identifierOfEnvironmentModel;
        if (identifierOfEnvironmentModel == null) {
            throw new IllegalArgumentException(
                    "identifierOfEnvironmentModel argument must not be null");
        }

        // The lookup can fail in three ways, each an IllegalStateException: no model for the
        // identifier, a model with a null value, or a value that is not an Environment.
        Model<Object> model = groupOfHCCUIModel.getModel(identifierOfEnvironmentModel);
        if (model == null) {
            throw new IllegalStateException(MessageFormat.format(
                    "Model group is missing environment model ''{0}''", identifierOfEnvironmentModel));
        }

        Object modelValue = model.getValue();
        if (modelValue == null) {
            throw new IllegalStateException(MessageFormat.format(
                    "Model ''{0}'' in model group has null value", identifierOfEnvironmentModel));
        }

        if (!(modelValue instanceof Environment)) {
            throw new IllegalStateException(MessageFormat.format(
                    "Model ''{0}'' in model group does not hold '" + Environment.class.getName()
                    + "' value but ''{1}''",
                    identifierOfEnvironmentModel,
                    modelValue.getClass().getName()));
        }

        this.environment = (Environment) modelValue;

        // The area's icons and overview flag are set while holding the area object's lock.
        synchronized (areaToControl) {
            areaToControl.setIconURL("./images/areas/control.svg");
            areaToControl.setActiveIconURL("./images/areas/control-active.svg");
            areaToControl.setHideOverview(false);
        }

        // Created after super so that getArea already returns the controlled area.
        this.placeResourcesManager = new PlaceResourcesManager(getArea());
    }

    @Override
    protected AreaObserver getAreaObserver() {
        // Returns the shared observer instance defined in AbstractAreaController.
        return AbstractAreaController.LogDropNotSupported.getInstance();
    }

    @Override
    public void start() {
        // Each observation is registered as a dispose hook, so disposing the controller ends both
        // observations.
        addDisposeHook(ListAdapterUtility.observe(
                environment,
                EnvironmentPackage.Literals.ENVIRONMENT__DEVICES,
                Device.class,
                new DevicesObserver()));

        addDisposeHook(ListAdapterUtility.observe(
                environment,
                EnvironmentPackage.Literals.ENVIRONMENT__PLACES,
                Place.class,
                new PlacesObserver()));

        LOGGER.trace("Devices area controller started");
    }

    /**
     * Hashtables are synchronized and reject null keys and values; these maps let removals find
     * the adapter attached for a container or item.
     */
    private final Map<Container, PlaceChangeNotificationAdapter> changeAdapterByPlaceContainer = new Hashtable<Container, PlaceChangeNotificationAdapter>();
    private final Map<Item, DeviceChangeNotificationAdapter> changeAdapterByDeviceItem = new Hashtable<Item, DeviceChangeNotificationAdapter>();

    /**
     * Reacts to places being added to or removed from the environment's place list.
     */
    private final class PlacesObserver implements ListAdapterUtility.ListObserver<Place> {
        public PlacesObserver() {
        }

        @Override
        public void added(Place element) {
            // Makes sure the place's container exists, attaches a change adapter for that
            // container to the place, and records it by container while holding the place's lock.
            assert element != null : "Added element must be not null";
            HCCUIElementResources<Container, ElementWithProperties> placeResources = placeResourcesManager
                    .getOrCreate(element);
            PlaceChangeNotificationAdapter placeChangeAdapter = new PlaceChangeNotificationAdapter(
                    placeResources.getUIElement());
            synchronized (element) {
                element.eAdapters().add(placeChangeAdapter);
                changeAdapterByPlaceContainer.put(placeResources.getUIElement(), placeChangeAdapter);
            }
        }

        /**
         * Removes the level from the area only when the place has no floor and the level has no
         * containers left.
         */
        private void removeUnknownFloorLevelIfEmpty(Place place, Level level) {
            assert place != null : "Place must be not null";
            assert level != null : "Level must be not null";
            if (place.getFloor() == null && level.getContainers().isEmpty()) {
                getArea().getLevels().remove(level);
            }
        }

        @Override
        public void removed(Place element) {
            // Disposes the place's cached resources, takes its container off the level, detaches
            // the place adapter, and then removes an empty unknown-floor level.
            assert element != null : "Removed element must be not null";
            HCCUIElementResources<Container, ElementWithProperties> placeResources = placeResourcesManager
                    .disposeResources(element);
            assert placeResources != null : "Removed place was never added";
            Container containerOfPlace = placeResources.getUIElement();

            Level level = containerOfPlace.getLevel();
            assert level != null : "Removed container had no level";
            level.getContainers().remove(containerOfPlace);

            // The adapter is found through the removed container; when none was recorded, a
            // warning is logged and nothing is detached.
            PlaceChangeNotificationAdapter placeChangeAdapter = changeAdapterByPlaceContainer.get(containerOfPlace);
            if (placeChangeAdapter == null) {
                LOGGER.warn("No place change adapter found for removed place '{}'", element);
            } else {
                synchronized (element) {
                    element.eAdapters().remove(placeChangeAdapter);
                }
            }
            removeUnknownFloorLevelIfEmpty(element, level);
        }

        @Override
        public void disposed() {
        }
    }

    /**
     * Attached to one device; forwards changes to its place, friendly name or graphical symbol to
     * that device's item.
     */
    private final class DeviceChangeNotificationAdapter extends SingletonAdapterImpl {

        private final Item deviceItem;

        private final HCCUI parentHccUI;

        public DeviceChangeNotificationAdapter(Item deviceItem, HCCUI hccUserInterface) {
            this.deviceItem = Validate.notNull(deviceItem, "deviceItem must be not null");
            this.parentHccUI = Validate.notNull(hccUserInterface, "hccUserInterface must be not null");
        }

        @Override
        public void notifyChanged(final Notification msg) {
            // Notifications from anything other than a Device are logged and ignored.
            Object notifier = msg.getNotifier();
            if (!(notifier instanceof Device)) {
                LOGGER.error(
                        "Notifier {} is not of the mandatory type {}",
                        notifier,
                        Device.class.getSimpleName());
                return;
            }
            Device device = (Device) notifier;
            // Old and new place may each be null, meaning the unknown place; getOrCreate accepts
            // null for both.
            if (msg.getFeature() == EnvironmentPackage.Literals.ELEMENT_WITH_POSITION__PLACE) {
                Place oldPlace = (Place) msg.getOldValue();
                Place newPlace = (Place) msg.getNewValue();

                HCCUIElementResources<Container, ElementWithProperties> oldPlaceResources = placeResourcesManager
                        .getOrCreate(oldPlace);
                HCCUIElementResources<Container, ElementWithProperties> newPlaceResources = placeResourcesManager
                        .getOrCreate(newPlace);

                // Badges of both places are updated before the item is added to its new container.
                oldPlaceResources.getBadgesManager().elementRemoved(device);
                newPlaceResources.getBadgesManager().elementAdded(device);

                newPlaceResources.getUIElement().addItem(deviceItem);

                /*
                 * Once the device has a place, the container of the old place is removed if it is the unknown place
                 * and no longer needed.
                 */
                if (newPlace != null) {
                    DevicesAreaControllerUtils.removeUnknownPlaceIfNecessary(oldPlace,
                            oldPlaceResources.getUIElement());
                }
                LOGGER.debug(
                        "Moved item of device '{}' to container '{}' after the device has been placed in '{}'",
                        device.getId(),
                        newPlaceResources.getUIElement().getIdentifier(),
                        newPlace);
            } else if (msg.getFeature() == EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME) {
                // The new friendly name becomes both friendly name and title, so a null name gives
                // a null title, unlike creation, which falls back to the id.
                String newFriendlyName = (String) msg.getNewValue();
                deviceItem.setFriendlyName(newFriendlyName);
                deviceItem.setTitle(newFriendlyName);
            } else if (msg.getFeature() == PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__GRAPHICAL_SYMBOL_URI) {
                // Only the coloured icon is refreshed; the white icon keeps its creation value.
                String iconURI = getIconURI(device);
                deviceItem.setIconURL(iconURI);
            }
        }

    }

    /**
     * Creates an adapter bound to the item and attaches it to the device, storing it by item while
     * holding the device's lock.
     */
    private void addDeviceChangeAdapter(Device device, Item item) {
        Validate.notNull(device, "device must be not null");
        Validate.notNull(item, "item must be not null");
        DeviceChangeNotificationAdapter deviceChangeAdapter = new DeviceChangeNotificationAdapter(
                item,
                hccUI);
        synchronized (device) {
            device.eAdapters().add(deviceChangeAdapter);
            changeAdapterByDeviceItem.put(item, deviceChangeAdapter);
        }
    }

    /**
     * Finds the adapter recorded for the item and detaches it from the device; does nothing when
     * no adapter is recorded.
     */
    private void removeDeviceChangeAdapter(Device device, Item item) {
        Validate.notNull(device, "device must be not null");
        Validate.notNull(item, "item must be not null");
        DeviceChangeNotificationAdapter deviceChangeAdapter = changeAdapterByDeviceItem.get(item);
        if (deviceChangeAdapter != null) {
            synchronized (device) {
                device.eAdapters().remove(deviceChangeAdapter);
            }
        }
    }

}
