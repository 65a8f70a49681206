/*
 * Adapts a MovementWidget to the device-widget update callbacks and writes the reported values
 * into the widget. Device counts fill the sensor fields, and the triggered count also switches the
 * icon. Room lists and room history go to a RoomListUpdater, which writes into the widget's
 * detected-movements list with a cap of five entries. Which updater is used depends on whether any
 * places are configured. The adapter registers itself for place-configuration changes and builds a
 * new updater whenever they occur.
 */
package de.syrazo.models.hccui.controller.widget.movement;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.MovementWidget;
import de.syrazo.models.hccui.controller.widget.RoomEntry;
import de.syrazo.models.hccui.controller.widget.WidgetWithPlaceHistory;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;
import de.syrazo.models.hccui.controller.widget.device.WidgetPlaceConfigurationObserver;
import de.syrazo.models.hccui.controller.widget.util.LastTriggeredTimestampListUpdater;
import de.syrazo.models.hccui.controller.widget.util.NameAndLastOrCurrentTriggeredTimestampListUpdater;
import de.syrazo.models.hccui.controller.widget.util.RoomListUpdater;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class MovementWidgetAdapter extends HCCUIDeviceWidgetAdapter implements WidgetPlaceConfigurationObserver, WidgetWithPlaceHistory {

	@Nonnull
	private static final String ICON_MOVEMENT = "sensor-movement-detected-violet.svg";
	@Nonnull
	private static final String ICON_NO_MOVEMENT = "sensor-movement.svg";
	/**
	 * Passed as the size limit to whichever updater createUpdater builds, so both kinds keep the
	 * detected-movements list to at most five entries.
	 */
	private static final int MAX_MOVEMENT_DETECTED_ROOMS_SIZE = 5;

	@Nonnull
	private final MovementWidget widget;
	@Nonnull
	private RoomListUpdater movementDetectedUpdater;

	MovementWidgetAdapter(@Nonnull MovementWidget adaptee) {
		super(adaptee);
		widget = Validate.notNull(adaptee, "'adaptee' must not be null");
		// The widget starts with the no-movement icon until updateTriggeredDevicesCount reports a
		// count.
		widget.setIconPath(ICON_NO_MOVEMENT);
		// Must come after the widget field is assigned, because createUpdater reads
		// widget.getDetectedMovements().
		movementDetectedUpdater = createUpdater(getConfiguredPlaces());
		// Registering itself routes later place-configuration changes to onPlacesChanged.
		attach(this);
	}

	@Override
	public final void onPlacesChanged(@Nonnull Set<String> placeIdentifiers) {
		// Example: going from no places to one place replaces the name-and-timestamp updater with
		// a LastTriggeredTimestampListUpdater.
		movementDetectedUpdater = createUpdater(placeIdentifiers);
	}

	@Override
	public final String toString() {
		return String.format("%s{widget=%s}", getClass().getSimpleName(), widget);
	}

	@Override
	public final void updateAllDevicesCount(int newCount) {
		widget.setNumberOfSensors(newCount);
	}

	@Override
	public final void updateLatestTriggeredTimestamp(long newTimestamp) {
		// this widget does not have a field for the last triggered timestamp,
		// we use the room history instead
	}

	@Override
	public final synchronized void updatePlaces(@Nonnull List<RoomEntry> newRoomData) {
		Validate.notNull(newRoomData, "'newRoomData' must not be null");
		movementDetectedUpdater.updatePlaces(newRoomData);
	}

	@Override
	public final synchronized void updatePlaceHistory(@Nonnull List<RoomEntry> newRoomData) {
		Validate.notNull(newRoomData, "'newRoomData' must not be null");
		// Only the first entry's timestamp becomes the last-movement date, so the list order
		// decides which room counts as latest; an empty list leaves the date unchanged.
		newRoomData.stream().findFirst().ifPresent(roomData -> widget.setLastMovementDetectedDate(roomData.getLastTriggeredTimestamp()));
		movementDetectedUpdater.updatePlaceHistory(newRoomData);
	}

	@Override
	public void updateTriggeredDevices(@Nonnull Set<DeviceElement> triggeredDevices) {
		// we use the triggered device count instead
	}

	@Override
	public final void updateTriggeredDevicesCount(int newCount) {
		widget.setNumberOfSensorsWithMovementDetected(newCount);
		// Example: a count of 2 shows the violet movement-detected icon, and 0 restores the plain
		// sensor icon.
		widget.setIconPath(newCount > 0 ? ICON_MOVEMENT : ICON_NO_MOVEMENT);
	}

	@Nonnull
	private RoomListUpdater createUpdater(@Nonnull Collection<String> placeIdentifiers) {
		// With no configured places the name-and-current-timestamp variant is used; any non-empty
		// set selects the last-triggered variant.
		if (placeIdentifiers.isEmpty()) {
			return new NameAndLastOrCurrentTriggeredTimestampListUpdater(widget.getDetectedMovements(), MAX_MOVEMENT_DETECTED_ROOMS_SIZE);
		}

		return new LastTriggeredTimestampListUpdater(widget.getDetectedMovements(), MAX_MOVEMENT_DETECTED_ROOMS_SIZE);
	}
}
