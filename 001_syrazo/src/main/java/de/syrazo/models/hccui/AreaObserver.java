package de.syrazo.models.hccui;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * <!-- begin-user-doc -->
 * Observes a {@link Area} and is notified by the {@link Area} in cases described below.
 * <p>
 * An observer is informed about an {@link Item} to get notified
 * when drop and move actions happen.
 * The observer can decide whether or not to modify the {@link Area} according to
 * the {@link Item} which was dropped or moved.
 * </p>
 * <!-- end-user-doc -->
 */
public interface AreaObserver {

    /**
     * <!-- begin-user-doc -->
     * Informs this observer that the given {@link Item} was dropped
     * on a container of the observed {@link Area}.
     * The {@link Item} originally was not part of the observed {@link Area}, yet.
     * The given {@link LayoutZone} is the zone of the container on which the
     * {@link Item} was dropped.
     * <!-- end-user-doc -->
     */
    void externalDrop(final @Nonnull Item item, final @Nonnull Container dropTarget, final @Nonnull LayoutZone newZone,
                      final @Nullable String newClasses);

    /**
     * <!-- begin-user-doc -->
     * Informs this observer that the given {@link Item} was dropped
     * on a container of the observed {@link Area}.
     * The {@link Item} originally was part of the observed {@link Area}.
     * The given {@link LayoutZone} is the zone of the container on which the
     * {@link Item} was dropped.
     * This observer needs to set the new container and the new {@link LayoutZone}
     * of the given {@link Item}.
     * <!-- end-user-doc -->
     */
    void internalDrop(final @Nonnull Item item, final @Nonnull Container dropTarget, final @Nonnull LayoutZone newZone,
                      final @Nullable String newClasses);

}
