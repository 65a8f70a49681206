/*
 * Static helpers that build settings operation results through SettingsFactory.eINSTANCE. Each
 * error call creates a new OperationError holding a message and an optional code, while success
 * hands out one instance made when the class loads.
 */
package de.syrazo.models.settings.util;

import de.syrazo.models.settings.OperationError;
import de.syrazo.models.settings.OperationSuccess;
import de.syrazo.models.settings.SettingsFactory;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class SettingsModelUtility {

    /**
     * Each success() call returns this same object, so a change made through one caller is seen by
     * every other caller.
     */
    @Nonnull
    private static final OperationSuccess SUCCESS;

    static {

        SUCCESS = SettingsFactory.eINSTANCE.createOperationSuccess();
    }

    private SettingsModelUtility() {

        throw new UnsupportedOperationException();
    }

    @Nonnull
    public static OperationError error(@Nonnull final String errorMessage) {

        // Delegates with a null code, so the result's error code stays unset.
        return error(errorMessage, null);
    }

    @Nonnull
    public static OperationError error(@Nonnull final String errorMessage, @Nullable final String errorCode) {

        Objects.requireNonNull(errorMessage, "'errorMessage' must not be null");

        final OperationError result = SettingsFactory.eINSTANCE.createOperationError();

        result.setErrorMessage(errorMessage);
        result.setErrorCode(errorCode);

        return result;
    }

    @Nonnull
    public static OperationSuccess success() {

        return SUCCESS;
    }
}
