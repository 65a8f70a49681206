/*
 * Keeps an HCCUI area's levels, containers and device items in step with an environment model's
 * places and devices. The constructor resolves the Environment from the model group and sets the
 * area's icons. start() then observes the environment's device and place lists. Each place maps to
 * a container inside a per-floor level, created on demand by getOrCreateContainer. Per-place and
 * per-device EMF adapters are kept in two maps so they can be detached later. When a device
 * changes place, its item moves between containers and the sensor or actor badge counts are
 * shifted up through container, level and area.
 */
package de.syrazo.models.hccui.controller;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.HCCUIModelUtility;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final public class DevicesAreaController extends AbstractAreaController {

    private static final Logger LOGGER = LoggerFactory.getLogger(DevicesAreaController.class);

    /**
     * Resolved once in the constructor and final, so start() observes this instance; if the model
     * group later holds a different value under the same identifier, it is not picked up.
     */
    private final Environment environment;
    /**
     * Handed to each device adapter so that a moved item that has a dashboard counterpart can be
     * re-added to the dashboard.
     */
    private final HCCUI hccUI;
    final ModelIdentifier environmentModelIdentifier;

    public DevicesAreaController(Area areaToControl, ModelGroup<Object> groupOfHCCUIModel,
            ModelIdentifier identifierOfEnvironmentModel, Messages localizedMessagesResources, HCCUI hccUserInterface) {
        super(areaToControl, groupOfHCCUIModel, localizedMessagesResources);
        // The HCCUI argument is validated before anything else, so a null here fails from Validate
        // before the environment identifier is even checked.
        this.hccUI = Validate.notNull(hccUserInterface, "hccUserInterface must be not null");
        this.environmentModelIdentifier = identifierOfEnvironmentModel;
        // The model group must contain a environment model under that
        // identifierOfEnvironmentModel
        if (identifierOfEnvironmentModel == null) {
            throw new IllegalArgumentException("identifierOfEnvironmentModel argument must not be null");
        }
        // Checks run in order: a null identifier gives IllegalArgumentException; a missing model,
        // a null value or a value that is not an Environment each give IllegalStateException. A
        // constructed controller therefore always holds a non-null Environment.
        Model<Object> model = groupOfHCCUIModel.getModel(identifierOfEnvironmentModel);
        if (model == null) {
            throw new IllegalStateException(MessageFormat.format("Model group is missing environment model ''{0}''",
                    identifierOfEnvironmentModel));
        }
        Object modelValue = model.getValue();
        if (modelValue == null) {
            throw new IllegalStateException(MessageFormat.format("Model ''{0}'' in model group has null value",
                    identifierOfEnvironmentModel));
        }
        if (!(modelValue instanceof Environment)) {
            throw new IllegalStateException(MessageFormat.format("Model ''{0}'' in model group does not hold '"
                    + Environment.class.getName() + "' value but ''{1}''", identifierOfEnvironmentModel, modelValue
                    .getClass().getName()));
        }
        this.environment = (Environment) modelValue;

        // Locking on the area makes the icon and overview settings one step for any other code
        // that synchronizes on the same area.
        synchronized (areaToControl) {
            areaToControl.setIconURL(DevicesAreaControllerUtils.DEVICES_AREA_IMAGE_PATH);
            areaToControl.setActiveIconURL(DevicesAreaControllerUtils.DEVICES_AREA_ACTIVE_IMAGE_PATH);
            areaToControl.setHideOverview(false);
        }
    }

    /**
     * The identifier is what getOrCreateLevel matches on, so every place on the same floor lands
     * in one level. For an area identifier "devices", floor 2 gives "devices_floor_2" and a null
     * floor gives "devices_null_floor". MessageFormat formats the number with locale grouping, so
     * floor 1234 appears as "1,234" in the default locale.
     */
    private String getFloorLevelIdentifier(Floor floor) {
        if (floor == null) {
            return MessageFormat.format("{0}_null_floor", getArea().getIdentifier());
        } else {
            return MessageFormat.format("{0}_floor_{1}", getArea().getIdentifier(), floor.getFloorNumber());
        }
    }

    /**
     * Negative floors are shown as the localized basement word plus the absolute value, so -2
     * becomes "Basement 2". Floor 0 uses the "FirstFloor" key, and 3 becomes "Floor 3". A null
     * floor uses the unknown-floor text.
     */
    private String getFloorLevelTitle(Floor floor) {
        if (floor == null) {
            return localizedMessages.getString(DevicesAreaControllerUtils.UNKNOWN_FLOOR);
        } else {
            if (floor.getFloorNumber() < 0) {
                return localizedMessages.getString("Basement") + " " + -floor.getFloorNumber();
            } else if (floor.getFloorNumber() == 0) {
                return localizedMessages.getString("FirstFloor");
            } else {
                return localizedMessages.getString("Floor") + " " + floor.getFloorNumber();
            }
        }
    }

    /**
     * Returns a {@link Container} which is used in general for placing
     * {@link Device} {@link Item}s. It is generated by the {@code place}
     * parameter. Creates new Container if the specified one could not be found.<br>
     */
    synchronized Container getOrCreateContainer(Place place) {
        String placeContainerIdentifier;
        String placeContainerTitle;
        String placeContainerModelElementIdentifier;
        String floorLevelIdentifier;
        String floorLevelTitle;
        Integer floorNumber;

        // A null place goes to the unknown-place container under the unknown-floor level, with no
        // model element identifier and no corresponding floor.
        if (place == null) {
            placeContainerIdentifier = getArea().getIdentifier() + ' '
                    + localizedMessages.getString(DevicesAreaControllerUtils.UNKNOWN_PLACE);
            placeContainerTitle = localizedMessages.getString(DevicesAreaControllerUtils.UNKNOWN_PLACE);
            placeContainerModelElementIdentifier = null;
            floorLevelIdentifier = getFloorLevelIdentifier(null);
            floorLevelTitle = getFloorLevelTitle(null);
            floorNumber = null;
        } else {
            String placeId = place.getId();
            // A place without an id shares the unknown-place container identifier with a null
            // place. Its title can still come from its name, and its level still comes from its
            // own floor.
            if (placeId == null) {
                placeContainerIdentifier = getArea().getIdentifier() + ' '
                        + localizedMessages.getString(DevicesAreaControllerUtils.UNKNOWN_PLACE);
                placeContainerModelElementIdentifier = null;
            } else {
                // The container identifier joins the area identifier and the place id with a
                // space. For example, area "devices" and place id "p7" give "devices p7". The
                // place id alone is stored as the model element identifier.
                placeContainerIdentifier = getArea().getIdentifier() + ' ' + placeId;
                placeContainerModelElementIdentifier = placeId;
            }
            String placeName = place.getPlaceName();
            if (placeName == null) {
                placeContainerTitle = localizedMessages.getString(DevicesAreaControllerUtils.UNKNOWN_PLACE);
            } else {
                placeContainerTitle = placeName;
            }
            Floor floor = place.getFloor();
            floorLevelIdentifier = getFloorLevelIdentifier(floor);
            floorLevelTitle = getFloorLevelTitle(floor);
            if (floor != null) {
                // Boxed so that null can stand for an unknown floor when the level's
                // corresponding-floor feature is updated.
                floorNumber = new Integer(floor.getFloorNumber());
            } else {
                floorNumber = null;
            }
        }
        // The level is resolved first because the container is looked up or created inside it.
        Level floorLevel = getOrCreateTitledFloorLevel(floorLevelIdentifier, floorLevelTitle, floorNumber);
        Container container = HCCUIModelUtility.getOrCreateContainer(floorLevel, placeContainerIdentifier,
                placeContainerTitle, DevicesAreaControllerUtils.DEVICE_CONTAINER_TEMPLATE,
                DevicesAreaControllerUtils.DEVICE_CONTAINER_DETAILS_TEMPLATE);
        // Set on every call, including for an existing container, so it follows the place's
        // current id; it is null for unknown places.
        container.setModelElementIdentifier(placeContainerModelElementIdentifier);

        return container;
    }

    private Level getOrCreateTitledFloorLevel(String floorLevelIdentifier, String floorLevelTitle,
            Integer correspondingFloorNumber) {
        assert (floorLevelIdentifier != null) : "floorLevelIdentifier must not be null";
        assert (floorLevelTitle != null) : "floorLevelTitle must not be null";

        Level floorLevel = getOrCreateLevel(floorLevelIdentifier, floorLevelTitle);
        // Updates the level's corresponding floor on every call; it becomes null for the
        // unknown-floor level.
        GenericModelUtility.updateFeatureTo(floorLevel, HCCUIPackage.Literals.LEVEL__CORRESPONDING_FLOOR,
                correspondingFloorNumber);
        String currentOverviewTitle = floorLevel.getOverviewTitle();
        // Overwrites the overview title only when it is unset or already equal. A title set
        // elsewhere to another text is kept.
        if (currentOverviewTitle == null || currentOverviewTitle.equals(floorLevelTitle)) {
            floorLevel.setOverviewTitle(floorLevelTitle);
        }
        floorLevel.setNewContainerAction(true);

        return floorLevel;
    }

    @Override
    protected void internalDrop(Item item, Container container, LayoutZone zone, String instruction) {
    }

    @Override
    protected void externalDrop(Item item, Container container, LayoutZone zone, String instruction) {
        // TODO: To be implemented
    }

    /**
     * Call once after construction. The results of both observe calls are passed to
     * addDisposeHook. The devices observer receives this controller, while the places observer
     * uses the enclosing instance directly.
     */
    public void start() {
        addDisposeHook(ListAdapterUtility.observe(environment, EnvironmentPackage.Literals.ENVIRONMENT__DEVICES,
                Device.class, new DevicesObserver(this)));
        addDisposeHook(ListAdapterUtility.observe(environment, EnvironmentPackage.Literals.ENVIRONMENT__PLACES,
                Place.class, new PlacesObserver()));
        LOGGER.trace("Devices area controller started");
    }

    /**
     * Hashtable makes each get and put synchronized. Entries are written by PlacesObserver.added
     * and addDeviceChangeAdapter, and read when places are removed and device adapters are
     * detached.
     */
    Map<Container, PlaceChangeNotificationAdapter> changeAdapterByPlaceContainer = new Hashtable<Container, PlaceChangeNotificationAdapter>();
    Map<Item, DeviceChangeNotificationAdapter> changeAdapterByDeviceItem = new Hashtable<Item, DeviceChangeNotificationAdapter>();

    /**
     * Reacts to places being added to or removed from the environment, creating or removing the
     * matching container.
     */
    private final class PlacesObserver implements ListAdapterUtility.ListObserver<Place> {

        public PlacesObserver() {
            // nothing to do here
        }

        @Override
        public void added(Place element) {
            assert (element != null) : "Added element must be not null";

            // Creating the container also creates its floor level if needed. Badges are then
            // initialized so the new container and its parents show "0" rather than no count.
            Container newElementContainer = getOrCreateContainer(element);

            // ensure badges(for minimized version) exist and initial values
            // will be set
            DevicesAreaControllerUtils.initializeBadgesIfNecessary(newElementContainer);

            // The adapter is bound to the container. Attaching it and recording it in the map
            // happen under the place's lock, so other code synchronizing on that place sees both
            // or neither.
            PlaceChangeNotificationAdapter placeChangeAdapter = new PlaceChangeNotificationAdapter(newElementContainer);
            synchronized (element) {
                element.eAdapters().add(placeChangeAdapter);
                changeAdapterByPlaceContainer.put(newElementContainer, placeChangeAdapter);
            }
        }

        /**
         * Only levels of floor-less places are dropped once they are empty; levels of real floors
         * stay even without containers.
         */
        private void removeUnknownFloorLevelIfNecessary(Place place, Level level) {
            assert (place != null) : "Place must be not null";
            assert (level != null) : "Level must be not null";

            if (place.getFloor() == null && level.getContainers().size() == 0) {
                getArea().getLevels().remove(level);
            }
        }

        @Override
        public void removed(Place element) {
            assert (element != null) : "Removed element must be not null";

            // The container is found by recomputing it from the place, using the same identifiers
            // as when it was added, and is then removed from its level.
            Container cont = getOrCreateContainer(element);
            assert (cont != null) : "Removed place was never added";
            Level level = cont.getLevel();
            assert (level != null) : "Removed container had no level";
            level.getContainers().remove(cont);

            PlaceChangeNotificationAdapter placeChangeAdapter = changeAdapterByPlaceContainer.get(cont);
            if (placeChangeAdapter != null) {
                synchronized (element) {
                    element.eAdapters().remove(placeChangeAdapter);
                }
            }

            // Runs after the container removal, so the empty-level check sees the updated
            // container list.
            removeUnknownFloorLevelIfNecessary(element, level);
        }

        @Override
        public void disposed() {
            // nothing to do here
        }

    }

    /**
     * Notification adapter listening to changes of a {@link Device}. When the
     * device's place changes, it moves the device {@link Item} from the old
     * {@link Container} to the {@link Container} of the new place; when the
     * device is renamed, it updates the item titles.
     */
    private final class DeviceChangeNotificationAdapter extends SingletonAdapterImpl {
        private final Item deviceItem;
        private final HCCUI parentHccUI;

        public DeviceChangeNotificationAdapter(Item deviceItem, HCCUI hccUserInterface) {
            this.deviceItem = Validate.notNull(deviceItem, "deviceItem must be not null");
            this.parentHccUI = Validate.notNull(hccUserInterface, "hccUserInterface must be not null");
        }

        /**
         * Only place and friendly-name changes are handled; notifications for any other feature
         * leave the item untouched.
         */
        @Override
        public void notifyChanged(Notification msg) {
            Object notifier = msg.getNotifier();
            // A notifier that is not a Device is logged and ignored, since the casts below depend
            // on that type.
            if (!(notifier instanceof Device)) {
                LOGGER.error("Notifier {} is not of the mandatory type {}", notifier, Device.class.getSimpleName());
                return;
            }

            Device device = (Device) notifier;
            Item dashboardItem = this.deviceItem.getDashboardItem();
            if (msg.getFeature() == EnvironmentPackage.Literals.ELEMENT_WITH_POSITION__PLACE) {
                // some basic fact of the moved device
                boolean sensorCategory = DevicesAreaControllerUtils.isOfSensorCategory(device);
                // The badge follows the device's category: sensors, meters, weather stations and
                // devices without writable actor properties count as sensors, and all others count
                // as actors.
                String categoryBadgeName = sensorCategory ? DevicesAreaControllerUtils.BADGE_NAME_SENSORS
                        : DevicesAreaControllerUtils.BADGE_NAME_ACTORS;

                Place oldPlace = (Place) msg.getOldValue();
                Place newPlace = (Place) msg.getNewValue();
                // A null old or new place maps to the unknown-place container. Moving a device out
                // of no place therefore takes its item out of that container.
                Container oldContainer = getOrCreateContainer(oldPlace);
                Container newContainer = getOrCreateContainer(newPlace);

                boolean recreateDashboardItem = false;
                /*
                 * If deviceItem is associated with a dashboard item it must be
                 * recreated to meet the new value for group id
                 */
                if (dashboardItem != null) {
                    recreateDashboardItem = true;
                }

                // we remove device from old container to make migrate
                if (oldContainer != null) {
                    // The -1 also propagates to the level and the area. For example, moving a
                    // sensor between two rooms on the same floor takes the old container's sensors
                    // badge from 3 to 2 and the new one's from 0 to 1, while the shared level and
                    // area change by -1 and then +1, a net zero.
                    oldContainer.removeItem(deviceItem.getIdentifier());
                    DevicesAreaControllerUtils.addToIntegerBadge(oldContainer, categoryBadgeName, -1);
                }

                // we add device to container if it has been successfully moved
                // to a new place
                if (newContainer != null) {
                    // Initialize badges in case that we are are moving item to
                    // container which hasn't been created yet
                    DevicesAreaControllerUtils.initializeBadgesIfNecessary(newContainer);
                    newContainer.addItem(deviceItem);
                    DevicesAreaControllerUtils.addToIntegerBadge(newContainer, categoryBadgeName, 1);

                    // Re-adding an item that already had a dashboard item lets the dashboard
                    // rebuild it for the item's new container.
                    if (recreateDashboardItem) {
                        /*
                         * The item is added to dashboard item list in order to
                         * be recreated
                         */
                        this.parentHccUI.addItemToDashboard(deviceItem);
                    }

                }

                // remove unknown place container if it has been left empty
                if (newPlace != null) {
                    // removeUnknownPlaceIfNecessary acts only when the old place is null. In
                    // effect, this clears the unknown-place container, and then its level, once a
                    // device leaves it for a real place and they are left empty.
                    DevicesAreaControllerUtils.removeUnknownPlaceIfNecessary(oldPlace, oldContainer);
                }
            } else if (msg.getFeature() == EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME) {
                // here the case rename of linked device
                String newFriendlyName = (String) msg.getNewValue();
                // A rename updates both the friendly name and the title, and the dashboard copy
                // too if there is one.
                deviceItem.setFriendlyName(newFriendlyName);
                deviceItem.setTitle(newFriendlyName);

                if (dashboardItem != null) {
                    dashboardItem.setFriendlyName(newFriendlyName);
                    dashboardItem.setTitle(newFriendlyName);
                }
            }
        }
    }

    /**
     * Attaches the adapter and records it by item under the device's lock, matching the locking
     * used when places get their adapters.
     */
    void addDeviceChangeAdapter(Device device, Item item) {
        Validate.notNull(device, "device must be not null");
        Validate.notNull(item, "item must be not null");

        DeviceChangeNotificationAdapter deviceChangeAdapter = new DeviceChangeNotificationAdapter(item, this.hccUI);
        synchronized (device) {
            device.eAdapters().add(deviceChangeAdapter);
            changeAdapterByDeviceItem.put(item, deviceChangeAdapter);
        }
    }

    /**
     * Finds the adapter by item. If none was recorded for that item, nothing is detached.
     */
    void removeDeviceChangeAdapter(Device device, Item item) {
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
