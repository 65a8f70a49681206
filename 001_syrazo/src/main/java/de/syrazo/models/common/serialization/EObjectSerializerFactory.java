/*
 * Single-method contract taking an element with serializer and a configuration of type C.
 */
package de.syrazo.models.common.serialization;

import javax.annotation.Nonnull;

public interface EObjectSerializerFactory<C> {

    void populate (@Nonnull EObjectWithSerializer eObject,
                   @Nonnull C configuration);
}
