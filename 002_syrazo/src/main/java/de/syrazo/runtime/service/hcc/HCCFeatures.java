/*
 * Feature flags of the home control center service, as one enum.
 */
package de.syrazo.runtime.service.hcc;

import de.syrazo.runtime.features.Feature;

public enum HCCFeatures implements Feature {
    CLOUD_SERVICE_ACCESS,
    APP_RULE_ELEMENTS,
    LIMIT_CABINET_HEIGHT_BY_ATTRIBUTES,
    INCREASE_WS_MEMORY_LIMIT
}
