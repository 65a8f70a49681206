package de.syrazo.models.common.notify;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Callback interface for the events of a feature that allows a single value.
 */
public interface SingleFeatureAdapter {

    /**
     * oldValue is null when the feature had no value before.
     */
    void newValueSet(
            @Nullable Object oldValue,
            @Nonnull Object newValue);

    /**
     * Called only when a non-null value is cleared.
     */
    void nullValueSet(
            @Nonnull Object oldValue);
}
