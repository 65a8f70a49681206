/*
 * Exposes one driver directory as a named driver store with a single fixed category. The
 * constructor has DirectoryDriverRepository check or create the directory, and connect and
 * disconnect start and stop that repository's watchdog. Listings and downloads read the
 * repository's maps, which change only through its file callbacks.
 */
package de.syrazo.runtime.service.drivermanagement.impl.store;

import de.syrazo.drivers.api.DriverCategoryIdentifier;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.DriverStoreIdentifier;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Driver store backed by a filesystem directory.
 */
public class PathDriverStore implements DriverStore {

    private static final Logger LOGGER = LoggerFactory.getLogger(PathDriverStore.class);

    /**
     * Default app store category.
     */
    private static final String APP_STORE_CATEGORY_NAME = "Test";

    /**
     * Category identifiers supported by the PathDriverStore.
     */
    private final Set<DriverCategoryIdentifier> categoryIdentifiers = new HashSet<DriverCategoryIdentifier>();

    /**
     * Directory monitor used by the store.
     */
    private final DirectoryDriverRepository driverRepository;

    /**
     * Store identifier.
     */
    private final DriverStoreIdentifier storeIdentifier;

    /**
     * Store name.
     */
    private final String storeName;

    /**
     * Constructor.
     *
     * @param name
     *            String representing the store we want to create.
     * @param storePath
     *            Path of the drivers we want in the store.
     * @param handler
     *            the command handler we use to install/uninstall drivers.
     * @throws IOException
     *             if the repository can not be set up.
     */
    public PathDriverStore(final String name, final Path storePath, final DriverFileHandler handler) throws IOException {
        Validate.notNull(name, "name must not be null");
        Validate.notNull(storePath, "storePath must not be null");
        Validate.notNull(handler, "handler must not be null");

        // Null was rejected above, so only the empty string is left to check here.
        if (name.length() == 0) {
            throw new IllegalArgumentException("name must be not empty");
        }

        // The path is resolved against the working directory at construction; the repository
        // throws IOException if it cannot create the directory, or IllegalArgumentException if the
        // path is a regular file.
        this.driverRepository = new DirectoryDriverRepository(storePath.toAbsolutePath(), handler);
        this.storeName = name;
        this.storeIdentifier = new DriverStoreIdentifier(name);
        // Each store holds exactly one category, the constant name, and getAvailableBinaries
        // filters against it.
        this.categoryIdentifiers.add(new DriverCategoryIdentifier(APP_STORE_CATEGORY_NAME));
    }

    @Override
    public final void connect() {
        this.driverRepository.connect();
        LOGGER.debug("Connected PathDriverStore.");
    }

    @Override
    public final void disconnect() {
        // Stopping the watchdog does not clear the repository maps, so drivers already seen stay
        // listed and downloadable.
        this.driverRepository.disconnect();
        LOGGER.debug("Disconnected PathDriverStore.");
    }

    @Override
    public final byte[] download(final DriverIdentifier identifier) throws IOException {
        Validate.notNull(identifier, "identifier must not be null");
        // An unknown identifier comes back as an IOException from the repository, not as
        // UnknownEntityIdentifierException.
        return this.driverRepository.getDriverBinary(identifier);
    }

    @Override
    public final Set<DriverIdentifier> getAvailableBinaries(final DriverCategoryIdentifier... categoryIdentifier) {
        Validate.notNull(categoryIdentifier, "categoryIdentifier must not be null");
        Collection<DriverCategoryIdentifier> searchedIdentifiers = Arrays.asList(categoryIdentifier);
        // A listing is returned only if every requested category is in this store: asking for the
        // one category gives all drivers, and asking for it plus any other gives an empty set. An
        // empty varargs array passes containsAll and also returns all drivers. The repository
        // returns a new set copied under its read lock; the other branch returns an immutable
        // empty set.
        return (this.categoryIdentifiers.containsAll(searchedIdentifiers)
                ? this.driverRepository.getAvailableDrivers() : Collections.<DriverIdentifier> emptySet());
    }

    @Override
    public final Set<DriverCategoryIdentifier> getCategoryIdentifiers() {
        // Read-only view, so callers cannot change the set that filtering depends on.
        return Collections.unmodifiableSet(this.categoryIdentifiers);
    }

    @Override
    public final DriverStoreIdentifier getIdentifier() {
        return this.storeIdentifier;
    }

    @Override
    public final String getName() {
        return this.storeName;
    }
}
