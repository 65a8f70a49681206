package de.syrazo.models.properties;

import java.util.List;

import javax.annotation.Nonnull;

/** Symbol resolver that maps an element to a symbol URI based on property profile conditions. */
public interface DynamicSymbolResolver extends GraphicalSymbolResolver {

    /**
     * <!-- begin-user-doc -->
     * identifies the graphical symbol that should be used by default
     * <!-- end-user-doc -->
     */
    String getDefaultSymbolURI();

    /**
     * Sets the value of the '{@link de.syrazo.models.properties.DynamicSymbolResolver#getDefaultSymbolURI <em>Default Symbol URI</em>}' field.
     * @see #getDefaultSymbolURI
     */
    void setDefaultSymbolURI(String graphicalSymbolURI);

    /**
     * <!-- begin-user-doc -->
     * conditions to be checked
     * <!-- end-user-doc -->
     */
    @Nonnull
    List<SymbolCondition> getSymbolConditions();
}
