package de.syrazo.models.hccui;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The class {@link Entry} represents a key to value mapping.
 * <!-- end-user-doc -->
 */
public interface Entry extends EObject {

    /**
     * Key of one configuration pair, as listed by HCCUIElement.getConfiguration().
     */
    String getKey();

    String getValue();

    void setKey(String value);

    void setValue(String value);

}
