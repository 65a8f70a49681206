/*
 * Device that its owner starts directly, with or without a writer for outgoing values. Incoming
 * property values are pushed into it as a PropertyValueNotifier. It also exposes its current
 * status and whether it is started.
 */
package de.syrazo.drivers.framework.device.plain;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.property.PropertyValueNotifier;
import de.syrazo.drivers.framework.device.property.PropertyValueWriter;

import javax.annotation.Nonnull;

public interface PlainDevice extends Device, PropertyValueNotifier {

    @Nonnull
    public DriverConstants.DeviceStatus getStatus();

    public boolean isStarted();

    public boolean start();

    public boolean start(@Nonnull PropertyValueWriter valueWriter);
}
