package de.syrazo.models.common.notify;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Callback interface for the events of a feature that allows multiple values.
 */
public interface ManyFeatureAdapter {

    /**
     * Indices are positions in the feature's list at the time of the event.
     */
    void added(@Nonnull Object value,
            @Nonnegative int index);
    
    void moved(@Nonnull Object value,
            @Nonnegative int oldIndex,
            @Nonnegative int newIndex);

    void removed(@Nonnull Object value,
            @Nonnegative int index);
}
