/*
 * Keeps the update service's last stored update and last notification in the version properties
 * loaded by the base class. Getters read only the in-memory Properties; storeNotified and
 * storeUpdate set their keys there, and writeVersionProperties then rewrites the whole resource
 * through outputFromStorage, creating it on the first write. The public methods are synchronized
 * on the instance, so through one accessor a read never interleaves with a store.
 */
package de.syrazo.runtime.service.update.impl.storage;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.update.Update;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple access to the (unencrypted) version data of the update service,
 * e.g. the latest update and notification ids.
 */
public class UpdateServiceStorageAccessor extends AbstractStorageAccessor {

    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateServiceStorageAccessor.class);

    /**
     * Keys of the stored resource: storeUpdate writes the two update keys, and storeNotified
     * writes the three notified keys.
     */
    protected static final String PROPERTY_UPDATE_ID = "update.id";
    protected static final String PROPERTY_UPDATE_DATA = "update.data";
    protected static final String PROPERTY_NOTIFIED_ID = "notified.id";
    protected static final String PROPERTY_NOTIFIED_DATA = "notified.data";
    protected static final String PROPERTY_NOTIFIED_TIME = "notified.time";

    public UpdateServiceStorageAccessor(SYRAZOStorageServiceAccess.Storage storage, String versionResource) throws IOException {
        super(storage, versionResource);
    }

    /**
     * Time of last update notification.
     *
     * @return -1 if not available
     */
    public final synchronized long getLastlyNotifiedTime() {
        Validate.notNull(this.getVersionProperties(), "this.getVersionProperties() must not be null");
        String tsString = this.getVersionProperties().getProperty(PROPERTY_NOTIFIED_TIME);
        // A missing key and an unparsable value both give -1; for example "42" returns 42, while
        // "abc" is caught below and also returns -1.
        if (tsString == null) {
            return -1;
        } else {
            try {
                return Long.parseLong(tsString);
            } catch (NumberFormatException ex) {
                LOGGER.warn("Could not parse ts string due to : ", ex);
                return -1;
            }
        }
    }

    /**
     * Last update notification id.
     */
    public final synchronized String getLastlyNotifiedVersion() {
        Validate.notNull(this.getVersionProperties(), "this.getVersionProperties() must not be null");
        return this.getVersionProperties().getProperty(PROPERTY_NOTIFIED_ID);
    }

    /**
     * Store last notified update id and notification time. Versions properties
     * that are already existing will be overwritten.
     *
     * @param update can't be null
     * @param notificationTs notification time
     */
    public final synchronized void storeNotified(Update update, long notificationTs) throws IOException {
        Validate.notNull(update, "update must not be null");
        Validate.notNull(update.getId(), "update.getId() must not be null");
        Validate.notNull(update.getName(), "update.getName() must not be null");
        // The in-memory values change before the write, so the getters report them even if
        // writeVersionProperties then throws.
        this.getVersionProperties().setProperty(PROPERTY_NOTIFIED_ID, update.getId());
        this.getVersionProperties().setProperty(PROPERTY_NOTIFIED_DATA, update.getName());
        // Stored as decimal text, e.g. 1500 becomes "1500", which getLastlyNotifiedTime parses
        // back with Long.parseLong.
        this.getVersionProperties().setProperty(PROPERTY_NOTIFIED_TIME, notificationTs + "");
        // Writes every key, including the update ones, since the resource is replaced as a whole.
        this.writeVersionProperties();
    }

    /**
     * Store the update id and name.
     *
     * @param update can't be null
     */
    public final synchronized void storeUpdate(Update update) throws IOException {
        Validate.notNull(update, "update must not be null");
        Validate.notNull(update.getId(), "update.getId() must not be null");
        Validate.notNull(update.getName(), "update.getName() must not be null");
        this.getVersionProperties().setProperty(PROPERTY_UPDATE_ID, update.getId());
        this.getVersionProperties().setProperty(PROPERTY_UPDATE_DATA, update.getName());
        // Same full rewrite as in storeNotified; the notified keys are written out unchanged.
        this.writeVersionProperties();
    }

    /**
     * Opens an output stream to the resource, creating it if it does not exist.
     */
    private OutputStream outputFromStorage(String resourceName) throws IOException {
        Validate.notNull(resourceName, "resourceName must not be null");
        Validate.notEmpty(resourceName, "resourceName must not be empty");
        SYRAZOStorageServiceAccess.ResourceContainer rootContainer = this.getStorage().getRoot();
        SYRAZOStorageServiceAccess.IndividualResource resource = rootContainer.getIndividualResource(resourceName);
        // An absent resource is created in the root container; a null from creation becomes an
        // IOException instead of a null stream.
        if (resource == null) {
            LOGGER.debug("IndividualResource '{}' does not exist. Creating new one.", resourceName);
            resource = this.getStorage().getOrCreateIndividualResource(resourceName, rootContainer);
            if (resource == null) {
                throw new IOException("Could not create individual resource: " + resourceName);
            }
        }
        return this.getStorage().openOutputStream(resource);
    }

    private void writeVersionProperties() throws IOException {
        OutputStream out = null;
        try {
            out = this.outputFromStorage(this.getVersionResource());
            // Passing null means no caller comment line is written before the entries.
            this.getVersionProperties().store(out, null);
        } finally {
            if (out != null) {
                // Close errors are logged, not thrown, so an exception from store is never
                // replaced by one from close.
                try {
                    out.close();
                } catch (IOException e) {
                    LOGGER.error("Caught exception while closing stream", e);
                }
            }
        }
    }
}
