package de.syrazo.models.hccui.controller.badges;

import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.controller.devices.badge.NoApplicableElementsSetException;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Collection;

import javax.annotation.Nonnull;

/**
 * Manages a Badge for a set of elements.
 * The interface also provides means to synchronize the set of elements the badge
 * should be updated for via {@link #setElements(java.util.Collection)}.
 *
 * @param <E> Type of elements handled by the {@link BadgeManager}
 */
public interface BadgeManager<E> extends Disposeable {

    /**
     * @return Instance of the badge this manager manages
     */
    @Nonnull
    Badge getBadge();

    /**
     * Updates the set of elements to which the managed badge is applicable.
     *
     * @param elements Collection of elements the badge should be updated for.
     * @return {@code true} if the manager accepted the applicable elements, {@code false} otherwise
     * @see BadgeManager#update()
     * @throws NullPointerException if the {@code elements} collection is {@code null}
     */
    boolean setElements(@Nonnull Collection<? extends E> elements);

    /**
     * Updates the badge for the set of applicable elements.
     *
     * @throws de.syrazo.models.hccui.controller.devices.badge.NoApplicableElementsSetException if no applicable elements
     *                                                                                    are present when {@code update()}
     *                                                                                    is invoked
     */
    void update() throws NoApplicableElementsSetException;
}
