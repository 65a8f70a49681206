/*
 * Single-method contract used by these factories: turn a model element into an HCC UI element
 * wrapped in a DisposeableReference.
 */
package de.syrazo.models.hccui.controller.devices.factory;

import de.syrazo.models.environment.facade.ModelElement;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.utilities.disposeable.DisposeableReference;

import javax.annotation.Nonnull;

@FunctionalInterface
interface UIElementFactory<M extends ModelElement, E extends HCCUIElement> {

    @Nonnull
    DisposeableReference<E> create(@Nonnull M modelElement);
}
