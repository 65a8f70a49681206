/*
 * Checks that the devices area built from an environment model mirrors its floors, places and
 * devices, and keeps following changes until its reference is disposed. Each test builds an
 * environment, calls EnvironmentAreaFactory.create and reads the area from the returned reference.
 * It then edits the environment and expects levels, containers and items to change with it. The
 * helpers reduce levels to floor numbers and items to model element identifiers so they can be
 * compared. Disposing the reference ends the tracking.
 */
package de.syrazo.models.hccui.controller.devices.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.Level;
import de.syrazo.utilities.disposeable.DisposeableReference;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The devices page of the HCC: one level per floor that has places, one container per place and one item per device,
 * following the environment model (floors without places get no level).
 */
class EnvironmentAreaFactoryTest {

    /**
     * Adds the device to both the environment and the room. The id also serves as the friendly
     * name, which is why an item's title reads as the id later.
     */
    private static Device addDevice(final Environment environment, final Room room, final String id) {
        final Device device = EnvironmentFactory.eINSTANCE.createDevice();
        device.setId(id);
        device.setFriendlyName(id);
        environment.forceAdd(device);
        room.addElement(device);
        return device;
    }

    private static List<String> itemsOf(final Container container) {
        return container.getItems().stream().map(Item::getModelElementIdentifier).collect(Collectors.toList());
    }

    private static List<Integer> floorsOf(final Area area) {
        return area.getLevels().stream().map(Level::getCorrespondingFloor).collect(Collectors.toList());
    }

    @Test
    void devicesPageFollowsTheEnvironment() {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        // The kitchen on floor 1 is added before the cellar on floor -1, yet the levels are
        // expected in ascending floor order, -1 then 1.
        final Room kitchen = environment.addRoom("kitchen", "Kitchen", RoomType.KITCHEN, 1);
        environment.addRoom("cellar", "Cellar", RoomType.CORRIDOR, -1);
        addDevice(environment, kitchen, "lamp");

        final DisposeableReference<Area> reference = EnvironmentAreaFactory.create(environment);
        final Area area = reference.getValue();

        assertEquals("DevicesiF", area.getIdentifier());
        assertEquals(List.of(-1, 1), floorsOf(area));
        // Floor -1 is expected to be titled Basement, which puts the kitchen's container on the
        // level at index 1.
        assertEquals("Basement", area.getLevels().get(0).getTitle());
        final Container kitchenContainer = area.getLevels().get(1).getContainers().get(0);
        assertEquals("Kitchen", kitchenContainer.getTitle());
        assertEquals(List.of("lamp"), itemsOf(kitchenContainer));
        // A device with only an id and a name is expected in the sensor category.
        assertEquals(ItemCategory.SENSOR, kitchenContainer.getItems().get(0).getCategory());

        addDevice(environment, kitchen, "Fan");
        // Fan comes before lamp, so the items are not simply kept in the order the devices were
        // added.
        assertEquals(List.of("Fan", "lamp"), itemsOf(kitchenContainer));
        // The rename must reach the container object that is already held.
        kitchen.setPlaceName("Cooking");
        assertEquals("Cooking", kitchenContainer.getTitle());

        // A place on a new floor 2 appends a level. Removing that only place removes the level
        // again, because a floor without places gets no level.
        final Room attic = environment.addRoom("attic", "Attic", RoomType.BEDROOM, 2);
        assertEquals(List.of(-1, 1, 2), floorsOf(area));
        environment.removePlace(attic);
        assertEquals(List.of(-1, 1), floorsOf(area));

        reference.dispose();
    }

    @Test
    void removedFloorLosesItsLevel() {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        final Room kitchen = environment.addRoom("kitchen", "Kitchen", RoomType.KITCHEN, 1);
        environment.addRoom("cellar", "Cellar", RoomType.CORRIDOR, -1);
        final DisposeableReference<Area> reference = EnvironmentAreaFactory.create(environment);
        final Area area = reference.getValue();

        // The floor is removed from the floor list directly, not through removePlace, and level 1
        // must still go.
        environment.getFloors().remove(kitchen.getFloor());
        assertEquals(List.of(-1), floorsOf(area));

        reference.dispose();
    }

    @Test
    void disposedPageNoLongerFollowsTheEnvironment() {
        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        final Room kitchen = environment.addRoom("kitchen", "Kitchen", RoomType.KITCHEN, 1);
        final Device lamp = addDevice(environment, kitchen, "lamp");
        final DisposeableReference<Area> reference = EnvironmentAreaFactory.create(environment);
        // The container is fetched before disposing, so the later edits can be checked against an
        // object that no longer tracks the environment.
        final Container kitchenContainer = reference.getValue().getLevels().get(0).getContainers().get(0);

        reference.dispose();

        // Both edits come after dispose, so the item keeps its old title and no item appears for
        // fan.
        lamp.setFriendlyName("Desk lamp");
        addDevice(environment, kitchen, "fan");
        assertEquals("lamp", kitchenContainer.getItems().get(0).getTitle());
        assertEquals(List.of("lamp"), itemsOf(kitchenContainer));
    }
}
