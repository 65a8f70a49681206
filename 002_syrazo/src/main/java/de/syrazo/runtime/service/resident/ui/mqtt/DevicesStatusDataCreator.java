package de.syrazo.runtime.service.resident.ui.mqtt;

import de.syrazo.api.device.client.DeviceApiClient;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import javax.annotation.Nonnull;

/**
 * Lifecycle contract: start must come before stop, and each may be called once per cycle.
 */
public interface DevicesStatusDataCreator {

    /**
     * This method creates the underlying observers and starts the
     * writing of data into the storage facade.
     *
     * @param deviceApiClient needed for the creation of the observers
     * @param storage needed for the creation of the storage facade
     *
     * @throws SYRAZOStorageServiceException thrown if an error occurs
     *         during the construction of the storage facade
     */
    void start(final @Nonnull DeviceApiClient deviceApiClient, final @Nonnull SYRAZOStorageServiceAccess.Storage storage)
            throws SYRAZOStorageServiceException;

    /**
     * This method removes all used observers from the device environment and
     * removes them.
     */
    void stop();
}
