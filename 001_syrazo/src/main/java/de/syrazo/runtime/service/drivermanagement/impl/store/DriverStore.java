/*
 * Narrows the generic binary store to drivers, keyed by store, category and driver identifiers,
 * and adds download, which returns the full bytes of one driver by identifier.
 */
package de.syrazo.runtime.service.drivermanagement.impl.store;

import de.syrazo.common.binary.exceptions.UnknownEntityIdentifierException;
import de.syrazo.common.binary.store.BinStore;
import de.syrazo.drivers.api.DriverCategoryIdentifier;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.DriverStoreIdentifier;

import java.io.IOException;

interface DriverStore extends BinStore<DriverStoreIdentifier, DriverCategoryIdentifier, DriverIdentifier> {
    byte[] download(DriverIdentifier identifier) throws UnknownEntityIdentifierException, IOException;
}
