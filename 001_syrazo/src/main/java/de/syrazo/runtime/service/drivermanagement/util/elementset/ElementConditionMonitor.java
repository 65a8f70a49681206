package de.syrazo.runtime.service.drivermanagement.util.elementset;

import de.syrazo.utilities.disposeable.Disposeable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Forwards monitored elements to and from a condition subject.
 *
 * @param <E> The specialized type of element to observe
 */
final class ElementConditionMonitor<E> implements ElementSetObserver<E>, Disposeable {
  /**
   * State pattern specialization for the disposed state. Disposing again is ignored since already done. Methods for
   * added and removed elements log their call.
   */
  private enum Disposed implements State<Object> {
    /**
     * A single disposed state serves every element type, since it ignores the elements it is
     * given.
     */
    INSTANCE;

    /**
     * @param context the monitor, unused
     */
    @Override
    public void dispose(@Nonnull ElementConditionMonitor<?> context) {
      LOGGER.warn("Ignoring call, already disposed");
    }

    @Override
    public boolean isDisposed() {
      return true;
    }

    @Override
    public void onAdded(@Nonnull Object element, @Nonnull String identifier) {
      LOGGER.warn("Ignoring onAdded for element '{}', already disposed", identifier);
    }

    @Override
    public void onRemoved(@Nonnull Object element, @Nonnull String identifier) {
      LOGGER.warn("Ignoring onRemoved for element '{}', already disposed", identifier);
    }
  }

  /**
   * State pattern specialization for the running state. Adding an element creates a new condition fulfillment subject
   * connected to an observer and stores that subject by the element's identifier.
   *
   * @param <E> the specific type of an observed element
   */
  private static final class Running<E> implements State<E> {
    @Nonnull
    private final ElementConditionFactory<? super E> factory;
    @Nonnull
    private final Map<String, ConditionSubject> conditions = new HashMap<>();
    @Nonnull
    private final Consumer<E> fulfilled;
    @Nonnull
    private final Consumer<E> notFulfilled;

    /**
     * Creates a running state for an element condition monitor.
     * @param conditionFactory the factory that produces the condition subjects
     * @param fulfillingElementConsumer the consumer of elements that fulfill their condition
     * @param nonFulfillingElementConsumer the consumer of elements that no longer fulfill their condition
     */
    private Running(@Nonnull ElementConditionFactory<? super E> conditionFactory,
                    @Nonnull Consumer<E> fulfillingElementConsumer,
                    @Nonnull Consumer<E> nonFulfillingElementConsumer) {

      factory = conditionFactory;
      fulfilled = fulfillingElementConsumer;
      notFulfilled = nonFulfillingElementConsumer;
    }

    /**
     * @implNote Disposes of all owned condition subjects
     * @param context the monitor to switch to the disposed state
     */
    @Override
    public void dispose(@Nonnull ElementConditionMonitor<? extends E> context) {
      // Every subject is disposed before the map is cleared, so no condition keeps calling the
      // consumers after the monitor is disposed.
      conditions.values().forEach(Disposeable::dispose);
      conditions.clear();

      LOGGER.trace("Disposed all condition subjects");
      context.setState(Disposed.INSTANCE);
    }

    /**
     * @return always {@code false}
     */
    @Override
    public boolean isDisposed() {
      return false;
    }

    /**
     * @implNote If there is an element with the same name, it gets replaced without notification.
     * @param element the element that was added
     * @param identifier the identifier of the added element
     */
    @Override
    public void onAdded(@Nonnull E element, @Nonnull String identifier) {
      Validate.notNull(element, "'element' must not be null");
      Validate.notNull(identifier, "'identifier' must not be null");

      // A new subject is attached at once, so the adapter receives the element's current state
      // immediately. This can happen before any old subject with the same identifier is disposed.
      ConditionSubject condition = factory.create(element, identifier);
      condition.attach(new ConditionFulfillmentConsumerAdapter<>(element, fulfilled, notFulfilled));

      // If the identifier is repeated, the old subject is disposed without a not-fulfilled report,
      // so the consumers are never told that the old element left.
      ConditionSubject oldSubject = conditions.put(identifier, condition);
      if (oldSubject != null) {
        LOGGER.warn("A condition subject already existed for element '{}'. Disposing it", identifier);
        oldSubject.dispose();
      }
      LOGGER.trace("Observing element '{}' for fulfillment of condition '{}'", identifier, condition);
    }

