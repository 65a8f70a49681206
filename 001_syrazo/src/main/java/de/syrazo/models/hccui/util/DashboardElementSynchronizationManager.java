package de.syrazo.models.hccui.util;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.SetOfDisposeables;

import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class handles all synchronizations between model elements contained in
 * the HCCUI model and their representation in the dashboard. If this
 * synchronization starts, all further common modifications of the element
 * (attribute modifications, adding/removing of model elements (containers,
 * items) to containers, etc.) are handled and reflected in the dashboard
 * (create dashboard elements, change dashboard elements' attributes, remove
 * dashboard elements).
 */
public final class DashboardElementSynchronizationManager extends AbstractDisposeable {

	/**
	 * Central class that manages the life cycle (adding, disposal) of
	 * {@link Adapter}s on {@link Notifier}s.
	 */
	private static final class AdapterDisposeable extends AbstractDisposeable {

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(AdapterDisposeable.class);

		/**
		 * Adds the {@link Adapter} to the {@link Notifier}.
		 *
		 * @param notifier
		 *            the {@link Notifier} to which the {@link Adapter} will be
		 *            added.
		 * @param adapterToDispose
		 *            the {@link Adapter} to be added to the {@link Notifier}'s
		 *            list of {@link Adapter}s.
		 */
		private AdapterDisposeable(@Nonnull final Notifier notifier, @Nonnull final Adapter adapterToDispose) {
			this.source = notifier;
			this.adapter = adapterToDispose;

			// The adapter is attached as soon as the object is built, so notifications may arrive
			// before the caller stores this disposeable. disposeHook() removes exactly this
			// adapter instance again.
			notifier.eAdapters().add(adapterToDispose);
		}

		@Nonnull
		private final Adapter adapter;

		@Nonnull
		private final Notifier source;

		@Override
		protected void disposeHook() {
			// A false result means something else already detached the adapter. This is only
			// logged, so disposing twice does not throw.
			if (this.source.eAdapters().remove(this.adapter)) {
				LOG.trace("Removed adapter from notifier '{}'", this.adapter, this.source);
			} else {
				LOG.warn("Adapter '{}' was not in eAdpaters() list of notifier '{}'", this.adapter, this.source);
			}
		}
	}

	/**
	 * Synchronizes all {@link Item}s of a {@link Container} with the
	 * corresponding dashboard {@link Item}s.
	 */
	private static final class ContainerItemsSynchronizer implements ListAdapterUtility.ListObserver<Item> {

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(ContainerItemsSynchronizer.class);

		/**
		 * Factory method that starts the synchronization.
		 *
		 * @param container
		 *            the {@link Container} to observe.
		 * @param dashboardContainer
		 *            the dashboard {@link Container} that represents the
		 *            <code>container</code>.
		 */
		@Nonnull
		private static Disposeable create(@Nonnull final Container container,
				@Nonnull final Container dashboardContainer) {
			// The observer stays registered on the container's items list until the returned
			// disposeable is disposed.
			final Disposeable synchronizationDisposeable =
					ListAdapterUtility.observe(container, HCCUIPackage.Literals.CONTAINER__ITEMS, Item.class,
							new ContainerItemsSynchronizer(dashboardContainer));
			LOG.trace("Item synchronization for container '{}' started", container.getIdentifier());
			return synchronizationDisposeable;
		}

		/**
		 * Creates a new {@link ContainerItemsSynchronizer} object.
		 *
		 * @param dashboardContainer
		 *            the dashboard {@link Container} that represents the
		 *            container of which this observer observes the
		 *            {@link Container#getItems()} list.
		 */
		private ContainerItemsSynchronizer(@Nonnull final Container dashboardContainer) {
			target = Validate.notNull(dashboardContainer, "'dashboardContainer' must not be null");
		}

		@Nonnull
		private final Container target;

		@Override
		public void added(@Nonnull final Item element) {
			String identifier = element.getIdentifier();
			if (identifier == null) {
				LOG.error("Got notified about added item '{}' with null {}", element,
						HCCUIPackage.Literals.HCCUI_ELEMENT__IDENTIFIER.getName());
				return;
			}

			// An item that already has a dashboard representation is skipped, so repeated add
			// notifications for the same item never create duplicate dashboard items.
			if (element.getDashboardItem() != null) {
				// The item is already represented in the dashboard
				return;
			}

			// The HCCUI root is resolved through the dashboard container. If that container is
			// already detached from the model, nothing can be added and the item stays
			// unrepresented.
			HCCUI hccui = HCCUIModelUtility.getHCCUI(target);
			if (hccui == null) {
				LOG.error("Cannot add item '{}' to dashboard because the HCCUI element cannot be resolved",
						element.getIdentifier());
				return;
			}

			hccui.addItemToDashboard(element);
			LOG.debug("Added dashboard item for item '{}' added to container '{}'", identifier,
					target.getIdentifier());
		}

