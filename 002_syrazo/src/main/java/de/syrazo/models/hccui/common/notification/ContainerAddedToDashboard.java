package de.syrazo.models.hccui.common.notification;

import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.common.UIElementObserver;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import org.eclipse.emf.common.notify.Notification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Determines whether the specified notification represents a newly added dashboard container.<br>
 * <br>
 * Only events are considered, which represent the insertion of a new container into the
 * containers of a level. If the added container is a dashboard container, its original container
 * and the items having a dashboard item are reported as added.
 *
 */
@Immutable
public final class ContainerAddedToDashboard extends NotificationAdapterChainOfResponsibilityTemplate {
	
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ContainerAddedToDashboard.class);
	
	/**
	 * @param successorHandler
	 *            the handler, which will be invoked if this handler did not process the
	 *            notification itself
	 */
	public ContainerAddedToDashboard(@Nonnull final NotificationAdapter successorHandler) {
		super(successorHandler);
	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	boolean handleHook(@Nonnull final Notification notification, @Nonnull final UIElementObserver observer) {
		// Only insertions into a level's containers list qualify; any other feature is passed on
		// unhandled.
		final Object feature = notification.getFeature();
		if (feature != HCCUIPackage.Literals.LEVEL__CONTAINERS) {
			return false;
		}
		
		final int eventType = notification.getEventType();
		// Removals, moves and sets on the containers list are not additions and fall through to
		// the successor handler.
		if (eventType != Notification.ADD) {
			return false;
		}
		
		final Container dashboardContainer;
		try {
			// A new value that is not a Container is logged and ignored instead of aborting the
			// notification chain.
			dashboardContainer = cast(notification.getNewValue(), Container.class);
		} catch (final IllegalArgumentException e) {
			LOGGER.error("New value of notification '{}' is not an '{}'. Notification will be ignored.", notification, Container.class.getName(), e);
			return false;
		}

		// The added container only counts as a dashboard container when it points back to its
		// original container; without that link nothing is reported.
		final Container originalContainer = dashboardContainer.getDashboardContainerFor();
		if (originalContainer == null) {
			LOGGER.debug("'{}' not set in dashboard container '{}'. Notification will be ignored.",
					HCCUIPackage.Literals.CONTAINER__DASHBOARD_CONTAINER_FOR.getName(), dashboardContainer.getIdentifier());
			return false;
		}
		
		LOGGER.trace("Reporting '{}' as added to dashboard", originalContainer.getIdentifier());
		
		// The original container is reported, not the dashboard copy, and only its items that have
		// a dashboard item are included.
		HCCUIElementEventHelper.reportAddedContainerAndItems(originalContainer,
				HCCUIElementEventHelper.getItemsWithDashboardItem(originalContainer.getItems()), observer);
		return true;
	}
	
}
