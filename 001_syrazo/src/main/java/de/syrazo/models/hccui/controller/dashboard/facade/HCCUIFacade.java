package de.syrazo.models.hccui.controller.dashboard.facade;

import de.syrazo.models.hccui.common.UIElement;
import de.syrazo.models.hccui.common.UIElementEventSource;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Interface to core UI management and control services.
 * 
 * 
 */
public interface HCCUIFacade {

	/**
	 * Requests for an {@link UIElementEventSource} which publishes any generated data to the underlying
	 * SyraZoCC but not to any attached dashboards. That is data events won't be propagated to any views which
	 * are currently attached to the UI element and it will also not be propagated to any running instances of
	 * the DashboardClient application.
	 * 
	 * <p>Use this which {@link #getByIdentifier(String)} to transparently modify any current UI control elements
	 * controlled by the DashboardClient.
	 * 
	 * @return created instance, never {@code null}
	 */
	@Nonnull
	public UIElementEventSource createNonDashboardEventSource();

	/**
	 * Requests for an {@link UIElementEventSource} which publishes any generated data events
	 * to the underlying SyraZoCC and any client and dashboard instances of {@link CustomUIElement}s
	 * which have current been registered using {@link #getByIdentifier(String)}. This typically
	 * aspect includes uses which are not part of the current displayed DashboardClient but preregistect/
	 * preconstructed views.
	 * 
	 * @return created instance, never {@code null}
	 */
	@Nonnull
	public UIElementEventSource createDashboardEventSource();

	/**
	 * Looks up a UI element by identifier; returns null when no element matches.
	 */
	@Nullable
	public UIElement getByIdentifier(@Nonnull final String identifier);

}
