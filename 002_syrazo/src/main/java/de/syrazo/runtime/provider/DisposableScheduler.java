/*
 * Extends the Scheduler contract with a dispose operation for its owner.
 */
package de.syrazo.runtime.provider;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

public interface DisposableScheduler extends Scheduler {

  /**
   * Disposes the scheduler.
   */
  void dispose();
}
