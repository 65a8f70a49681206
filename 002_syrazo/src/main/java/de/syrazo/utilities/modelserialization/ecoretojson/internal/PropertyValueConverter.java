package de.syrazo.utilities.modelserialization.ecoretojson.internal;

import javax.annotation.Nonnull;

/**
 * A strategy that allows conversion of model properties before their processing by a {@link org.json.JSONObject}.
 *
 */
@FunctionalInterface
interface PropertyValueConverter {

	/**
	 * Implementations must return JSONObject.NULL instead of null.
	 */
	@Nonnull
	public Object toJson(@Nonnull Object value);

}
