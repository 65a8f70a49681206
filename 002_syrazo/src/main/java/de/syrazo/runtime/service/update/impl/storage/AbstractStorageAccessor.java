/*
 * Loads a Properties set from a named resource in a storage's root once, at construction, and
 * keeps it in memory for subclasses to read and change. The constructor checks its arguments,
 * stores the storage and resource name, then calls readVersionProperties, which looks the resource
 * up through getResourceFromStorage and loads it. A missing, unreachable or unreadable resource
 * yields empty or partly filled properties instead of an exception, so construction still succeeds
 * without version data.
 */
package de.syrazo.runtime.service.update.impl.storage;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractStorageAccessor {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractStorageAccessor.class);

    /**
     * Properties.list truncates long values, so this text is meant only for the debug log.
     */
    @Nonnull
    private static String propertiesToString(@Nonnull Properties prop) {
        StringWriter writer = new StringWriter();
        prop.list(new PrintWriter(writer));
        return writer.getBuffer().toString();
    }

    @Nonnull
    private final SYRAZOStorageServiceAccess.Storage storage;

    @Nonnull
    private final String versionResource;

    @Nonnull
    private final Properties versionProperties;

    public AbstractStorageAccessor(@Nonnull SYRAZOStorageServiceAccess.Storage storage, @Nonnull String versionResourceName) {
        this.storage = Validate.notNull(storage, "storage must not be null");
        Validate.notNull(versionResourceName, "'versionResourceName' must not be null");
        this.versionResource = Validate.notEmpty(versionResourceName, "'versionResourceName' must not be empty");
        // Runs last because readVersionProperties reads both storage and versionResource; the
        // object it returns is the one getVersionProperties hands out, so changes made through it
        // are seen by every caller.
        this.versionProperties = readVersionProperties();
    }

    @Nonnull
    public SYRAZOStorageServiceAccess.Storage getStorage() {
        return storage;
    }

    public Properties getVersionProperties() {
        return versionProperties;
    }

    @Nonnull
    public String getVersionResource() {
        return versionResource;
    }

    /**
     * @return the resource from the storage root, or null if it could not be retrieved
     */
    private SYRAZOStorageServiceAccess.IndividualResource getResourceFromStorage(@Nonnull String name) {
        try {
            return this.storage.getRoot().getIndividualResource(name);
        } catch (SYRAZOStorageServiceException e) {
            // A storage exception is logged and turned into null, so the caller treats a lookup
            // error like an absent resource.
            LOGGER.warn("Failed to retrieve resource '{}' from storage due to error: {}", name,  e.getMessage());
            return null;
        }
    }

    /**
     * @return the version properties, empty if the resource is missing or unreadable
     */
    @Nonnull
    private Properties readVersionProperties() {
        Properties properties = new Properties();
        SYRAZOStorageServiceAccess.IndividualResource resource = this.getResourceFromStorage(this.versionResource);
        if (resource == null) {
            LOGGER.warn("Version properties resource '{}' does not exist. Using empty version properties. Update service will assume initial version of SYRAZO", this.versionResource);
            return properties;
        }
        // try-with-resources closes the stream; if load fails partway, entries read before the
        // failure stay in the returned object.
        try (InputStream in = this.storage.openInputStream(resource)) {
            properties.load(in);
            LOGGER.debug("Read version properties : \n{}", propertiesToString(properties));
        } catch (IOException ex) {
            LOGGER.warn("Failed to load version properties due to : {}", ex.getMessage());
        }
        return properties;
    }
}
