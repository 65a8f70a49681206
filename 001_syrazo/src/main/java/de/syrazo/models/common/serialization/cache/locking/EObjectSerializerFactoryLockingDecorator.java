package de.syrazo.models.common.serialization.cache.locking;

import de.syrazo.models.common.serialization.EObjectSerializerFactory;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.utilities.cachingparts.LockingOperationExecutor;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A thread-safe decorator for a {@link EObjectSerializerFactory} using a {@link de.syrazo.utilities.cachingparts.LockingOperationExecutor}.
 * <p/>
 * Is itself thread-safe, if {@code component} is guaranteed to not be used elsewhere and if it is thread-safe.
 */
public final class EObjectSerializerFactoryLockingDecorator<C extends LockingOperationExecutor> implements EObjectSerializerFactory<C> {

    @Nonnull
    private final EObjectSerializerFactory<C> component;

    public EObjectSerializerFactoryLockingDecorator (@Nonnull EObjectSerializerFactory<C> factory) {

        this.component = Validate.notNull(factory, "'factory' must not be null");
    }

    @Override
    public void populate (@Nonnull final EObjectWithSerializer eObject, @Nonnull final C configuration) {

        // Checked before the lock is taken, so bad input fails without running anything.
        Validate.notNull(eObject, "'eObject' must not be null");
        Validate.notNull(configuration, "'configuration' must not be null");

        // The configuration doubles as the executor; the wrapped factory gets the same
        // configuration inside the locked operation.
        configuration.execute(new Runnable() {
            @Override
            public void run () {

                component.populate(eObject, configuration);
            }
        });
    }
}
