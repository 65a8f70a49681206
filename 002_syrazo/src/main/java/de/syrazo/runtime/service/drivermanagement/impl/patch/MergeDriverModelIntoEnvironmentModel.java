package de.syrazo.runtime.service.drivermanagement.impl.patch;

import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.drivermodel.DriverSet;
import de.syrazo.drivers.drivermodel.SYRAZODriverModel;
import de.syrazo.drivers.drivermodel.xmi.SYRAZODriverModelXMILoaderFactory;
import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;

import java.io.IOException;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for merging of a driver model resource into the environment model.
 */
final class MergeDriverModelIntoEnvironmentModel {

    /**
     * Name of the driver model resource, that is merged into the environment model.
     */
    @Nonnull
    private static final String DRIVER_MODEL_RESOURCE_NAME = "DriverModel.xmi";

    /**
     * Logger for this class.
     */
    @Nonnull
    private static final Logger LOGGER
            = LoggerFactory.getLogger(MergeDriverModelIntoEnvironmentModel.class);

    /**
     * Blocks instantiation; the class only offers static merge methods.
     */
    private MergeDriverModelIntoEnvironmentModel() {
        throw new UnsupportedOperationException();
    }

    /**
     * Merge a driver model resource into the environment model.
     * 
     * This method attempts to load the
     * (obsolete) driver model resource and then merge the drivers in it
     * into the environment model. Then it deletes the obsolete resource from
     * the storage.
     * 
     * If the resource does not exist, this method does nothing.
     * 
     * @param storage
     *            The storage of the Driver Management Service.
     * @param environment
     *            The environment model to merge the driver data into.
     * @throws NullPointerException
     *             If any parameter is <code>null</code>.
     * @throws IOException
     *             If a storage access fails.
     */
    static void merge(@Nonnull SYRAZOStorageServiceAccess.Storage storage,
            @Nonnull Environment environment) throws IOException {
        Validate.notNull(storage, "'storage' must not be null");
        Validate.notNull(environment, "'environment' must not be null");

        SYRAZOStorageServiceAccess.IndividualResource driverModelResource
                = storage.getRoot().getIndividualResource(DRIVER_MODEL_RESOURCE_NAME);
        // A null resource means nothing to merge, either because it never existed or because an
        // earlier run deleted it.
        if (driverModelResource == null) {
            LOGGER.trace("No '{}' resource exists, nothing to patch.", DRIVER_MODEL_RESOURCE_NAME);
            return;
        }

        // This assumes the XMI loader yields an SYRAZODriverModel; any other root object
        // throws ClassCastException, which is not an IOException and reaches the caller of run.
        SYRAZODriverModel driverModel = SYRAZODriverModelXMILoaderFactory
                .create()
                .load(storage.openInputStream(driverModelResource));
        LOGGER.trace("Loaded driver model from resource '{}'", DRIVER_MODEL_RESOURCE_NAME);

        DriverSet driverSet = driverModel.getDriverSet();
        // An empty driver model is still deleted below, so the warning is logged only once.
        if (driverSet == null) {
            LOGGER.warn("Driver model resource '{}' contains no driver set", DRIVER_MODEL_RESOURCE_NAME);
        } else {
            // If a driver merge throws, the delete below is skipped and the resource stays for a
            // later run.
            merge(driverSet, environment);
        }

        // get rid of the old driver model
        storage.delete(driverModelResource);

        LOGGER.info("Merged old driver model resource '{}' into environment model and removed the resource",
                DRIVER_MODEL_RESOURCE_NAME);
    }

    /**
     * Merge a driver element into an existing driver element.
     * 
     * The existing driver element is given preference over the new driver element.
     * Only the driver descriptor and the driver configuration properties
     * are copied from the new element onto the existing element.
     * 
     * @param existingElement
     *            The existing driver element. Data from the new element is copied into this element.
     * @param newElement
     *            The new driver element. Its driver descriptor and configuration properties are
     *            copied (i.e. cloned).
     * @throws NullPointerException
     *             If any parameter is <code>null</code>.
     */
    private static void merge(@Nonnull Driver existingElement, @Nonnull Driver newElement) {
        // The descriptor is copied, not moved, so the loaded model keeps its own instance and the
        // environment gets an independent one.
        existingElement.setDescriptor(EcoreUtil.copy(newElement.getDescriptor()));

        // Existing configuration properties are replaced rather than merged; the new element's
        // list is authoritative.
        existingElement.getConfigurationProperties().clear();
        newElement.getConfigurationProperties().stream().map(EcoreUtil::copy).forEach(existingElement.getConfigurationProperties()::add);
    }

    /**
     * Merge a driver element into the set of drivers of an environment model.
     * 
     * This method attempts find an existing driver element with the same driver descriptor identifier.
     * If one is found, copies the configuration and the descriptor from the given driver element onto
     * the existing driver element. Otherwise adds the entire driver element to the drivers
     * collection of the environment model.
     * 
     * @param driverElement
     *            The driver element to merge into the environment model.
     * @param environment
     *            The model merge the driver element into.
     * @throws NullPointerException
     *             If any parameter is <code>null</code>.
     */
    private static void merge(@Nonnull Driver driverElement,
            @Nonnull Environment environment) {
        // Validated here too because this overload is also reached per element from the driver-set
        // merge.
        Validate.notNull(driverElement, "'driverElement' must not be null");
        Validate.notNull(environment, "'environment' must not be null");

        Optional<String> identifierOption = driverElement.getIdentifier();
        if (!identifierOption.isPresent()) {
            LOGGER.error("Driver element '{}' has no identifier, canceling merge",
                    driverElement);
            return;
        }

        String identifier = identifierOption.get();

        Set<Driver> existingDriverElements = environment.getDrivers().stream()
                .filter(driver -> driver.hasIdentifier(identifier))
                .collect(Collectors.toSet());

        // With more than one match the target is ambiguous, so the model is left unchanged instead
        // of choosing one.
        if (existingDriverElements.size() > 1) {
            LOGGER.error("Skipping merge of driver element '{}' into environment model. "
                    + "The environment model already contains {} Driver elements with the identifier.",
                    identifier, existingDriverElements.size());
            return;
        } else if (existingDriverElements.isEmpty()) {
            // A copy is added because adding the EMF object itself would move it out of the loaded
            // driver set's containment list during iteration.
            environment.getDrivers().add(EcoreUtil.copy(driverElement));
            LOGGER.info("No driver element exists with identifier '{}', "
                    + "added complete driver element to model", identifier);
            return;
        }

        // Exactly one match remains here, so the first iterator element is that driver.
        merge(existingDriverElements.iterator().next(), driverElement);
    }

    /**
     * Merge all drivers in the given driver set into the environment model.
     * 
     * @param driverSet
     *            The driver set. The drivers in this set are merged into
     *            the given environment model.
     * @param environment
     *            Target model of the merge.
     * @throws NullPointerException
     *             If any parameter is <code>null</code> or
     *             the driver set contains null.
     */
    private static void merge(@Nonnull DriverSet driverSet,
            @Nonnull Environment environment) {
        driverSet.getDrivers().forEach(driver -> {
            // A null driver throws and stops the remaining merges, and the resource is not
            // deleted.
            merge(Validate.notNull(driver, "'drivers' must not contain null"), environment);
        });
    }

}
