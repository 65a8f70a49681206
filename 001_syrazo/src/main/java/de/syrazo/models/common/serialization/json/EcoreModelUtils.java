/*
 * Holds the property key names JSONSerializer writes into each object's constant tail; the private
 * constructor throws so nothing instantiates it.
 */
package de.syrazo.models.common.serialization.json;

final class EcoreModelUtils {

    public static final String PROPERTY_KEY_HASH_CODE = "hashCode";
    public static final String PROPERTY_KEY_CLASS = "class";
    public static final String PROPERTY_KEY_EPACKAGE = "ePackageURI";

    private EcoreModelUtils() {
        throw new UnsupportedOperationException("Utility class");
    }

}
