/*
 * Wraps exactly one entry as a computation result. The static factories build that entry from a
 * numeric or string key and value. Visiting and listing both go to that single entry.
 */
package de.syrazo.runtime.service.analytics.util;

import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.request.ImmutableEntry;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

@Immutable
public class SingleEntryResult implements ComputationResult {
	@Nonnull
	private final Entry entry;
	
	/**
	 * Rejects null, so every later method can use the final entry without checks.
	 */
	public SingleEntryResult(@Nonnull final Entry singleEntry) {
		this.entry = Objects.requireNonNull(singleEntry, "'singleEntry' must not be null");
	}
	
	/**
	 * The overloads choose the value kind by static type: a Number becomes a numeric value and a
	 * String a string value, with the key passed as given.
	 */
	@Nonnull
	public static ComputationResult with(@Nonnull final Number key, @Nonnull final Number value) {
		Objects.requireNonNull(key, "'key' must not be null");
		Objects.requireNonNull(value, "'value' must not be null");
		
		return new SingleEntryResult(ImmutableEntry.newEntry(key).withNumericValue(value));
	}

	@Nonnull
	public static ComputationResult with(@Nonnull final Number key, @Nonnull final String value) {
		Objects.requireNonNull(key, "'key' must not be null");
		Objects.requireNonNull(value, "'value' must not be null");
		
		return new SingleEntryResult(ImmutableEntry.newEntry(key).withStringValue(value));
	}
	
	@Nonnull
	public static ComputationResult with(@Nonnull final String key, @Nonnull final Number value) {
		Objects.requireNonNull(key, "'key' must not be null");
		Objects.requireNonNull(value, "'value' must not be null");
		
		return new SingleEntryResult(ImmutableEntry.newEntry(key).withNumericValue(value));
	}

	@Nonnull
	public static ComputationResult with(@Nonnull final String key, @Nonnull final String value) {
		Objects.requireNonNull(key, "'key' must not be null");
		Objects.requireNonNull(value, "'value' must not be null");
		
		return new SingleEntryResult(ImmutableEntry.newEntry(key).withStringValue(value));
	}

	/**
	 * Forwards the visitor to the one entry, so it is visited exactly once.
	 */
	@Override
	public final void accept(@Nonnull final EntryVisitor visitor) {
		Objects.requireNonNull(visitor, "'visitor' must not be null");
		
		this.entry.accept(visitor);
	}

	@Nonnull
	@Override
	public final List<Entry> getEntries() {
		// Returns a one-element list that cannot be modified.
		return Collections.singletonList(this.entry);
	}
	
	@Override
	public final String toString() {
		// Uses the runtime class name, so a subclass prints its own name before the entry's string
		// form.
		return String.format("%s[entry='%s']", this.getClass().getSimpleName(), this.entry);
	}
}
