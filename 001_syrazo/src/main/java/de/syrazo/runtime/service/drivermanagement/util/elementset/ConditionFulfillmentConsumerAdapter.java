package de.syrazo.runtime.service.drivermanagement.util.elementset;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Associates an element with two operations that will be called when it enters or leaves the fulfillment state of a
 * condition.
 *
 * @param <E> the type of element to observe
 */
final class ConditionFulfillmentConsumerAdapter<E> implements ConditionObserver {
  /**
   * Adapts a condition's fulfillment callbacks to consumers of a fixed element, so the consumers
   * receive the element instead of a bare signal.
   */
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ConditionFulfillmentConsumerAdapter.class);

  @Nonnull
  private final E element;
  @Nonnull
  private final Consumer<? super E> fulfilled;
  @Nonnull
  private final Consumer<? super E> notFulfilled;

  /**
   * Initializes a new instance of a {@code ConditionFulfillmentConsumerAdapter}
   * @param observedElement the element to observe
   * @param fulfilledConsumer the operation to call on the observed element when it enters the fulfillment state of a
   *                          condition
   * @param notFulfilledConsumer the operation to call on the observed element when it leaves the fulfillment state of a
   *                             condition
   */
  ConditionFulfillmentConsumerAdapter(@Nonnull E observedElement,
                                      @Nonnull Consumer<? super E> fulfilledConsumer,
                                      @Nonnull Consumer<? super E> notFulfilledConsumer) {

    element = Validate.notNull(observedElement, "'elementToCopy' must not be null");
    fulfilled = Validate.notNull(fulfilledConsumer, "'fulfilledConsumer' must not be null");
    notFulfilled = Validate.notNull(notFulfilledConsumer, "'notFulfilledConsumer' must not be null");
  }

  @Override
  public void onFulfilled() {
    // The consumer runs before the trace. If it throws, the exception reaches the subject's
    // notification loop and no trace is logged.
    fulfilled.accept(element);
    LOGGER.trace("Element '{}' fulfills condition", element);
  }

  @Override
  public void onNotFulfilled() {
    // May be called on attach even if the element was never fulfilled, because subjects report
    // their current state to newly attached observers.
    notFulfilled.accept(element);
    LOGGER.trace("Element '{}' no longer fulfills condition", element);
  }
}
