/*
 * Keeps a text-valued attribute with a current string value, resolving its text property type
 * through a factory chain built around this field. setNewValue is the checked write path: it
 * rejects null, requires a resolved, writable type, then stamps the value with the current time
 * and passes it to the inherited storeNewValue. addToTimeSeries writes values into the string time
 * series supplied by the provider. accept hands the type identifier and value to a visitor only
 * when both are present. Reflectively, feature 4 is the value and operation 6 is setNewValue.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.drivers.framework.exception.NullValueException;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.TextAttribute;
import de.syrazo.models.properties.TextPropertyType;
import de.syrazo.models.properties.typeresolver.FieldTypeFactory;
import de.syrazo.models.properties.typeresolver.PropertyTypeFactory;
import de.syrazo.models.properties.typeresolver.SingletonFactoryProxy;
import de.syrazo.models.properties.typeresolver.TextPropertyTypeMappingFunction;
import de.syrazo.models.properties.typeresolver.TypeNarrowingFactoryProxy;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.lang.reflect.InvocationTargetException;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextAttributeImpl extends AttributeImpl<String, TimeSeries.StringTimeSeries> implements TextAttribute {

    protected static final String VALUE_EDEFAULT = null;
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(TextAttributeImpl.class);

    protected String value = VALUE_EDEFAULT;
    /**
     * FieldTypeFactory resolves a type from this attribute, TypeNarrowingFactoryProxy maps the
     * result to a TextPropertyType using TextPropertyTypeMappingFunction, and both getTypeOption
     * and setNewValue go through this one factory instance.
     */
    @Nonnull
    private final PropertyTypeFactory<TextPropertyType> typeFactory = new SingletonFactoryProxy<>(new TypeNarrowingFactoryProxy<>(new FieldTypeFactory(this), TextPropertyTypeMappingFunction.INSTANCE));

    protected TextAttributeImpl() {
        super();
    }

    /**
     * An unresolved type or a null value only logs and returns, so the visitor is never called in
     * those cases.
     */
    @Override
    public final void accept(final FieldVisitor visitor) {
        Validate.notNull(visitor, "'visitor' must not be null");

        final Optional<? extends PropertyType<?, ?>> typeReference = getTypeOption();
        if (!typeReference.isPresent()) {
            LOGGER.debug("Ignoring visitor because type '{}#{}' is not resolved", namespaceURI, name);
            return;
        }

        // The field is read once, so the null check and the visit use the same reference even if
        // setValue runs in between.
        final String valueReference = value;
        if (valueReference == null) {
            LOGGER.trace("Ignoring visitor because property '{}' has null value", name);
            return;
        }
        visitor.visit(typeReference.get().getIdentifier(), valueReference);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 4:
                return getValue();
        }
        return super.eGet(featureID, resolve, coreType);

    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            // Any Throwable from setNewValue, including a null argument or an unwritable type, is
            // wrapped in InvocationTargetException, as reflective invocation expects.
            case 6:
                try {
                    setNewValue((String)arguments.get(0));
                    return null;
                }
                catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
        }
        return super.eInvoke(operationID, arguments);

    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 4:
                // Because the default is null, the value counts as set exactly when it is
                // non-null.
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
        }
        return super.eIsSet(featureID);

    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 4:
                setValue((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);

    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 4:
                setValue(VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);

    }

    @Nonnull
    @Override
    public Optional<? extends PropertyType<String, TimeSeries.StringTimeSeries>> getTypeOption() {
        return typeFactory.create();
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Example: "abc" with a resolved, writable type reaches storeNewValue("abc", now); an
     * unresolved type fails with a message naming namespace#name, and a read-only type fails with
     * one naming the type identifier.
     */
    @Override
    public final void setNewValue(final String newValue) throws IllegalValueException {
        final String realValue;
        if(newValue == null) {
            throw new NullValueException();
        } else {
            realValue = newValue;
        }

        final Optional<? extends PropertyType<?, ?>> typeOptional = typeFactory.create();
        if (!typeOptional.isPresent()) {
            throw new IllegalValueException(String.format("Type of attribute %s#%s not available", getNamespaceURI(), getName()));
        }
        if(!typeOptional.get().isWritable()) {
            throw new IllegalValueException(String.format("Attribute '%s' is not writable", typeOptional.get().getIdentifier()));
        }

        // The timestamp is wall-clock milliseconds at the moment of the call, not a time taken
        // from a data source.
        final long newTimestamp = System.currentTimeMillis();
        storeNewValue(realValue, newTimestamp);
    }

    /**
     * A plain field setter for EMF with a notification; unlike setNewValue it checks neither null
     * nor the type's writability.
     */
    @Override
    public void setValue(final String newValue) {
        String oldValue = value;
        value = newValue;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldValue, value));
        }
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (value: ");
        result.append(value);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.TEXT_ATTRIBUTE;
    }

    /**
     * A QueryException is logged at warn level with only its message and is not rethrown, so the
     * caller cannot tell that the write failed.
     */
    @Override
    final void addToTimeSeries(@Nonnull String newValue, long newTimestamp) {
        try {
            getTimeSeries().add(newTimestamp, newValue);
        } catch (QueryException e) {
            TextAttributeImpl.LOGGER.warn("Failed to store new value '{}' of attribute '{}' in time series due to error: '{}'", newValue, getName(), e.getMessage());
        }
    }

    @Nonnull
    @Override
    TimeSeries.StringTimeSeries getTimeSeries(@Nonnull FieldTimeSeriesProvider provider) {
        // Selects the string-typed series for this attribute from the provider.
        return provider.getStringTimeSeries(this);
    }
}
