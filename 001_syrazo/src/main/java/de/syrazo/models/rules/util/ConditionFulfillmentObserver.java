package de.syrazo.models.rules.util;

import de.syrazo.models.rules.Condition;
import de.syrazo.models.rules.RulesPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An abstract implementation of an adapter that observes notifications of the {@link Condition#isFulfilled() Condition.fulfilment} attribute.
 */
public abstract class ConditionFulfillmentObserver extends SingletonAdapterImpl {
  /**
   * Shared by all subclasses, so log output from every observer appears under this class's name.
   */
  public static final transient Logger LOG = LoggerFactory.getLogger(ConditionFulfillmentObserver.class);

  /**
   * {@inheritDoc}
   *
   * <p>This implementation is based on the assumption that the specified notifier is a {@link Condition}. If it is it is notified of a changed
   * fulfillment state of the condition if the old and new state differ.
   */
  @Override
  public final void notifyChanged(final Notification msg) {
    // A null notification is rejected outright instead of being ignored, so callers see the misuse
    // at once.
    if (msg == null) {
      throw new IllegalArgumentException("msg argument must not be null");
    }

    // Only real changes of the fulfilled attribute pass; a notification that sets the same value
    // again, or touches any other feature, is dropped.
    if (msg.getFeature() == RulesPackage.Literals.CONDITION__FULFILLED && msg.getOldBooleanValue() != msg.getNewBooleanValue()) {
      try {
        // The notifier is only assumed to be a Condition; a wrong notifier type is caught below
        // and logged instead of thrown.
        fulfillmentChanged((Condition) msg.getNotifier());
      } catch (final ClassCastException e) {
        // The ClassCastException is not passed to the logger, so no stack trace is written for
        // this case.
        LOG.error("Although the notification is for feature '" + RulesPackage.Literals.CONDITION__FULFILLED
            + "' the notifier is not a Condition, but '" + msg.getNotifier() + "'");
      } catch (final RuntimeException e) {
        // Any runtime failure in a subclass is logged and swallowed, so it never reaches the code
        // that sent the notification.
        LOG.error("Failed to process new fulfillment of condition '" + msg.getNotifier() + "' due to unexpected error: " + e.getMessage(), e);
      }
    }
  }

  /**
   * Method to implement for treatment of changed condition fulfillments.
   *
   * @param condition condition with changed fulfilment
   */
  protected abstract void fulfillmentChanged(Condition condition);
}
