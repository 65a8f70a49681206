/*
 * Tests the settings and TLS services on top of a file storage and the global storage preparation,
 * which is given a map from global storage names to file URIs. Each test opens a ServiceRunner,
 * starts the storage and then the preparation, starts the service under test, and reads through an
 * access created for one app instance. The last test instead lets ServiceRunner take the services'
 * order and configuration from SYRAZORuntime.xml, replacing only the storage root. The settings
 * service changes the JVM-wide default time zone, so the default is captured per test instance and
 * restored after each test.
 */
package de.syrazo.runtime.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.permission.impl.PermissionService;
import de.syrazo.runtime.service.settings.SYRAZOSettingsServiceAccess;
import de.syrazo.runtime.service.settings.impl.SettingsService;
import de.syrazo.runtime.service.storage.file.FileStorageService;
import de.syrazo.runtime.service.storagepreparation.impl.GlobalStoragePreparationService;
import de.syrazo.runtime.service.tls.IOLITETLSServiceAccess;
import de.syrazo.runtime.service.tls.TransportLayerSecurityService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The settings service reads the box ID from the global storage and sets the configured time zone; the TLS service
 * builds its SSL contexts from the key and trust stores and the passwords in the global storage; the platform services
 * start with their classes and configuration from the program's SYRAZORuntime.xml.
 */
class SettingsAndTLSServicesTest {

    private static final AppInstanceIdentifier COMPONENT = AppInstanceIdentifier.create("alice_weather");

    /**
     * Read when the test instance is created, before any test runs the settings service, which
     * sets the JVM-wide default.
     */
    private final TimeZone defaultTimeZone = TimeZone.getDefault();

    @TempDir
    Path dataDirectory;

    @AfterEach
    void restoreTimeZone() {
        // Without this the time zone set by one test would leak into every later test in the same
        // JVM.
        TimeZone.setDefault(this.defaultTimeZone);
    }

    /** Starts the storage, then the storage preparation with the given files, as the program's configuration does. */
    private ServiceRunner startPreparedStorage(final Map<String, String> files) throws Exception {
        final ServiceRunner runner = new ServiceRunner();
        // The storage root is the subfolder data, so the source files written by file() sit beside
        // the storage instead of inside it.
        runner.start(new FileStorageService(), Map.of(FileStorageService.CONFIGURATION_KEY_ROOT_PATH, this.dataDirectory.resolve("data").toString()));
        // The entries map global storage names to file URIs; an empty map prepares nothing.
        runner.start(new GlobalStoragePreparationService(), files);
        return runner;
    }

    private String file(final String name, final String content) throws Exception {
        // Writes the content into the temporary directory and returns its file URI, the form the
        // preparation entries take.
        return Files.writeString(this.dataDirectory.resolve(name), content).toUri().toString();
    }

    @Test
    void settingsAreReadFromTheStorageAndTheConfiguration() throws Exception {
        try (ServiceRunner runner = this.startPreparedStorage(Map.of("box_id", this.file("box", "box-0815\n")))) {
            runner.start(new SettingsService(), Map.of(SettingsService.CONFIGURATION_KEY_DEFAULT_TIME_ZONE_ID, "Asia/Tokyo"));
            final SYRAZOSettingsServiceAccess settings = runner.access(SYRAZOSettingsServiceAccess.class, COMPONENT);
            // The file holds "box-0815\n" and getBoxID returns "box-0815", so the trailing newline
            // is not part of the ID.
            assertEquals("box-0815", settings.getBoxID());
            assertEquals("Asia/Tokyo", settings.getSYRAZOTimeZone().getID());
            // The service sets the JVM default as well, which restoreTimeZone undoes after the
            // test.
            assertEquals("Asia/Tokyo", TimeZone.getDefault().getID());
        }
    }

    @Test
    void settingsDoNotStartWithoutABoxID() throws Exception {
        try (ServiceRunner runner = this.startPreparedStorage(Map.of())) {
            // With no box_id entry prepared, the settings service fails its start instead of
            // running without a box ID.
            assertThrows(StartFailedException.class, () -> runner.start(new SettingsService(), Map.of()));
        }
    }

    @Test
    void tlsLoadsTheKeyStoreFromTheStorage() throws Exception {
        final Path keyStore = this.dataDirectory.resolve("keystore.jks");
        // Runs keytool from the running JDK to create a JKS store with one RSA key pair under
        // alias box, where store and key share the password secret1.
        final Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", keyStore.toString(), "-storetype", "JKS", "-storepass", "secret1", "-keypass", "secret1",
                "-alias", "box", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-validity", "2").inheritIO().start();
        // A non-zero exit means the key store was not created, so the test stops here.
        assertEquals(0, keytool.waitFor());
        final String keyStoreFile = keyStore.toUri().toString();
        // The password file holds secret1 with no newline, the same password keytool was given.
        final String secret = this.file("secret", "secret1");
        // One store serves as the client key store and both trust stores, each opened with the
        // password from ssl_keystore_secret.
        try (ServiceRunner runner = this.startPreparedStorage(Map.of("ssl_client_keystore.jks", keyStoreFile, "ssl_truststore.jks", keyStoreFile,
                "ssl_truststore_geotrust.jks", keyStoreFile, "ssl_keystore_secret", secret))) {
            runner.start(new TransportLayerSecurityService(), Map.of());
            final IOLITETLSServiceAccess tls = runner.access(IOLITETLSServiceAccess.class, COMPONENT);
            assertEquals("TLS", tls.createServerContext().getProtocol());
            assertEquals("TLS", tls.createClientContext().getProtocol());
        }
    }

    @Test
    void tlsRefusesToCreateAContextWithoutAKeyStore() throws Exception {
        try (ServiceRunner runner = this.startPreparedStorage(Map.of())) {
            runner.start(new TransportLayerSecurityService(), Map.of());
            final IOLITETLSServiceAccess tls = runner.access(IOLITETLSServiceAccess.class, COMPONENT);
            // The service starts without a key store; the missing store only shows when a context
            // is requested.
            assertThrows(IllegalStateException.class, tls::createServerContext);
        }
    }

    @Test
    void thePlatformServicesStartFromTheProgramsConfiguration() throws Exception {
        try (ServiceRunner runner = new ServiceRunner()) {
            // Only the storage root is replaced so data lands in the temporary directory; every
            // other entry comes from SYRAZORuntime.xml, and the services start in run-level order
            // whatever the order of the classes listed here.
            runner.startFromProgramConfiguration(Map.of(FileStorageService.class, Map.of(FileStorageService.CONFIGURATION_KEY_ROOT_PATH, this.dataDirectory.toString())),
                    FileStorageService.class, GlobalStoragePreparationService.class, SettingsService.class, PermissionService.class,
                    TransportLayerSecurityService.class);
            final AppInstanceIdentifier component = AppInstanceIdentifier.create("alice_weather");
            // This box ID comes from the preparation entries in the program's configuration, not
            // from a file the test wrote.
            assertEquals("syrazo-plainjava-box", runner.access(SYRAZOSettingsServiceAccess.class, component).getBoxID());
            assertEquals("Europe/Berlin", TimeZone.getDefault().getID());
            // Getting the access is the check: it throws ServiceAccessNotFoundException if no
            // permission service was started.
            runner.access(SYRAZOPermissionServiceAccess.class, component);
        }
        // Checked after the runner is closed, so the box_id file the preparation placed in the
        // global folder stays on disk after the services stop.
        assertTrue(Files.isRegularFile(this.dataDirectory.resolve("global").resolve("box_id")));
    }
}
