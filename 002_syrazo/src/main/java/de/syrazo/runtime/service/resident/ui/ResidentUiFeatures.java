package de.syrazo.runtime.service.resident.ui;

import de.syrazo.runtime.features.Feature;

/**
 * A resident UI feature relates to parts that are conditionally included in the resident UI service.
 */
public enum ResidentUiFeatures implements Feature {
    /** Feature that indicates that excluded user interface parts should be shown. */
    SHOW_EXCLUDED_UI_PARTS
}
