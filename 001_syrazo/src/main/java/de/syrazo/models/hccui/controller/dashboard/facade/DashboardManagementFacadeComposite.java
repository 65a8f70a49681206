package de.syrazo.models.hccui.controller.dashboard.facade;

import de.syrazo.models.hccui.common.UIElement;
import de.syrazo.models.hccui.common.UIElementEventSource;
import de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfiguration;
import de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfigurationStorage;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * Composite implementation of {@link DashboardManagementFacade} facade interface.
 * 
 * <p>This implementation consolidates a dashboard configuration storage implementation (e.g. file based or DB based) 
 * and an arbitrary implementation of the {@link HCCUIFacade} interface. The registered configuration storage is
 * used exclusively to load and save the persistent configuration. The registered {@link HCCUIFacade} is used to manage
 * all other interaction.
 * 
 *
 */
public final class DashboardManagementFacadeComposite implements
		DashboardManagementFacade {

	/**
	 * Storage delegate, used only for loading and saving the persistent configuration.
	 */
	@Nonnull
	private final DashboardConfigurationStorage dachboardConfiguration;

	/**
	 * Delegate for all element lookup and event source creation; it never touches the storage.
	 */
	@Nonnull
	private final HCCUIFacade hccFacade;

	/**
	 * Both delegates are required; a null argument fails here through Validate rather than later
	 * at first use.
	 */
	public DashboardManagementFacadeComposite(
			@Nonnull final DashboardConfigurationStorage persistentConfiguration,
			@Nonnull final HCCUIFacade hccUIFacade) {
		this.dachboardConfiguration = Validate.notNull(persistentConfiguration,
				"'persistentConfiguration' must not be null");
		this.hccFacade = Validate.notNull(hccUIFacade,
				"'hccUIFacade' must not be null");
	}

	/**
	 * {@inheritDoc}
	 */
	@Nonnull
	@Override
	public DashboardConfiguration loadDashboardConfiguration()
			throws IOException {
		// Any IOException from the storage passes through to the caller unchanged.
		return this.dachboardConfiguration.loadDashboardConfiguration();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void saveDashboardConfiguration(
			@Nonnull final DashboardConfiguration configuration)
			throws IOException {
		this.dachboardConfiguration.saveDashboardConfiguration(configuration);
	}

	/**
	 * {@inheritDoc}
	 */
	@Nullable
	@Override
	public UIElement getByIdentifier(@Nonnull final String identifier) {
		// The result may be null when the delegate knows no element with this identifier.
		return this.hccFacade.getByIdentifier(identifier);
	}

	/**
	 * {@inheritDoc}
	 */
	@Nonnull
	@Override
	public UIElementEventSource createNonDashboardEventSource() {
		return this.hccFacade.createNonDashboardEventSource();
	}

	/**
	 * {@inheritDoc}
	 */
	@Nonnull
	@Override
	public UIElementEventSource createDashboardEventSource() {
		return this.hccFacade.createDashboardEventSource();
	}

}
