/*
 * Predicates over fields, one constant per expected field name and namespace pair, all sharing the
 * same namespace. A field matches only when both its name and namespace equal the constant's
 * values exactly, and a null field never matches.
 */
package de.syrazo.models.environment.predicate;

import de.syrazo.models.properties.Field;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * {@link Field} predicates.
 */
public enum FieldIsOfType implements Predicate<Field<?, ?>> {
	CURRENT_ENVIRONMENT_TEMPERATURE("currentEnvironmentTemperature", "http://syrazo.de"),
	HEATING_TEMPERATURE_SETTING("heatingTemperatureSetting", "http://syrazo.de"),
	POWER_USAGE("powerUsage", "http://syrazo.de"),
	POWER_USAGE_ESTIMATE("powerUsageEstimate", "http://syrazo.de");
	
	@Nonnull
	private final String name;
	@Nonnull
	private final String namespaceURI;
	
	private FieldIsOfType(final @Nonnull String expectedName, final @Nonnull String expectedNamespaceURI) {
		this.name = expectedName;
		this.namespaceURI = expectedNamespaceURI;
	}

	@Override
	public boolean test(final Field<?, ?> t) {
		if (t == null) {
			return false;
		}

		// equals is invoked on the constant's side, so a field whose getName or getNamespaceURI
		// returns null yields false instead of throwing.
		return this.name.equals(t.getName()) && this.namespaceURI.equals(t.getNamespaceURI());
	}
	
	@Override
	public String toString() {
		return String.format("%s[name='%s',namespaceURI='%s']", this.getClass().getSimpleName(), this.name,
				this.namespaceURI);
	}

}
