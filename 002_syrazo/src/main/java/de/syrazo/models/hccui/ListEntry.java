/*
 * Base of the list entries; accept passes each entry to its matching visitor overload.
 */
package de.syrazo.models.hccui;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import javax.annotation.Nonnull;

public interface ListEntry extends EObjectWithSerializer {

    void accept(@Nonnull ListEntryVisitor visitor);
}
