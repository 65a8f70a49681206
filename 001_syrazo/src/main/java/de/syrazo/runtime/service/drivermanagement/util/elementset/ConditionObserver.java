package de.syrazo.runtime.service.drivermanagement.util.elementset;

/**
 * Observes the fulfillment state of an observable condition.
 */
public interface ConditionObserver {
  /**
   * Called when the condition becomes fulfilled, as opposed to previously being not fulfilled. Can be called several
   * times in a row.
   */
  void onFulfilled();

  /**
   * Called when the condition stops being fulfilled, as opposed to previously being fulfilled. Can be called several
   * times in a row.
   */
  void onNotFulfilled();
}
