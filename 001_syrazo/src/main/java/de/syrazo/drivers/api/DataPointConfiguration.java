package de.syrazo.drivers.api;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * The configuration of a data point.
 */
public interface DataPointConfiguration {

    /**
     * The immutable DataPointConfiguration implementation
     */
    @javax.annotation.concurrent.Immutable
    public static final class Immutable implements DataPointConfiguration {

        /**
         * Shared zero-length array so the no-entry factory overloads need no new array per call.
         */
        private static final StringEntry[] EMPTY = new StringEntry[0];

        @Nonnull
        private final Map<String, String> configuration;

        @Nonnull
        private final Set<String> configurationKeys;

        @Nonnull
        private final DataPointIdentifier identifier;

        private final boolean readable;

        private final boolean writable;

        /**
         * Rejects a null identifier and the combination of neither readable nor writable. Null
         * entries are treated as empty. Pairs with a null key or a null value are dropped silently
         * rather than rejected.
         */
        private Immutable(@Nonnull DataPointIdentifier dataPointIdentifier, boolean isReadable, boolean isWritable,
                @Nullable Map<String, String> configurationEntries) {
            this.identifier = Validate.notNull(dataPointIdentifier, "'dataPointIdentifier' must not be null");
            if (!(isWritable || isReadable)) {
                throw new IllegalArgumentException("DataPoint cannot be not readable and not writable at the same time");
            }

            if (configurationEntries == null) {
                this.configuration = Collections.emptyMap();
                this.configurationKeys = Collections.emptySet();
            } else {
                // Holds the caller's map lock while iterating, so a caller that guards its map the
                // same way cannot change it mid-copy. A map mutated without that lock can still
                // fail the iteration.
                synchronized (configurationEntries) {
                    if (configurationEntries.isEmpty()) {
                        this.configuration = Collections.emptyMap();
                        this.configurationKeys = Collections.emptySet();
                    } else {
                        // Copies into a private map, so later changes to the caller's map do not
                        // reach this instance.
                        this.configuration = new HashMap<>();

                        for (Map.Entry<String, String> configurationEntry : configurationEntries.entrySet()) {
                            String key = configurationEntry.getKey();
                            String value = configurationEntry.getValue();
                            if (key != null && value != null) {
                                this.configuration.put(key, value);
                            }
                        }

                        // The key set is a read-only view of the private copy. Because that copy
                        // is never changed after construction, the view stays fixed.
                        this.configurationKeys = Collections.unmodifiableSet(this.configuration.keySet());
                    }
                }
            }

            this.readable = isReadable;
            this.writable = isWritable;
        }

        /**
         * Creates an immutable copy of the given prototype
         *
         * @param prototype
         *            The prototype that shall be copied
         * @return The newly created data point configuration
         */
        @SuppressFBWarnings(
            value = "RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE",
            justification = "Protection against external driver code")
        @Nonnull
        public static DataPointConfiguration create(@Nonnull DataPointConfiguration prototype) {
            // Prototypes may come from driver code, so a null key set is tolerated despite the
            // annotation.
            Validate.notNull(prototype, "'prototype' must not be null");

            Set<String> configurationKeys = prototype.getConfigurationKeys();
            Map<String, String> configuration;

            if (configurationKeys == null) {
                configuration = Collections.emptyMap();
            } else {
                configuration = new HashMap<>();
                // Null keys are skipped. Keys whose value lookup returns null are put here but
                // dropped by the constructor.
                for (String configurationKey : configurationKeys) {
                    if (configurationKey != null) {
                        configuration.put(configurationKey, prototype.getConfigurationValue(configurationKey));
                    }
                }
            }

            // The readable and writable flags are checked again by the constructor, so a prototype
            // with both false throws here.
            return new DataPointConfiguration.Immutable(prototype.getIdentifier(), prototype.isReadable(),
                    prototype.isWritable(), configuration);
        }

