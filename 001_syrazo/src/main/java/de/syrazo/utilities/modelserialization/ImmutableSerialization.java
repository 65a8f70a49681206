/*
 * Pairs one serializer with one deserializer, both fixed at construction, and exposes them through
 * the getters that AbstractModelSerialization declares.
 */
package de.syrazo.utilities.modelserialization;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.Validate;

@Immutable
public class ImmutableSerialization<ModelType, SerializedType>
		extends AbstractModelSerialization<ModelType, SerializedType>
{
	@Nonnull
	private final Serializer<ModelType, SerializedType> serializer;

	@Nonnull
	private final Deserializer<ModelType, SerializedType> deserializer;

	public ImmutableSerialization(@Nonnull final Serializer<ModelType, SerializedType> serializerIn,
			@Nonnull final Deserializer<ModelType, SerializedType> deserializerIn)
	{
		// Validate.notNull throws a NullPointerException for a null argument and otherwise returns
		// it, so neither getter can return null.
		this.serializer = Validate.notNull(serializerIn, "serializerIn");
		this.deserializer = Validate.notNull(deserializerIn, "deserializerIn");
	}

	@Override
	@Nonnull
	public Deserializer<ModelType, SerializedType> getDeserializer()
	{
		// Each call returns the same instance given to the constructor.
		return this.deserializer;
	}

	@Override
	@Nonnull
	public Serializer<ModelType, SerializedType> getSerializer()
	{
		return this.serializer;
	}
}
