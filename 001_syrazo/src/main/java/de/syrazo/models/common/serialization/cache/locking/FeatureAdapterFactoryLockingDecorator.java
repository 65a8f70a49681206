/*
 * Wraps a feature adapter factory so that both creating an adapter and every later callback on it
 * run through one LockingOperationExecutor. Each create method calls the wrapped factory inside an
 * AtomicOperation. It returns the result wrapped in a locking decorator that shares the same
 * executor, so notifications reaching the adapter pass through that executor too.
 */
package de.syrazo.models.common.serialization.cache.locking;

import de.syrazo.models.common.notify.FeatureAdapterFactory;
import de.syrazo.models.common.notify.ManyFeatureAdapter;
import de.syrazo.models.common.notify.SingleFeatureAdapter;
import de.syrazo.utilities.cachingparts.AtomicOperation;
import de.syrazo.utilities.cachingparts.LockingOperationExecutor;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A thread-safe decorator for a {@link FeatureAdapterFactory} using a {@link LockingOperationExecutor}.
 * <p/>
 * Is itself thread-safe, if {@code component} is guaranteed to not be used elsewhere and if it is thread-safe.
 */
@ThreadSafe
public final class FeatureAdapterFactoryLockingDecorator implements FeatureAdapterFactory {

    @Nonnull
    private final FeatureAdapterFactory component;

    @Nonnull
    private final LockingOperationExecutor executor;

    public FeatureAdapterFactoryLockingDecorator (@Nonnull LockingOperationExecutor operationExecutor,
                                                  @Nonnull FeatureAdapterFactory factoryToDecorate) {

        this.executor = Validate.notNull(operationExecutor, "'operationExecutor' must not be null");
        this.component = Validate.notNull(factoryToDecorate, "'factoryToDecorate' must not be null");
    }

    @Nonnull
    @Override
    public ManyFeatureAdapter createForManyFeature (@Nonnull final EStructuralFeature feature) {

        // The executor returns the value produced by the AtomicOperation, and this method hands
        // that value back to the caller.
        return executor.execute(new AtomicOperation<ManyFeatureAdapter>() {
            @Nonnull
            @Override
            public ManyFeatureAdapter execute () {

                ManyFeatureAdapter adapter = component.createForManyFeature(feature);

                // Passing this same executor rather than a new one means creation and the
                // adapter's later added, moved and removed calls all go through one executor.
                return new ManyFeatureAdapterLockingDecorator(executor, adapter);
            }
        });
    }

    @Nonnull
    @Override
    public SingleFeatureAdapter createForSingleFeature (@Nonnull final EStructuralFeature feature) {

        return executor.execute(new AtomicOperation<SingleFeatureAdapter>() {
            @Nonnull
            @Override
            public SingleFeatureAdapter execute () {

                SingleFeatureAdapter adapter = component.createForSingleFeature(feature);

                // Same pattern for single-valued features: newValueSet and nullValueSet on the
                // returned adapter are routed through this executor.
                return new SingleFeatureAdapterLockingDecorator(executor, adapter);
            }
        });
    }
}