		@Override
		public void disposed() {
			LOG.trace("Disposed synchronization of items for dashboard container '{}'", target.getIdentifier());
		}

		@Override
		public void removed(@Nonnull final Item element) {
			String identifier = element.getIdentifier();
			if (identifier == null) {
				LOG.error("Got notified about removed item '{}' with null {}", element,
						HCCUIPackage.Literals.HCCUI_ELEMENT__IDENTIFIER.getName());
				return;
			}

			Item dashboardItem = element.getDashboardItem();
			// Removal is only needed when a dashboard counterpart exists. Items that were never
			// shown in the dashboard need no work.
			if (dashboardItem == null) {
				// The item was removed from the model but there is no
				// correspondent
				// item in the dashboard
				return;
			}

			HCCUI hccui = HCCUIModelUtility.getHCCUI(target);
			if (hccui == null) {
				LOG.debug("Cannot remove item '{}' from dashboard because the HCCUI element cannot be resolved",
						element.getIdentifier());
				return;
			}

			hccui.removeFromDashboard(dashboardItem.getIdentifier());
			LOG.debug("Removed dashboard item '{}', bacause item '{}' that it represented was removed from container '{}'", dashboardItem.getIdentifier(),
					identifier, target);
		}
	}

	/**
	 * Observes {@link EAttribute}s of {@link HCCUIElement}s and sets the
	 * corresponding {@link EAttribute} in a target {@link EObject}.
	 */
	private static final class HCCUIElementAttributeSynchronizer extends AdapterImpl {

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(HCCUIElementAttributeSynchronizer.class);

		/**
		 * Factory method.
		 *
		 * @param source
		 *            the {@link EObject} that contains the {@link EAttribute}s
		 *            to which new values are assigned.
		 * @param target
		 *            the {@link EObject} that contains the {@link EAttribute}s
		 *            to which the new values assigned to <code>source</code>'s
		 *            {@link EAttribute}s are assigned.
		 */
		@Nonnull
		private static Disposeable create(@Nonnull final EObject source, @Nonnull final EObject target) {
			LOG.trace("Dashboard element attribute synchronization started for element '{}'", target);
			return new AdapterDisposeable(source, new HCCUIElementAttributeSynchronizer(target));
		}

		private HCCUIElementAttributeSynchronizer(@Nonnull final EObject target) {
			this.targetEObject = Validate.notNull(target, "'eObject' must not be null");
		}

		@Nonnull
		private final EObject targetEObject;

		@Override
		public void notifyChanged(final Notification msg) {
			final Object featureObject = msg.getFeature();
			// Only attribute changes are mirrored. Reference changes such as items or level belong
			// to the other synchronizers, and copying them would move model objects into the
			// dashboard element.
			if (!(featureObject instanceof EAttribute)) {
				// We don't observe EReferences!
				return;
			}

			// The identifier is skipped because the dashboard copy carries its own identifier.
			// removeFromDashboard() and the map keys look elements up by identifier, so
			// overwriting it would break both.
			if (featureObject == HCCUIPackage.Literals.HCCUI_ELEMENT__IDENTIFIER) {
				// Exclude identifier since it is not supposed to be copied
				return;
			}

			/*
			 * Set the new value in the target object
			 */
			this.targetEObject.eSet((EStructuralFeature) featureObject, msg.getNewValue());
		}
	}

	/**
	 * Removes an already created dashboard {@link Container} if the
	 * corresponding HCCUI {@link Container} is removed from the model.
	 */
	private static final class OriginalContainerRemovedSynchronizer extends AdapterImpl {

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(OriginalContainerRemovedSynchronizer.class);

		/**
		 * Factory method that starts the synchronization.
		 *
		 * @param container
		 *            the container to observe
		 * @param dashboardContainer
		 *            the represenation of the <code>container</code> in the
		 *            dashboard
		 */
		@Nonnull
		private static Disposeable create(@Nonnull final Container container,
				@Nonnull final Container dashboardContainer) {
			LOG.trace("Container removal synchronization started for dashboard container '{}'", dashboardContainer.getIdentifier());
			return new AdapterDisposeable(container, new OriginalContainerRemovedSynchronizer(dashboardContainer));
		}

