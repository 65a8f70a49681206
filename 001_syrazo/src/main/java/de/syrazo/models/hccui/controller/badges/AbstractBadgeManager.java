package de.syrazo.models.hccui.controller.badges;

import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.controller.devices.badge.NoApplicableElementsSetException;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;

/**
 * Base for badge managers that keep one lazily created badge and the subset of elements it applies
 * to. All mutable state is guarded by the monitor of this instance.
 */
@ThreadSafe
public abstract class AbstractBadgeManager<E> extends AbstractDisposeable implements BadgeManager<E> {

    @GuardedBy("this")
    private Badge badge;
    @Nonnull
    private final String name;
    @Nonnull
    @GuardedBy("this")
    private final Set<E> applicableElements = new HashSet<>();
    @Nonnull
    @GuardedBy("this")
    private final Set<E> unmodifiableApplicableElements = Collections.unmodifiableSet(applicableElements);
    private final boolean allowEmpty;

    protected AbstractBadgeManager(@Nonnull String badgeName, boolean allowEmptyElementsCollection) {
        name = Validate.notNull(badgeName, "'badgeName' must not be null");
        allowEmpty = allowEmptyElementsCollection;
    }

    /**
     * Notified after the applicable elements collection has been changed.
     * <p/>
     * Lock on <this> is held up during the call. If you call this method yourself
     * to update the elements collection, don't forget to hold the lock.
     */
    @SuppressWarnings("NoopMethodInAbstractClass") // Not intended to be abstract
    protected void applicableElementsUpdated() {}

    @Override
    protected final synchronized void disposeHook() {
        // Release resources
        badge = null;
    }

    @Nonnull
    protected final Set<E> getApplicableElements() {
        // Returned without the lock; callers iterating it should hold the lock of this to avoid
        // racing setElements.
        return unmodifiableApplicableElements;
    }

    @Override
    @Nonnull
    public final synchronized Badge getBadge() {
        assertNotDisposed();
        // The badge is created on first request and again after disposal cleared it, though
        // assertNotDisposed stops calls after disposal.
        if (badge == null) {
            badge = HCCUIFactory.eINSTANCE.createBadge();
            badge.setName(name);
        }
        return badge;
    }

    protected abstract boolean isApplicable(@Nonnull E element);

    @Override
    public final synchronized boolean setElements(@Nonnull Collection<? extends E> elements) {
        Validate.notNull(elements, "'elements' must not be null");

        // Update collection of applicable elements
        applicableElements.clear();

        for (E element : elements) {
            if (element == null) {
                // A null element aborts the call part way, leaving only the applicable elements
                // seen before it in the set.
                throw new IllegalArgumentException("Encountered null in 'elements' collection");
            }

            if (isApplicable(element)) {
                applicableElements.add(element);
            }
        }

        // Rejecting an empty result skips applicableElementsUpdated, so subclasses are notified
        // only for accepted sets.
        if (applicableElements.isEmpty() && !allowEmpty) {
            return false;
        }

        applicableElementsUpdated();
        return true;
    }

    @Override
    public final synchronized void update() throws NoApplicableElementsSetException {
        // This repeats the check made in setElements, because update may be called before any
        // accepted setElements call.
        if (!allowEmpty && applicableElements.isEmpty()) {
            throw new NoApplicableElementsSetException();
        }

        updateHook();
    }

    /**
     * Updates the badge for the applicable elements.
     * <p/>
     * Methods is invoked with the lock of <this> hold up.
     */
    protected abstract void updateHook();
}
