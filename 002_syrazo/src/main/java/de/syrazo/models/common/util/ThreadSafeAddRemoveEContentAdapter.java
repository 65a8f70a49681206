package de.syrazo.models.common.util;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * An {@link org.eclipse.emf.ecore.util.EContentAdapter EContentAdapter} that uses the {@link GenericModelUtility} for
 * registering and deregistering of the adapter itself on model elements.
 */
public abstract class ThreadSafeAddRemoveEContentAdapter extends EContentAdapter {

  /**
   * Registration goes through GenericModelUtility instead of the inherited direct call, so every
   * content adapter of this kind shares one add and remove path; null notifiers are skipped.
   */
  @Override
  protected void addAdapter(Notifier notifier) {
    if (notifier != null) {
      GenericModelUtility.addAdapter(notifier, this);
    }
  }

  @Override
  protected void removeAdapter(Notifier notifier) {
    if (notifier != null) {
      GenericModelUtility.removeAdapter(notifier, this);
    }
  }

}
