/*
 * Serializable key and value string pair; HCCUIElement.getConfiguration returns a list of these.
 */
package de.syrazo.models.hccui;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

public interface Entry extends EObjectWithSerializer {

    String getKey();

    void setKey(final String key);

    String getValue();

    void setValue(final String value);
}
