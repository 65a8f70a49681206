/*
 * Declares creation of a badges manager that is bound to one UI element and seeded with initial
 * elements.
 */
package de.syrazo.models.hccui.controller.badges;

import de.syrazo.models.hccui.HCCUIElement;

import java.util.Collection;

import javax.annotation.Nonnull;

public interface BadgesManagerFactory<E> {

    @Nonnull
    BadgesManager<E> initialize(@Nonnull HCCUIElement hccUIElement, @Nonnull Collection<? extends E> initialElements);
}
