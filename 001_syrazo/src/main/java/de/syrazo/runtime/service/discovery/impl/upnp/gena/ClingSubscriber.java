/*
 * Answers typed subscription queries for named state values by checking each name against a
 * SubscriptionManager and then returning a small intermediate object. The subscribeFor methods do
 * the check, throwing NoSuchValueException for an unknown name and NotEventedException for a known
 * but not evented one. The subscription itself starts only when andUpdate is called on the
 * intermediate. andUpdate turns the callback into an observer through
 * ValueSubscriptionObserverFactory and wraps it in a ClingSubscriptionAdapter, which registers it
 * with the same manager.
 */
package de.syrazo.runtime.service.discovery.impl.upnp.gena;

import de.syrazo.common.discovery.upnp.NoSuchValueException;
import de.syrazo.common.discovery.upnp.NotEventedException;
import de.syrazo.common.discovery.upnp.Subscriber;
import de.syrazo.common.discovery.upnp.gena.BooleanValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.DoubleValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.IntegerValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.StringValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.Subscription;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Cling's default {@link Subscriber} implementation.
 */
public class ClingSubscriber implements Subscriber {

  /**
   * Initial implementation for an {@link Subscriber.SubscriptionQueryIntermediate}.
   */
  private static final class BooleanIntermediate implements
      Subscriber.SubscriptionQueryIntermediate<BooleanValueSubscriptionCallback> {

    /**
     * The name was checked by the subscribeFor method that created this object; andUpdate does not
     * recheck existence or eventing before subscribing.
     */
    @Nonnull
    private final String stateVariableName;

    @Nonnull
    private final SubscriptionManager subscriptionManager;

    private BooleanIntermediate(
        @Nonnull final SubscriptionManager manager,
        @Nonnull final String variableName) {
      this.subscriptionManager = manager;
      this.stateVariableName = variableName;
    }

    @Nonnull
    @Override
    public Subscription andUpdate(@Nonnull final BooleanValueSubscriptionCallback callback) {
      // Each call creates a new observer and a new adapter, and the adapter's constructor
      // registers the observer with the manager, so calling andUpdate twice on one intermediate
      // gives two independent subscriptions.
      final SubscriptionObserver observer =
          ValueSubscriptionObserverFactory.create(callback, this.stateVariableName);
      return new ClingSubscriptionAdapter(observer, this.subscriptionManager);
    }

  }

  /**
   * Initial implementation for an {@link Subscriber.SubscriptionQueryIntermediate}.
   */
  private static final class IntegerIntermediate implements
      Subscriber.SubscriptionQueryIntermediate<IntegerValueSubscriptionCallback> {

    @Nonnull
    private final String stateVariableName;

    @Nonnull
    private final SubscriptionManager subscriptionManager;

    private IntegerIntermediate(
        @Nonnull final SubscriptionManager manager,
        @Nonnull final String variableName) {
      this.subscriptionManager = manager;
      this.stateVariableName = variableName;
    }

    @Nonnull
    @Override
    public Subscription andUpdate(@Nonnull final IntegerValueSubscriptionCallback callback) {
      // Same flow as the boolean intermediate; only the callback type passed to
      // ValueSubscriptionObserverFactory differs.
      final SubscriptionObserver observer =
          ValueSubscriptionObserverFactory.create(callback, this.stateVariableName);
      return new ClingSubscriptionAdapter(observer, this.subscriptionManager);
    }

  }

  /**
   * Initial implementation for an {@link Subscriber.SubscriptionQueryIntermediate}.
   */
  private static final class DoubleIntermediate implements
      Subscriber.SubscriptionQueryIntermediate<DoubleValueSubscriptionCallback> {

    @Nonnull
    private final String stateVariableName;

    @Nonnull
    private final SubscriptionManager subscriptionManager;

    private DoubleIntermediate(
        @Nonnull final SubscriptionManager manager,
        @Nonnull final String variableName) {
      this.subscriptionManager = manager;
      this.stateVariableName = variableName;
    }

    @Nonnull
    @Override
    public Subscription andUpdate(@Nonnull final DoubleValueSubscriptionCallback callback) {
      // Same flow as the boolean intermediate, with a double callback.
      final SubscriptionObserver observer =
          ValueSubscriptionObserverFactory.create(callback, this.stateVariableName);
      return new ClingSubscriptionAdapter(observer, this.subscriptionManager);
    }

  }

