/*
 * Keeps the dashboard copies of containers and items in step with their originals in an HCCUI
 * model. For each original, addSynchronizer attaches EMF adapters that copy attribute changes to
 * the dashboard copy and remove the copy through the HCCUI once the original leaves its level or
 * container. For containers it also attaches a list observer that mirrors added and removed items.
 * Each original's attachments are bundled into one disposeable, stored under the original's
 * identifier. Re-adding for that identifier replaces and disposes the old bundle,
 * disposeSynchronizer stops one bundle, and disposing the manager stops them all.
 */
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

public final class DashboardElementSynchronizationManager extends AbstractDisposeable {

	/**
	 * Ties an adapter's lifetime to a disposeable: the constructor registers the adapter on the
	 * notifier, so creating one already starts the synchronization, and dispose removes it again.
	 */
	private static final class AdapterDisposeable extends AbstractDisposeable {

		@Nonnull private static final Logger LOG = LoggerFactory.getLogger(AdapterDisposeable.class);

		@Nonnull private final Notifier source;

		@Nonnull private final Adapter adapter;

		private AdapterDisposeable(final @Nonnull Notifier notifier, final @Nonnull Adapter adapterToDispose) {
			this.source = notifier;
			this.adapter = adapterToDispose;
			notifier.eAdapters().add(adapterToDispose);
		}

		@Override
		protected void disposeHook() {
			// The list returns false when the adapter was already taken off elsewhere; that case
			// is only logged and disposal still counts as done.
			final boolean removed = this.source.eAdapters().remove(this.adapter);
			if (removed) {
				LOG.trace("Removed adapter from notifier '{}'", this.adapter, this.source);
			} else {
				LOG.warn("Adapter '{}' was not in eAdpaters() list of notifier '{}'", this.adapter, this.source);
			}
		}
	}

	/**
	 * Forwards attribute changes from an original element to its dashboard copy through the
	 * generic eSet, so the copy fires its own notifications to its listeners.
	 */
	private static final class HCCUIElementAttributeSynchronizer extends AdapterImpl {

		@Nonnull private static final Logger LOG = LoggerFactory.getLogger(HCCUIElementAttributeSynchronizer.class);

		@Nonnull private final EObject targetEObject;

		private HCCUIElementAttributeSynchronizer(final @Nonnull EObject eObject) {
			this.targetEObject = Validate.notNull(eObject, "'eObject' must not be null");
		}

		@Nonnull
		private static Disposeable create(final @Nonnull EObject source, final @Nonnull EObject target) {
			LOG.trace("Dashboard element attribute synchronization started for element '{}'", target);
			return new AdapterDisposeable(source, new HCCUIElementAttributeSynchronizer(target));
		}

		@Override
		public void notifyChanged(final Notification msg) {
			final Object featureObject = msg.getFeature();
			// References and containment changes are ignored, so only plain attribute values ever
			// flow from the original to the copy.
			if (!(featureObject instanceof EAttribute)) {
				return;
			}
			// The identifier is never copied, so the copy keeps its own identifier; the removal
			// synchronizers pass that identifier to removeFromDashboard.
			if (featureObject == HCCUIPackage.Literals.HCCUI_ELEMENT__IDENTIFIER) {
				return;
			}
			this.targetEObject.eSet((EStructuralFeature) featureObject, msg.getNewValue());
		}
	}

	/**
	 * Removes a dashboard container once its original is detached from its level.
	 */
	private static final class OriginalContainerRemovedSynchronizer extends AdapterImpl {

		@Nonnull private static final Logger LOG = LoggerFactory.getLogger(OriginalContainerRemovedSynchronizer.class);

		@Nonnull private final Container targetContainer;

		private OriginalContainerRemovedSynchronizer(final @Nonnull Container dashboardContainer) {
			this.targetContainer = Validate.notNull(dashboardContainer, "'dashboardContainer' must not be null");
		}

		@Nonnull
		private static Disposeable create(final @Nonnull Container source, final @Nonnull Container dashboardContainer) {
			LOG.trace("Container removal synchronization started for dashboard container '{}'",
					dashboardContainer.getIdentifier());
			return new AdapterDisposeable(source, new OriginalContainerRemovedSynchronizer(dashboardContainer));
		}

		@Override
		public void notifyChanged(final Notification msg) {
			// Reacts only when the level feature is set to null; setting or changing a level to
			// another non-null value leaves the copy alone.
			if (HCCUIPackage.Literals.CONTAINER__LEVEL != msg.getFeature()) {
				return;
			}
			if (msg.getNewValue() != null) {
				return;
			}
			// Guards against being attached to a notifier other than the original this copy stands
			// for; such notifications are logged and ignored.
			if (msg.getNotifier() != this.targetContainer.getDashboardContainerFor()) {
				LOG.warn("Received notification from notifier '{}' not represented by the dashboard element '{}'.",
						msg.getNotifier(), this.targetContainer.getIdentifier());
				return;
			}
			final String dashboardContainerIdentifier = this.targetContainer.getIdentifier();
			LOG.debug("Original container removed from HCCUI model, removing dashboard container '{}'", dashboardContainerIdentifier);
			// The HCCUI is resolved from the dashboard copy; when it is null the copy is left in
			// place and only an error is logged.
			final HCCUI hccui = HCCUIModelUtility.getHCCUI(this.targetContainer);
			if (hccui == null) {
				LOG.error("Cannot remove '{}' from dashboard because the HCCUI element cannot be resolved", dashboardContainerIdentifier);
				return;
			}
			hccui.removeFromDashboard(dashboardContainerIdentifier);
		}
	}

