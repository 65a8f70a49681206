package de.syrazo.runtime.api;

import de.syrazo.runtime.service.appmanagement.Version;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides the version of current SYRAZO installation.
 */
public final class SYRAZOVersion {

    private static final String RESOURCE_VERSION_PROPERTIES = "version.properties";

    private static final Logger LOG = LoggerFactory.getLogger(SYRAZOVersion.class);

    private static final Version SYRAZO_VERSION;

    static {
        // fall-back value if the file cannot be found and/or read
        Version version;
        try {
            // Only IllegalArgumentException is caught. Any other runtime exception escapes the
            // static initializer and surfaces as ExceptionInInitializerError, which makes the
            // class unusable.
            version = Version.loadFromClasspath(RESOURCE_VERSION_PROPERTIES);
        } catch (final IllegalArgumentException e) {
            // The fallback uses Date(0), the epoch, together with the label "Unknown", so startup
            // continues without version information.
            version = new Version(new Date(0), "Unknown");

            // log the error but do not stop the startup
            LOG.error("Failed to load SYRAZO version information from classpath resource"
                            + " '{}' due to error: {}", RESOURCE_VERSION_PROPERTIES,
                    e.getMessage());
        }
        SYRAZO_VERSION = version;
    }

    /**
     * @return the {@link Version} of this SYRAZO installation
     */
    public static Version getSYRAZOVersion() {
        return SYRAZO_VERSION;
    }

}
