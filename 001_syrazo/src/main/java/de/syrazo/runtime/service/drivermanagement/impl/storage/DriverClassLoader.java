package de.syrazo.runtime.service.drivermanagement.impl.storage;

import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.runtime.api.SYRAZORuntime;

import java.net.URL;
import java.net.URLClassLoader;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class loader for drivers.
 * 
 */
public class DriverClassLoader extends URLClassLoader {

    private static final Logger LOGGER = LoggerFactory.getLogger(DriverClassLoader.class);
    /**
     * Any class whose name starts with the runtime API's package name is refused to drivers, which
     * also catches subpackages and sibling names sharing that prefix.
     */
    private static final String[] FORBIDDEN_PACKAGES = {SYRAZORuntime.class.getPackage().getName()};

    private final DriverIdentifier identifier;

    /**
     * Creates a new class loader.
     * 
     * @param jarURL URL to the jar file.
     * @param driverIdentifier driver identifier.
     * @param parentClassLoader parentClassLoader this class loader delegates to.
     * @throws IllegalArgumentException if {@code jarURL} or {@code driverIdentifier} is null.
     */
    public DriverClassLoader(final URL jarURL, final DriverIdentifier driverIdentifier, final ClassLoader parentClassLoader) {
        // The superclass constructor must run first, so the jar array is built before the null
        // checks; a null jarURL is therefore rejected only after the array is made.
        super(new URL[] {jarURL}, parentClassLoader);
        if (jarURL == null) {
        	throw new IllegalArgumentException("jarURL argument must not be null");
        }
        if (driverIdentifier == null) {
        	throw new IllegalArgumentException("driverIdentifier argument must not be null");
        }
        this.identifier = driverIdentifier;
        LOGGER.debug("Initialized class loader for driver '{}' held in JAR file '{}'", this.identifier, jarURL);
    }

    @Override
    public final Class<?> loadClass(final String name) throws ClassNotFoundException {
    	Validate.notNull(name);
        for (String pkg : FORBIDDEN_PACKAGES) {
            if (name.startsWith(pkg)) {
                LOGGER.error("Driver '{}' attempted to load forbidden class '{}'.", this.identifier, name);
                throw new ClassNotFoundException(name);
            }
        }
        // Names that pass the check go through normal parent-first delegation, so the system class
        // loader is asked before the driver jar.
        return super.loadClass(name);
    }
}
