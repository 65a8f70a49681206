/*
 * Maps the generic device-widget updates onto a door widget, covering the number of doors, the
 * number of open doors, the icon and the rooms with open doors. Timestamp updates and
 * triggered-device sets are accepted but have no effect here. The icon follows the open-door
 * count: it shows the open icon when at least one door is open and the closed icon otherwise.
 */
package de.syrazo.models.hccui.controller.widget.door;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.DoorWidget;
import de.syrazo.models.hccui.controller.widget.RoomEntry;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

class DoorWidgetAdapter extends HCCUIDeviceWidgetAdapter {
	@Nonnull
	private static final String ICON_ALL_CLOSED = "door.svg";
	@Nonnull
	private static final String ICON_OPEN = "door-open-violet.svg";

	@Nonnull
	private final DoorWidget widget;

	DoorWidgetAdapter(@Nonnull final DoorWidget adaptee) {
		super(adaptee);

		widget = Objects.requireNonNull(adaptee, "'adaptee' must not be null");
		// A new widget starts with the all-closed icon until a non-zero open count arrives.
		updateIcon(ICON_ALL_CLOSED);
	}

	@Override
	public final void updateAllDevicesCount(final int allDevicesCount) {
		widget.setNumberOfDoors(allDevicesCount);
	}

	@Override
	public void updateLatestTriggeredTimestamp(long latestTriggeredTimestamp) {
	}

	@Override
	public void updateTriggeredDevices(@Nonnull final Set<DeviceElement> triggeredDevices) {
	}

	@Override
	public final void updatePlaces(@Nonnull final List<RoomEntry> newRoomData) {
		Objects.requireNonNull(newRoomData, "'newRoomData' must not be null");

		// Edits the widget's own list in place, so the widget sees exactly the triggered rooms
		// from this update, in the order of newRoomData.
		List<String> placesWithOpenDoors = widget.getPlacesWithOpenDoors();
		placesWithOpenDoors.clear();
		newRoomData.stream()
				.filter(RoomEntry::isTriggered).map(RoomEntry::getRoomName).forEach(placesWithOpenDoors::add);
	}

	@Override
	public final void updateTriggeredDevicesCount(final int triggeredDevicesCount) {
		// The icon is only reconsidered when the count really changes; for example 0 to 2 switches
		// to the open icon, 2 to 0 switches back, and 2 to 2 does nothing.
		final boolean valueChanged = updateNumberOfOpenDoors(triggeredDevicesCount);

		if (valueChanged) {
			updateIcon(triggeredDevicesCount > 0 ? ICON_OPEN : ICON_ALL_CLOSED);
		}
	}

	private boolean updateNumberOfOpenDoors(final int newNumberOfOpenDoors) {
		int oldValue = widget.getNumberOfOpenDoors();

		if (oldValue == newNumberOfOpenDoors) {
			return false;
		}
		widget.setNumberOfOpenDoors(newNumberOfOpenDoors);
		return true;
	}

	private void updateIcon(@Nonnull final String newIconPath) {
		final String currentIconPath = widget.getIconPath();

		// The null check covers a widget that has no icon yet; an icon equal to the current one is
		// not set again.
		if (currentIconPath == null || !currentIconPath.equals(newIconPath)) {
			widget.setIconPath(newIconPath);
		}
	}

	@Override
	public final String toString() {
		return String.format("%s{widget=%s}", getClass().getSimpleName(), widget);
	}
}