		private OriginalContainerRemovedSynchronizer(@Nonnull final Container dashboardContainer) {
			this.targetContainer = Validate.notNull(dashboardContainer, "'dashboardContainer' must not be null");
		}

		@Nonnull
		private final Container targetContainer;

		@Override
		public void notifyChanged(final Notification msg) {
			// Removal is detected indirectly. Taking a container out of an HCCUI model sets its
			// level to null, so only a null level triggers deleting the dashboard copy. Other
			// features, and non-null levels, fall through.
			if (HCCUIPackage.Literals.CONTAINER__LEVEL != msg.getFeature()) {
				// Container.level is set to null if a container is removed from
				// an HCCUI model
				return;
			}

			if (msg.getNewValue() != null) {
				// We get notified about null being set which indicates the
				// removal of the HCCUI container from the model
				return;

			}

			// This adapter is attached only to the original container, so its notifier should be
			// exactly the container the dashboard copy points back to. Any other notifier is
			// logged and ignored.
			if (msg.getNotifier() != this.targetContainer.getDashboardContainerFor()) {
				LOG.warn("Received notification from notifier '{}' not represented by the dashboard element '{}'.", msg.getNotifier(), this.targetContainer.getIdentifier());
				return;
			}

			String dashboardContainerIdentifier = this.targetContainer.getIdentifier();
			LOG.debug("Original container removed from HCCUI model, removing dashboard container '{}'",
					dashboardContainerIdentifier);
			HCCUI hccui = HCCUIModelUtility.getHCCUI(this.targetContainer);
			if (hccui == null) {
				LOG.error("Cannot remove '{}' from dashboard because the HCCUI element cannot be resolved",
						dashboardContainerIdentifier);
				return;
			}

			hccui.removeFromDashboard(dashboardContainerIdentifier);
		}
	}

	/**
	 * Removes an already created dashboard {@link Item} if the corresponding
	 * HCC {@link Item} is removed from the HCCUI model.
	 */
	private static final class OriginalItemRemovedSynchronizer extends AdapterImpl {

		@Nonnull
		private static final Logger LOG = LoggerFactory.getLogger(OriginalItemRemovedSynchronizer.class);

		/**
		 * Factory method that starts the synchronization.
		 *
		 * @param item
		 *            the {@link Item} to observe.
		 * @param dashboardItem
		 *            the {@link Item} that represents the <code>item</code> in
		 *            the dashboard.
		 */
		@Nonnull
		private static Disposeable create(@Nonnull final Item item,
				@Nonnull final Item dashboardItem) {
			LOG.trace("Container removal synchronization started for dashboard container '{}'", dashboardItem.getIdentifier());
			return new AdapterDisposeable(item, new OriginalItemRemovedSynchronizer(dashboardItem));
		}

		private OriginalItemRemovedSynchronizer(@Nonnull final Item dashboardItem) {
			this.targetItem = Validate.notNull(dashboardItem, "'dashboardItem' must not be null");
		}

		@Nonnull
		private final Item targetItem;

		@Override
		public void notifyChanged(final Notification msg) {
			// Mirrors the container check. An item leaving the model has its container set to
			// null, and that alone triggers removal of the dashboard item.
			if (HCCUIPackage.Literals.ITEM__CONTAINER != msg.getFeature()) {
				// Item.container is set to null if an item is removed from
				// an HCCUI model
				return;
			}

			if (msg.getNewValue() != null) {
				// We get notified about null being set which indicates the
				// removal of the HCCUI item from the model
				return;

			}

			if (msg.getNotifier() != this.targetItem.getDashboardItemFor()) {
				LOG.warn("Received notification from notifier '{}' not represented by the dashboard element '{}'.", msg.getNotifier(), this.targetItem.getIdentifier());
				return;
			}

			String dashboardItemIdentifier = this.targetItem.getIdentifier();
			LOG.debug("Original item removed from HCCUI model, removing dashboard item '{}'",
					dashboardItemIdentifier);
			HCCUI hccui = HCCUIModelUtility.getHCCUI(this.targetItem);
			if (hccui == null) {
				LOG.error("Cannot remove '{}' from dashboard because the HCCUI element cannot be resolved",
						dashboardItemIdentifier);
				return;
			}

			hccui.removeFromDashboard(dashboardItemIdentifier);
		}
	}

	private static final Logger LOGGER = LoggerFactory.getLogger(DashboardElementSynchronizationManager.class);

	/**
	 * The {@link Disposeable}s that synchronize dashboard elements represented
	 * by the mapped {@link HCCUIElement#getIdentifier()}.
	 */
	private final Map<String, Disposeable> synchronizationDisposeables = new Hashtable<String, Disposeable>();

