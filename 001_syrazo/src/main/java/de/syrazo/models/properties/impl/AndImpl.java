/*
 * Implements a logical AND over the condition's argument list. Each nested property-profile
 * condition is evaluated against the same element, and the result is true only if every argument
 * is true.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.And;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileCondition;
import de.syrazo.models.properties.PropertyProfileConditionEvaluationException;

import org.eclipse.emf.ecore.EClass;

public class AndImpl extends LogicalOperationImpl implements And {

    protected AndImpl() {
    }

    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.AND;
    }

    @Override
    public final boolean evaluate(final ElementWithProperties element) throws PropertyProfileConditionEvaluationException {
        // An empty argument list is treated as an error rather than as a vacuous true.
        if (this.getArguments().isEmpty()) {
            throw new PropertyProfileConditionEvaluationException("No arguments");
        }
        for (final PropertyProfileCondition argument : this.getArguments()) {
            // Stops at the first false argument, so later arguments are not evaluated.
            if (!argument.evaluate(element)) {
                return false;
            }
        }
        return true;
    }
}
