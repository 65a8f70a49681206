/*
 * Picks badge managers in the order they were given to the constructor. It offers the elements to
 * each one through setElements and keeps those that accept, until the requested maximum is
 * reached.
 */
package de.syrazo.models.hccui.controller.badges;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class PrioritizedBadgeManagerList<E> implements BadgeManagerList<E> {

    @Nonnull
    private final List<BadgeManager<E>> badgeManagers = new ArrayList<>();

    public PrioritizedBadgeManagerList(@Nonnull List<? extends BadgeManager<E>> managers) {
        Validate.notNull(managers, "'managers' must not be null");
        Validate.notEmpty(managers, "'managers' must not be empty");
        Validate.noNullElements(managers, "'managers' must not hold null elements");
        // The managers are copied into this list, so their order here is the priority order, and
        // later changes to the caller's list have no effect.
        badgeManagers.addAll(managers);
    }

    @Override
    @Nonnull
    public List<BadgeManager<E>> getApplicableManagers(@Nonnull Collection<? extends E> elements, @Nonnegative int
            maximumNumerOfManagers) {
        Validate.notNull(elements, "'elements' must not be null");
        // Zero or a negative limit is rejected before any manager is touched.
        if (maximumNumerOfManagers < 1) {
            throw new IllegalArgumentException("'maximumNumberOfManagers' must be greater than 0");
        }

        ArrayList<BadgeManager<E>> applicableManagers = new ArrayList<>(maximumNumerOfManagers);
        int numberOfApplicableManagers = 0;

        for (BadgeManager<E> badgeManager : badgeManagers) {
            // setElements is also called on managers that reject, so their applicable sets are
            // replaced as well. Managers after the break are never called and keep their earlier
            // elements.
            if (badgeManager.setElements(elements)) {
                if (applicableManagers.add(badgeManager)) {
                    numberOfApplicableManagers++;
                    // Example: with managers A, B and C, where A and C accept, a limit of 1
                    // returns [A] and a limit of 2 returns [A, C].
                    if (numberOfApplicableManagers == maximumNumerOfManagers) {
                        // We have reached the defined managers limit, so return
                        break;
                    }
                }
            }
        }
        return applicableManagers;
    }
}
