/*
 * Double-valued device property that reports its EMF class and parses request text with
 * Double.parseDouble.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.DeviceDoubleProperty;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.utilities.time.series.DataEntries;

import org.eclipse.emf.ecore.EClass;

public class DeviceDoublePropertyImpl extends DevicePropertyImpl<Double, DataEntries.DoubleEntry> implements DeviceDoubleProperty {

    public final static String copyright = "Copyright (C) 2018 Example Vendor, All rights reserved.";

    /**
     * This constructor is reserved for use by the EMF model
     */
    protected DeviceDoublePropertyImpl() {
        super();
    }

    @Override
    public void setValue(Double newValue) {
        super.setValue(newValue);
    }

    @Override
    protected EClass eStaticClass() {
        return DevicePackage.Literals.DEVICE_DOUBLE_PROPERTY;
    }

    @Override
    Double parseValue(String propertyValue) throws InvalidPropertyValueRequestedException {
        try {
            // Accepts forms such as "1.5", "-2e3" or "NaN". Text like "abc" raises
            // NumberFormatException, which becomes an InvalidPropertyValueRequestedException
            // naming the value and DeviceDoubleProperty. A null argument raises
            // NullPointerException, which this catch does not handle.
            return Double.parseDouble(propertyValue);
        } catch (final NumberFormatException e) {
            throw new InvalidPropertyValueRequestedException(String.format("'%s' is not a number and thus cannot be used in a %s", propertyValue, DeviceDoubleProperty.class.getSimpleName()), e);
        }
    }
}
