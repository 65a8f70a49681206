/*
 * Converts a dashboard configuration to and from a JSON array of element identifier strings, using
 * one shared instance that holds no state. Deserializing treats blank input as an empty
 * configuration, parses the text as an array and collects its entries into a set. Serializing
 * writes each identifier into a new array and returns its text.
 */
package de.syrazo.models.hccui.controller.dashboard.configuration.json;

import de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfiguration;
import de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfigurationSerializer;
import de.syrazo.models.hccui.controller.dashboard.configuration.ThreadSafeDashboardElementDescriptorSet;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * JSON based serialization of dashboard configurations.
 * 
 * 
 */
@Immutable
public final class DashboardConfigurationJSONSerializer implements
		DashboardConfigurationSerializer {

	@Nonnull
	public static DashboardConfigurationSerializer getSerializer() {
		return INSTANCE;
	}

	/**
	 * Created once when the class is initialized, so every getSerializer call returns this same
	 * object.
	 */
	@Nonnull
	private final static DashboardConfigurationSerializer INSTANCE = new DashboardConfigurationJSONSerializer();

	/**
	 * {@inheritDoc }
	 */
	@Nonnull
	@Override
	public DashboardConfiguration deserialize(@Nonnull final String string) throws DashboardConfigurationDeserializationException {
		Validate.notNull(string, "'string' must not be null");

		// Whitespace-only input such as "  " gives an empty configuration instead of a parse
		// error.
		if (string.trim().length() < 1) {
			return new ThreadSafeDashboardElementDescriptorSet();
		}
		JSONArray jsonArray;
		try {
			jsonArray = new JSONArray(string);
		} catch (final JSONException e) {
			// The whole input text is quoted in the message, which wraps the parser's cause.
			throw new DashboardConfigurationDeserializationException(String.format(
					"Given string '%s' is not a valid JSON representation of a dashboard element descriptor array",
					string), e);
		}

		// A set drops duplicates, so ["a","a","b"] yields two identifiers and array order is not
		// kept.
		final Set<String> elements = new HashSet<String>();
		for (int i = 0; i < jsonArray.length(); ++i) {
			final String element = jsonArray.optString(i);
			if (element != null) {
				elements.add(element);
			}

		}

		return new ThreadSafeDashboardElementDescriptorSet(elements);
	}

	/**
	 * {@inheritDoc }
	 * @throws IllegalStateException in case JSONArray implementation fails to serialize properly
	 */
	@Override
	@Nonnull
	public String serialize(@Nonnull final DashboardConfiguration set) {
		Validate.notNull(set, "'set' must not be null");

		final JSONArray json = new JSONArray();
		// Array order follows the iteration order of the configuration's identifiers.
		for (final String element : set.getElementIdentifiers()) {
			json.put(element);
		}

		final String jsonString = json.toString();
		if (jsonString == null) {
			throw new IllegalStateException("JSON array failed to serialize for unknown reason");
		}
		return jsonString;

	}

}
