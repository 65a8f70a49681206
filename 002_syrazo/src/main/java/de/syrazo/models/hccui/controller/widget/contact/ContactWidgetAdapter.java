package de.syrazo.models.hccui.controller.widget.contact;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.ContactWidget;
import de.syrazo.models.hccui.controller.widget.RoomEntry;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Adapter class to the {@link ContactWidget} in the {@code hccui} model.
 * <p>
 * When created, sets the default icon.
 *
 *
 */
class ContactWidgetAdapter extends HCCUIDeviceWidgetAdapter {

	/**
	 * Relative path to the filename to use for the "All closes" icon.
	 */
	@Nonnull
	private static final String ICON_ALL_CLOSED = "sensor-close.svg";

	/**
	 * Relative path to the filename to use for the "one or more open" icon.
	 */
	@Nonnull
	private static final String ICON_OPEN = "sensor-close-violet.svg";


	@Nonnull
	private final ContactWidget widget;


	ContactWidgetAdapter(@Nonnull ContactWidget adaptee) {
		super(adaptee);

		this.widget = Objects.requireNonNull(adaptee, "'adaptee' must not be null");
		// The icon is set to the all closed state at construction, before any counts arrive, so
		// the widget never shows without an icon.
		this.widget.setIconPath(ICON_ALL_CLOSED);
	}

	@Override
	public final void updateAllDevicesCount(int newCount) {
		widget.setNumberOfSensors(newCount);
	}

	/**
	 * Only counts and places are shown for this widget, so timestamp updates are ignored.
	 */
	@Override
	public void updateLatestTriggeredTimestamp(long newTimestamp) {
		// Do nothing
	}

	@Override
	public void updateTriggeredDevices(@Nonnull Set<DeviceElement> triggeredDevices) {
		// Do nothing
	}

	@Override
	public final void updatePlaces(@Nonnull List<RoomEntry> newRoomData) {
		Objects.requireNonNull(newRoomData, "'newRoomData' must not be null");

		// The live list held by the widget is cleared and refilled in place rather than replaced.
		// Places whose contact is closed disappear from it.
		final List<String> placesWithNoContact = widget.getPlacesWithNoContact();
		placesWithNoContact.clear();
		newRoomData.stream()
		           .filter(RoomEntry::isTriggered)
		           .map(RoomEntry::getRoomName)
		           .forEach(placesWithNoContact::add);
	}

	@Override
	public final void updateTriggeredDevicesCount(int newCount) {
		widget.setNumberOfSensorsOpen(newCount);
		// Any open sensor switches the icon. A count of zero or less restores the closed icon.
		if (newCount > 0) {
			widget.setIconPath(ICON_OPEN);
		} else {
			widget.setIconPath(ICON_ALL_CLOSED);
		}
	}


	@Override
	@Nonnull
	public final String toString() {
		return String.format("%s{widget=%s}", getClass().getSimpleName(), widget);
	}
}
