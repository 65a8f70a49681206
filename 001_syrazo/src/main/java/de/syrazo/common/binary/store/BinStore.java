package de.syrazo.common.binary.store;

import de.syrazo.common.identifier.EntityIdentifier;

import java.util.Set;

/**
 * {@link BinStore} is an interface for binary stores.
 */
public interface BinStore<BinStoreIdentifier extends EntityIdentifier, BinStoreCategoryIdentifier extends EntityIdentifier, BinIdentifier extends EntityIdentifier> {

    /**
     * Connects the {@link BinStore} to the binary repository.
     */
    void connect();

    /**
     * Disconnects the {@link BinStore} from the binary repository.
     */
    void disconnect();

    /**
     * Returns all available binary identifiers for specific
     * category identifiers. If no category identifier is
     * specified, then all binary identifiers available will be returned.
     *
     * @param binStoreCategoryIdentifiers the category identifiers to filter
     * @return the binary identifiers available
     */
    Set<BinIdentifier> getAvailableBinaries(BinStoreCategoryIdentifier... binStoreCategoryIdentifiers);

    /**
     * Returns the identifiers of the categories of available binaries
     *
     * @return the category identifiers available.
     */
    Set<BinStoreCategoryIdentifier> getCategoryIdentifiers();

    /**
     * Returns the identifier unique to the binary store object itself.
     *
     * @return the identifier of this binary store object.
     */
    BinStoreIdentifier getIdentifier();

    /**
     * Returns a meaningful name of the binary store object.
     *
     * @return the name of this binary store object.
     */
    String getName();

}
