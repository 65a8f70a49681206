/*
 * Runs a callback whenever something changes in an EMF notifier or in the objects it contains.
 * Every overload ends in the Runnable variant. That variant builds a FilteringContentAdapter that
 * drops removing-adapter events and, depending on the flags, derived and transient feature
 * changes. It attaches the adapter to the element and returns a Disposeable whose disposal
 * detaches it again. The overloads without flags ignore both transient and derived features.
 */
package de.syrazo.models.common.util;

import de.syrazo.models.common.util.notification.FilteringContentAdapter;
import de.syrazo.models.common.util.notification.ModelObserver;
import de.syrazo.utilities.concurrency.task.RecurringTaskWithMinimumInterval;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notifier;

public final class ModificationAdapter {

    /**
     * Throws even on a reflective call, so no instance of this holder of static methods can exist.
     */
    private ModificationAdapter() {
        throw new UnsupportedOperationException();
    }

    @Nonnull
    public static Disposeable runOnModification(@Nonnull final Notifier element, @Nonnull final RecurringTaskWithMinimumInterval task) {
        return runOnModification(element, task, true, true);
    }

    @Nonnull
    public static Disposeable runOnModification(@Nonnull final Notifier element, @Nonnull final RecurringTaskWithMinimumInterval task, final boolean ignoreTransient, final boolean ignoreDerived) {
        // The method reference throws NullPointerException at once for a null task. After that,
        // each notification that passes the filters calls scheduleExecution once.
        return runOnModification(element, task::scheduleExecution, ignoreTransient, ignoreDerived);
    }

    public static Disposeable runOnModification(@Nonnull final Notifier element, @Nonnull final Runnable runnable) {
        return runOnModification(element, runnable, true, true);
    }

    @Nonnull
    public static Disposeable runOnModification(@Nonnull final Notifier element, @Nonnull final Runnable runnable, final boolean ignoreTransient, final boolean ignoreDerived) {
        Objects.requireNonNull(element, "'element' must not be null");
        Objects.requireNonNull(runnable, "'runnable' must not be null");

        final FilteringContentAdapter.Builder adapterBuilder = new FilteringContentAdapter.Builder()
            .ignoringRemovingAdapterEvents();
        if (ignoreDerived) {
            adapterBuilder.ignoringDerivedFeatures();
        }
        if (ignoreTransient) {
            adapterBuilder.ignoringTransientFeatures();
        }
        final ModelObserver detector = adapterBuilder.buildFor(runnable);
        detector.startObserving(element);
        return new AbstractDisposeable() {
            @Override
            protected void disposeHook() {
                detector.stopObserving(element);
            }
        };
    }
}
