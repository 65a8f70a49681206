/*
 * Writes aggregated window data into a WindowWidget: the total and open window counts, the names
 * of rooms reported as triggered, and an icon that switches between a closed and an open variant.
 * Updates to the latest-triggered timestamp and to the set of triggered devices are accepted but
 * change nothing.
 */
package de.syrazo.models.hccui.controller.widget.window;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.WindowWidget;
import de.syrazo.models.hccui.controller.widget.RoomEntry;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;

import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

final class WindowWidgetAdapter extends HCCUIDeviceWidgetAdapter {

    @Nonnull
    private static final String ICON_ALL_CLOSED = "window.svg";

    @Nonnull
    private static final String ICON_OPEN = "window-open-violet.svg";

    @Nonnull
    private final WindowWidget widget;

    /* package */
    WindowWidgetAdapter(@Nonnull WindowWidget adaptee) {
        super(adaptee);
        this.widget = Validate.notNull(adaptee, "'adaptee' must not be null");
        // The widget shows the closed icon until the first count update says otherwise.
        widget.setIconPath(ICON_ALL_CLOSED);
    }

    @Override
    public void updateLatestTriggeredTimestamp(final long newTimestamp) {
    }

    @Override
    public void updateTriggeredDevices(@Nonnull final Set<DeviceElement> triggeredDevices) {
        // we are not showing individual devices
    }

    @Override
    public void updatePlaces(@Nonnull final List<RoomEntry> newRoomData) {
        Validate.notNull(newRoomData, "'newRoomData' must not be null");
        // The widget's own list is cleared and refilled in place, so the widget sees the new rooms
        // directly; they keep the order of newRoomData, and duplicate names are kept.
        final List<String> placesWithNoWindowContact = this.widget.getPlacesWithOpenWindows();
        placesWithNoWindowContact.clear();
        newRoomData.stream()
                .filter(RoomEntry::isTriggered)
                .map(RoomEntry::getRoomName)
                .forEach(placesWithNoWindowContact::add);
    }

    @Override
    public void updateAllDevicesCount(final int newCount) {
        this.widget.setNumberOfWindows(newCount);
    }

    @Override
    public void updateTriggeredDevicesCount(final int newCount) {
        this.widget.setNumberOfOpenWindows(newCount);
        // Example: a count of 2 shows the open icon, while 0 (or any value below 1) shows the
        // closed one.
        if (newCount > 0) {
            this.widget.setIconPath(ICON_OPEN);
        } else {
            this.widget.setIconPath(ICON_ALL_CLOSED);
        }
    }
}
