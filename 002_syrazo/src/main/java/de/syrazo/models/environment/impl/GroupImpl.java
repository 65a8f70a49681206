/*
 * Models a named group, with name, namespace and friendly name coming from the superclass
 * (features 0 to 3), whose members are a list of unique identifier strings in feature 4. The list
 * is created on first access, and reflective eSet replaces its whole content.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Group;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.impl.ElementWithNamespaceImpl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Group</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.environment.impl.GroupImpl#getElements <em>Elements</em>}</li>
 * </ul>
 * </p>
 * Name, namespace and friendly name come from the element with namespace (features 0 to 3); the
 * members are held as identifier strings in feature 4.
 */
public class GroupImpl extends ElementWithNamespaceImpl implements Group {

    /**
     * Stays null until getElements is first called; eIsSet and toString read the field directly,
     * so they do not create it.
     */
    protected EList<String> elements;

    protected GroupImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return EnvironmentPackage.Literals.GROUP;
    }

    @Override
    public List<String> getElements() {
        if (elements == null) {
            // The list rejects duplicate strings, and because it is given feature ID 4 and this
            // owner, changes to it notify as feature 4.
            elements = new EDataTypeUniqueEList<String>(String.class, this, 4);
        }
        return elements;
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 4:
                return getElements();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 4:
                // Replacing the contents means clearing first. Duplicates inside newValue are
                // dropped by the unique list, and newValue must be a Collection of String.
                getElements().clear();
                getElements().addAll((Collection<? extends String>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 4:
                getElements().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 4:
                // A list that exists but is empty counts as unset, as does a list that was never
                // created.
                return elements != null && !elements.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (elements: ");
        // Prints "null" when getElements has never been called.
        result.append(elements);
        result.append(')');
        return result.toString();
    }

} //GroupImpl
