/*
 * Describes a text property type: it holds an optional regular expression and a set of validators,
 * which validateNonNull runs over each non-null value, and it creates attributes and properties
 * that carry its name and namespace URI. The constructor registers a RegExpValidator that reads
 * this type's regExp at validation time, so a value must fully match the expression whenever one
 * is set. accept delegates to a replaceable handler that calls visitor.visit(this) by default.
 * Reflectively, feature 12 is the regular expression.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.drivers.framework.exception.InvalidValueException;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyTypeVisitor;
import de.syrazo.models.properties.TextAttribute;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.TextPropertyType;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TextPropertyTypeImpl extends PropertyTypeImpl<String, TimeSeries.StringTimeSeries> implements TextPropertyType {

    /**
     * Reads the type's expression on each call, so a changed regExp takes effect at the next
     * validation; the compiled Pattern is kept and reused while the expression string stays the
     * same.
     */
    private static final class RegExpValidator implements ValueValidator {

        @Nullable
        private String lastRegExp;
        private Pattern compiledExpression;

        @Nonnull
        private final TextPropertyType type;

        private RegExpValidator(@Nonnull TextPropertyType propertyType) {
            this.type = propertyType;
        }

        @Override
        public String toString() {
            return String.format("%s[propertyType='%s',expression='%s']", getClass().getSimpleName(), type, lastRegExp);
        }

        /**
         * Synchronized because lastRegExp and compiledExpression are shared state that is read and
         * replaced together on each call.
         */
        @Override
        public synchronized void validate(@Nonnull String value) throws IllegalValueException {
            final String regExp = type.getRegExp();
            if (regExp == null || regExp.length() < 1) {
                // Type has no expression associated.
                return;
            }
            // Recompiles only when the type's expression has changed since the last call. An
            // invalid expression throws PatternSyntaxException from here, before it is recorded,
            // so every later call throws again.
            if (!(regExp.equals(lastRegExp))) {
                compiledExpression = Pattern.compile(regExp);
                lastRegExp = regExp;
            }
            // matches() requires the whole value to match. Example: with regExp "[0-9]+", "42"
            // passes while "42a" throws InvalidValueException.
            if (compiledExpression.matcher(value).matches()) {
                return;
            }
            throw InvalidValueException.create(value, regExp);
        }

    }

    interface ValueValidator {

        void validate(@Nonnull String value) throws IllegalValueException;

    }

    /**
     * Being a HashSet, the validators run in no fixed order, and adding one that is already
     * present has no effect.
     */
    @Nonnull
    private final Set<ValueValidator> validators = new HashSet<>();
    protected static final String REG_EXP_EDEFAULT = null;
    protected String regExp = REG_EXP_EDEFAULT;
    @Nonnull
    private Consumer<PropertyTypeVisitor> visitorHandler = (visitor) -> visitor.visit(this);

    protected TextPropertyTypeImpl() {
        super();
        // Registered at construction, so every instance checks values against its expression from
        // the start.
        addValidator(new RegExpValidator(this));
    }

    @Override
    public void accept(@Nonnull PropertyTypeVisitor visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null");
        // A null visitor is rejected before the handler runs.
        visitorHandler.accept(visitor);
    }

    @Nonnull
    @Override
    public final TextAttribute createAttribute() {
        // The new attribute gets only the name and namespace URI; it resolves its type on its own.
        final TextAttribute attribute = PropertiesFactory.eINSTANCE.createTextAttribute();
        attribute.setName(getName());
        attribute.setNamespaceURI(getNamespaceURI());
        return attribute;
    }

    @Nonnull
    @Override
    public final TextProperty createProperty() {
        final TextProperty property = PropertiesFactory.eINSTANCE.createTextProperty();
        property.setName(getName());
        property.setNamespaceURI(getNamespaceURI());
        return property;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 12:
                return getRegExp();
        }
        return super.eGet(featureID, resolve, coreType);

    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 12:
                return REG_EXP_EDEFAULT == null ? regExp != null : !REG_EXP_EDEFAULT.equals(regExp);
        }
        return super.eIsSet(featureID);

    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 12:
                setRegExp((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);

    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 12:
                setRegExp(REG_EXP_EDEFAULT);
                return;
        }
        super.eUnset(featureID);

    }

    @Override
    public String getRegExp() {
        return regExp;
    }

    /**
     * The expression is not compiled here, so an invalid pattern only fails at the next
     * validation.
     */
    @Override
    public void setRegExp(String newRegExp) {
        String oldRegExp = regExp;
        regExp = newRegExp;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldRegExp, regExp));
        }

    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (regExp: ");
        result.append(regExp);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.TEXT_PROPERTY_TYPE;
    }

    /**
     * Returns false when an equal validator is already registered.
     */
    final boolean addValidator(@Nonnull ValueValidator validator) {
        Validate.notNull(validator, "'validator' must not be null");
        return validators.add(validator);
    }

    final void setVisitorHandler(@Nonnull Consumer<PropertyTypeVisitor> visitorConsumer) {
        visitorHandler = Objects.requireNonNull(visitorConsumer, "'visitorConsumer' must not be null");
    }

    @Override
    final void validateNonNull(@Nonnull final String value) throws IllegalValueException {
        // The first validator that throws ends the loop, and its exception reaches the caller.
        for (ValueValidator validator : validators) {
            validator.validate(value);
        }
    }
}
