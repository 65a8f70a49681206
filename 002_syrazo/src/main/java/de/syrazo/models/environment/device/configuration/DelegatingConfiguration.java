/*
 * Layers locally added entries over another Configuration, the delegate, which is only read here.
 * add and join write only to the local map. getAllEntries starts from the delegate's entries and
 * then puts the local ones on top, so a local key hides the same key from the delegate.
 */
package de.syrazo.models.environment.device.configuration;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

final class DelegatingConfiguration implements Configuration {

	@Nonnull
	private final Map<String, String> configurationMap = new HashMap<String, String>();

	@Nonnull
	private final Configuration delegate;

	DelegatingConfiguration(@Nonnull Configuration configurationDelegate) {
		this.delegate = Objects.requireNonNull(configurationDelegate, "'configurationDelegate' must not be null");
	}

	@Override
	public synchronized void add(@Nonnull String key, @Nonnull String value) {
		Objects.requireNonNull(key, "'key' must not be null");
		Objects.requireNonNull(value, "'value' must not be null");
		this.configurationMap.put(key, value);
	}

	@Override
	public synchronized @Nonnull Map<String, String> getAllEntries() {
		// The delegate is asked for its entries on each call, so later changes to it show up here.
		// For example, delegate {a=1, b=2} with local {b=3} gives {a=1, b=3}.
		Map<String, String> allEntries = new HashMap<String, String>(this.delegate.getAllEntries());
		allEntries.putAll(this.configurationMap);
		return allEntries;
	}

	@Override
	public synchronized void join(@Nonnull Configuration other) {
		Objects.requireNonNull(other, "'other' must not be null");

		this.configurationMap.putAll(other.getAllEntries());
	}

	@Override
	public String toString() {
		return String.format("%s%s", this.getClass().getSimpleName(), this.getAllEntries());
	}
}
