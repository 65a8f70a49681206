/*
 * Serializable model object holding a name and a text string.
 */
package de.syrazo.models.hccui;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

public interface Badge extends EObjectWithSerializer {

    String getName();

    void setName(final String name);

    String getText();

    void setText(final String text);
}
