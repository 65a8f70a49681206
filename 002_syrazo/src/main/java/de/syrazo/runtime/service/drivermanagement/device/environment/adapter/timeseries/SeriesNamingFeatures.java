package de.syrazo.runtime.service.drivermanagement.device.environment.adapter.timeseries;

import de.syrazo.runtime.features.Feature;

/**
 * Feature switches affecting how series identifiers are formed.
 */
public enum SeriesNamingFeatures implements Feature {

    /**
     * When active, the property namespace instead of the field name is used as the middle part of field time series identifiers.
     */
    USE_PROPERTY_NAMESPACE;
}
