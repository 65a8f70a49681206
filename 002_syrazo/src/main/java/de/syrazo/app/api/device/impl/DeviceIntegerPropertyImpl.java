/*
 * Device property holding Integer values whose only logic of its own is turning text into an
 * Integer; storage, notification and request forwarding come from the generic base.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.DeviceIntegerProperty;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.utilities.time.series.DataEntries;

import org.eclipse.emf.ecore.EClass;

/**
 * The implementation of a {@link DeviceIntegerProperty} uses {@code Integer} to represent the
 * property's value and {@code IntEntry} to represent entries in historical values, respectively.
 */
public class DeviceIntegerPropertyImpl extends DevicePropertyImpl<Integer, DataEntries.IntEntry> implements DeviceIntegerProperty {
    
    public static final String copyright = "Copyright (C) 2018 Sample Vendor Ltd, All rights reserved.";
    
    protected DeviceIntegerPropertyImpl() {
        super();
    }
    
    @Override
    public void setValue(Integer newValue) {
        // Delegates unchanged to the base setter, which stores the value and notifies adapters
        // under feature 1.
        super.setValue(newValue);
    }
    
    @Override
    protected EClass eStaticClass() {
        return DevicePackage.Literals.DEVICE_INTEGER_PROPERTY;
    }
    
    @Override
    Integer parseValue(String propertyValue) throws InvalidPropertyValueRequestedException {
        // Accepts an optional sign and decimal digits within int range: "42" gives 42 and "-7"
        // gives -7. "4.2", " 42" or "3000000000" throw NumberFormatException, which is rethrown as
        // InvalidPropertyValueRequestedException with the original as its cause.
        try {
            return Integer.parseInt(propertyValue);
        } catch (NumberFormatException e) {
            throw new InvalidPropertyValueRequestedException(
                    String.format("'%s' is not a number and thus cannot be used in a %s", propertyValue,
                            DeviceIntegerProperty.class.getSimpleName()), e);
        }
    }
    
}
