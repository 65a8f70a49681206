/*
 * Wraps an HCCUI model in an HCCUIFacade that keeps the dashboard Area apart from every other Area
 * of the model. Identifier lookups search only the non-dashboard Areas. Each event source hangs
 * one EContentAdapter per observer on its Areas and passes every notification, with that observer,
 * to one of two handler chains. The chains are static, so all facades share them. Disposing the
 * handle an observer gets back detaches the adapter again.
 */
package de.syrazo.models.hccui.controller.dashboard;

import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.common.UIElementEventSource;
import de.syrazo.models.hccui.common.UIElementObserver;
import de.syrazo.models.hccui.common.notification.ContainerAdded;
import de.syrazo.models.hccui.common.notification.ContainerAddedToDashboard;
import de.syrazo.models.hccui.common.notification.ContainerRemoved;
import de.syrazo.models.hccui.common.notification.ContainerRemovedFromDashboard;
import de.syrazo.models.hccui.common.notification.DashboardContainerNoLongerRepresentsContainer;
import de.syrazo.models.hccui.common.notification.DashboardContainerRepresentsNewContainer;
import de.syrazo.models.hccui.common.notification.DashboardItemNoLongerRepresentsItem;
import de.syrazo.models.hccui.common.notification.DashboardItemRepresentsNewItem;
import de.syrazo.models.hccui.common.notification.ItemAdded;
import de.syrazo.models.hccui.common.notification.ItemAddedToDashboard;
import de.syrazo.models.hccui.common.notification.ItemRemoved;
import de.syrazo.models.hccui.common.notification.ItemRemovedFromDashboard;
import de.syrazo.models.hccui.common.notification.NotificationAdapter;
import de.syrazo.models.hccui.controller.dashboard.facade.HCCUIFacade;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * Package internal factory mainly providing a method for creating a {@link HCCUIFacade}-implementation
 */
final class HCCUIModelFacadeFactory {

  /**
   * Pairs a handler chain with a set of Areas; the HashSet collapses an Area passed twice, so the
   * adapter is added to it only once.
   */
  private static final class AreaEventSource implements UIElementEventSource {

    @Nonnull
    private final NotificationAdapter handler;

    @Nonnull
    private final Set<Area> areas = new HashSet<>();

    private AreaEventSource(
        final @Nonnull NotificationAdapter notificationHandler,
        final @Nonnull Area... areaArray) {
      handler = Validate.notNull(notificationHandler, "'notificationHandler' must not be null");
      // Rejects both a null array and a zero-length one; each entry is then checked for null
      // separately.
      Validate.notEmpty(areaArray, "'areaArray' must not be null or empty");
      for (final Area area : areaArray) {
        areas.add(Validate.notNull(area, "Got 'null' in array"));
      }
    }

    @Override
    @Nonnull
    public Disposeable addObserver(final @Nonnull UIElementObserver observer) {

      // A new adapter is made for each observer, so disposing one observer's handle leaves the
      // others attached.
      final EContentAdapter uiElementAdapter = new EContentAdapter() {

        @Override
        public void notifyChanged(final Notification notification) {
          // The super call runs first so the EContentAdapter attaches itself to newly added
          // content and leaves removed content before the handler sees the notification; otherwise
          // changes inside newly added elements would not be reported.
          super.notifyChanged(Validate.notNull(notification, "'notification' must not be null"));
          handler.handle(notification, observer);
        }
      };

      for (final Area area : areas) {
        area.eAdapters().add(uiElementAdapter);
      }

      // The handle captures the same adapter instance, because removal from eAdapters() needs that
      // exact object.
      return new AbstractDisposeable() {

        @Override
        protected void disposeHook() {
          for (final Area area : areas) {
            // Removing the adapter from the Area makes the EContentAdapter detach from its contents
            // as well, so no further notifications reach the observer after dispose.
            area.eAdapters().remove(uiElementAdapter);
          }
        }
      };
    }

  }

  private static final class HCCUIModelFacade implements HCCUIFacade {

    @Nonnull
    private static final NotificationAdapter EMPTY_ADAPTER = new NotificationAdapter() {

      @Override
      public void handle(final @Nonnull Notification notification, final @Nonnull UIElementObserver observer) {
        // nothing to do here
      }
    };

    /**
     * EMPTY_ADAPTER is declared above, so it is already set when these static initialisers run;
     * moving it below them would hand the chains a null tail.
     */
    @Nonnull
    private static final NotificationAdapter NON_DASHBOARD_ADAPTER = createNonDashboardHandlerChain();

