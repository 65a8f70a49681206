/*
 * Specializes the generic device property for Boolean values paired with BooleanEntry time-series
 * entries. Its only own logic is parseValue, which turns text into a Boolean.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.DeviceBooleanProperty;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.utilities.time.series.DataEntries;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Boolean Property</b></em>'.
 */
public class DeviceBooleanPropertyImpl extends DevicePropertyImpl<Boolean, DataEntries.BooleanEntry> implements DeviceBooleanProperty {

    public static final String copyright = "Copyright (C) 2015 Example Corp, All rights reserved.";

    protected DeviceBooleanPropertyImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DevicePackage.Literals.DEVICE_BOOLEAN_PROPERTY;
    }

    @Override
    public void setValue(final Boolean newValue) {
        // Only forwards to the base implementation, narrowing the parameter type to Boolean.
        super.setValue(newValue);
    }

    @Override
    Boolean parseValue(final String propertyValue) {
        // Boolean.valueOf returns true only for "true" in any letter case. Any other text,
        // including "yes" or null, yields false, so parsing here never fails.
        return Boolean.valueOf(propertyValue);
    }

} //DeviceBooleanPropertyImpl
