package de.syrazo.runtime.api;

import de.syrazo.runtime.service.appmanagement.Version;

import java.util.Date;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SYRAZO version information of the runtime.
 */
public final class SYRAZOVersion {

    /**
     * The name of the classpath resource containing SYRAZO version information.
     */
    @Nonnull
    private static final String RESOURCE_VERSION_PROPERTIES = "de/syrazo/version/version.properties";

    /**
     * Used only to report a missing version resource while the class is loaded.
     */
    @Nonnull
    private static final Logger LOG = LoggerFactory.getLogger(SYRAZOVersion.class);

    @Nonnull
    private static final Version SYRAZO_VERSION;
    
    static {
        // Assigned in a local first, so the final field gets exactly one assignment whichever
        // branch runs.
        Version version = null;
        try {

            version = Version.loadFromClasspath(RESOURCE_VERSION_PROPERTIES);

        } catch (final IllegalArgumentException e) {

            // Fallback with epoch time 0 and the name "Unknown". The class still loads, so
            // getSYRAZOVersion never returns null.
            version = new Version(new Date(0), "Unknown");

            // Logged at info level because a missing resource is an expected case when running
            // outside a packaged build.
            LOG.info("Failed to load version information from classpath resource '{}'. Assuming SYRAZO runs in development mode (e.g. from IDE). Error was: {}",
                    RESOURCE_VERSION_PROPERTIES, e.getMessage());
        }
        
        SYRAZO_VERSION = version;
    }

    @Nonnull
    public static Version getSYRAZOVersion() {

        return SYRAZO_VERSION;
    }
}
