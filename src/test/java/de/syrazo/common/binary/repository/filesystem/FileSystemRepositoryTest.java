/*
 * Tests a repository that stores binaries as jar files in a folder and rebuilds their
 * configurations from that folder when another repository is created on it. A small identifier
 * type, a configuration whose class loader sees one jar, and a configurator that turns a stored
 * path back into a configuration give the repository what it needs from its caller. Each test
 * builds its repositories over the same temporary folder, so a later instance acts as a restart
 * that knows only what the earlier one left on disk.
 */
package de.syrazo.common.binary.repository.filesystem;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.common.binary.exceptions.ClassLoadingException;
import de.syrazo.common.binary.exceptions.UnknownEntityIdentifierException;
import de.syrazo.common.binary.repository.BinaryConfiguration;
import de.syrazo.common.binary.repository.EntityConfigurator;
import de.syrazo.common.identifier.EntityIdentifier;

import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The binary repository in a folder, with an identifier and configuration as the app and driver management give
 * them.
 */
class FileSystemRepositoryTest {

    /**
     * Concrete identifier type for the generic repository; its text goes to the superclass
     * unchanged and is read back through the value field.
     */
    private static final class AppId extends EntityIdentifier {
        private static final long serialVersionUID = 1L;

        AppId(final String value) {
            super(value);
        }
    }

    /**
     * Configuration for one stored jar, kept as its file URL; the binary name is the identifier's
     * text, so messages about this binary show that text.
     */
    private static final class AppConfig implements BinaryConfiguration<AppId> {
        private final AppId identifier;
        private final URL jar;

        AppConfig(final AppId identifier, final URL jar) {
            this.identifier = identifier;
            this.jar = jar;
        }

        @Override
        public ClassLoader getBinaryClassLoader() {
            // A new loader on each call with a null parent, so lookups see only this jar and the
            // bootstrap classes, not the test classpath; that is why loading the main class fails
            // in the last test.
            return new URLClassLoader(new URL[] { this.jar }, null);
        }

        @Override
        public AppId getBinaryIdentifier() {
            return this.identifier;
        }

        @Override
        public String getBinaryName() {
            return this.identifier.value;
        }

        @Override
        public URL getJarURL() {
            return this.jar;
        }

        @Override
        public String getMainClassName() {
            // A class name that no jar written by these tests contains, so loadMainClass cannot
            // find it.
            return "de.example.MissingMain";
        }
    }

    /**
     * Not final, so the restart test can override configure in an anonymous subclass.
     */
    private static class AppConfigurator implements EntityConfigurator<AppConfig, AppId> {
        @Override
        public AppConfig configure(final Path path, final AppId identifier) throws IOException {
            // Turns the stored file's path into a file URL, which the first test turns back into a
            // path to read the stored bytes.
            return new AppConfig(identifier, path.toUri().toURL());
        }

        @Override
        public AppId createIdentifier(final String text) {
            return new AppId(text);
        }
    }

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so no test sees another
     * test's binaries.
     */
    @TempDir
    Path folder;

    @Test
    void installedBinaryIsKeptAcrossRestartsUntilUninstalled() throws Exception {
        final byte[] binary = { 1, 2, 3 };
        final AppId app = new AppId("de.example.heating");

        final FileSystemRepository<AppId, AppConfig> repository = new FileSystemRepository<>(this.folder, new AppConfigurator());
        final AppConfig installed = repository.install(app, binary);
        assertTrue(repository.isInstalled(app));
        // assertSame: the configuration returned by install is the one the repository keeps, not a
        // rebuilt copy.
        assertSame(installed, repository.getConfiguration(app));

        // A second repository on the same folder acts as a restart: it must find the binary from
        // the stored file alone.
        final FileSystemRepository<AppId, AppConfig> restarted = new FileSystemRepository<>(this.folder, new AppConfigurator());
        assertTrue(restarted.isInstalled(app));
        final Path jar = Paths.get(restarted.getConfiguration(app).getJarURL().toURI());
        assertArrayEquals(binary, Files.readAllBytes(jar));

        // After uninstall the jar is gone, a third repository on the folder does not find it, and
        // this instance refuses the identifier with UnknownEntityIdentifierException.
        restarted.uninstall(app);
        assertFalse(Files.exists(jar));
        assertFalse(new FileSystemRepository<>(this.folder, new AppConfigurator()).isInstalled(app));
        assertThrows(UnknownEntityIdentifierException.class, () -> restarted.getConfiguration(app));
    }

    @Test
    void aBinaryThatCannotBeConfiguredAtTheStartLeavesTheOthersInstalled() throws Exception {
        final FileSystemRepository<AppId, AppConfig> repository = new FileSystemRepository<>(this.folder, new AppConfigurator());
        final AppId heating = new AppId("de.example.heating");
        final AppId lights = new AppId("de.example.lights");
        repository.install(heating, new byte[] { 1 });
        repository.install(lights, new byte[] { 2 });

        // One-element array so the anonymous configurator can record the identifier it rejected,
        // since a captured local must be effectively final.
        final AppId[] unreadable = new AppId[1];
        final FileSystemRepository<AppId, AppConfig> restarted = new FileSystemRepository<>(this.folder, new AppConfigurator() {
            @Override
            public AppConfig configure(final Path path, final AppId identifier) throws IOException {
                // Only the first configure call fails; which binary comes first depends on the
                // order the repository reads its folder, so the assertions work from the recorded
                // identifier.
                if (unreadable[0] == null) {
                    unreadable[0] = identifier;
                    throw new IOException("unreadable jar");
                }
                return super.configure(path, identifier);
            }
        });
        assertFalse(restarted.isInstalled(unreadable[0]));
        // Picks whichever of the two binaries was not rejected; it must still be installed.
        assertTrue(restarted.isInstalled(heating.equals(unreadable[0]) ? lights : heating));
    }

    @Test
    void aNewBinaryReplacesTheInstalledOne() throws Exception {
        final AppId app = new AppId("de.example.heating");
        final FileSystemRepository<AppId, AppConfig> repository = new FileSystemRepository<>(this.folder, new AppConfigurator());
        repository.install(app, new byte[] { 1 });

        // Installing under an identifier already present overwrites the stored bytes, here 1 with
        // 2, 3, instead of failing.
        final AppConfig updated = repository.install(app, new byte[] { 2, 3 });
        assertArrayEquals(new byte[] { 2, 3 }, Files.readAllBytes(Paths.get(updated.getJarURL().toURI())));
    }

    @Test
    void missingMainClassOfABinaryIsReported() throws Exception {
        final FileSystemRepository<AppId, AppConfig> repository = new FileSystemRepository<>(this.folder, new AppConfigurator());
        // An empty jar still yields a configuration; only loading its main class is checked.
        final AppConfig configuration = repository.install(new AppId("de.example.empty"), new byte[0]);

        final ClassLoadingException exception = assertThrows(ClassLoadingException.class, configuration::loadMainClass);
        // The message names the main class and the binary name, which here is the identifier's
        // text.
        assertEquals("Main class 'de.example.MissingMain' not found in binary 'de.example.empty'.", exception.getMessage());
    }
}
