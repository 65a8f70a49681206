/*
 * Builds error results from message keys: the key's string is stored as both the error message and
 * the error code of a new OperationError made by the settings model factory. The overloads that
 * take an exception only extract its key, and the Optional variants wrap the same object so it can
 * be returned directly by executors or setters.
 */
package de.syrazo.runtime.service.hcc.settings.model.operation;

import de.syrazo.models.settings.OperationError;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Simple utility class which creates {@link OperationError} instances of throwables.
 */
public final class OperationErrorUtility {

    private OperationErrorUtility() {
        // Holds only static helpers; creating an instance, even through reflection, is refused.
        throw new UnsupportedOperationException();
    }

    @Nonnull
    public static OperationError create(@Nonnull UserManagementException.NlsKey nlsKey) {
        Validate.notNull(nlsKey, "'nlsKey' must not be null");
        // The factory result is checked here, so a null fails at once with a clear message instead
        // of later.
        OperationError error = Validate.notNull(SettingsFactory.eINSTANCE.createOperationError(), "'SettingsFactory.createOperationError()' returned null");
        error.setErrorMessage(nlsKey.getKey());
        error.setErrorCode(nlsKey.getKey());
        return error;
    }

    @Nonnull
    public static OperationResult create(@Nonnull UserManagementException error) {
        Validate.notNull(error, "'error' must not be null");
        return create(error.getNlsKey());
    }

    @Nonnull
    public static Optional<OperationResult> createOptional(@Nonnull UserManagementException.NlsKey nlsKey) {
        Validate.notNull(nlsKey, "'nlsKey' must not be null");
        return Optional.of(create(nlsKey));
    }

    @Nonnull
    public static Optional<OperationResult> createOptional(@Nonnull UserManagementException error) {
        Validate.notNull(error, "'error' must not be null");
        return Optional.of(create(error.getNlsKey()));
    }
}
