package de.syrazo.runtime.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.permission.impl.PermissionService;
import de.syrazo.runtime.service.settings.SYRAZOSettingsServiceAccess;
import de.syrazo.runtime.service.settings.impl.SettingsService;
import de.syrazo.runtime.service.storage.file.FileStorageService;
import de.syrazo.runtime.service.storagepreparation.impl.GlobalStoragePreparationService;
import de.syrazo.runtime.service.tls.TransportLayerSecurityService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The platform services start with their classes and configuration from the program's SYRAZORuntime.xml: the
 * storage preparation brings the shipped box ID into the global storage, where the settings service reads it.
 */
class ProgramConfigurationTest {

    private final TimeZone defaultTimeZone = TimeZone.getDefault();

    @TempDir
    Path dataDirectory;

    @AfterEach
    void restoreTimeZone() {
        TimeZone.setDefault(this.defaultTimeZone);
    }

    @Test
    void thePlatformServicesStartFromTheProgramsConfiguration() throws Exception {
        try (ServiceRunner runner = new ServiceRunner()) {
            runner.startFromProgramConfiguration(Map.of(FileStorageService.class, Map.of(FileStorageService.CONFIGURATION_KEY_ROOT_PATH, this.dataDirectory.toString())),
                    FileStorageService.class, GlobalStoragePreparationService.class, SettingsService.class, PermissionService.class,
                    TransportLayerSecurityService.class);
            final AppInstanceIdentifier component = AppInstanceIdentifier.create("alice_weather");
            assertEquals("syrazo-plainjava-box", runner.access(SYRAZOSettingsServiceAccess.class, component).getBoxID());
            assertEquals("Europe/Berlin", TimeZone.getDefault().getID());
            runner.access(SYRAZOPermissionServiceAccess.class, component);
        }
        assertTrue(Files.isRegularFile(this.dataDirectory.resolve("global").resolve("box_id")));
    }
}
