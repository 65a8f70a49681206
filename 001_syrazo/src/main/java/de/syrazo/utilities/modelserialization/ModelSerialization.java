/*
 * Pairs both directions: serialize turns T into S, and deserialize turns S back into T.
 */
package de.syrazo.utilities.modelserialization;

public interface ModelSerialization<T, S> {

    S serialize(T model) throws ModelSerializationException;

    T deserialize(S serializedValue) throws ModelSerializationException;

}
