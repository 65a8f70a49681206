/*
 * A feature adapter multiton that also yields a non-null serialized form of type S.
 */
package de.syrazo.models.common.serialization;

import de.syrazo.models.common.notify.FeatureAdapterMultiton;

import javax.annotation.Nonnull;

public interface EObjectSerializer<S> extends FeatureAdapterMultiton {

    @Nonnull
    S getSerializedForm ();
}
