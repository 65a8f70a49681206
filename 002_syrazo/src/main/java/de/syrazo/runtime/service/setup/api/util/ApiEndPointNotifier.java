package de.syrazo.runtime.service.setup.api.util;

import de.syrazo.runtime.service.setup.api.ApiEndPoint;
import de.syrazo.runtime.service.setup.api.ApiEndPointObserver;
import de.syrazo.runtime.service.setup.api.ApiEndPointSubject;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observer as well as subject managing any amount of {@link ApiEndPointObserver} instances.
 *
 * Providing threadsafe methods for adding/removing and notifying observers to/from internally maintained collection.
 */
@ThreadSafe
public class ApiEndPointNotifier implements ApiEndPointSubject, ApiEndPointObserver {

    /** Logger */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ApiEndPointNotifier.class);

    /**
     * The collection is threadsafe, because any of its write methods are implemented as copy-on-write operation.
     * There are appropriate methods like {@link Set#remove(Object)}, {@link Set#add(Object)} and
     * {@link java.util.Collection#forEach(java.util.function.Consumer)} available. Only those methods are used to avoid
     * some complicated additional synchronization on the instance itself.
     */
    @Nonnull
    private final Set<ApiEndPointObserver> observers = new CopyOnWriteArraySet<>();

    /**
     * Existing observers are not replaced, however a second call with the same value is no-op.
     *
     * @throws NullPointerException if {@code observer} is {@code null}.
     */
    @Override
    public final boolean attach(@Nonnull final ApiEndPointObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        // Uses equals of the observer; attaching an equal observer again returns false and keeps
        // the first one.
        return observers.add(observer);
    }

    /**
     * @throws NullPointerException if {@code observer} is {@code null}.
     */
    @Override
    public final boolean detach(@Nonnull final ApiEndPointObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return observers.remove(observer);
    }

    /**
     * @throws NullPointerException if {@code subject} is {@code null}.
     * @see #onOpened(ApiEndPoint) for details
     */
    @Override
    public final void onClosed(@Nonnull final ApiEndPoint subject) {
        Objects.requireNonNull(subject, "'endPoint' must not be null");
        // Iterates a snapshot, so observers may attach or detach from within a callback without a
        // ConcurrentModificationException.
        observers.forEach(observer -> observer.onClosed(subject));
        // The count is read after the loop, so it can differ from the number actually notified if
        // the set changed meanwhile.
        LOGGER.trace("Notified {} observers about closed end-point '{}'", observers.size(), subject);
    }

    /**
     * To be iterated from within this module's synchronized open/close methods or mutating methods by a subject.
     * @see AlternatingEndPointDecorator for an example.
     */
    @Override
    public final void onOpened(@Nonnull final ApiEndPoint subject) {
        Objects.requireNonNull(subject, "'endPoint' must not be null");
        // An observer that throws stops the loop; later observers are not notified and the
        // exception reaches the caller.
        observers.forEach(observer -> observer.onOpened(subject));
        LOGGER.trace("Notified {} observers about opened end-point '{}'", observers.size(), subject);
    }

    /**
     * Provides an up-to-date info line about registered observers.
     *
     * @return a new {@link String} summary line.
     */
    @Override
    public final String toString() {
        // Only the number of observers is reported, not the observers themselves.
        return String.format("%s[observers='%d']", this.getClass().getSimpleName(), this.observers.size());
    }
}
