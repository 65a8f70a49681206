package de.syrazo.utilities.modelserialization;

/**
 * Interface for delegation between {@link Serializer}.
 * @param <ModelType>
 *            Model object type
 * @param <SerializedType>
 *            Serialized object type
 */
public interface SerializerDelegation<ModelType, SerializedType> {

	/**
	 * @param model
	 *            object
	 * @param declaredType
	 *            of model
	 * @return if the implementation accepts model and declaredType
	 */
	boolean accepts(Object model, Class<?> declaredType);

	/**
	 * @return implementation
	 */
	Serializer<ModelType, SerializedType> getSerializer();

	/**
	 * A delegation that never accepts and has no serializer. It can stand in where no delegation
	 * applies.
	 */
	public class EmptySerializerDelegation<ModelType, SerializedType> implements SerializerDelegation<ModelType, SerializedType> {

		@Override
		public boolean accepts(final Object model, final Class<?> declaredType) {
			return false;
		}

		@Override
		public Serializer<ModelType, SerializedType> getSerializer() {
			// Callers must check accepts before using this, since the serializer here is null.
			return null;
		}
	}
}
