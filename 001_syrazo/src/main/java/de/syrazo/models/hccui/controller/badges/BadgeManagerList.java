/*
 * Declares a lookup that picks, for a collection of elements, at most a given number of badge
 * managers that accept those elements.
 */
package de.syrazo.models.hccui.controller.badges;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public interface BadgeManagerList<E> {

    @Nonnull
    List<BadgeManager<E>> getApplicableManagers(@Nonnull Collection<? extends E> elements, @Nonnegative int
            maximumNumerOfManagers);
}
