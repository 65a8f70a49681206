/*
 * String-valued device property; text needs no conversion, so requestValueUpdateFromString passes
 * it straight on to the processor.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.DeviceStringProperty;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.utilities.time.series.DataEntries;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Device String Property</b></em>'.
 */
public class DeviceStringPropertyImpl extends DevicePropertyImpl<String, DataEntries.StringEntry> implements DeviceStringProperty {
    public static final String copyright = "Copyright (C) 2015 Example Corp, All rights reserved.";

    protected DeviceStringPropertyImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DevicePackage.Literals.DEVICE_STRING_PROPERTY;
    }

    @Override
    public void setValue(final String newValue) {
        super.setValue(newValue);
    }

    /**
     * Returns the input unchanged and never throws. Null cannot arrive because the base class
     * rejects it first, so any non-null text in any format is accepted.
     */
    @Override
    String parseValue(final String propertyValue) throws InvalidPropertyValueRequestedException {
        return propertyValue;
    }

} //DeviceStringPropertyImpl
