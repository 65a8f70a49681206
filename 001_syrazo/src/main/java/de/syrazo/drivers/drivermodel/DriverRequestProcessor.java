package de.syrazo.drivers.drivermodel;

import de.syrazo.drivers.drivermodel.driverapi.DriverActivationRequestProcessor;

/**
 * A representation of the model object '<em><b>Driver Request Processor</b></em>'.
 */
public interface DriverRequestProcessor extends DriverConfigurationRequestProcessor, DriverSearchModeRequestProcessor, DriverActivationRequestProcessor {
}
