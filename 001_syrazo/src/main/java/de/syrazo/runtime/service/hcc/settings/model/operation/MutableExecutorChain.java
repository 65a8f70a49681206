/*
 * Asks a supplier for the current executors on every call and tries them in order, returning the
 * first non-empty result. Because the list is not copied, changes made through the supplier take
 * effect on the next execution, so executors can be registered or removed while the chain is in
 * use.
 */
package de.syrazo.runtime.service.hcc.settings.model.operation;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link OperationExecutor} which will query executors at runtime.
 * <p>
 * A mutable list of {@link OperationExecutor} instances will be evaluated
 * whenever a new operation is executed.
 */
public final class MutableExecutorChain implements OperationExecutor {

    @Nonnull
    private final Supplier<Collection<OperationExecutor>> supplier;

    public MutableExecutorChain(@Nonnull Supplier<Collection<OperationExecutor>> executorSupplier) {
        this.supplier = Validate.notNull(executorSupplier, "'executorSupplier' must not be null");
    }

    @Nonnull
    @Override
    public Optional<OperationResult> execute(@Nonnull Operation operation, @Nonnull List<?> parameters) {
        Validate.notNull(operation, "'operation' must not be null");
        Validate.notNull(parameters, "'parameters' must not be null");
        // The collection is fetched again on each call, and its iteration order decides which
        // executor takes precedence.
        Collection<OperationExecutor> executors = this.supplier.get();
        for (OperationExecutor executor : executors) {
            Optional<OperationResult> resultOptional = executor.execute(operation, parameters);
            if (resultOptional.isPresent()) {
                return resultOptional;
            }
        }
        // The result is empty when the supplied collection is empty or when no executor claims the
        // operation.
        return Optional.empty();
    }

}