    @Nonnull
    private static final NotificationAdapter DASHBOARD_ADAPTER = createDashboardHandlerChain();

    @Nonnull
    private static NotificationAdapter createNonDashboardHandlerChain() {
      // Each step wraps the previous adapter, so the last one built is the head: ItemAdded
      // outermost, then ItemRemoved, ContainerAdded, ContainerRemoved, and EMPTY_ADAPTER
      // innermost.
      NotificationAdapter successor = EMPTY_ADAPTER;
      successor = new ContainerRemoved(successor);
      successor = new ContainerAdded(successor);
      successor = new ItemRemoved(successor);
      successor = new ItemAdded(successor);
      return successor;
    }

    @Nonnull
    private static NotificationAdapter createDashboardHandlerChain() {
      // Built the same way, so ItemAddedToDashboard is the head and
      // DashboardContainerNoLongerRepresentsContainer sits just before EMPTY_ADAPTER.
      NotificationAdapter successor = EMPTY_ADAPTER;
      successor = new DashboardContainerNoLongerRepresentsContainer(successor);
      successor = new ContainerRemovedFromDashboard(successor);
      successor = new DashboardContainerRepresentsNewContainer(successor);
      successor = new ContainerAddedToDashboard(successor);
      successor = new DashboardItemNoLongerRepresentsItem(successor);
      successor = new ItemRemovedFromDashboard(successor);
      successor = new DashboardItemRepresentsNewItem(successor);
      successor = new ItemAddedToDashboard(successor);
      return successor;
    }

    @Nonnull
    private final Area[] nonDashboardAreas;

    @Nonnull
    private final Area dashboard;

    private HCCUIModelFacade(final @Nonnull HCCUI hccUIModel) {
      Validate.notNull(hccUIModel, "'hccUIModel' must not be null");
      dashboard =
          Validate.notNull(hccUIModel.getDashboard(), "'dashboard' is null in HCC UI model '%s'", hccUIModel);
      final List<Area> areasList = new LinkedList<>();
      for (final Area area : hccUIModel.getAreas()) {
        Validate.notNull(area, "'hccUIModel' holds a null value in %s", HCCUIPackage.Literals.HCCUI__AREAS.getName());
        // Compares by identity, so the dashboard is left out even when it also appears in the
        // model's Area list.
        if (area != dashboard) {
          areasList.add(area);
        }
      }
      // For example, a model whose areas hold only the dashboard leaves this list empty and is
      // rejected here. So nonDashboardAreas is never empty and AreaEventSource's notEmpty check
      // cannot fail for it.
      if (areasList.isEmpty()) {
        throw new IllegalArgumentException("'hccUIModel' has no non-dashboard Areas");
      }
      nonDashboardAreas = new Area[areasList.size()];
      areasList.toArray(nonDashboardAreas);
    }

    @Override
    @Nullable
    public HCCUIElementAdapter<?> getByIdentifier(final @Nonnull String identifier) {
      // Areas are searched in model order, and in each Area items before containers; the first
      // match wins. Every hit yields a new adapter object, null means no match, and the dashboard
      // is never searched.
      for (final Area area : nonDashboardAreas) {
        final Item element = HCCUIModelUtility.getItemForIdentifier(area, identifier);
        if (element != null) {
          return new HCCUIItemAdapter(element);
        }
        final Container container = HCCUIModelUtility.getContainerForIdentifier(area, identifier);
        if (container != null) {
          return new HCCUIContainerAdapter(container);
        }
      }
      return null;
    }

    @Override
    @Nonnull
    public UIElementEventSource createNonDashboardEventSource() {
      return new AreaEventSource(NON_DASHBOARD_ADAPTER, nonDashboardAreas);
    }

    @Override
    @Nonnull
    public UIElementEventSource createDashboardEventSource() {
      // Watches only the dashboard Area with the dashboard-specific chain.
      return new AreaEventSource(DASHBOARD_ADAPTER, dashboard);
    }

  }

  @Nonnull
  static HCCUIFacade create(final @Nonnull HCCUI hccUIModel) {
    return new HCCUIModelFacade(hccUIModel);
  }

  /**
   * Throwing rather than leaving the constructor empty also blocks instantiation through
   * reflection.
   */
  private HCCUIModelFacadeFactory() {
    throw new UnsupportedOperationException();
  }

}
