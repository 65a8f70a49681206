package de.syrazo.models.hccui.controller;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.HCCUIModelUtility;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * An {@link org.eclipse.emf.common.notify.Adapter Adapter} that supports dashboard items being set for
 * {@link Container}s on the dashboard by setting this for the containers in the dashboard level.
 */
public final class ContainerDashboardStateAdapter extends AdapterImpl {

  /** The {@link Container} to be monitored for changes in the dashboard container reference. */
  private final Container container;

  /**
   * Creates a new adapter for the given {@link Container}.
   *
   * @param ruleElementContainer the container of a rule element
   * @throws NullPointerException if {@code ruleElementContainer == null}
   */
  public ContainerDashboardStateAdapter(Container ruleElementContainer) {
    container = Validate.notNull(ruleElementContainer, "argument 'ruleElementContainer' must not be null");
  }

  @Override
  public void notifyChanged(Notification msg) {
    super.notifyChanged(msg);
    // Identity comparison is enough because EMF feature literals are singletons.
    if (HCCUIPackage.Literals.CONTAINER__DASHBOARD_CONTAINER == msg.getFeature()) {
      final Object newValue = msg.getNewValue();
      // A null new value means the dashboard container was unset, so the old value is walked to
      // unhook its items; any other value is treated as a newly set dashboard container.
      final boolean doDetach = newValue == null;
      final Container dashboardContainer = doDetach ? (Container) msg.getOldValue() : (Container) msg.getNewValue();
      // The item list is copied flat before iterating, so changes made to items in the loop cannot
      // disturb the iteration.
      for (Item i : GenericModelUtility.<Item>flatcopyManyReference(dashboardContainer, HCCUIPackage.Literals.CONTAINER__ITEMS)) {
        // If the dashboard item is to be removed, then unhook the dashboard item from the container, otherwise set the
        // dashboard item for the corresponding regular item, as container item on the dashboard cannot exist without
        // an original container item being present
        if (doDetach) {
          i.setDashboardItemFor(null);
        } else {
          // Dashboard items are clones that keep the identifier of the original item, so the
          // original is found in the monitored container by identifier.
          final Item originalItem = HCCUIModelUtility.getItemForIdentifier(container, i.getIdentifier());
          // Assertions may be disabled, so a missing original item fails at the next line with a
          // NullPointerException.
          assert originalItem != null : "no corresponding original item for cloned dashboard item";
          originalItem.setDashboardItem(i);
        }
      }
    }
  }

}
