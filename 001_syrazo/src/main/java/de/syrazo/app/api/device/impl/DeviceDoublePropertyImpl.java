/*
 * Specializes the generic device property for Double values paired with DoubleEntry time-series
 * entries. parseValue converts text to a Double and reports non-numeric text as
 * InvalidPropertyValueRequestedException.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.DeviceDoubleProperty;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.utilities.time.series.DataEntries;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Double Property</b></em>'.
 */
public class DeviceDoublePropertyImpl extends DevicePropertyImpl<Double, DataEntries.DoubleEntry> implements DeviceDoubleProperty {

    public static final String copyright = "Copyright (C) 2015 Example Corp, All rights reserved.";

    protected DeviceDoublePropertyImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DevicePackage.Literals.DEVICE_DOUBLE_PROPERTY;
    }

    @Override
    public void setValue(final Double newValue) {
        // Only forwards to the base implementation, narrowing the parameter type to Double.
        super.setValue(newValue);
    }

    @Override
    Double parseValue(final String propertyValue) throws InvalidPropertyValueRequestedException {
        try {
            // parseDouble ignores leading and trailing whitespace and accepts forms such as "1e3",
            // which gives 1000.0, and "NaN". A null argument raises NullPointerException, which
            // this catch does not intercept.
            return Double.parseDouble(propertyValue);
        } catch (final NumberFormatException e) {
            // Keeps the NumberFormatException as the cause. For input "abc" the message reads
            // "'abc' is not a number and thus cannot be used in a DeviceDoubleProperty".
            throw new InvalidPropertyValueRequestedException(String.format("'%s' is not a number and thus cannot be used in a %s", propertyValue,
                    DeviceDoubleProperty.class.getSimpleName()), e);
        }
    }

} //DeviceDoublePropertyImpl
