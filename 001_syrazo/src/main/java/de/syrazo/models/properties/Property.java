package de.syrazo.models.properties;

import de.syrazo.models.common.modelcomponent.ModelComponent;
import de.syrazo.models.common.serialization.EObjectWithSerializer;

/**
 * Instance of a property which is attached to elements.
 * A property belongs to a single element and may have a single value.
 * It is generally named and typed through the property type and respectively profile it is attached to.
 */
public interface Property<ValueType> extends EObjectWithSerializer, ModelComponent {

    /**
     * Returns the element with the property.
     * <!-- begin-user-doc -->
     * may be <code>null</code> in special cases (e.g. aspect properties defined in a library)
     * in views the property should only be displayed if a corresponding element exists in the model
     * views should not change the reference to the element
     * <!-- end-user-doc -->
     */
    ElementWithProperties getElement();

    /** Sets the value of the '{@link de.syrazo.models.properties.Property#getElement <em>Element</em>}' field. */
    void setElement(ElementWithProperties value);

    /**
     * <!-- begin-user-doc -->
     * returns the name of the property type
     * <!-- end-user-doc -->
     */
    String getName();

    /**
     * <!-- begin-user-doc -->
     * returns the namespace URI of the property type
     * <!-- end-user-doc -->
     */
    String getNamespaceURI();

    /**
     * Returns the type of the property.
     * <!-- begin-user-doc -->
     * may be <code>null</code> if the parent element does not have a protocol-specific profile
     * <!-- end-user-doc -->
     */
    PropertyType<ValueType> getType();

    /**
     * Checks whether the property type has the given identifier.
     */
    boolean hasTypeIdentifier(String namespaceURI);

    /**
     * <!-- begin-user-doc -->
     * Notifies the property that its type has been updated.
     * <!-- end-user-doc -->
     */
    void typeUpdated();

    /**
     * Returns the value of the property.
     * <!-- begin-user-doc -->
     * may be <code>null</code> (if it is not available or undefined)
     * may be set to <code>null</code> (if it is not available or undefined) by views
     * in views after changing the value the views and the model must be kept synchronized
     * <!-- end-user-doc -->
     */
    ValueType getValue();

    /**
     * <!-- begin-user-doc -->
     * Implementations of this method must take care about properly setting the value
     * The value must match {@link #getType()}
     * <!-- end-user-doc -->
     */
    void setValue(ValueType value);

    /** Timestamp of the value. */
    long getTimestamp();

    /**
     * Sets the value of the '{@link de.syrazo.models.properties.Property#getTimestamp <em>Timestamp</em>}' field.
     */
    void setTimestamp(long value);

    /**
     * Indicates whether the property's value can be read.
     */
    boolean isReadable();

    /** Sets the value of the '{@link de.syrazo.models.properties.Property#isReadable <em>Readable</em>}' field. */
    void setReadable(boolean value);

    /**
     * Indicates whether the property's value can be written.
     */
    boolean isWritable();

    /** Sets the value of the '{@link de.syrazo.models.properties.Property#isWritable <em>Writable</em>}' field. */
    void setWritable(boolean value);

    /**
     * Last requested value of the property which defines the value that should be set.
     * <!-- begin-user-doc -->
     * may be <code>null</code> to indicate that no value has yet been requested
     * <!-- end-user-doc -->
     */
    String getRequestedValue();

    /** Sets the value of the '{@link de.syrazo.models.properties.Property#getRequestedValue <em>Requested Value</em>}' field. */
    void setRequestedValue(String value);

    /**
     * Timestamp of the last requested value of the property.
     */
    long getRequestedValueTimestamp();

    /**
     * Sets the value of the '{@link de.syrazo.models.properties.Property#getRequestedValueTimestamp <em>Requested Value Timestamp</em>}'
     * field.
     */
    void setRequestedValueTimestamp(long value);

    /** Data point ID of associated sensor channel. */
    String getSensorDataPointID();

    /** Sets the value of the '{@link de.syrazo.models.properties.Property#getSensorDataPointID <em>Sensor Data Point ID</em>}' field. */
    void setSensorDataPointID(String value);

    /** Data point ID of associated actor channel. */
    String getActorDataPointID();

    /** Sets the value of the '{@link de.syrazo.models.properties.Property#getActorDataPointID <em>Actor Data Point ID</em>}' field. */
    void setActorDataPointID(String value);

    /**
     * <!-- begin-user-doc -->
     * Updates the requested value of the property with the given value.
     * Throws a PropertiesModelException if the value cannot be requested.
     * <!-- end-user-doc -->
     */
    void requestValueUpdate(String value) throws PropertiesModelException;
}