	/**
	 * Starts the synchronization mechanism(s) for the given {@link Container}.
	 *
	 * @param container
	 *            the {@link Container} to synchronize
	 */
	public void addSynchronizer(@Nonnull final Container container) {
		// The container must already have its dashboard counterpart and an identifier. Null for
		// either throws before any adapter is attached, so nothing is left half registered.
		Validate.notNull(container, "'container' must not be null");
		final String identifier =
				Validate.notNull(container.getIdentifier(), "'container.getIdentifier()' must not be null");
		final Container dashboardElement =
				Validate.notNull(container.getDashboardContainer(),
						"'container.getDashboardContainer()' must not be null");

		// All synchronizers for one element are grouped into one disposeable, so a single map
		// entry under the element's identifier tears them all down together.
		final Set<Disposeable> synchronizers = new HashSet<Disposeable>();
		synchronizers.add(HCCUIElementAttributeSynchronizer.create(container, dashboardElement));
		synchronizers.add(ContainerItemsSynchronizer.create(container, dashboardElement));
		synchronizers.add(OriginalContainerRemovedSynchronizer.create(container, dashboardElement));
		this.storeSynchronizer(identifier, SetOfDisposeables.create(synchronizers));
		LOGGER.debug("Initialized dashboard element synchronization for container '{}'", container.getIdentifier());
	}

	/**
	 * Starts synchronization mechanism(s) for the given {@link Item}.
	 *
	 * @param item
	 *            the {@link Item} to synchronize
	 */
	public void addSynchronizer(@Nonnull final Item item) {
		Validate.notNull(item, "'item' must not be null");
		final String identifier =
				Validate.notNull(item.getIdentifier(), "'item.getIdentifier()' must not be null");
		final Item dashboardElement =
				Validate.notNull(item.getDashboardItem(),
						"'item.getDashboardItem()' must not be null");

		// An item gets only attribute and removal synchronization. Unlike containers, it has no
		// child list to observe.
		final Set<Disposeable> synchronizers = new HashSet<Disposeable>();
		synchronizers.add(HCCUIElementAttributeSynchronizer.create(item, dashboardElement));
		synchronizers.add(OriginalItemRemovedSynchronizer.create(item, dashboardElement));
		this.storeSynchronizer(identifier, SetOfDisposeables.create(synchronizers));
		LOGGER.debug("Initialized dashboard element synchronization for item '{}'", identifier);
	}

	/**
	 * Stops the synchronization and disposes all {@link Disposeable}s.
	 *
	 * @param element
	 *            the {@link HCCUIElement} for which the synchronization is
	 *            stopped.
	 * */
	public void disposeSynchronizer(@Nonnull HCCUIElement element) {
		Validate.notNull(element, "'element' must not be null");
		// Removing the entry before disposing means a second call for the same element is a no-op.
		// An element that never had a synchronizer, or whose identifier changed since
		// registration, is silently ignored.
		final Disposeable synchronizer = this.synchronizationDisposeables.remove(element.getIdentifier());
		if (synchronizer != null) {
			synchronizer.dispose();
			LOGGER.debug("Stopped dashboard element synchronization for '{}'", element.getIdentifier());
		}
	}

	@Override
	protected void disposeHook() {
		/*
		 * Remove all synchronizers from the model.
		 * Part 1: Copy disposeables
		 */
		final Collection<Disposeable> synchronizationDisposeablesCopy;
		synchronized (this.synchronizationDisposeables) {
			synchronizationDisposeablesCopy = new HashSet<Disposeable>(this.synchronizationDisposeables.values());
			this.synchronizationDisposeables.clear();
		}

		/*
		 * Part 2: Dispose the copied disposeables
		 */
		for (final Disposeable synchronizationDisposeable : synchronizationDisposeablesCopy) {
			synchronizationDisposeable.dispose();
		}
	}

	private void storeSynchronizer(@Nonnull final String elementIdentifier,
			@Nonnull final Disposeable synchronizationDisposeable) {
		// Identifiers are the keys, so registering the same element twice replaces its entry. The
		// replaced set must be disposed here; otherwise its adapters would stay attached to the
		// model with no map entry left to remove them, and every change would be mirrored twice.
		final Disposeable oldSynchronizer = this.synchronizationDisposeables.put(elementIdentifier, synchronizationDisposeable);
		if (oldSynchronizer != null) {
			// Dispose the replaced synchronizer so its adapters are removed
			oldSynchronizer.dispose();
		}
	}
}