    /**
     * @param element the element that was removed
     * @param identifier the identifier of the removed element
     */
    @Override
    public void onRemoved(@Nonnull E element, @Nonnull String identifier) {
      Validate.notNull(identifier, "'identifier' must not be null");

      // An unknown identifier is only logged; the element argument itself is not used for the
      // lookup.
      ConditionSubject condition = conditions.remove(identifier);

      if (condition == null) {
        LOGGER.warn("Got informed about removal of unknown element '{}'", identifier);
        return;
      }

      condition.dispose();
      LOGGER.trace("Element '{}' removed, no longer observing condition '{}' for it", identifier, condition);
    }
  }

  /**
   * Logic for particular states, by state pattern.
   *
   * @param <E> the specific type of an observed element
   */
  private interface State<E> {
    /**
     * Corresponds to {@link ElementConditionMonitor#dispose()}
     */
    void dispose(@Nonnull ElementConditionMonitor<? extends E> context);

    /**
     * Corresponds to {@link ElementConditionMonitor#isDisposed()}
     */
    boolean isDisposed();

    /**
     * Corresponds to {@link ElementSetObserver#onAdded(Object, String)}
     */
    void onAdded(@Nonnull E element, @Nonnull String identifier);

    /**
     * Corresponds to {@link ElementSetObserver#onRemoved(Object, String)}
     */
    void onRemoved(@Nonnull E element, @Nonnull String identifier);
  }

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ElementConditionMonitor.class);

  /**
   * This is typed as `? super E` so that the shared Disposed instance of `State<Object>` can be
   * assigned.
   */
  @Nonnull
  private State<? super E> state;

  /**
   * Creates an instance that starts in the running state.
   *
   * @param conditionFactory a factory to produce individual condition subjects for the observed elements
   * @param fulfillingElementConsumer a consumer for elements that fulfill a condition
   * @param nonFulfillingElementConsumer a consumer for previously fulfilling elements that no longer fulfill their condition
   */
  ElementConditionMonitor(@Nonnull ElementConditionFactory<? super E> conditionFactory,
                          @Nonnull Consumer<E> fulfillingElementConsumer,
                          @Nonnull Consumer<E> nonFulfillingElementConsumer) {

    Validate.notNull(conditionFactory, "'conditionFactory' must not be null");
    Validate.notNull(fulfillingElementConsumer, "'fulfillingElementConsumer' must not be null");
    Validate.notNull(nonFulfillingElementConsumer, "'nonFulfillingElementConsumer' must not be null");
    // Arguments are validated here because the private Running constructor checks nothing.
    state = new Running<>(conditionFactory, fulfillingElementConsumer, nonFulfillingElementConsumer);
  }

  /**
   * Disposes of all condition subjects in the running state.
   */
  @Override
  public synchronized void dispose() {
    state.dispose(this);
  }

  /**
   * @return {@code true} if and only if the monitor is in the disposed state
   */
  @Override
  public synchronized boolean isDisposed() {
    return state.isDisposed();
  }

  /**
   * Delegates to {@link Running#onAdded(Object, String)}
   */
  @Override
  public synchronized void onAdded(@Nonnull E element, @Nonnull String identifier) {
    Validate.notNull(element, "'element' must not be null");
    Validate.notNull(identifier, "'identifier' must not be null");
    // Condition factory and subject callbacks run under this monitor's lock.
    state.onAdded(element, identifier);
  }

  /**
   * Delegates to {@link Running#onRemoved(Object, String)}
   */
  @Override
  public synchronized void onRemoved(@Nonnull E element, @Nonnull String identifier) {
    Validate.notNull(element, "'element' must not be null");
    Validate.notNull(identifier, "'identifier' must not be null");
    state.onRemoved(element, identifier);
  }

  /**
   * Replace the state of the object.
   *
   * @param newState the new state to set
   */
  private synchronized void setState(@Nonnull State<? super E> newState) {
    LOGGER.trace("Changing state: '{}' -> '{}'", state, newState);
    state = newState;
  }
}
