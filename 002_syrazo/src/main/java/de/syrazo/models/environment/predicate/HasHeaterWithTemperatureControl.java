/*
 * Place predicate that holds when at least one of the place's devices passes the
 * heater-with-temperature-control check; a null place fails.
 */
package de.syrazo.models.environment.predicate;

import de.syrazo.models.environment.Place;

import java.util.function.Predicate;

/**
 * Place predicates.
 */
public enum HasHeaterWithTemperatureControl implements Predicate<Place> {
	INSTANCE;

	@SuppressWarnings("null")
	@Override
	public boolean test(final Place t) {
		if (t == null) {
			return false;
		}

		return t.getDevices().stream().anyMatch(IsHeaterWithTemperatureControl.INSTANCE);
	}

}
