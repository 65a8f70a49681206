package de.syrazo.runtime.service.drivermanagement.impl.manager;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.SYRAZODeviceManagement;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorage;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.utilities.disposeable.DisposeableReference;

import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nonnull;

/**
 * <h1>Driver API Factory</h1>
 * 
 *         This interface describes a factory for components of the SYRAZO
 *         driver API. For each {@link SYRAZODriver} one instance of this
 *         factory is being used to create all components required by a driver.
 *         These components include
 *         <ul>
 *         <li>dispatchers and schedulers</li>
 *         <li>notification APIs</li>
 *         <li>stream management APIs</li>
 *         <li>device management APIs</li>
 *         <li>discovery APIs</li>
 *         <li>data point configuration APIs</li>
 *         </ul>
 * 
 */
public interface DriverAPIFactory {

    /**
     * Create a new data point configuration store API for a given
     * {@code driverIdentifier}.
     * 
     * @param driverIdentifier
     *            of the driver to create a data point configuration storage for
     * @return a valid created storage API for the driver identified by
     *         {@code driverIdentifier}; the caller must take care as to when to
     *         delete that instance
     * @throws DriverAPIFactoryException
     *             in case of an error during creation of the API
     */
    @Nonnull
    DataPointConfigurationStorage createDataPointConfigurationStorage(
            @Nonnull DriverIdentifier driverIdentifier)
            throws DriverAPIFactoryException;

    /**
     * Creates a new mangement API for data streams for a given
     * {@code driverIdentifier}. For all underlying APIs the helper class
     * {@link DisposeableReference} has to be used to ensure that all APIs that
     * are outlived by the returned instance are not reclaimed by the garbage
     * collector independently.
     * 
     * @param driverIdentifier
     *            of the driver to create a data stream management API for
     * @return a valid data stream management API for the driver identified by
     *         {@code driverIdentifier}; the caller must take care as to when to
     *         delete that instance
     * @throws DriverAPIFactoryException
     *             in case of an error during creation of the API
     */
    @Nonnull
    DisposeableReference<DataStreamManagement> createDataStreamManagement(
            @Nonnull DriverIdentifier driverIdentifier)
            throws DriverAPIFactoryException;

    /**
     * Creates a new API for management of devices for a given
     * {@code driverIdentifier}.
     * 
     * @param driverIdentifier
     *            of the driver to create a device mangement API for
     * @return a valid device management API for the driver identified by
     *         {@code driverIdentifier}; it is not necessary to manually destroy
     *         this API
     * @throws DriverAPIFactoryException
     *             in case of an error during creation of the API
     */
    @Nonnull
    SYRAZODeviceManagement createDeviceManagement(
            @Nonnull DriverIdentifier driverIdentifier)
            throws DriverAPIFactoryException;

    /**
     * Creates a new registry API for devices discovery for a given
     * {@code driverIdentifier}.
     * 
     * @param driverIdentifier
     *            of the driver to create a registry for device discoverers for
     * @return a valid registry for device discoverers for the driver identified
     *         by {@code driverIdentifier}; the caller must take care as to when
     *         to delete that instance
     * @throws DriverAPIFactoryException
     *             in case of an error during creation of the API
     */
    @Nonnull
    DiscovererRegistry createDiscovererRegistry(
            @Nonnull DriverIdentifier driverIdentifier)
            throws DriverAPIFactoryException;

    /**
     * Creates a new dispatcher/scheduler for a given {@code driverIdentifier}.
     * 
     * @param driverIdentifier
     *            of the driver to create a scheduler for
     * @return a valid scheduler for driverIdentifier; the caller must take care as to
     *         when to delete that instance
     * @throws DriverAPIFactoryException
     *             in case of an error during creation of the API
     */
    @Nonnull
    ScheduledExecutorService createExecutorService(
            @Nonnull DriverIdentifier driverIdentifier)
            throws DriverAPIFactoryException;

    /**
     * Creates a new API for managing notifications for a given
     * {@code driverIdentifier}. The API is used by a driver to push
     * notifications to groups of interested users. For all underlying APIs the
     * helper class {@link DisposeableReference} has to be used to ensure that
     * all APIs that are outlived by the returned instance are not reclaimed by
     * the garbage collector independently.
     * 
     * @param driverIdentifier
     *            of the driver to create a notification API for
     * @return a valid notification API for the driver identified by
     *         {@code driverIdentifier}; the caller must take care as to when to
     *         delete that instance
     * @throws DriverAPIFactoryException
     *             in case of an error during creation of the API
     */
    @Nonnull
    DriverNotificationAPI createNotificationAPI(
            @Nonnull DriverIdentifier driverIdentifier)
            throws DriverAPIFactoryException;
}
