/*
 * Turns a plain Runnable into an executor that claims every operation it is given: it runs the
 * task, logs at debug level and reports success. Because it never returns empty, no executor after
 * it in a chain is reached, so pairing it with a filter limits which operations it handles.
 */
package de.syrazo.runtime.service.hcc.settings.model.operation;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.util.SettingsModelUtility;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link OperationExecutor} which executes a {@link Runnable} on execution.
 */
public final class RunnableAdapter implements OperationExecutor {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RunnableAdapter.class);

    @Nonnull
    private final Runnable runnable;

    public RunnableAdapter(@Nonnull Runnable operationRunnable) {
        this.runnable = Validate.notNull(operationRunnable, "'operationRunnable' must not be null");
    }

    @Nonnull
    @Override
    public Optional<OperationResult> execute(@Nonnull Operation operation, @Nonnull List<?> parameters) {
        Validate.notNull(operation, "'operation' must not be null");
        // An exception thrown by the runnable propagates to the caller; no error result is
        // produced and the success message is not logged.
        this.runnable.run();
        LOGGER.debug("Successfully executed Runnable '{}' for operation '{}'", this.runnable, operation.getId());
        return Optional.of(SettingsModelUtility.success());
    }

}