        @Nonnull
        public static DataPointConfiguration create(@Nonnull DataPointIdentifier identifier, boolean isReadable,
                boolean isWritable) {
            return create(identifier, isReadable, isWritable, EMPTY);
        }

        /**
         * Entries are copied in array order. With duplicate keys the last entry wins. A null array
         * or a zero-length array yields an empty configuration. A null element inside the array
         * throws NullPointerException on getKey.
         */
        @Nonnull
        public static <E extends Map.Entry<String, String>> DataPointConfiguration create(
                @Nonnull DataPointIdentifier identifier, boolean isReadable, boolean isWritable, @Nullable E... entries) {
            Map<String, String> configurationEntries;
            if (entries == null) {
                configurationEntries = Collections.emptyMap();
            } else if (entries.length < 1) {
                configurationEntries = Collections.emptyMap();
            } else {
                configurationEntries = new HashMap<>();
                for (int i = 0; i < entries.length; i++) {
                    E entry = entries[i];
                    configurationEntries.put(entry.getKey(), entry.getValue());
                }
            }

            return new DataPointConfiguration.Immutable(identifier, isReadable, isWritable, configurationEntries);
        }

        @Nonnull
        public static DataPointConfiguration createR(@Nonnull DataPointIdentifier identifier) {
            return createR(identifier, EMPTY);
        }

        /**
         * Creates a new immutable data point configuration with read access
         *
         * @param identifier
         *            The identifier of the data point
         * @param entries
         *            Optional entries for the configuration (Can be omitted)
         * @return The newly created data point configuration
         */
        @Nonnull
        public static DataPointConfiguration createR(@Nonnull DataPointIdentifier identifier, StringEntry... entries) {
            return create(identifier, true, false, entries);
        }

        @Nonnull
        public static DataPointConfiguration createRW(@Nonnull DataPointIdentifier identifier) {
            return createRW(identifier, EMPTY);
        }

        /**
         * Creates a new immutable data point configuration with read/write access
         *
         * @param identifier
         *            The identifier of the data point
         * @param entries
         *            Optional entries for the configuration (Can be omitted)
         * @return The newly created data point configuration
         */
        @Nonnull
        public static DataPointConfiguration createRW(@Nonnull DataPointIdentifier identifier,
                StringEntry... entries) {
            return create(identifier, true, true, entries);
        }

        @Nonnull
        public static DataPointConfiguration createW(@Nonnull DataPointIdentifier identifier) {
            return createW(identifier, EMPTY);
        }

        /**
         * Creates a new immutable data point configuration with write access
         *
         * @param identifier
         *            The identifier of the data point
         * @param entries
         *            Optional entries for the configuration (Can be omitted)
         * @return The newly created data point configuration
         */
        @Nonnull
        public static DataPointConfiguration createW(@Nonnull DataPointIdentifier identifier, StringEntry... entries) {
            return create(identifier, false, true, entries);
        }

        @Override
        @Nonnull
        public Set<String> getConfigurationKeys() {
            return this.configurationKeys;
        }

        /**
         * A null key is rejected with IllegalArgumentException rather than returning null. An
         * unknown key returns null.
         */
        @Override
        public String getConfigurationValue(String key) {
            if (key == null) {
                throw new IllegalArgumentException("key argument must not be null");
            }

            return this.configuration.get(key);
        }

        @Override
        @Nonnull
        public DataPointIdentifier getIdentifier() {
            return this.identifier;
        }

        @Override
        public boolean isReadable() {
            return this.readable;
        }

        @Override
        public boolean isWritable() {
            return this.writable;
        }
    }

    @Nonnull
    public Set<String> getConfigurationKeys();

    /**
     * Returns the value of the requested configuration by the given key
     *
     * @param key
     *            The key that identifies the value (in most cases the key must
     *            be known by the caller)
     *
     * @return The requested configuration value
     */
    @Nullable
    public String getConfigurationValue(String key);

    @Nonnull
    public DataPointIdentifier getIdentifier();

    public boolean isReadable();

    public boolean isWritable();

}
