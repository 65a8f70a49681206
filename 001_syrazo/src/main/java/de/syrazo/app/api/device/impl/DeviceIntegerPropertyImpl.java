/*
 * Integer-valued device property whose only own logic is converting text to an Integer for
 * requestValueUpdateFromString; key, value, container and processor handling all come from
 * DevicePropertyImpl.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.DeviceIntegerProperty;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.utilities.time.series.DataEntries;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Device Integer Property</b></em>'.
 */
public class DeviceIntegerPropertyImpl extends DevicePropertyImpl<Integer, DataEntries.IntEntry> implements DeviceIntegerProperty {
    public static final String copyright = "Copyright (C) 2015 Example Corp, All rights reserved.";

    protected DeviceIntegerPropertyImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DevicePackage.Literals.DEVICE_INTEGER_PROPERTY;
    }

    @Override
    public void setValue(final Integer newValue) {
        super.setValue(newValue);
    }

    /**
     * Parses decimal text with Integer.parseInt: "42" gives 42 and "-7" gives -7. "4.2" or
     * "2147483648", which is above Integer.MAX_VALUE, raise NumberFormatException, rethrown as
     * InvalidPropertyValueRequestedException naming the rejected text and this type's simple name.
     * The processor is not reached in that case.
     */
    @Override
    Integer parseValue(final String propertyValue) throws InvalidPropertyValueRequestedException {
        try {
            return Integer.parseInt(propertyValue);
        }
        catch (final NumberFormatException e) {
            throw new InvalidPropertyValueRequestedException(String.format("'%s' is not a number and thus cannot be used in a %s", propertyValue, DeviceIntegerProperty.class.getSimpleName()), e);
        }
    }

} //DeviceIntegerPropertyImpl
