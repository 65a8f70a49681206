package de.syrazo.models.properties;

import java.util.List;

import javax.annotation.Nonnull;

/** Profile definition for an element with properties. */
public interface PropertyProfile extends ProfileElement<ElementDictionary> {

    /**
     * Direct parent profiles this profile specializes; the getAll methods below may include types
     * inherited from parents.
     */
    @Nonnull
    List<PropertyProfile> getParents();

    /**
     * All property types of the profile, both mandatory and optional; unlike the other lists it is
     * not marked Nonnull.
     */
    List<PropertyType<?>> getAllPropertyTypes();

    /**
     * Mandatory property types, possibly including those inherited from parent profiles.
     */
    List<PropertyType<?>> getAllMandatoryPropertyTypes();

    /**
     * Optional property types, possibly including those inherited from parent profiles.
     */
    List<PropertyType<?>> getAllOptionalPropertyTypes();

    /**
     * If one exists, the main property type that should be used to represent elements of this profile.
     * add-method must not be called!
     * use set-method instead
     * <!-- begin-user-doc -->
     * purpose: user should usually see this property in places where the element has to be visually represented (e.g. list of elements contained in a
     * container)
     * in some special cases this property may be <code>null</code> (e.g. if several propery types are of similar importance)
     * <!-- end-user-doc -->
     */
    PropertyType<?> getPrimaryProperty();

    /** Sets the value of the '{@link de.syrazo.models.properties.PropertyProfile#getPrimaryProperty <em>Primary Property</em>}' field. */
    void setPrimaryProperty(PropertyType<?> primaryProperty);

    /**
     * A graphical symbol resolver specific for this property profile.
     * add-method must not be called!
     * use set-method instead
     * <!-- begin-user-doc -->
     * If a symbol resolver is specified, it should be used to resolve the graphical symbol for elements with this profile.
     * In some special cases no graphical symbol resolver may be specified.
     * In such cases the graphical symbol resolver of one of the parent profiles may be used.
     * <!-- end-user-doc -->
     */
    GraphicalSymbolResolver getGraphicalSymbol();

    /** Sets the value of the '{@link de.syrazo.models.properties.PropertyProfile#getGraphicalSymbol <em>Graphical Symbol</em>}' field. */
    void setGraphicalSymbol(GraphicalSymbolResolver graphicalSymbol);

    /** List of mandatory properties for this special profile. */
    @Nonnull
    List<PropertyType<?>> getMandatoryPropertyTypes();

    /** List of optional properties for this special profile. */
    @Nonnull
    List<PropertyType<?>> getOptionalPropertyTypes();

    /** Specialized profiles are the children of this profile. */
    @Nonnull
    List<PropertyProfile> getChildren();
}
