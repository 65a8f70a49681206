/*
 * Represents one live subscription: the constructor wraps the caller's observer in a decorator
 * that records the subscription's lifecycle and registers that decorator with a
 * SubscriptionManager right away. Callbacks from the manager pass through the decorator, which
 * first moves its state to established, failed or ended and then forwards them unchanged.
 * isEstablished, isFailed and isClosed read that recorded state, while cancel asks the manager to
 * unregister the same decorator.
 */
package de.syrazo.runtime.service.discovery.impl.upnp.gena;

import de.syrazo.common.discovery.upnp.gena.Subscription;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.gena.GENASubscription;

/**
 * {@link Subscription} implementation backed by a {@link SubscriptionManager}.
 */
class ClingSubscriptionAdapter implements Subscription {

  /**
   * Exposes state changes.
   */
  private static final class StateExposingSubscriptionObserver implements SubscriptionObserver {

    /**
     * Internal subscription status.
     */
    private static abstract class SubscriptionState {

      /**
       * Sets this status to "established".
       *
       * @param context The context whose subscription status has to be updated.
       */
      static void notifyEstablished(@Nonnull final StateExposingSubscriptionObserver context) {
        // These static helpers are the only callers of setState; each replaces the state
        // unconditionally, so the most recent of the three lifecycle callbacks decides what the
        // queries report.
        context.setState(SubscribedState.INSTANCE);
      }

      /**
       * Sets this status to "ended".
       *
       * @param context The context whose subscription status has to be updated.
       */
      static void notifyEnded(@Nonnull final StateExposingSubscriptionObserver context) {
        context.setState(EndedState.INSTANCE);
      }

      /**
       * Sets this status to "failed".
       *
       * @param context The context whose subscription status has to be updated.
       */
      static void notifyFailed(@Nonnull final StateExposingSubscriptionObserver context) {
        context.setState(FailedState.INSTANCE);
      }

      /**
       * Private, so only the nested state classes in this file can extend it.
       */
      private SubscriptionState() {
        /* no impl */
      }

      /**
       * Returns <code>true</code> for an established subscription. An established subscription
       * did not end or fail so far.
       */
      abstract boolean isEstablished();

      /**
       * Returns <code>true</code> for subscriptions which ended with a failure.
       */
      abstract boolean isFailed();

      /**
       * Returns <code>true</code> for subscriptions which are closed, i.e. not active anymore.
       * That includes "failed" subscriptions.
       */
      abstract boolean isClosed();

    }

    /**
     * State before any callback: all three queries answer false, so a fresh subscription is
     * neither established nor closed.
     */
    private static final class InitialState extends SubscriptionState {

      private InitialState() {
        super();
      }

      /**
       * States carry no fields, so one instance per class is shared by every adapter.
       */
      @Nonnull
      private static final SubscriptionState INSTANCE = new InitialState();

      @Override
      public boolean isEstablished() {
        return false;
      }

      @Override
      public boolean isFailed() {
        return false;
      }

      @Override
      public boolean isClosed() {
        return false;
      }
    }

    private static final class SubscribedState extends SubscriptionState {

      private SubscribedState() {
        super();
      }

      @Nonnull
      private static final SubscriptionState INSTANCE = new SubscribedState();

      @Override
      public boolean isEstablished() {
        return true;
      }

      @Override
      public boolean isFailed() {
        return false;
      }

      @Override
      public boolean isClosed() {
        return false;
      }
    }

    /**
     * A failure also counts as closed, as the isClosed contract above requires.
     */
    private static final class FailedState extends SubscriptionState {

      private FailedState() {
        super();
      }

      @Nonnull
      private static final SubscriptionState INSTANCE = new FailedState();

      @Override
      public boolean isEstablished() {
        return false;
      }

      @Override
      public boolean isFailed() {
        return true;
      }

      @Override
      public boolean isClosed() {
        return true;
      }
    }

    /**
     * Ended normally: closed but not failed.
     */
    private static final class EndedState extends SubscriptionState {

      private EndedState() {
        super();
      }

      @Nonnull
      private static final SubscriptionState INSTANCE = new EndedState();

      @Override
      public boolean isEstablished() {
        return false;
      }

      @Override
      public boolean isFailed() {
        return false;
      }

      @Override
      public boolean isClosed() {
        return true;
      }
    }

    @Nonnull
    private final SubscriptionObserver delegate;

    /**
     * Stays InitialState until the manager delivers the first established, failed or ended
     * callback.
     */
    @Nonnull
    private SubscriptionState state = InitialState.INSTANCE;

    private StateExposingSubscriptionObserver(@Nonnull final SubscriptionObserver observer) {
      this.delegate = Validate.notNull(observer, "observer must not be null");
    }

    private void setState(@Nonnull final SubscriptionState newState) {
      this.state = newState;
    }

    @Override
    public void notifyFailed(@Nonnull final Exception exception) {
      // The state is updated before the delegate runs, so a state query made from inside the
      // delegate already sees the failure.
      SubscriptionState.notifyFailed(this);
      this.delegate.notifyFailed(exception);
    }

    @Override
    public void notifyEstablished(@Nonnull final GENASubscription<?> subscription) {
      SubscriptionState.notifyEstablished(this);
      this.delegate.notifyEstablished(subscription);
    }

    @Override
    public void notifyEvent(@Nonnull final GENASubscription<?> subscription) {
      // Events and missed-event notices leave the state untouched; only established, failed and
      // ended change it.
      this.delegate.notifyEvent(subscription);
    }

    @Override
    public void notifyEnded(@Nonnull final GENASubscription<?> subscription) {
      SubscriptionState.notifyEnded(this);
      this.delegate.notifyEnded(subscription);
    }

    @Override
    public void notifyMissedEvents(
        @Nonnull final GENASubscription<?> subscription,
        final int missedEvents) {
      this.delegate.notifyMissedEvents(subscription, missedEvents);
    }

    private boolean isEstablished() {
      return this.state.isEstablished();
    }

    private boolean isFailed() {
      return this.state.isFailed();
    }

    private boolean isClosed() {
      return this.state.isClosed();
    }

  }

  @Nonnull
  private final SubscriptionManager manager;

  @Nonnull
  private final StateExposingSubscriptionObserver stateExposingObserver;

  ClingSubscriptionAdapter(
      @Nonnull final SubscriptionObserver observer,
      @Nonnull final SubscriptionManager subscriptionManager) {

    Validate.notNull(observer, "observer must not be null");
    // The decorator is built before subscribe is called, so every callback from the manager,
    // including one sent during the subscribe call, goes through state tracking.
    this.stateExposingObserver = new StateExposingSubscriptionObserver(observer);
    this.manager = Validate.notNull(subscriptionManager, "subscriptionManager must not be null");
    // Registration happens in the constructor, so creating an adapter already starts the
    // subscription; there is no separate start call.
    this.manager.subscribe(this.stateExposingObserver);
  }

  @Override
  public final boolean isClosed() {
    return this.stateExposingObserver.isClosed();
  }

  @Override
  public final boolean isFailed() {
    return this.stateExposingObserver.isFailed();
  }

  @Override
  public final boolean isEstablished() {
    return this.stateExposingObserver.isEstablished();
  }

  @Override
  public final boolean cancel() {
    // Returns whatever the manager's unsubscribe reports; cancel does not change the recorded
    // state itself, only a later callback from the manager can.
    return this.manager.unsubscribe(this.stateExposingObserver);
  }


  @Override
  public final String toString() {
    return String.format("%s{manager=%s, stateExposingObserver=%s}",
        this.getClass().getSimpleName(), this.manager, this.stateExposingObserver);
  }

}
