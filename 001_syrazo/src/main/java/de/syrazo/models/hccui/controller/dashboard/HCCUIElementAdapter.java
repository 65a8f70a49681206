/*
 * Base adapter that exposes an HCCUI element as a UIElement. addToDashboard finds the HCCUI that
 * contains the element and passes it to the subclass hook, which decides whether to add the
 * element and reports the outcome.
 */
package de.syrazo.models.hccui.controller.dashboard;

import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.common.UIElement;
import de.syrazo.models.hccui.util.HCCUIModelUtility;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

abstract class HCCUIElementAdapter<E extends HCCUIElement> implements UIElement {

    @Nonnull
    private final E element;

    HCCUIElementAdapter(@Nonnull E hccUIElement) {
        element = Validate.notNull(hccUIElement, "'hccUIElement' must not be null");
    }

    @Override
    @Nonnull
    public final String getIdentifier() {
        // Validate.notNull throws NullPointerException if the adapted element has no identifier,
        // so callers never receive null.
        return Validate.notNull(element.getIdentifier(), "'identifier' of adapted element must not be null");
    }

    abstract boolean addToDashboard(@Nonnull HCCUI hccUI);

    @Nonnull
    final E getElement() {
        return element;
    }

    @Override
    public final boolean addToDashboard() {
        final HCCUI hccUI = HCCUIModelUtility.getHCCUI(element);
        // An element that is not inside any HCCUI causes a NullPointerException here rather than a
        // false result.
        Validate.notNull(hccUI, "Element '%s' is not contained in an HCCUI", element);

        return addToDashboard(hccUI);
    }

    @Override
    public final String toString() {
        return String.format("%s{hccUIElement='%s'}", getClass().getSimpleName(), element);
    }
}
