/*
 * Deep-copies a UI model element with EMF and gives the copy a new identifier.
 */
package de.syrazo.models.hccui.controller.rules;

import de.syrazo.models.hccui.HCCUIElement;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class AreaUtils
{

    private AreaUtils()
    {
        throw new UnsupportedOperationException("Utility class");
    }

    @SuppressWarnings("unchecked")
    public static <E extends HCCUIElement> E copy(final E element)
    {
        Validate.notNull(element, "element argument must not be null");

        final E copy = EcoreUtil.copy(element);
        // The suffix is the string form of a double: 1000 ms times 0.5 turns "item" into
        // "item500.0".
        copy.setIdentifier(copy.getIdentifier() + System.currentTimeMillis() * Math.random());

        return copy;
    }
}
