package de.syrazo.runtime.service.drivermanagement.device.environment;

import de.syrazo.drivers.framework.Driver;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.ChainedDriverInstantiationStrategy;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationException;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationStrategy;

import java.lang.reflect.Modifier;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Driver instantiation strategy implementation for Framework type
 * Driver classes. Instantiates a new Driver object from a Driver
 * class which uses the Driver API.
 */
public final class FrameworkDriverInstantiationStrategy extends ChainedDriverInstantiationStrategy {
    
    /** Logger. */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(FrameworkDriverInstantiationStrategy.class);
    
    /**
     * Constructor. Creates a new strategy.
     * 
     * The successor strategy is queried when this strategy cannot
     * instantiate a certain driver class.
     * 
     * @param successorStrategy successor strategy, not null
     */
    public FrameworkDriverInstantiationStrategy(@Nonnull final DriverInstantiationStrategy successorStrategy) {
        // construct
        super(successorStrategy);
    }

    /**
     * Attempts to instantiate a Driver object from the given
     * Driver class.
     * 
     * @param driverClass driver class, not null
     * @return instantiated driver object, not null
     * @throws DriverInstantiationException if driver creation fails
     */
    @Nonnull
    private static Driver instantiateDriver(@Nonnull final Class<? extends Driver> driverClass)
            throws DriverInstantiationException {
        // verify that class is not abstract
        // abstract classes can never be instantiated with newInstance
        
        if (Modifier.isAbstract(driverClass.getModifiers())) {
            // got an abstract class
            throw new DriverInstantiationException(String.format(
                    "Driver class '%s' is abstract",
                    driverClass.getName()
            ));
        }
        
        // create an instance of the class
        try {
            // create a new instance using reflective method, requires non-argument constructor
            return driverClass.newInstance();
        } catch(InstantiationException e) {
            // failed to instantiate given class
            // may happen if the class is an interface, but also under other circumstances
            throw new DriverInstantiationException(String.format(
                    "Failed to instantiate Driver class '%s', error: %s",
                    driverClass.getName(),
                    e.getMessage()
            ), e);
        } catch (IllegalAccessException e) {
            // usually means that the driver class has an invisible constructor
            throw new DriverInstantiationException(String.format(
                    "Failed to instantiate Driver class '%s' because its " +
                    "constructor is not accessible, error: %s",
                    driverClass.getName(),
                    e.getMessage()
            ), e);
        } catch(ExceptionInInitializerError e) {
            // something went wrong with the class initialization
            throw new DriverInstantiationException(String.format(
                    "Failed to instantiate Driver class '%s' because of an " +
                    "initialization error with the class: %s",
                    driverClass.getName(),
                    e.getMessage()
            ), e);
        } catch (SecurityException e) {
            // some security error with the class loading
            throw new DriverInstantiationException(String.format(
                    "Failed to instantiate Driver class '%s' because of a " +
                    "security error: %s",
                    driverClass.getName(),
                    e.getMessage()
            ), e);
        } catch(Throwable t) {
            // unexpected error while instantiating the class
            throw new DriverInstantiationException(String.format(
                    "Failed to instantiate Driver class '%s' due to an " +
                    "unexpected error: %s",
                    driverClass.getName(),
                    t.getMessage()
            ), t);
        }
    }
    
    /**
     * Returns empty both for classes that do not implement Driver and when instantiation fails, so
     * the chained successor strategy can try next.
     */
    @Override
    @Nonnull
    protected Optional<Driver> tryInstantiate(@Nonnull final Class<?> driverClass) {
        // check if driver class implements the Driver interface
        if (!Driver.class.isAssignableFrom(driverClass)) {
            // driver class is unknown, this strategy cannot instantiate it
            LOGGER.trace("Driver does not implement '{}', cannot instantiate.",
                    Driver.class.getName());
            return Optional.empty();
        }
        
        // try to instantiate the driver
        try {
            // asSubclass is safe here because assignability to Driver was checked just above.
            return Optional.of(instantiateDriver(driverClass.asSubclass(Driver.class)));
        } catch (DriverInstantiationException e) {
            // Instantiation errors are logged, not thrown, because the successor strategy may
            // still handle the class.
            LOGGER.error("Unexpectedly failed to instantiate Driver, falling back to successor", e);
            return Optional.empty();
        }
    }

}
