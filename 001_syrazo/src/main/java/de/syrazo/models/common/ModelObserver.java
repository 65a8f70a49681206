package de.syrazo.models.common;

import de.syrazo.utilities.observer.Observer;

/**
 * A {@link ModelObserver} observes changes (see {@link ModelEvent}) of a
 * {@link Model}.
 */
public interface ModelObserver extends Observer<ModelEvent> {

  /**
   * Called by the {@link Model} to notify the {@link ModelObserver} that it was
   * successfully subscribed. <b>Note</b>, that {@link #changed} must be ready to
   * receive notifications from here on, as the {@link Model} might already have
   * scheduled notifications by itself.
   */
  void subscribed();

  /**
   * Called by the {@link Model} to notify the {@link ModelObserver} that it was
   * successfully unsubscribed.
   */
  void unsubscribed();

}
