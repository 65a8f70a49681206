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
 * Patch which merges the driver model (if existing) into the environment model. The resource with the driver model is
 * deleted after the merge.
 */
final class MergeDriverModelIntoEnvironmentModel {

    /**
     * Name of the resource which contains the driver model.
     */
    @Nonnull
    private static final String DRIVER_MODEL_RESOURCE_NAME = "DriverModel.xmi";

    /**
     * Logger.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(MergeDriverModelIntoEnvironmentModel.class);

    /**
     * Cannot be instantiated.
     */
    private MergeDriverModelIntoEnvironmentModel() {
        // Guards against instantiation via reflection as well; only the static merge methods are
        // meant to be used.
        throw new UnsupportedOperationException();
    }

    /**
     * Merges the driver model (if existing) into the environment model. The resource with the driver model is deleted
     * from the storage after the merge.
     * @param storage Storage where the older models reside in.
     * @param environment New environment model to merge the driver model into.
     * @throws IOException It was not possible to load the driver model or to delete its resource.
     */
    static void merge(@Nonnull SYRAZOStorageServiceAccess.Storage storage,
                      @Nonnull Environment environment)
            throws IOException {
        Validate.notNull(storage, "'storage' must not be null");
        Validate.notNull(environment, "'environment' must not be null");

        // A missing resource means there is nothing to merge; the patch then returns without
        // touching the environment or the storage.
        SYRAZOStorageServiceAccess.IndividualResource driverModelResource =
                storage.getRoot().getIndividualResource(DRIVER_MODEL_RESOURCE_NAME);

        // Returning here also makes the patch safe to run again after a completed merge, because
        // the resource was deleted on the previous run.
        if (driverModelResource == null) {
            LOGGER.debug("No '{}' resource exists, nothing to patch.", DRIVER_MODEL_RESOURCE_NAME);
            return;
        }

        // Load driver model
        SYRAZODriverModel driverModel = SYRAZODriverModelXMILoaderFactory.create().load(
                storage.openInputStream(driverModelResource));

        LOGGER.trace("Loaded driver model from resource '{}'", DRIVER_MODEL_RESOURCE_NAME);

        // Merge
        DriverSet driverSet = driverModel.getDriverSet();
        // A model without a driver set is still removed below, so it is logged instead of blocking
        // the cleanup forever.
        if (driverSet == null) {
            LOGGER.warn("Driver model resource '{}' contains no driver set", DRIVER_MODEL_RESOURCE_NAME);
        } else {
            // The resource is only deleted after the merge returns; an exception while loading
            // propagates before deletion, so the resource stays for a later attempt.
            merge(driverSet, environment);
        }

        // Cleanup
        storage.delete(driverModelResource);
        LOGGER.info("Remove driver model resource '{}' after merge into environment model", DRIVER_MODEL_RESOURCE_NAME);
    }

    /**
     * Merges a driver set model object into the environment model.
     * @param driverSet Driver set objects which contains all driver objects which must be merged into the environment
     *                  model.
     * @param environment Target object where the driver model is merged into.
     */
    private static void merge(@Nonnull DriverSet driverSet, @Nonnull Environment environment) {
        // A null entry in the driver set aborts the whole merge with an exception, leaving the
        // resource in storage.
        driverSet.getDrivers().forEach(driver ->
                merge(Validate.notNull(driver, "'drivers' must not contain null"), environment));
    }

    /**
     * Merges the contents of an individual driver object into the environment model.
     * @param driverElement Individual element to merge into the environment model. Merge source.
     * @param environment Merge target. Must be the environment model of the SYRAZO gateway.
     */
    private static void merge(@Nonnull Driver driverElement, @Nonnull Environment environment) {
        Validate.notNull(driverElement, "'driverElement' must not be null");
        Validate.notNull(environment, "'environment' must not be null");

        // Without an identifier there is no way to match an existing driver, so the element is
        // dropped; the resource is still deleted afterwards.
        Optional<String> identifierOption = driverElement.getIdentifier();
        if (!identifierOption.isPresent()) {
            LOGGER.error("Driver element '{}' has no identifier, canceling merge", driverElement);
            return;
        }
        String identifier = identifierOption.get();

        // Collected as a set so that duplicates already present in the environment can be detected
        // instead of merging into an arbitrary one.
        Set<Driver> existingDriverElements = environment.getDrivers().stream()
                .filter(driver -> driver.hasIdentifier(identifier))
                .collect(Collectors.toSet());

        // With two or more matches it is unclear which element to update, so the environment is
        // left unchanged for this identifier.
        if (existingDriverElements.size() > 1) {
            LOGGER.error("Skipping merge of driver element '{}' into environment model. The environment model already " +
                         "contains {} Driver elements with the identifier.",
                         identifier, existingDriverElements.size());
            return;
        }

        // If no existing element found: Add the new element.
        if (existingDriverElements.isEmpty()) {
            // Add a deep copy of the element.
            environment.getDrivers().add(EcoreUtil.copy(driverElement));
            LOGGER.info("No driver element exists with identifier '{}', added complete driver element to model",
                         identifier);
            return;
        }

        // Else: Keep the existing element object and replace the settings in it.
        merge(existingDriverElements.iterator().next(), driverElement);
    }

    /**
     * Merges a new DriverElement into an existing DriverElement in the environment model.
     * @param existingElement Existing driver element in the environment model.
     * @param newElement Driver element to merge into the existing element.
     */
    @SuppressWarnings("ConstantConditions")
    private static void merge(@Nonnull Driver existingElement, @Nonnull Driver newElement) {
        // Copy the whole descriptor, so that nothing from the old descriptor remains.
        existingElement.setDescriptor(EcoreUtil.copy(newElement.getDescriptor()));

        // Replace the configuration properties with the ones of the new element.
        existingElement.getConfigurationProperties().clear();

        // Insert deep copies.
        newElement.getConfigurationProperties().stream()
            .map(EcoreUtil::copy)
            .forEach(existingElement.getConfigurationProperties()::add);
    }

}