  /**
   * Initial implementation for an {@link Subscriber.SubscriptionQueryIntermediate}.
   */
  private static final class StringIntermediate implements
      Subscriber.SubscriptionQueryIntermediate<StringValueSubscriptionCallback> {

    @Nonnull
    private final String stateVariableName;

    @Nonnull
    private final SubscriptionManager subscriptionManager;

    private StringIntermediate(
        @Nonnull final SubscriptionManager manager,
        @Nonnull final String variableName) {
      this.subscriptionManager = manager;
      this.stateVariableName = variableName;
    }

    @Nonnull
    @Override
    public Subscription andUpdate(@Nonnull final StringValueSubscriptionCallback callback) {
      // Same flow as the boolean intermediate, with a string callback.
      final SubscriptionObserver observer =
          ValueSubscriptionObserverFactory.create(callback, this.stateVariableName);
      return new ClingSubscriptionAdapter(observer, this.subscriptionManager);
    }

  }

  /**
   * Shared message for the null-name checks of all four subscribeFor methods.
   */
  @Nonnull
  private static final String ERROR_MSG_NAME_NULL = "name must not be null";

  /**
   * One manager serves both the existence and eventing checks and, through the intermediates, the
   * registration of subscriptions.
   */
  @Nonnull
  private final SubscriptionManager subscriptionManager;

  /**
   * Creates a new instance which manages subscriptions through the given
   * {@link SubscriptionManager}.
   */
  public ClingSubscriber(@Nonnull final SubscriptionManager manager) {
    // Validate.notNull returns its argument, so check and assignment are one step; a null manager
    // throws a NullPointerException.
    this.subscriptionManager = Validate.notNull(manager, "manager must not be null");
  }

  @Nonnull
  @Override
  public final SubscriptionQueryIntermediate<BooleanValueSubscriptionCallback> subscribeForBoolean(
      @Nonnull final String name) throws NoSuchValueException, NotEventedException {
    // The null check runs before assertEventedVariable, so the manager is never asked about a null
    // name.
    Validate.notNull(name, ERROR_MSG_NAME_NULL);
    this.assertEventedVariable(name);
    return new BooleanIntermediate(this.subscriptionManager, name);
  }

  @Nonnull
  @Override
  public final SubscriptionQueryIntermediate<IntegerValueSubscriptionCallback> subscribeForInteger(
      @Nonnull final String name) throws NoSuchValueException, NotEventedException {
    Validate.notNull(name, ERROR_MSG_NAME_NULL);
    this.assertEventedVariable(name);
    return new IntegerIntermediate(this.subscriptionManager, name);
  }

  @Nonnull
  @Override
  public final SubscriptionQueryIntermediate<DoubleValueSubscriptionCallback> subscribeForDouble(
      @Nonnull final String name) throws NoSuchValueException, NotEventedException {
    Validate.notNull(name, ERROR_MSG_NAME_NULL);
    this.assertEventedVariable(name);
    return new DoubleIntermediate(this.subscriptionManager, name);
  }

  @Nonnull
  @Override
  public final SubscriptionQueryIntermediate<StringValueSubscriptionCallback> subscribeForString(
      @Nonnull final String name) throws NoSuchValueException, NotEventedException {
    Validate.notNull(name, ERROR_MSG_NAME_NULL);
    this.assertEventedVariable(name);
    return new StringIntermediate(this.subscriptionManager, name);
  }

  private void assertEventedVariable(@Nonnull final String name) throws NoSuchValueException,
      NotEventedException {

    // Existence is tested before eventing, so an unknown name always yields NoSuchValueException;
    // a known, evented name returns normally.
    if(!this.subscriptionManager.exists(name)) {
      throw new NoSuchValueException(String.format("Value '%s' unknown.", name));

    } else if(!this.subscriptionManager.isEvented(name)) {
      // Reached only for a name the manager knows but does not report as evented.
      throw new NotEventedException(
          String.format("Updates for value '%s' are not communicated with events", name));
    }

  }

  @Override
  public final String toString() {
    // Includes the manager's own toString output.
    return String.format(
        "%s{subscriptionManager=%s}",
        this.getClass().getSimpleName(),
        this.subscriptionManager);
  }

}
