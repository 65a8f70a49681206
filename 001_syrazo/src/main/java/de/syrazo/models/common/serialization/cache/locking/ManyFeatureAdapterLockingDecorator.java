/*
 * Package-private wrapper that forwards added, moved and removed calls for a many-valued feature
 * to another adapter. Each call is placed inside a Runnable handed to a shared
 * LockingOperationExecutor. The locking factory decorator creates these wrappers with its own
 * executor.
 */
package de.syrazo.models.common.serialization.cache.locking;

import de.syrazo.models.common.notify.ManyFeatureAdapter;
import de.syrazo.utilities.cachingparts.LockingOperationExecutor;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

final class ManyFeatureAdapterLockingDecorator implements ManyFeatureAdapter {

    @Nonnull
    private final ManyFeatureAdapter component;

    @Nonnull
    private final LockingOperationExecutor executor;

    /**
     * The second argument is the adapter that receives the forwarded calls; Validate.notNull
     * throws NullPointerException if either argument is null.
     */
    ManyFeatureAdapterLockingDecorator (@Nonnull LockingOperationExecutor operationExecutor,
                                        @Nonnull ManyFeatureAdapter factoryToDecorate) {

        this.executor = Validate.notNull(operationExecutor, "'operationExecutor' must not be null");
        this.component = Validate.notNull(factoryToDecorate, "'factoryToDecorate' must not be null");
    }

    @Override
    public void added (@Nonnull final Object element, @Nonnegative final int index) {

        // Arguments are final so the anonymous Runnable can capture them; component is invoked
        // only from within the executor's run of this Runnable.
        executor.execute(new Runnable() {
            @Override
            public void run () {

                component.added(element, index);
            }
        });
    }

    @Override
    public void moved (@Nonnull final Object element,
                       @Nonnegative final int oldIndex,
                       @Nonnegative final int newIndex) {

        executor.execute(new Runnable() {
            @Override
            public void run () {

                component.moved(element, oldIndex, newIndex);
            }
        });
    }

    @Override
    public void removed (@Nonnull final Object element, @Nonnegative final int index) {

        executor.execute(new Runnable() {
            @Override
            public void run () {

                component.removed(element, index);
            }
        });
    }

}