	/**
	 * Mirrors the items list of an original container. Items added there gain a dashboard item,
	 * and the dashboard items of removed items are taken off the dashboard.
	 */
	private static final class ContainerItemsSynchronizer implements ListAdapterUtility.ListObserver<Item> {

		@Nonnull private static final Logger LOG = LoggerFactory.getLogger(ContainerItemsSynchronizer.class);

		@Nonnull
		private final Container target;

		private ContainerItemsSynchronizer(final @Nonnull Container dashboardContainer) {
			this.target = Validate.notNull(dashboardContainer, "'dashboardContainer' must not be null");
		}

		@Nonnull
		private static Disposeable create(final @Nonnull Container source, final @Nonnull Container target) {
			// The observer is registered on the original's items list but holds the dashboard
			// container, which is used only to resolve the HCCUI and for logging.
			final Disposeable synchronizationDisposeable = ListAdapterUtility.observe(source, HCCUIPackage.Literals.CONTAINER__ITEMS,
					Item.class, new ContainerItemsSynchronizer(target));
			LOG.trace("Item synchronization for container '{}' started", source.getIdentifier());
			return synchronizationDisposeable;
		}

		@Override
		public void added(final @Nonnull Item element) {
			final String identifier = element.getIdentifier();
			if (identifier == null) {
				LOG.error("Got notified about added item '{}' with null {}",
						element, HCCUIPackage.Literals.HCCUI_ELEMENT__IDENTIFIER.getName());
				return;
			}
			// An item that already has a dashboard item is skipped, so a repeated add notification
			// does not create a second copy.
			if (element.getDashboardItem() != null) {
				return;
			}
			final HCCUI hccui = HCCUIModelUtility.getHCCUI(this.target);
			if (hccui == null) {
				LOG.error("Cannot add item '{}' to dashboard because the HCCUI element cannot be resolved",
						element.getIdentifier());
				return;
			}
			hccui.addItemToDashboard(element);
			LOG.debug("Added dashboard item for item '{}' added to container '{}'",
					identifier, this.target.getIdentifier());
		}

		@Override
		public void disposed() {
			LOG.trace("Disposed synchronization of items for dashboard container '{}'", this.target.getIdentifier());
		}

		@Override
		public void removed(final @Nonnull Item element) {
			final String identifier = element.getIdentifier();
			if (identifier == null) {
				LOG.error("Got notified about removed item '{}' with null {}",
						element, HCCUIPackage.Literals.HCCUI_ELEMENT__IDENTIFIER.getName());
				return;
			}
			// Items that were never mirrored have nothing on the dashboard to remove.
			final Item dashboardItem = element.getDashboardItem();
			if (dashboardItem == null) {
				return;
			}
			final HCCUI hccui = HCCUIModelUtility.getHCCUI(this.target);
			if (hccui == null) {
				LOG.debug("Cannot remove item '{}' from dashboard because the HCCUI element cannot be resolved",
						element.getIdentifier());
				return;
			}
			// Removal uses the dashboard item's identifier, not the original's, because the copy
			// is what sits on the dashboard.
			hccui.removeFromDashboard(dashboardItem.getIdentifier());
			LOG.debug("Removed dashboard item '{}', bacause item '{}' that it represented was removed from container '{}'",
					dashboardItem.getIdentifier(), identifier, this.target);
		}

	}

	/**
	 * Item counterpart of the container-removal adapter: it watches the item's container feature
	 * instead of a container's level.
	 */
	private static final class OriginalItemRemovedSynchronizer extends AdapterImpl {

		@Nonnull private static final Logger LOG = LoggerFactory.getLogger(OriginalItemRemovedSynchronizer.class);

		@Nonnull private final Item targetItem;

		private OriginalItemRemovedSynchronizer(final @Nonnull Item dashboardItem) {
			this.targetItem = Validate.notNull(dashboardItem, "'dashboardItem' must not be null");
		}

		@Nonnull
		private static Disposeable create(final @Nonnull Item source, final @Nonnull Item dashboardItem) {
			LOG.trace("Container removal synchronization started for dashboard container '{}'",
					dashboardItem.getIdentifier());
			return new AdapterDisposeable(source, new OriginalItemRemovedSynchronizer(dashboardItem));
		}

