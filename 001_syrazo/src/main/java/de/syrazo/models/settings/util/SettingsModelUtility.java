package de.syrazo.models.settings.util;

import de.syrazo.models.settings.OperationError;
import de.syrazo.models.settings.OperationSuccess;
import de.syrazo.models.settings.SettingsFactory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * The utility class <code>{@link SettingsModelUtility}</code> provides some
 * static methods to create OPerationResult
 * 
 */
public final class SettingsModelUtility {

    /**
     * The OperationSuccess Object
     */
    @Nonnull
    private final static OperationSuccess SUCCESS = SettingsFactory.eINSTANCE.createOperationSuccess();

    private SettingsModelUtility() {
        // Throwing here also stops instantiation through reflection, since this class only holds
        // static factory methods.
        throw new UnsupportedOperationException();
    }

    /**
     * Factory Method for the OperationError
     *
     * @param errorMessage
     *            - the error message as String
     * @param errorCode
     *            - the error code as String
     * @return the {@link OperationError}
     */
    @Nonnull
    public static OperationError error(@Nonnull final String errorMessage, @Nullable final String errorCode) {
        // A null message fails here with an exception before any error object is built; the code
        // may be null.
        Validate.notNull(errorMessage, "'errorMessage' must not be null");

        final OperationError error = SettingsFactory.eINSTANCE.createOperationError();
        error.setErrorMessage(errorMessage);
        error.setErrorCode(errorCode);
        return error;
    }

    /**
     * Factory Method for the {@link OperationSuccess}
     *
     * @return the {@link OperationSuccess}
     */
    @Nonnull
    public static OperationSuccess success() {
        // Every call returns the same shared instance, so callers must not change it or rely on
        // identity to tell results apart.
        return SUCCESS;
    }

}
