package de.syrazo.models.environment;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * An area of the environment made of boxes, holding positioned elements, doors and windows and
 * belonging to one floor.
 */
public interface Place extends EnvironmentElement {

	String getPlaceName();

	void setPlaceName(String name);

	void addElement(ElementWithPosition deviceToAdd);

	void removeElement(ElementWithPosition deviceToRemove);

	@Nonnull List<ElementWithPosition> getElements();

	Area addArea(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);

	void removeArea(Area toRemove);

	@Nonnull List<Area> getAreas();

	/**
	 * Tests a point against the areas of this place.
	 */
	boolean contains(Vector v);

	void setNewPlaceName(String newPlaceName);

	Environment getEnvironment();

	void setEnvironment(Environment environment);

	void setFloor(Floor floorToSet);

	void removeDoor(Door doorToRemove);

	void removeWindow(Window windowToRemove);

	Vector getPointInsidePlace();

	@Nonnull List<Door> getDoors();

	@Nonnull List<Window> getWindows();

	Floor getFloor();

	void moveToFloor(int newFloorNumber);

	/**
	 * Retrieves the devices that belong to this place.
	 * 
	 * @return A snapshot list of devices that belong to this place.
	 */
	default @Nonnull List<Device> getDevices() {
		// Only elements that are Devices are kept; furniture and other positioned elements are
		// dropped. Changes to the returned list do not affect the place.
		return getElements().stream()
				.filter(Device.class::isInstance)
				.map(Device.class::cast)
				.collect(Collectors.toList());
	}

	/**
	 * Retrieves the devices of the specified type that belong to this place.
	 * 
	 * @param profileIdentifier the profile identifier of the devices to retrieve
	 * @return A snapshot list of devices that belong to this place.
	 */
	@SuppressWarnings("null")
	default @Nonnull List<Device> getDevicesOfType(@Nonnull final String profileIdentifier) {
		// Fails at once on null instead of inside the filter, and only when the place has a device
		// to test.
		Objects.requireNonNull(profileIdentifier, "'profileIdentifier' must not be null");
		// Filters the snapshot from getDevices, so the result is a new list and is empty when no
		// device matches.
		return getDevices().stream()
				.filter(it -> it.isOfType(profileIdentifier))
				.collect(Collectors.toList());
	}

}