		@Override
		public void notifyChanged(final Notification msg) {
			// Only a change of the container feature to null, meaning the item was detached,
			// triggers removal.
			if (HCCUIPackage.Literals.ITEM__CONTAINER != msg.getFeature()) {
				return;
			}
			if (msg.getNewValue() != null) {
				return;
			}
			if (msg.getNotifier() != this.targetItem.getDashboardItemFor()) {
				LOG.warn("Received notification from notifier '{}' not represented by the dashboard element '{}'.",
						msg.getNotifier(), this.targetItem.getIdentifier());
				return;
			}
			final String dashboardItemIdentifier = this.targetItem.getIdentifier();
			LOG.debug("Original item removed from HCCUI model, removing dashboard item '{}'", dashboardItemIdentifier);
			final HCCUI hccui = HCCUIModelUtility.getHCCUI(this.targetItem);
			if (hccui == null) {
				LOG.error("Cannot remove '{}' from dashboard because the HCCUI element cannot be resolved", dashboardItemIdentifier);
				return;
			}
			hccui.removeFromDashboard(dashboardItemIdentifier);
		}
	}

	private static final Logger LOGGER = LoggerFactory.getLogger(DashboardElementSynchronizationManager.class);

	/**
	 * One bundle of synchronizers per original element, keyed by the original's identifier.
	 */
	private final Map<String, Disposeable> synchronizationDisposeables = new Hashtable<>();

	/**
	 * Checks every precondition before any adapter is created. If a container, its identifier or
	 * its dashboard container is null, Validate throws and nothing gets attached.
	 */
	public void addSynchronizer(final @Nonnull Container container) {
		Validate.notNull(container, "'container' must not be null");
		final String identifier = Validate.notNull(container.getIdentifier(), "'container.getIdentifier()' must not be null");
		final Container dashboardElement = Validate.notNull(container.getDashboardContainer(),
				"'container.getDashboardContainer()' must not be null");

		final Set<Disposeable> synchronizers = new HashSet<>();
		// Three synchronizers cover attributes, the items list and removal of the original. Each
		// is attached to the original as soon as it is created.
		synchronizers.add(HCCUIElementAttributeSynchronizer.create(container, dashboardElement));
		synchronizers.add(ContainerItemsSynchronizer.create(container, dashboardElement));
		synchronizers.add(OriginalContainerRemovedSynchronizer.create(container, dashboardElement));
		this.storeSynchronizer(identifier, SetOfDisposeables.create(synchronizers));
		LOGGER.debug("Initialized dashboard element synchronization for container '{}'", container.getIdentifier());
	}

	/**
	 * Items get only two synchronizers, since an item has no child list to mirror.
	 */
	public void addSynchronizer(final @Nonnull Item item) {
		Validate.notNull(item, "'item' must not be null");
		final String identifier = Validate.notNull(item.getIdentifier(), "'item.getIdentifier()' must not be null");
		final Item dashboardElement = Validate.notNull(item.getDashboardItem(),
				"'item.getDashboardItem()' must not be null");

		final Set<Disposeable> synchronizers = new HashSet<>();
		synchronizers.add(HCCUIElementAttributeSynchronizer.create(item, dashboardElement));
		synchronizers.add(OriginalItemRemovedSynchronizer.create(item, dashboardElement));
		this.storeSynchronizer(identifier, SetOfDisposeables.create(synchronizers));
		LOGGER.trace("Initialized dashboard element synchronization for item '{}'", identifier);
	}

	public void disposeSynchronizer(final @Nonnull HCCUIElement element) {
		Validate.notNull(element, "'element' must not be null");
		// Must be given the original element, because the map is keyed by original identifiers. An
		// unknown identifier is ignored, and a null identifier makes Hashtable throw
		// NullPointerException.
		final Disposeable synchronizer = this.synchronizationDisposeables.remove(element.getIdentifier());
		if (synchronizer != null) {
			synchronizer.dispose();
			LOGGER.debug("Stopped dashboard element synchronization for '{}'", element.getIdentifier());
		}
	}

	@Override
	protected void disposeHook() {
		// Snapshots and clears the map under the map's own monitor, so concurrent adds or removes
		// see either the full map or an empty one. Disposal then runs outside that lock.
		Collection<Disposeable> synchronizationDisposeablesCopy;
		synchronized (this.synchronizationDisposeables) {
			synchronizationDisposeablesCopy = new HashSet<>(this.synchronizationDisposeables.values());
			this.synchronizationDisposeables.clear();
		}
		for (final Disposeable synchronizationDisposeable : synchronizationDisposeablesCopy) {
			synchronizationDisposeable.dispose();
		}
	}

	/**
	 * Replacing an entry disposes the bundle it displaced. For example, calling addSynchronizer
	 * twice for a container with identifier c1 leaves only the second set of adapters attached,
	 * not two sets.
	 */
	private void storeSynchronizer(final @Nonnull String elementIdentifier,
	                               final @Nonnull Disposeable synchronizationDisposeable) {
		final Disposeable oldSynchronizer = this.synchronizationDisposeables.put(elementIdentifier,
				synchronizationDisposeable);
		if (oldSynchronizer != null) {
			oldSynchronizer.dispose();
		}
	}
}
