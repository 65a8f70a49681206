package de.syrazo.runtime.service.storage;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores a value associated with a persistent resource, e. g. state information of a service or a device, in an instance of {@link SYRAZOStorageServiceAccess.Storage}. The value is
 * provided as a string representation but then can be converted back to its natural form, e. g. a Java object. To bring up the values the first time, initial values can be loaded from a
 * file. Instances of {@link Converter}, injected during construction, are used to convert values to and from string representations.
 * <p>
 * This class loads initial values from files only when it is run for the first time or when the initial file is modified, and loads the value from the underlying storage otherwise.
 * </p>
 * 
 * @param <O> type of object to be returned when loading the resource using {@link #load()}
 */
@SuppressFBWarnings(value = "DM_DEFAULT_ENCODING", justification = "Changing to a specific encoding may break SYRAZO installations already in the field. "
        + "If they already have storage resources stored with a different default encoding.")
public final class StorageResourceWithInitialFile<O> {

    /**
     * Used to save a resource in a different thread.
     * 
     * @param <O> type of object to be saved later (deferred) by this class.
     */
    private static final class SaveStorageResourceRunnable<O> implements Runnable {

        // ******************** CONSTANTS ********************

        /**
         * Used for logging.
         */
        @Nonnull
        private static final Logger LOGGER = LoggerFactory.getLogger(SaveStorageResourceRunnable.class);

        // ******************** PRIVATE ATTRIBUTES ********************

        /**
         * Persistent resource to be saved by this runnable.
         */
        @Nonnull
        private final StorageResourceWithInitialFile<O> resource;

        /**
         * Object from which a string representation is to be created and saved.
         */
        @Nonnull
        private final O value;

        // ******************** CONSTRUCTION ********************

        /**
         * Initializes the instance to save the given value in the given storage resource.
         * 
         * @param resourceToSave persistent resource the value is saved in
         * @param valueToSave object from which a string representation is to be created and saved.
         * 
         * @throws IllegalArgumentException if an argument equals <code>null</code>
         */
        SaveStorageResourceRunnable(final StorageResourceWithInitialFile<O> resourceToSave, final O valueToSave) {
            // Both checks run here, on the caller's thread, so a null surfaces at creation time
            // rather than later inside run() on a worker thread.
            if (resourceToSave == null) {
                throw new IllegalArgumentException("resourceToSave argument must not be null");
            }
            if (valueToSave == null) {
                throw new IllegalArgumentException("valueToSave argument must not be null");
            }
            this.resource = resourceToSave;
            this.value = valueToSave;
        }

        // ******************** PUBLIC METHODS ********************

        @Override
        public void run() {
            try {
                // save() wraps every conversion and storage failure in an IllegalStateException,
                // so catching RuntimeException below covers all failures that save() reports.
                this.resource.save(this.value);
                SaveStorageResourceRunnable.LOGGER.trace("Saved value to storage resource '{}'", this.resource.resourceName);
            } catch (RuntimeException e) {
                // The failure is only logged: nothing observes a Runnable's outcome, and letting
                // the exception escape could end the executing thread without any record.
                SaveStorageResourceRunnable.LOGGER.warn("Failed to save value to storage resource due to error: {}", e.getMessage(), e);
            }
        }

    }

    /**
     * Converts an object of a certain type from and to a string representation.
     * 
     * @param <O> type supported by this converter
     */
    public interface Converter<O> {

        /**
         * Creates the string representation from the given object of type <code>O</code>.
         * 
         * @param obj The object to convert to a string or <code>null</code>. If <code>obj</code> is <code>null</code>, this converter should deliver an
         *        object that can be serialized as a string. This behavior might be used to provide initial values.
         * @return non-<code>null</code> string representation, provided by this converter.
         * @throws IllegalArgumentException if the string cannot be created using the given object.
         */
        @Nonnull
        public String convertToString(@Nullable O obj);

        /**
         * Creates an object of type <code>O</code> from the given string representation.
         * 
         * @param string The content (non-<code>null</code>) to convert to an object. If <code>string</code> is <code>null</code>, an object representing initial state should be delivered.
         * @return non-<code>null</code> object, provided by this converter. Must be of type <code>O</code>.
         * @throws IllegalArgumentException if the object cannot be created using the given string.
         */
        @Nonnull
        public O convertFromString(@Nullable String string);

    }

    /**
     * 
     * @param valueToSave The value to be saved by the runnable.
     * 
     * @return Runnable that can be used to save the given value in another thread.
     */
    public @Nonnull
    Runnable createSaveRunnable(final O valueToSave) {
        // The value is checked for null now, not when the runnable later runs.
        return new SaveStorageResourceRunnable<O>(this, valueToSave);
    }

    /**
     * Reads with the platform default charset, matching the suppressed DM_DEFAULT_ENCODING warning
     * on the class. Line terminators are kept as they appear in the stream, so the initial file's
     * content reaches the converter unchanged.
     */
    private static String readString(final InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        try {
            StringBuilder dataBuffer = new StringBuilder();
            int ch;
            while ((ch = reader.read()) != -1) {
                dataBuffer.append((char) ch);
            }
            return dataBuffer.toString();
        } finally {
            // Closing the reader also closes the given stream; the caller closes the stream again
            // in its own finally block.
            reader.close();
        }
    }

    /**
     * Used for logging.
     */
    @Nonnull
    private static final transient Logger LOG = LoggerFactory.getLogger(StorageResourceWithInitialFile.class);

    // ******************** ATTRIBUTES ********************

    /**
     * Internal name given to the resource when saving it to the storage.
     */
    @Nonnull
    private final String resourceName;

    /**
     * Internal name of the timestamp resource in the storage.
     */
    @Nonnull
    private final String timestampResourceName;

    /**
     * The non-<code>null</code> storage instance which is to be used by this instance for persisting this storage resource.
     */
    @Nonnull
    private final SYRAZOStorageServiceAccess.Storage storage;

    /**
     * The initial file, which may, but may not exist yet.
     */
    @Nonnull
    private final File initialFile;

    /**
     * Converts the resource between string and object representation.
     */
    @Nonnull
    private final Converter<O> converter;

    // ******************** CONSTRUCTION ********************

    /**
     * Initializes this instance.
     * 
     * @param storageToUse The non-<code>null</code> storage instance which is to be used by this instance for persisting this storage resource.
     * @param resourceFile The file with original content. Used for the first load of the resource. This file may, but may not exist yet.
     * @param nameOfResource The non-<code>null</code> internal name given to the resource when saving it to the storage.
     * @param nameOfTimestampResource The non-<code>null</code> internal name of the resource in which the timestamp of the last load of the file is stored.
     * @param resourceConverter The non-<code>null</code> converter used to convert the resource object into its string representation and vice versa.
     * 
     * @throws IllegalArgumentException if <code>storageToUse</code>, <code>nameOfResource</code>, <code>nameOfTimestampResource</code> or <code>resourceConverter</code> is
     *         <code>null</code>.
     */
    public StorageResourceWithInitialFile(final SYRAZOStorageServiceAccess.Storage storageToUse, final File resourceFile, final String nameOfResource,
            final String nameOfTimestampResource, final Converter<O> resourceConverter) {
        if (storageToUse == null) {
            throw new IllegalArgumentException("storageToUse argument must not be null");
        }
        if (nameOfResource == null) {
            throw new IllegalArgumentException("nameOfResource argument must not be null");
        }
        if (nameOfTimestampResource == null) {
            throw new IllegalArgumentException("nameOfTimestampResource argument must not be null");
        }
        if (resourceConverter == null) {
            throw new IllegalArgumentException("resourceConverter argument must not be null");
        }

        this.storage = storageToUse;
        // Unlike the other arguments, the file may be null; isFileModifiedAfter and
        // loadFromInitialFile both handle that case.
        this.initialFile = resourceFile;
        this.converter = resourceConverter;
        this.resourceName = nameOfResource;
        this.timestampResourceName = nameOfTimestampResource;
    }

    /**
     * Retrieves the time stamp of the last initial file load.
     * 
     * @return Time of the last initial file load in milliseconds, or <code>0</code> if no time stamp is stored or it cannot be parsed.
     * @throws SYRAZOStorageServiceException If the time stamp resource cannot be accessed in the storage.
     */
    private long getLastFileLoadTime() throws SYRAZOStorageServiceException {
        // A missing timestamp resource yields 0, so any existing initial file counts as modified
        // after the last load.
        SYRAZOStorageServiceAccess.IndividualResource resource = this.storage.getRoot().getIndividualResource(this.timestampResourceName);
        if (resource == null) {
            return 0;
        }

        try {
            // saveLastFileLoadDate stores the time in milliseconds, the precision of the file's
            // modification time it is compared with. A date stored before in the locale dependent
            // default DateFormat, which omits seconds, is still read: a load at 10:15:42 as 10:15:00.
            String loadDate = SYRAZOStorageServiceUtility.read(this.storage, resource);
            return loadDate.matches("\\d+") ? Long.parseLong(loadDate) : DateFormat.getInstance().parse(loadDate).getTime();
        } catch (ParseException e) {
            // An unparsable timestamp is logged but treated like a missing one, which makes the
            // next load reread an existing initial file.
            StorageResourceWithInitialFile.LOG.error("Failed to parse last resource load date from resource {}. Parsing error: {}", resource, e.getMessage(), e);
        }

        return 0;
    }

    /**
     * Retrieves (or creates) a resource of the given name, and saves the given resource string in it.
     * 
     * @param resourceString The non-<code>null</code> resource string to save.
     * 
     * @throws NullPointerException If <code>resourceString</code> is <code>null</code>.
     * @throws IllegalStateException If the resource cannot be loaded, created or written in the storage.
     */
    private synchronized void saveResourceStringInStorage(final @Nonnull String resourceString) {
        // The string is checked before any storage resource gets created, so a null leaves no
        // empty resource behind.
        Validate.notNull(resourceString, "'resourceString' must not be null");

        SYRAZOStorageServiceAccess.IndividualResource resource;
        try {
            resource = this.storage.getOrCreateIndividualResource(this.resourceName, this.storage.getRoot());
        } catch (SYRAZOStorageServiceException e) {
            throw new IllegalStateException(MessageFormat.format("Failed to get/create storage resource ''{0}'', due to an unexpected storage error: {1}", this.resourceName, e.getMessage()), e);
        }

        try {
            // The last argument is passed as false in every write in this class, both here and for
            // the timestamp.
            SYRAZOStorageServiceUtility.write(this.storage, resource, resourceString, false);
        } catch (SYRAZOStorageServiceException e) {
            throw new IllegalStateException(MessageFormat.format("Failed to save content of resource ''{0}'' in storage, due to an unexpected storage error: {1}", this.resourceName, e.getMessage()), e);
        }
    }

    // ******************** PUBLIC METHODS ********************

    /**
     * <p>
     * Loads the object associated with this instance. If the storage described by this instance has not been run for the first time yet, the object, which may vary depending on user input
     * or other conditions during runtime, is converted from the exemplary object given in the resource file. If this is not the first run, the instance attempts to load a previously saved
     * object instead, using the file only if necessary.
     * </p>
     * <p>
     * The initial file is loaded again if it has been modified after the last time it was loaded. Values loaded from the file or from the converter are saved in the backing storage.
     * </p>
     * 
     * @return The non-<code>null</code> object.
     * 
     * @throws IllegalStateException If no object can be loaded for some reason.
     */
    @Nonnull
    public synchronized O load() {
        // Decision order: if no saved value exists, try the file, then the converter default. If a
        // saved value exists and the file is newer than the last file load, try the file, then the
        // saved value, then the converter default. Otherwise try the saved value, then the file,
        // then the converter default.
        SYRAZOStorageServiceAccess.IndividualResource resource;
        try {
            resource = this.storage.getRoot().getIndividualResource(this.resourceName);
        } catch (SYRAZOStorageServiceException e1) {
            throw new IllegalStateException(MessageFormat.format("Failed to load resource ''{0}'' from storage", this.resourceName), e1);
        }

        if (resource == null) {
            try {
                /*
                 * No value was saved so far. Let's try to use the file first.
                 */
                return loadFromInitialFileWithoutResourceFallback();
            } catch (IllegalStateException e1) {
                /*
                 * No file available, use the initial value from an instance of the converter.
                 */
                try {
                    return loadInitialConverterValue();
                } catch (IllegalStateException e2) {
                    /*
                     * Even the initial value from the converter failed somehow. Let's give up.
                     */
                    StorageResourceWithInitialFile.LOG.warn("Failed to load initial value from converter due to error: {}", e2.getMessage(), e2);
                    // The file error, not the converter error, is rethrown, because it explains
                    // why no initial value was found; the converter error has just been logged.
                    throw e1;
                }
            }
        }

        long lastFileLoadTime;
        try {
            // The timestamp is only consulted once a saved value exists; first runs skip it
            // entirely.
            lastFileLoadTime = getLastFileLoadTime();
        } catch (SYRAZOStorageServiceException e) {
            throw new IllegalStateException(MessageFormat.format("Failed to read last initial file load date of resource ''{0}'' in storage, due to an unexpected storage error: {1}",
                    this.resourceName, e.getMessage()), e);
        }

        /*
         * If the file has been modified, we see this as a change in the value and thus attempt to set up a new value. Fall back to the previously saved resource in storage, if necessary.
         */
        if (StorageResourceWithInitialFile.isFileModifiedAfter(this.initialFile, lastFileLoadTime)) {
            // This path only runs when the file exists, so a missing or null file can never
            // override a saved value.
            return loadFromInitialFileWithResourceFallback(resource);
        } else {
            return loadFromResourceWithInitialValueFallback(resource);
        }
    }

    /**
     * Same as {@link #loadFromInitialFileWithoutResourceFallback()}, but tries to load from the given resource if loading from the file fails.
     * 
     * @return Object of type <code>O</code>, created from the given file.
     * 
     * @param resource storage resource holding the saved value
     * @throws IllegalArgumentException if an argument is <code>null</code>
     * @throws IllegalStateException If loading fails for some reason.
     */
    private synchronized O loadFromInitialFileWithResourceFallback(final SYRAZOStorageServiceAccess.IndividualResource resource) {
        // load() never passes null here, because the null case returns earlier.
        if (resource == null) {
            throw new IllegalArgumentException("'resource' argument must not be null");
        }

        try {
            return loadFromInitialFileWithoutResourceFallback();
        } catch (IllegalStateException e) {
            StorageResourceWithInitialFile.LOG.warn("Failed to load value from initial file due to error: {}. Attempting to load value from storage resource.", e.getMessage(), e);

            /*
             * No value could be loaded from the file. Use the previously saved value from resource storage instead, if available.
             */
            try {
                // A file that exists but fails to read or convert does not discard the saved
                // value. Note that a failed conversion still leaves the new timestamp in place,
                // because loadFromInitialFile writes it before conversion.
                return loadFromResourceWithoutInitialValueFallback(resource);
            } catch (IllegalStateException e1) {
                /*
                 * No stored value available either, use the initial value from an instance of the converter.
                 */
                try {
                    return loadInitialConverterValue();
                } catch (IllegalStateException e2) {
                    /*
                     * Even the initial value from the converter failed somehow. Let's give up.
                     */
                    StorageResourceWithInitialFile.LOG.warn("Failed to load initial value from converter due to error: {}", e2.getMessage(), e2);
                    // The storage error e1 is reported as the cause. The earlier file error was
                    // already logged above.
                    throw new IllegalStateException(
                            MessageFormat
                                    .format("Failed to load resource. Attempt to load value from storage resource failed, due to error: {0}. "
                                            + "Loading initial value from file ''{1}'' failed as well.", e1.getMessage(), this.initialFile), e1);
                }
            }
        }
    }

    /**
     * Loads a resource value from the given storage resource, or uses the initial file if loading from the resource fails.
     * 
     * @return Object of type O, taken from a previously saved resource or from the initial file.
     * @param resource storage resource holding the saved value
     * @throws IllegalArgumentException if the given argument is <code>null</code>
     * @throws IllegalStateException If loading fails for some reason.
     */
    private synchronized O loadFromResourceWithInitialValueFallback(final SYRAZOStorageServiceAccess.IndividualResource resource) {
        if (resource == null) {
            throw new IllegalArgumentException("'resource' argument must not be null");
        }

        try {
            // This is the normal path for an unchanged file: the stored string is converted and
            // nothing is written back.
            return loadFromResourceWithoutInitialValueFallback(resource);
        } catch (IllegalStateException e) {
            StorageResourceWithInitialFile.LOG.warn("Failed to load value from storage resource due to error: {}. Attempting to load initial value from file.", e.getMessage(), e);

            /*
             * No stored value available, use the initial file instead.
             */
            try {
                // Reaching here overwrites the unreadable stored value with the file content and
                // refreshes the timestamp.
                return loadFromInitialFileWithoutResourceFallback();
            } catch (IllegalStateException e1) {
                /*
                 * No file available, use the initial value from an instance of the converter.
                 */
                try {
                    return loadInitialConverterValue();
                } catch (IllegalStateException e2) {
                    /*
                     * Even the initial value from the converter failed somehow. Let's give up.
                     */
                    StorageResourceWithInitialFile.LOG.warn("Failed to load initial value from converter due to error: {}", e2.getMessage(), e2);
                    throw new IllegalStateException(
                            MessageFormat
                                    .format("Failed to load resource. Attempt to load value initial value from file failed, due to error: {0}. Loading value from storage resource failed as well.",
                                            e1.getMessage()), e1);
                }
            }
        }
    }

    /**
     * Loads the initial resource value from the backing file and converts the file content to an object of type <code>O</code>.
     * 
     * @return Object of type <code>O</code>, created from the given file.
     * 
     * @throws IllegalStateException If loading fails for some reason.
     */
    @Nonnull
    private synchronized O loadFromInitialFileWithoutResourceFallback() {
        String initialValueString;

        try {
            // This call also records the load timestamp, before the content has been converted.
            initialValueString = loadFromInitialFile();
        } catch (IllegalStateException e) {
            throw new IllegalStateException(MessageFormat
                    .format("Attempt to load initial resource value from file ''{0}'' failed, due to error: {1}", this.initialFile, e.getMessage()), e);
        }

        O object;

        try {
            // Any RuntimeException from the converter is wrapped, so callers need to handle only
            // IllegalStateException.
            object = this.converter.convertFromString(initialValueString);
        } catch (RuntimeException e) {
            throw new IllegalStateException(MessageFormat.format("Converter unexpectedly failed to convert content of initial value from file ''{0}'' due to an error: {1}", this.initialFile,
                    e.getMessage()), e);
        }

        /*
         * Object creation from the file succeeded, but it still must be saved persistently in the storage. In this way, the resulting object is available during the next execution.
         */
        try {
            // The raw file text is stored, not a reconverted form of the object. A failed save is
            // tolerated because the object is already valid for this run; the next run will then
            // find no saved value and read the file again.
            saveResourceStringInStorage(initialValueString);
        } catch (RuntimeException e) {
            StorageResourceWithInitialFile.LOG.warn("Failed to save initial resource value string in storage due to an error: {}. This problem will be ignored", e.getMessage(), e);
        }

        return object;
    }

    /**
     * Loads the previously saved resource value from the backing resource storage and converts the resource content to an object of type <code>O</code>.
     * 
     * @param resource The non-<code>null</code> resource storage resource.
     * 
     * @return Object of type <code>O</code> (never <code>null</code>), created from the given storage resource.
     * 
     * @throws NullPointerException If <code>resource</code> is <code>null</code>.
     * @throws IllegalStateException If loading fails for some reason.
     */
    @Nonnull
    private synchronized O loadFromResourceWithoutInitialValueFallback(final @Nonnull SYRAZOStorageServiceAccess.IndividualResource resource) {
        Validate.notNull(resource, "'resource' must not be null");

        String resourceContent;
        try {
            // The resource is read fresh each time; no stored value is cached in this object.
            resourceContent = SYRAZOStorageServiceUtility.read(this.storage, resource);
        } catch (SYRAZOStorageServiceException e) {
            throw new IllegalStateException(MessageFormat.format("Failed to load content of resource ''{0}'' from storage, due to an unexpected storage error: {1}", this.resourceName, e.getMessage()), e);
        }

        try {
            return this.converter.convertFromString(resourceContent);
        } catch (RuntimeException e) {
            throw new IllegalStateException(MessageFormat.format(
                    "Converter unexpectedly failed to convert content of resource ''{0}'' from storage, due to an unexpected storage error: {1}", this.resourceName, e.getMessage()), e);
        }
    }

    /**
     * Creates an initial value from the converter's <code>convertFromString</code> method with <code>null</code> as the argument.
     * 
     * @return Object created, non-<code>null</code>.
     * 
     * @throws IllegalStateException If instantiation of the value object fails for some reason.
     */
    private synchronized O loadInitialConverterValue() {
        // Only IllegalArgumentException is mapped, because that is the exception the Converter
        // contract declares. Other runtime exceptions from the converter propagate unchanged.
        O object;

        try {
            /*
             * No recovery is possible here: If an illegal argument exception occurs at this point, the converter does not provide an initial value.
             */
            object = this.converter.convertFromString(null);
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException("Converter does not deliver an initial value");
        }

        // This check enforces the @Nonnull contract, since the result is returned to callers of
        // load() as non-null.
        if (object == null) {
            throw new IllegalStateException("Converter returned null");
        }

        /*
         * Object retrieval succeeded, but the initial value returned by the converter must still be saved in the resource storage to be used during subsequent executions.
         */
        String initialValueString;

        try {
            // The default is converted to its string form here, so that the next run reads back
            // the same value instead of asking the converter again.
            initialValueString = this.converter.convertToString(object);

            try {
                saveResourceStringInStorage(initialValueString);
            } catch (RuntimeException e) {
                StorageResourceWithInitialFile.LOG.warn("Failed to save initial resource value string in storage due to an error: {}. This problem will be ignored", e.getMessage(), e);
            }
        } catch (IllegalArgumentException e) {
            /*
             * The initially created object can't be serialized as string by the converter, which seems to be broken in this respect. Log a warning, but return the object anyway.
             */
            StorageResourceWithInitialFile.LOG.warn("Converter failed to create a string from its own initial value '{}' due to error: {}. This problem will be ignored", object, e.getMessage(), e);
        }

        return object;
    }

    /**
     * Converts the given object to a string and saves it in the storage resource.
     * 
     * @param objectToSave {@link Object} to be saved in the resource
     * 
     * @throws IllegalStateException If the object cannot be converted, or the resource cannot be loaded, created or written in the storage.
     */
    void save(O objectToSave) {
        String resourceString;
        try {
            // A null objectToSave is passed to the converter as-is. By the Converter contract, a
            // null input yields an initial value's string.
            resourceString = this.converter.convertToString(objectToSave);
        } catch (RuntimeException e) {
            throw new IllegalStateException(MessageFormat.format("Converter unexpectedly failed to convert initial object due to error: {0}", e.getMessage()), e);
        }

        SYRAZOStorageServiceAccess.IndividualResource resource;
        try {
            resource = this.storage.getOrCreateIndividualResource(this.resourceName, this.storage.getRoot());
        } catch (SYRAZOStorageServiceException e1) {
            throw new IllegalStateException(MessageFormat.format("Failed to get/create storage resource ''{0}'', due to an unexpected storage error: {1}", this.resourceName, e1.getMessage()), e1);
        }

        try {
            SYRAZOStorageServiceUtility.write(this.storage, resource, resourceString, false);
        } catch (SYRAZOStorageServiceException e) {
            throw new IllegalStateException(MessageFormat.format("Failed to save initial content of resource ''{0}'' in storage, due to an unexpected storage error: {1}", this.resourceName,
                    e.getMessage()), e);
        }
    }

    /**
     * Returns true if the file has been modified after the given time. If the file reference is <code>null</code> or points to a non-existent file, the method always returns false.
     * 
     * @param file The file to check for a last modification time which is later than the given time.
     * @param time If the last modification time of the file is later than this argument, the method returns <code>true</code> otherwise it returns <code>false</code>.
     * 
     * @return <code>true</code>, if <code>file</code> has been modified after the given time i. e. initial file has changed since last load, <code>false</code> otherwise.
     */
    private static boolean isFileModifiedAfter(final File file, final long time) {
        // The comparison is strict, so a modification time equal to the stored time does not count
        // as modified. A file that does not exist has a lastModified of 0, but the exists check
        // rules that out before the comparison.
        return file != null && file.exists() && file.lastModified() > time;
    }

    /**
     * Loads the textual content of the initial file and saves the current date as the date of the last initial file load.
     * 
     * @throws IllegalStateException If unexpected file, I/O or storage problems occur that cause the content to be unavailable for the given file.
     * @return Textual content of the initial file.
     */
    private String loadFromInitialFile() {
        // Each precondition failure throws IllegalStateException, which the loading chain treats
        // as "no file" and uses to fall back to the next source.
        if (this.initialFile == null) {
            throw new IllegalStateException(MessageFormat.format("Initial file is not set, skipping loading of initial content for ''{0}''", this.resourceName));
        }

        if (!this.initialFile.exists()) {
            /*
             * File does not exist.
             */
            throw new IllegalStateException(MessageFormat.format("Initial file ''{0}'' does not exist, skipping loading of initial content for ''{1}''", this.initialFile.getAbsolutePath(),
                    this.resourceName));
        }

        // The file is checked for existence and readability before opening it, so the common cases
        // produce clear messages; an IOException during reading is still handled below.
        if (!this.initialFile.canRead()) {
            /*
             * File cannot be read.
             */
            throw new IllegalStateException(MessageFormat.format("Initial file ''{0}'' is not readable, skipping loading of initial content for ''{1}''", this.initialFile.getAbsolutePath(),
                    this.resourceName));
        }

        /*
         * File exists and can be read. Read content as string.
         */
        String string;
        // in stays null if the FileInputStream constructor throws, and the finally block skips
        // closing it in that case.
        InputStream in = null;
        try {
            in = new FileInputStream(this.initialFile);
            string = StorageResourceWithInitialFile.readString(in);
        } catch (IOException e) {
            throw new IllegalStateException(
                    MessageFormat
                            .format("Failed to read initial file ''{0}'', due to an I/O error: {1}. Skipping loading of initial content for ''{2}''",
                                    this.initialFile.getAbsolutePath(), e.getMessage(), this.resourceName), e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                StorageResourceWithInitialFile.LOG.warn("Failed to close initial file '{}', due to an I/O error: {}.", this.initialFile.getAbsolutePath(), ex.getMessage(), ex);
            }
        }

        /*
         * File successfully loaded.
         */
        StorageResourceWithInitialFile.LOG.debug("Successfully loaded initial content for reasource '{}' from file '{}'", this.resourceName, this.initialFile.getAbsoluteFile());

        try {
            // The timestamp is written only after a successful read, so a failed read will be
            // retried on the next load. A storage failure here fails the whole file load even
            // though the content was read.
            saveLastFileLoadDate();
        } catch (SYRAZOStorageServiceException e) {
            throw new IllegalStateException(MessageFormat.format("Failed to save the date of the last initial file load due to a storage error: {0}", e.getMessage()), e);
        }

        return string;
    }

    /**
     * Saves the current system date with the storage.
     * 
     * @throws SYRAZOStorageServiceException If the time stamp resource cannot be created or written.
     */
    private void saveLastFileLoadDate() throws SYRAZOStorageServiceException {
        SYRAZOStorageServiceAccess.IndividualResource timestampResource = this.storage.getOrCreateIndividualResource(this.timestampResourceName, this.storage.getRoot());
        // The date is stored in milliseconds, as getLastFileLoadTime reads it; the default locale
        // format omits seconds and made a file changed earlier in the minute of its load look newer.
        SYRAZOStorageServiceUtility.write(this.storage, timestampResource, Long.toString(new Date().getTime()), false);
    }

}
