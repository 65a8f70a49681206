package de.syrazo.drivers.api.notification;

import java.util.concurrent.Future;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The notification API of the system.
 *
 * Use this API to ask the user for decisions.
 */
public interface DriverNotificationAPI {

    /**
     * Asks the user if the new detected device should be added to the system.
     *
     * When the user agrees to add the detected device the resulting {@link Future} value
     * is <code>true</code> otherwise <code>false</code>.
     *
     * The question first identifies the device for the user.
     * For this the driverIdentifier in combination with the deviceIdentifier should be unique.
     * The deviceType is used to find a proper icon for the device.
     * The title is the headline of the notification and the message the question itself followed
     * by buttons for the answer 'yes' and 'no'.
     *
     * The system notifies the user about the new detected device.
     * After the user agrees to be notified the user is asked if the device should be added or not.
     * The GUI for this notification and question is provided by the system.
     *
     *
     * @param driverIdentifier Identifies the driver. Used in combination with the deviceIdentifier to make the decision only for the detected device.
     * @param deviceIdentifier Identifies the new detected device. Used in combination with the driverIdentifier to make the decision only for the detected device.
     * @param deviceType Corresponds to the 'thing type' identifier to load an appropriate icon.
     * @param title The headline of the notification message, like 'New value display detected'
     * @param message The message of the 'do you want to add it'-question, like 'Do you want to add a SD64 value display?'
     *
     * @return the user feedback whether the detected device should be added to the system or not. <code>true</code> if the device should be added, <code>false</code> otherwise.
     *
     * @throws IllegalNotificationParameterException is thrown if not all parameters are passed.
     * @throws InternalDriverNotificationException is thrown if an internal error occurs,
     */
    @Nonnull Future<Boolean> askIfDeviceShouldBeAdded(@Nonnull String driverIdentifier, @Nonnull String deviceIdentifier,
            @Nonnull String deviceType, @Nullable String title, @Nullable String message) throws DriverNotificationException;
}
