/*
 * Tries a fixed, ordered list of operation executors in turn and returns the first non-empty
 * result, so the chain reports empty only when no member handles the operation. The member list is
 * copied once at construction and does not change afterwards.
 */
package de.syrazo.runtime.service.hcc.settings.model.operation;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link OperationExecutor} which consists of a static chain of executors.
 */
public final class ConstantExecutorChain implements OperationExecutor {

    @Nonnull
    private final List<OperationExecutor> executors;

    public ConstantExecutorChain(@Nonnull Collection<OperationExecutor> executorChain) {
        // Copying means later changes to the caller's collection do not affect the chain.
        this.executors = new ArrayList<>(Validate.notNull(executorChain, "'executorChain' must not be null"));
    }

    @Nonnull
    @Override
    public Optional<OperationResult> execute(@Nonnull Operation operation, @Nonnull List<?> parameters) {
        Validate.notNull(operation, "'operation' must not be null");
        Validate.notNull(parameters, "'parameters' must not be null");
        for (OperationExecutor executor : this.executors) {
            Optional<OperationResult> resultOptional = executor.execute(operation, parameters);
            // The first present result wins, even an error result, and later executors are not
            // asked.
            if (resultOptional.isPresent()) {
                return resultOptional;
            }
        }
        return Optional.empty();
    }
}
