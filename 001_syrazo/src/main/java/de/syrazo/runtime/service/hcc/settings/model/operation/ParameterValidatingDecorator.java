/*
 * Checks the parameter list before letting a delegate executor run. If the validator rejects the
 * list, an error result built from the configured message key is returned and the delegate is
 * never called. Because that result is present, an enclosing chain stops here instead of trying
 * other executors.
 */
package de.syrazo.runtime.service.hcc.settings.model.operation;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link OperationExecutor} which validates the provided parameters before forwarding the execution to a delegate.
 */
public final class ParameterValidatingDecorator implements OperationExecutor {

    @Nonnull
    private final OperationExecutor delegate;

    /**
     * The wildcard lets predicates over broader types, such as IsPasswordParameterCorrect on any
     * Collection, serve as validators.
     */
    @Nonnull
    private final Predicate<? super List<?>> validator;

    @Nonnull
    private final UserManagementException.NlsKey error;

    public ParameterValidatingDecorator(@Nonnull OperationExecutor decoratedExecutor, @Nonnull Predicate<? super List<?>> parameterValidator,
            @Nonnull UserManagementException.NlsKey errorKey) {
        this.delegate = Validate.notNull(decoratedExecutor, "'decoratedExecutor' must not be null");
        this.validator = Validate.notNull(parameterValidator, "'Predicate<Operation>' must not be null");
        this.error = Validate.notNull(errorKey, "'errorKey' must not be null");
    }

    @Nonnull
    @Override
    public Optional<OperationResult> execute(@Nonnull Operation operation, @Nonnull List<?> parameters) {
        Validate.notNull(operation, "'operation' must not be null");
        Validate.notNull(parameters, "'parameters' must not be null");
        if (!this.validator.test(parameters)) {
            // Unlike a filter, a rejection produces an error rather than an empty result; for
            // example, an empty list checked by IsPasswordParameterCorrect yields the configured
            // key as the error.
            return OperationErrorUtility.createOptional(this.error);
        }
        return this.delegate.execute(operation, parameters);
    }
}
