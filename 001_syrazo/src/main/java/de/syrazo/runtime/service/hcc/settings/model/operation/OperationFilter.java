/*
 * Guards a delegate executor with a predicate on the operation. Operations the predicate rejects
 * get an empty result, which lets an enclosing chain move on to its next executor. Accepted
 * operations are forwarded unchanged together with their parameters.
 */
package de.syrazo.runtime.service.hcc.settings.model.operation;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link OperationExecutor} which will filter out any {@link Operation} instances and forward them to the configured receiver.
 */
public final class OperationFilter implements OperationExecutor {

    @Nonnull
    private final OperationExecutor delegate;

    @Nonnull
    private final Predicate<Operation> filter;

    public OperationFilter(@Nonnull OperationExecutor decoratedExecutor, @Nonnull Predicate<Operation> operationFilter) {
        this.delegate = Validate.notNull(decoratedExecutor, "'decoratedExecutor' must not be null");
        this.filter = Validate.notNull(operationFilter, "'operationFilter' must not be null");
    }

    @Nonnull
    @Override
    public Optional<OperationResult> execute(@Nonnull Operation operation, @Nonnull List<?> parameters) {
        Validate.notNull(operation, "'operation' must not be null");
        Validate.notNull(parameters, "'parameters' must not be null");
        // Only the operation decides and the parameters are not inspected; for example, with
        // hasId("reset"), an operation with id "save" returns empty without reaching the delegate.
        if (!this.filter.test(operation)) {
            return Optional.empty();
        }
        return this.delegate.execute(operation, parameters);
    }
}
