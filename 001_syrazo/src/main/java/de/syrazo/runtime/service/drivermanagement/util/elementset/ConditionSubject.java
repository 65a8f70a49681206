package de.syrazo.runtime.service.drivermanagement.util.elementset;

import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

/**
 * Monitors and observes the fulfillment of a condition.
 * <p>
 * Observers can attach and detach themselves by referring to them. Disposing a subject causes it to enter the
 * disposed state, i. e. the only allowed operation after that is repetitive disposal. All other calls are dropped.
 */
public interface ConditionSubject extends Disposeable {

  /**
   * Attaches an observer to this subject, if not already present.
   * @param observer the observer to attach
   * @return {@code false} if and only if the observer provided is already present in the subject
   */
  boolean attach(@Nonnull ConditionObserver observer);

  /**
   * Detaches an observer from this subject, if present.
   * @param observer the observer to detach
   * @return {@code true} if and only if the observer provided was attached
   */
  boolean detach(@Nonnull ConditionObserver observer);
}
