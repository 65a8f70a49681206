package de.syrazo.runtime.service.hcc.settings.model.operation;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Implementations of this interface define how {@link Operation} instances are executed when the client interacts with the system setting.
 */
@FunctionalInterface
public interface OperationExecutor {

    /**
     * Executes the operation with the given parameters.
     * <p>
     * An empty {@link Optional} will be returned if the implementation is not eligible to execute the given instances.
     * <p>
     * If the operation could not be executed an {@link OperationResult} instance of type {@link OperationError} will be returned.
     *
     * @param operation
     *            model instance to be executed
     * @param parameters
     *            the parameters which are provided by the user interface
     * @return an {@link OperationResult} instance which describes the result of the operation; or an empty {@link Optional} if the executor is not responsible to
     *         execute the operation
     */
    @Nonnull
    Optional<OperationResult> execute(@Nonnull Operation operation, @Nonnull List<?> parameters);

}
