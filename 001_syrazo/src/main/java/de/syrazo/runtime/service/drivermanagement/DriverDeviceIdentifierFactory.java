package de.syrazo.runtime.service.drivermanagement;

import de.syrazo.runtime.identifier.DeviceIdentifier;

/**
 * <p>
 * A <code>DriverDeviceIdentifierFactory</code> is used to
 * make device identifiers unambiguous across multiple
 * SYRAZO drivers.
 * </p>
 */
public interface DriverDeviceIdentifierFactory {

    /**
     * Creates a device identifier based on the device
     * identifier created by a driver.
     * 
     * @param deviceIdentifier
     *            the non-<code>null</code> device
     *            identifier originally created by a
     *            driver
     * @return the non-<code>null</code> resulting device
     *         identifier
     */
    public DeviceIdentifier createDeviceIdentifier(String deviceIdentifier);

    /**
     * Checks if a device identifier has been created by
     * this factory.
     * 
     * @param deviceIdentifier
     *            the non-<code>null</code> device
     *            identifier to check
     * @return <code>true</code> iff this factory has created
     *         the device identifier
     */
    public boolean isCreatedByThisFactory(String deviceIdentifier);

    /**
     * Maps device identifiers created before with
     * {@link #createDeviceIdentifier(String)} back to the
     * device identifier created by a driver.
     * 
     * @param deviceIdentifier
     *            the device identifier created by this
     *            factory
     * @return the original non-<code>null</code> device
     *         identifier
     * @throws IllegalArgumentException
     *             Thrown if the provided device identifier
     *             has not been produced by this factory.
     *             Invoke {@link #isCreatedByThisFactory(String)}
     *             before using this method.
     */
    public String getOriginalDeviceIdentifierFromDriver(String deviceIdentifier);

}
