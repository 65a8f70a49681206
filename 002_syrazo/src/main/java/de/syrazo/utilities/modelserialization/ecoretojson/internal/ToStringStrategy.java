package de.syrazo.utilities.modelserialization.ecoretojson.internal;

import javax.annotation.Nonnull;

import org.json.JSONObject;

/**
 * Strategy that converts a Java object to JSON-compliant values based on the object type's {@link Object#toString()} method implementation.
 *
 */
enum ToStringStrategy implements PropertyValueConverter {
	INSTANCE;

	@Nonnull
	@Override
	public Object toJson(@Nonnull Object value) {
		String string = value.toString();
		// Maps a null from toString to JSONObject.NULL so the non-null return contract holds.
		return string == null ? JSONObject.NULL : string;
	}

}
