/*
 * Adapts the driver-configuration serialization utility to the storage converter interface as one
 * shared instance, reached through getInstance because the constructor is private. Reading
 * delegates to fromString and writing to toString.
 */
package de.syrazo.runtime.service.drivermanagement.storage;

import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.api.jaxb.DriverConfigurationSerializationUtility;
import de.syrazo.runtime.service.storage.StorageResourceWithInitialFile;

import java.util.Collections;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class DataPointConfigurationConverter implements StorageResourceWithInitialFile.Converter<Iterable<DataPointConfiguration>> {
    @Nonnull
    private static final StorageResourceWithInitialFile.Converter<Iterable<DataPointConfiguration>> INSTANCE = new DataPointConfigurationConverter();

    @Nonnull
    public static StorageResourceWithInitialFile.Converter<Iterable<DataPointConfiguration>> getInstance() {
        return INSTANCE;
    }

    private DataPointConfigurationConverter() {

    }

    @Nonnull
    @Override
    public Iterable<DataPointConfiguration> convertFromString(@Nullable String string) {
        // A null input yields an immutable empty set instead of reaching the parser, so callers
        // get a non-null iterable even when there is no text.
        if (string == null) return Collections.emptySet();
        return DriverConfigurationSerializationUtility.fromString(string);
    }

    @Nonnull
    @Override
    public String convertToString(@Nullable Iterable<DataPointConfiguration> object) {
        return DriverConfigurationSerializationUtility.toString(object);
    }
}
