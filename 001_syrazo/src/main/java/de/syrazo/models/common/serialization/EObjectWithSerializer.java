package de.syrazo.models.common.serialization;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EObject;

/**
 * An EMF object whose serialized form comes from an exchangeable serializer.
 */
public interface EObjectWithSerializer extends EObject {

    /**
     * Returns the current serialization of this syrazo model element.
     *
     * @return a serialization of this model element.
     */
    @Nonnull
    Object getSerializedForm ();

    /**
     * Sets the {@link EObjectSerializer} for this model element.
     *
     * @param serializer A new serializer for this model element.
     * @throws java.lang.NullPointerException if serializer is null.
     */
    void setSerializer (@Nonnull EObjectSerializer<?> serializer);
}
