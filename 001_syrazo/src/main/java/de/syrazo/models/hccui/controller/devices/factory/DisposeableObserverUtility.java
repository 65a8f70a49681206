/*
 * Attaches an observer to a device, floor or place element and returns a Disposeable that undoes
 * the attachment. Each overload checks both arguments for null and then calls the element's attach
 * method. When attach reports success, the result is a ConsumeOnDispose that passes the observer
 * to the element's detach method on disposal. When attach reports failure, the shared empty
 * disposeable is returned, because there is nothing to detach.
 */
package de.syrazo.models.hccui.controller.devices.factory;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.environment.facade.observer.FloorObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.EmptyDisposeable;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

final class DisposeableObserverUtility {

    /**
     * A single instance that all three overloads return when attaching fails.
     */
    @Nonnull
    private static final Disposeable EMPTY_DISPOSEABLE = new EmptyDisposeable();

    /**
     * A disposeable that holds one value and a consumer and hands the value to the consumer when
     * it is disposed. Here the consumer is always a detach method reference.
     */
    private static final class ConsumeOnDispose<T> extends AbstractDisposeable {

        @Nonnull
        private final T consumed;

        @Nonnull
        private final Consumer<? super T> consumer;

        private ConsumeOnDispose(@Nonnull final T elementToConsume, @Nonnull final Consumer<? super T> elementConsumer) {
            this.consumed = elementToConsume;
            this.consumer = elementConsumer;
        }

        @Override
        protected void disposeHook() {
            consumer.accept(consumed);
        }
    }

    /**
     * Throws so that the class cannot be instantiated, even through reflection.
     */
    private DisposeableObserverUtility() {
        throw new UnsupportedOperationException();
    }

    @Nonnull
    static Disposeable attach(@Nonnull final DeviceObserver observer, @Nonnull final DeviceElement element) {
        Validate.notNull(observer, "'observer' must not be null");
        Validate.notNull(element, "'element' must not be null");
        // Only a successful attach gets a detaching disposeable. Otherwise, disposing the result
        // must not detach an observer that was never attached.
        if (element.attach(observer)) {
            return new ConsumeOnDispose<>(observer, element::detach);
        }
        return EMPTY_DISPOSEABLE;
    }

    @Nonnull
    static Disposeable attach(@Nonnull final FloorObserver observer, @Nonnull final FloorElement element) {
        Validate.notNull(observer, "'observer' must not be null");
        Validate.notNull(element, "'element' must not be null");
        if (element.attach(observer)) {
            return new ConsumeOnDispose<>(observer, element::detach);
        }
        return EMPTY_DISPOSEABLE;
    }

    @Nonnull
    static Disposeable attach(@Nonnull final PlaceObserver observer, @Nonnull final PlaceElement element) {
        Validate.notNull(observer, "'observer' must not be null");
        Validate.notNull(element, "'element' must not be null");
        if (element.attach(observer)) {
            return new ConsumeOnDispose<>(observer, element::detach);
        }
        return EMPTY_DISPOSEABLE;
    }
}
