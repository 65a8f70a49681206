/*
 * Adapts a LampWidget model object to the device-widget update callbacks. Device counts set the
 * widget's lamp totals and its icon. Either the set of triggered devices or the room list is
 * mirrored into the widget's active-lamps list. Two maps keyed by device or room identifier
 * remember the entries already shown, so repeated updates reuse and rename them instead of
 * creating new ones. A listener registered through attach clears both maps and the widget's list
 * together whenever it fires, keeping the three in step.
 */
package de.syrazo.models.hccui.controller.widget.lamp;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.LampWidget;
import de.syrazo.models.hccui.NameEntry;
import de.syrazo.models.hccui.NameEntryWithCounter;
import de.syrazo.models.hccui.controller.widget.RoomEntry;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;
import de.syrazo.models.hccui.metadata.HCCUIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

final class LampWidgetAdapter extends HCCUIDeviceWidgetAdapter {

	@Nonnull
	private static final String ICON_LIGHT_ON = "bulb-violet.svg";
	@Nonnull
	private static final String ICON_LIGHT_OFF = "bulb.svg";

	@Nonnull
	private final de.syrazo.models.hccui.LampWidget widget;

	/**
	 * Maps each triggered device's identifier to the NameEntry currently placed in the widget's
	 * active-lamps list; only updateTriggeredDevices reads and writes it.
	 */
	@Nonnull
	private final Map<String, NameEntry> activeLamps = new HashMap<>();
	/**
	 * Maps each triggered room's identifier to its counted entry in the widget's active-lamps
	 * list; only updatePlaces reads and writes it.
	 */
	@Nonnull
	private final Map<String, NameEntryWithCounter> roomsWithActiveLamps = new HashMap<>();

	LampWidgetAdapter(@Nonnull final LampWidget adaptee) {
		super(adaptee);

		widget = Validate.notNull(adaptee, "'adaptee' must not be null");
		// Starts with the off icon; updateTriggeredDevicesCount switches it once a positive count
		// arrives.
		widget.setIconPath(ICON_LIGHT_OFF);

		attach(ignored -> {
			this.activeLamps.clear();
			this.roomsWithActiveLamps.clear();
			this.widget.getActiveLamps().clear();
		});
	}

	@Override
	public void updateAllDevicesCount(final int newCount) {
		widget.setNumberOfLamps(newCount);
	}

	@Override
	public void updateLatestTriggeredTimestamp(final long newTimestamp) {
	}

	@Override
	public void updateTriggeredDevices(@Nonnull final Set<DeviceElement> triggeredDevices) {
		Validate.notNull(triggeredDevices, "'triggeredDevices' must not be null");

		// Works on a copy of the known entries: each triggered device takes its entry out of the
		// copy, so whatever is left afterwards belongs to devices that are no longer triggered.
		// Example: known {a, b} and triggered {b, c} reuses b, creates c, and leaves a to be
		// dropped by the loop below.
		final Map<String, NameEntry> entriesToUpdate = new HashMap<>(activeLamps);
		for (DeviceElement device : triggeredDevices) {
			NameEntry entryToUpdate = entriesToUpdate.remove(device.getIdentifier());
			if (entryToUpdate == null) {
				entryToUpdate = HCCUIFactory.eINSTANCE.createNameEntry();
				entryToUpdate.setValue(device.getName());
				activeLamps.put(device.getIdentifier(), entryToUpdate);
			} else if (!device.getName().equals(entryToUpdate.getValue())) {
				entryToUpdate.setValue(device.getName());
			}
			// The contains check keeps each entry at most once in the widget list, even after the
			// list was cleared independently of the map.
			if (!widget.getActiveLamps().contains(entryToUpdate)) {
				widget.getActiveLamps().add(entryToUpdate);
			}
		}
		for (Map.Entry<String, NameEntry> entryToRemoved : entriesToUpdate.entrySet()) {
			this.activeLamps.remove(entryToRemoved.getKey());
			this.widget.getActiveLamps().remove(entryToRemoved.getValue());
		}
	}

	@Override
	public synchronized void updatePlaces(@Nonnull final List<RoomEntry> newRoomData) {
		Validate.notNull(newRoomData, "'newRoomData' must not be null");

		// Uses the same leftover technique keyed by room identifier; rooms missing from
		// newRoomData end up removed below.
		final Map<String, NameEntryWithCounter> entriesToUpdate = new HashMap<>(this.roomsWithActiveLamps);
		final List<String> placesWithLampsOn = widget.getPlacesWithLampsOn();
		// The place names are rebuilt from scratch on every call, in newRoomData order, and only
		// triggered rooms are added back.
		placesWithLampsOn.clear();
		for (RoomEntry roomEntry : newRoomData) {
			NameEntryWithCounter entryToUpdate = entriesToUpdate.remove(roomEntry.getRoomIdentifier());
			// A room that is not triggered gets no entry, and any entry it had is taken off the
			// widget list.
			if (!roomEntry.isTriggered()) {
				if (entryToUpdate != null) {
					this.widget.getActiveLamps().remove(entryToUpdate);
				}
				continue;
			}

			if (entryToUpdate == null) {
				entryToUpdate = HCCUIFactory.eINSTANCE.createNameEntryWithCounter();
				entryToUpdate.setValue(roomEntry.getRoomName());
				// The counter holds the room's number of triggered devices, for example 2 when two
				// lamps in that room are on.
				entryToUpdate.setCounter(roomEntry.getNumberOfTriggeredDevices());
				this.roomsWithActiveLamps.put(roomEntry.getRoomIdentifier(), entryToUpdate);
			} else {
				if (!roomEntry.getRoomName().equals(entryToUpdate.getValue())) {
					entryToUpdate.setValue(roomEntry.getRoomName());
				}
				if (roomEntry.getNumberOfTriggeredDevices() != entryToUpdate.getCounter()) {
					entryToUpdate.setCounter(roomEntry.getNumberOfTriggeredDevices());
				}
			}
			placesWithLampsOn.add(roomEntry.getRoomName());
			if (!this.widget.getActiveLamps().contains(entryToUpdate)) {
				this.widget.getActiveLamps().add(entryToUpdate);
			}
		}
		for (Map.Entry<String, NameEntryWithCounter> entryWithoutRoom : entriesToUpdate.entrySet()) {
			this.roomsWithActiveLamps.remove(entryWithoutRoom.getKey());
			this.widget.getActiveLamps().remove(entryWithoutRoom.getValue());
		}
	}

	@Override
	public void updateTriggeredDevicesCount(final int newCount) {
		widget.setNumberOfLampsOn(newCount);
		// For example, a count of 3 shows the violet bulb, while 0 or a negative count shows the
		// plain bulb.
		if (newCount > 0) {
			widget.setIconPath(ICON_LIGHT_ON);
		} else {
			widget.setIconPath(ICON_LIGHT_OFF);
		}
	}

}
