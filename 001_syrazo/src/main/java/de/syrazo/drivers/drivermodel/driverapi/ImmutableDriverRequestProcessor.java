/*
 * Bundles three separate processors behind one DriverRequestProcessor and forwards each call
 * unchanged. Activation calls go to the activation processor. Configuration reads and property
 * writes go to the configuration processor. Search-mode access and search start and stop go to the
 * search-mode processor. The three references are fixed at construction, so the processors serving
 * an instance never change. Only activate, deactivate and startSearch are synchronized, so those
 * three share this instance's monitor and run one at a time with respect to each other.
 */
package de.syrazo.drivers.drivermodel.driverapi;

import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyException;
import de.syrazo.drivers.api.searchmode.SearchModeManagement;
import de.syrazo.drivers.drivermodel.DriverConfigurationRequestProcessor;
import de.syrazo.drivers.drivermodel.DriverRequestProcessor;
import de.syrazo.drivers.drivermodel.DriverSearchModeRequestProcessor;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class ImmutableDriverRequestProcessor implements DriverRequestProcessor {

    @Nonnull
    private final DriverSearchModeRequestProcessor searchModeRequestProcessor;
    @Nonnull
    private final DriverConfigurationRequestProcessor configurationRequestProcessor;
    @Nonnull
    private final DriverActivationRequestProcessor activationRequestProcessor;

    public ImmutableDriverRequestProcessor(@Nonnull final DriverSearchModeRequestProcessor searchModeProcessor,
            @Nonnull final DriverConfigurationRequestProcessor configurationProcessor,
            @Nonnull final DriverActivationRequestProcessor activationProcessor) {
        // Any null argument fails here with a NullPointerException carrying the named message
        // before any field is set, so a built instance never holds a null delegate.
        Validate.notNull(searchModeProcessor, "'searchModeProcessor' must not be null");
        Validate.notNull(configurationProcessor, "'configurationProcessor' must not be null");
        Validate.notNull(activationProcessor, "'activationProcessor' must not be null");

        this.searchModeRequestProcessor = searchModeProcessor;
        this.configurationRequestProcessor = configurationProcessor;
        this.activationRequestProcessor = activationProcessor;
    }

    @Override
    public synchronized void activate() throws DriverActivationException {
        this.activationRequestProcessor.activate();
    }

    @Override
    public synchronized void deactivate() throws DriverActivationException {
        this.activationRequestProcessor.deactivate();
    }

    @Override
    @Nonnull
    public DriverConfigurationAPI getDriverConfigurationAPI() {
        return this.configurationRequestProcessor.getDriverConfigurationAPI();
    }

    @Override
    @Nonnull
    public SearchModeManagement getSearchModeManagement() {
        return this.searchModeRequestProcessor.getSearchModeManagement();
    }

    @Override
    public void setBooleanConfigurationPropertyValue(@Nonnull final String identifier, final boolean newValue)
            throws DriverConfigurationPropertyException {
        this.configurationRequestProcessor.setBooleanConfigurationPropertyValue(identifier, newValue);
    }

    @Override
    public void setIntegerConfigurationPropertyValue(@Nonnull final String identifier, final int newValue)
            throws DriverConfigurationPropertyException {
        this.configurationRequestProcessor.setIntegerConfigurationPropertyValue(identifier, newValue);
    }

    @Override
    public void setStringConfigurationPropertyValue(@Nonnull final String identifier, @Nonnull final String newValue)
            throws DriverConfigurationPropertyException {
        this.configurationRequestProcessor.setStringConfigurationPropertyValue(identifier, newValue);
    }

    @Override
    public synchronized void startSearch() {
        this.searchModeRequestProcessor.startSearch();
    }

    @Override
    public void stopSearch() {
        this.searchModeRequestProcessor.stopSearch();
    }

}
