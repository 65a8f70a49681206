package de.syrazo.runtime.service.tls;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.tls.access.TLSConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;

/**
 * {@link StorageTLSConfiguration} loads TLS keystore, truststore and passwords from an SYRAZO global storage.
 */
/* package-private */class StorageTLSConfiguration implements TLSConfiguration {

    @Nonnull
    private final SYRAZOStorageServiceAccess.Storage storage;

    @Nonnull
    private final String trustStoreResource;

    @Nonnull
    private final String keyStoreResource;

    @Nonnull
    private final char[] keyStorePassword;

    @Nonnull
    private final char[] trustStorePassword;

    /**
     * Creates a new {@link TLSConfiguration}.
     *
     * @param sourceStorage
     *            Storage where all storage resources are located. Must not be {@code null}.
     * @param trustStoreResourceName
     *            Name of the resource containing the trust store. Must not be {@code null}.
     * @param keyStoreResourceName
     *            Name of the resource containing the key store. Must not be {@code null}.
     * @param keyStorePasswordResourceName
     *            Name of the resource containing a password to access the key store. Must not be {@code null}.
     * @param trustStorePasswordResourceName
     *            Name of the resource containing a password to access the trust store. Must not be {@code null}.
     * @throws IOException
     *             If I/O errors occur while reading the passwords.
     */
    StorageTLSConfiguration(@Nonnull final SYRAZOStorageServiceAccess.Storage sourceStorage,
            @Nonnull final String trustStoreResourceName, @Nonnull final String keyStoreResourceName,
            @Nonnull final String keyStorePasswordResourceName, @Nonnull final String trustStorePasswordResourceName)
            throws IOException {
        Validate.notNull(sourceStorage, "'sourceStorage' must not be null");
        Validate.notNull(trustStoreResourceName, "'trustStoreResourceName' must not be null");
        Validate.notNull(keyStoreResourceName, "'keyStoreResourceName' must not be null");
        Validate.notNull(keyStorePasswordResourceName, "'keyStorePasswordResourceName' must not be null");
        Validate.notNull(trustStorePasswordResourceName, "'trustStorePasswordResourceName' must not be null");

        this.storage = sourceStorage;
        this.trustStoreResource = trustStoreResourceName;
        this.keyStoreResource = keyStoreResourceName;
        // Both passwords are read once here, so later changes to the password resources are not
        // picked up by this instance.
        this.keyStorePassword = loadPassword(keyStorePasswordResourceName);
        this.trustStorePassword = loadPassword(trustStorePasswordResourceName);
    }

    /**
     * Loads a password from the global runtime storage.
     *
     * @param passwordResourceName
     *            Location of the password within the global runtime storage. Must not be {@code null}.
     * @return password char array
     * @throws IOException
     *             If an I/O error occurs.
     */
    private char[] loadPassword(@Nonnull final String passwordResourceName) throws IOException {

        // A missing password resource is created rather than rejected, so it reads as empty and
        // gives an empty password.
        final SYRAZOStorageServiceAccess.IndividualResource passwordResource = storage
                .getOrCreateIndividualResource(passwordResourceName, storage.getRoot());
        final char[] password;
        try (InputStream inputStream = storage.openInputStream(passwordResource)) {
            final List<String> passwordLine = IOUtils.readLines(inputStream, StandardCharsets.UTF_8);
            // Lines are joined without separators, so line breaks are dropped; for example
            // "ab\ncd" becomes "abcd".
            final String passwordString = String.join("", passwordLine);
            password = passwordString.toCharArray();
        }

        return password;
    }

    @Override
    @Nonnull
    public final char[] getKeyStorePassword() {
        // A copy is returned so that callers who clear or change the array do not alter the stored
        // password.
        return Arrays.copyOf(keyStorePassword, keyStorePassword.length);
    }

    @Override
    @Nonnull
    public final InputStream getKeyStoreInputStream() throws IOException {
        // A missing key store resource is created empty instead of failing here, so the error
        // shows only when the store is parsed; the caller must close the stream.
        return storage.openInputStream(storage.getOrCreateIndividualResource(keyStoreResource, storage.getRoot()));
    }

    @Override
    @Nonnull
    public final char[] getTrustStorePassword() {
        return Arrays.copyOf(trustStorePassword, trustStorePassword.length);
    }

    @Override
    @Nonnull
    public final InputStream getTrustStoreInputStream() throws IOException {
        return storage.openInputStream(storage.getOrCreateIndividualResource(trustStoreResource, storage.getRoot()));
    }

    @Override
    public final String toString() {
        // Only the storage is printed, so the passwords and resource names stay out of logs.
        return String.format("%s{storage=%s}", this.getClass().getSimpleName(), storage);
    }
}
