/*
 * Boolean-valued device property whose only type-specific behaviour is the EMF class it reports
 * and how request text becomes a value.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.DeviceBooleanProperty;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.utilities.time.series.DataEntries;

import org.eclipse.emf.ecore.EClass;

public class DeviceBooleanPropertyImpl extends DevicePropertyImpl<Boolean, DataEntries.BooleanEntry> implements DeviceBooleanProperty {

    public final static String copyright = "Copyright (C) 2018 Example Vendor, All rights reserved.";

    /**
     * This constructor is reserved for use by the EMF model
     */
    protected DeviceBooleanPropertyImpl() {
        super();
    }

    @Override
    public void setValue(Boolean newValue) {
        super.setValue(newValue);
    }

    @Override
    protected EClass eStaticClass() {
        return DevicePackage.Literals.DEVICE_BOOLEAN_PROPERTY;
    }

    @Override
    Boolean parseValue(String propertyValue) {
        // Never throws: only "true" in any letter case yields true, and every other string,
        // including null, yields false.
        return Boolean.valueOf(propertyValue);
    }
}
