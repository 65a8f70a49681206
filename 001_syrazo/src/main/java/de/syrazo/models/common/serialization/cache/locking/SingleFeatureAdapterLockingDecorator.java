/*
 * Package-private wrapper that forwards single-valued feature callbacks to another adapter. These
 * are either a new non-null value or a reset to null, and each runs inside a Runnable executed by
 * a shared LockingOperationExecutor.
 */
package de.syrazo.models.common.serialization.cache.locking;

import de.syrazo.models.common.notify.SingleFeatureAdapter;
import de.syrazo.utilities.cachingparts.LockingOperationExecutor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

final class SingleFeatureAdapterLockingDecorator implements SingleFeatureAdapter {

    @Nonnull
    private final SingleFeatureAdapter component;

    @Nonnull
    private final LockingOperationExecutor executor;

    SingleFeatureAdapterLockingDecorator (@Nonnull LockingOperationExecutor operationExecutor,
                                          @Nonnull SingleFeatureAdapter factoryToDecorate) {

        this.executor = Validate.notNull(operationExecutor, "'operationExecutor' must not be null");
        this.component = Validate.notNull(factoryToDecorate, "'factoryToDecorate' must not be null");
    }

    @Override
    public void newValueSet (@Nullable final Object oldValue, @Nonnull final Object newValue) {

        // oldValue is @Nullable and is passed through unchanged; only newValue is declared
        // non-null.
        executor.execute(new Runnable() {
            @Override
            public void run () {

                component.newValueSet(oldValue, newValue);
            }
        });
    }

    @Override
    public void nullValueSet (@Nonnull final Object oldValue) {

        // Kept separate from newValueSet so the wrapped adapter learns of a reset to null without
        // receiving a null newValue argument.
        executor.execute(new Runnable() {
            @Override
            public void run () {

                component.nullValueSet(oldValue);
            }
        });
    }

}
