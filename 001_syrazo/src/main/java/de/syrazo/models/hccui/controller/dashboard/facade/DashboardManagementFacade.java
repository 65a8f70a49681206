package de.syrazo.models.hccui.controller.dashboard.facade;

import de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfigurationStorage;

/**
 * Primary management access to dashboard configuration.
 * 
 * <p>This interface indicates a consolidated view of the configuration data which 
 * is persisted through the {@link DashboardConfigurationStorage} interface and
 * the general management of new UI elements.
 * 
 *
 */
public interface DashboardManagementFacade extends
		DashboardConfigurationStorage, HCCUIFacade {

}
