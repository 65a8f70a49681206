/*
 * Wraps a delegate binary repository so that installing a driver JAR also creates and starts the
 * driver, and uninstalling it tears the driver down. The delegate stores the bytes and yields a
 * DriverConfiguration. From it this class prepares a copied descriptor, builds a JARDriverFactory,
 * instantiates the driver and records the factory per identifier in driverResources. It then tells
 * the DriverAvailabilityObserver, passing the property profile model read from the JAR if there is
 * one. Uninstall reverses this: it drops the record, notifies the observer, disposes the factory,
 * and finally uninstalls from the delegate.
 */
package de.syrazo.runtime.service.drivermanagement.driver.repository;

import de.syrazo.common.binary.exceptions.UnknownEntityIdentifierException;
import de.syrazo.common.binary.repository.BinaryRepository;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.xmi.PropertyProfileModelXMILoaderFactory;
import de.syrazo.runtime.service.drivermanagement.driver.factory.JARDriverFactory;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationException;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationStrategyFactory;
import de.syrazo.runtime.service.drivermanagement.impl.DriverConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DriverRepository implements BinaryRepository<DriverIdentifier, DriverConfiguration> {
    
    /**
     * Pairs the factory that produced a driver with the descriptor identifier announced to the
     * observer, so uninstall can report that same identifier and release the factory.
     */
    private static final class DriverResources {
        
        @Nonnull
        private final JARDriverFactory factory;
        
        @Nonnull
        private final String identifier;
        
        private DriverResources(@Nonnull JARDriverFactory driverFactory, @Nonnull String mappedIdentifier) {
            factory = driverFactory;
            identifier = mappedIdentifier;
        }
        
        private void dispose() {
            factory.dispose();
        }
        
        @Nonnull
        private String getIdentifier() {
            return this.identifier;
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DriverRepository.class);
    
    @Nonnull
    private final BinaryRepository<DriverIdentifier, DriverConfiguration> delegate;
    
    @Nonnull
    private final DriverAvailabilityObserver observer;
    
    @Nonnull
    private final DriverInstantiationStrategyFactory instantiationStrategyFactory;
    
    /**
     * Keyed by the binary identifier given to install, so a repeated install of one identifier
     * holds a single entry, replacing the earlier one.
     */
    @Nonnull
    private final Map<DriverIdentifier, DriverResources> driverResources = new HashMap<>();
    
    public DriverRepository(
        @Nonnull final BinaryRepository<DriverIdentifier, DriverConfiguration> delegateRepository,
        @Nonnull final DriverInstantiationStrategyFactory driverInstantiationStrategyFactory,
        @Nonnull final DriverAvailabilityObserver driverAvailabilityObserver) {
        
        // Each dependency is checked by Validate, which throws NullPointerException with the given
        // message when it is null.
        this.delegate = Validate.notNull(delegateRepository, "'delegateRepository' must not be null");
        this.instantiationStrategyFactory = Validate.notNull(driverInstantiationStrategyFactory, "'driverInstantiationStrategy' must not be null");
        this.observer = Validate.notNull(driverAvailabilityObserver, "'driverAvailabilityObserver' must not be null");
        
    }

    /**
     * Reads the "PropertyProfileModel.xmi" entry from the driver JAR. A missing entry gives an
     * empty result without logging, while a failure to open the JAR, open the entry or load it is
     * logged and also gives empty, so install never fails here.
     */
    @Nonnull
    private static Optional<PropertyProfileModel> loadPropertyProfileModel(@Nonnull final DriverConfiguration driverConfiguration) {
        
        final ClassLoader driverClassLoader = driverConfiguration.getBinaryClassLoader();
        // Throws NullPointerException before the JAR is opened when the configuration has no
        // binary class loader.
        Validate.notNull(driverClassLoader, "Binary class loader is null in driver configuration '%s'", driverConfiguration);
        
        final String fileName = "PropertyProfileModel.xmi";
        
        // The file part of the JAR URL serves as the path; try-with-resources closes the JAR on
        // every return path.
        try (final JarFile jarFile = new JarFile(driverConfiguration.getJarURL().getFile())) {
            
            final ZipEntry entry = jarFile.getEntry(fileName);
            
            if (entry == null) {
                return Optional.empty();
            }
            
            // The inner catch covers reading and parsing the entry; the outer one covers opening
            // and closing the JAR itself.
            try (final InputStream inputStream = jarFile.getInputStream(entry)) {
                
                if (inputStream == null) {
                    LOGGER.error("Failed to open entry '{}' in JAR of driver '{}'", fileName, driverConfiguration.getBinaryIdentifier());
                    return Optional.empty();
                }
                
                return Optional.of(PropertyProfileModelXMILoaderFactory.create().load(inputStream));
                
            } catch (final IOException e) {
                LOGGER.error("Failed to load property profile model of driver '{}'", driverConfiguration.getBinaryIdentifier(), e);
                return Optional.empty();
            }
            
        } catch (final IOException e) {
            LOGGER.error("Failed to open JAR file of driver '{}'", driverConfiguration.getBinaryIdentifier(), e);
            return Optional.empty();
        }
    }
    
    /**
     * Returns a copy whose null identifier or null name is replaced by the binary identifier. For
     * binary identifier "abc" and a descriptor with both fields null, the copy has identifier
     * "abc" and name "abc". A non-null identifier is kept and only traced.
     */
    @Nonnull
    private static SYRAZODriverDescriptor prepareDescriptor(@Nonnull final DriverConfiguration driverConfiguration) {
        
        final DriverIdentifier binaryIdentifier = driverConfiguration.getBinaryIdentifier();
        
        // Must copy because the descriptor may be modified
        final SYRAZODriverDescriptor driverDescriptor = EcoreUtil.copy(driverConfiguration.getDriverDescriptor());
        
        final String identifierFromDescriptor = driverDescriptor.getIdentifier();
        
        if (identifierFromDescriptor == null) {
            LOGGER.warn("Driver descriptor of driver binary '{}' has null identifier. Using binary identifier instead", binaryIdentifier.value);
            driverDescriptor.setIdentifier(binaryIdentifier.value);
        } else {
            LOGGER.trace("Using driver descriptor's identifier '{}' for driver binary '{}'", identifierFromDescriptor, binaryIdentifier.value);
        }
        
        final String driverName = driverDescriptor.getName();
        
        if (driverName == null) {
            LOGGER.warn("Driver descriptor of driver binary '{}' has null name. Using binary identifier instead", binaryIdentifier.value);
            driverDescriptor.setName(binaryIdentifier.value);
        }
        
        return driverDescriptor;
    }
    
    @Override
    @Nonnull
    public DriverConfiguration getConfiguration(@Nonnull final DriverIdentifier identifier) throws UnknownEntityIdentifierException {
        // Pure pass-through; this class keeps no configurations of its own.
        return this.delegate.getConfiguration(identifier);
    }
    
    /**
     * Stores the JAR in the delegate first, then checks the descriptor, creates the driver and
     * registers it. A missing driver class makes it remove the binary again and throw IOException.
     * A failed instantiation disposes the new factory and rethrows as IOException.
     */
    @Override
    @Nonnull
    public DriverConfiguration install(
        @Nonnull final DriverIdentifier identifier, 
        @Nonnull final byte[] jar) 
        throws IOException {
        Validate.notNull(identifier, "'identifier' must not be null");
        Validate.notNull(jar, "'jar' must not be null");
        
        final DriverConfiguration driverConfiguration = this.delegate.install(identifier, jar);
        
        final SYRAZODriverDescriptor driverDescriptor = prepareDescriptor(driverConfiguration);
        
        final String driverClassName = driverDescriptor.getSyrazoDriverClass();
        
        if (driverClassName == null) {
            LOGGER.error(
                "Got null driver class name in descriptor '{}' of driver binary '{}'. Removing binary from repository.",
                driverDescriptor, 
                identifier.value);
            // Uninstalling before the throw keeps the delegate from holding a binary that has no
            // usable driver class.
            this.delegate.uninstall(identifier);
            throw new IOException(String.format("null driver class name in descriptor '%s'", driverDescriptor));
        }
        
        // The strategy is created for the prepared descriptor's identifier, which
        // prepareDescriptor has made non-null.
        final JARDriverFactory driverFactory = new JARDriverFactory(
            driverConfiguration.getJarURL(),
            driverClassName,
            this.instantiationStrategyFactory.create(driverDescriptor.getIdentifier()));
        
        final Driver driver;
        
        try {
            driver = driverFactory.create();
        } catch (final DriverInstantiationException e) {
            final String message = String.format("Failed to instantiate driver '%s' due to a driver factory error: %s", driverDescriptor.getIdentifier(), e.getMessage());
            LOGGER.error(message, e);
            driverFactory.dispose();
            throw new IOException(message, e);
        }
        
        // put returns any entry from an earlier install of this identifier; its factory is
        // disposed only after the new one is stored.
        final DriverResources oldResources = this.driverResources.put(
            identifier, 
            new DriverResources(driverFactory, driverDescriptor.getIdentifier()));
        
        if (oldResources != null) {
            oldResources.dispose();
            LOGGER.debug("Disposed old resources of newly installed driver '{}'", driverDescriptor.getIdentifier());
        }
        
        // Runs last, after the driver is registered; the profile model is read from the JAR only
        // at this point and is empty when absent or unreadable.
        this.observer.onDriverAvailable(driver, driverDescriptor, loadPropertyProfileModel(driverConfiguration));
        
        return driverConfiguration;
    }
    
    @Override
    public boolean isInstalled(@Nonnull final DriverIdentifier identifier) {
        return this.delegate.isInstalled(identifier);
    }
    
    @Override
    public void uninstall(@Nonnull final DriverIdentifier identifier) throws IOException {
        Validate.notNull(identifier, "'identifier' must not be null");
        
        // Removing the entry first means it is gone from the map even if a later step throws.
        final DriverResources resources = this.driverResources.remove(identifier);

        // Without recorded resources there is nothing to dispose or announce, but the delegate is
        // still asked to uninstall, so its storage is cleared either way.
        if (resources == null) {
            LOGGER.error(
                "Got uninstall request for driver without resources. Proceeding without disposing resources and notifying driver availability observer");
            this.delegate.uninstall(identifier);
            return;
        }
        
        // The observer gets the descriptor identifier saved at install, matching the identifier in
        // the descriptor it got on availability, not the binary identifier.
        this.observer.onDriverUnavailable(resources.getIdentifier());
        
        resources.dispose();
        
        this.delegate.uninstall(identifier);
    }

}
