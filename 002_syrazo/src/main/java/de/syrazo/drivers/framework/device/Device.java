/*
 * Contract for a device. It exposes its identifiers, its attributes through a visitor and one data
 * point configuration per property, and it takes state observers and error statuses. It is started
 * by handing it a DataPointFactory, which it uses to create its data points.
 */
package de.syrazo.drivers.framework.device;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.DataPointFactory;
import de.syrazo.drivers.framework.exception.DeviceStartException;

import java.util.Map;

import javax.annotation.Nonnull;

public interface Device {

    public void accept(@Nonnull AttributeVisitor visitor);

    public boolean attach(@Nonnull DeviceStateObserver observer);

    public boolean detach(@Nonnull DeviceStateObserver observer);

    public boolean error(@Nonnull DriverConstants.DeviceStatus status);

    @Nonnull
    public String getIdentifier();

    @Nonnull
    public String getProfileIdentifier();

    /**
     * @return a data point configuration per property identifier
     */
    @Nonnull
    public Map<String, DataPointConfiguration> getPropertyConfiguration();

    public boolean remove();

    /**
     * The factory decides how data points are built, so a wrapper that supplies its own factory
     * can intercept the values those data points report.
     */
    public void start(@Nonnull DataPointFactory factory) throws DeviceStartException;
}
