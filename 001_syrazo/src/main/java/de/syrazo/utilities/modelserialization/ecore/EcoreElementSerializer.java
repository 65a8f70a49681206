package de.syrazo.utilities.modelserialization.ecore;

/**
 * An interface to be implemented by objects responsible for serialization of specific elements within serialized
 * Ecore object model.
 * 
 * @param <SerializedType> the supported serialization
 */
public interface EcoreElementSerializer<SerializedType> {

    /**
     * Triggers update of the serialized form according to a change in the observed state.
     */
    void update();

    /**
     * @return current serialized form
     */
    SerializedType getSerializedForm();
}
