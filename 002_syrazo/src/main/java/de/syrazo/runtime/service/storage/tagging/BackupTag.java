/*
 * Keeps a map from each tagged resource to the identifier of the component that tagged it. Add,
 * remove and getResources all lock the instance, and getResources hands out a copy so callers can
 * iterate without holding that lock.
 */
package de.syrazo.runtime.service.storage.tagging;

import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A resource tag for resources that should be backed-up.
 */
public class BackupTag implements ResourceTag {

	/**
	 * Mapping of {@link IndividualResource}s to a {@link ComponentIdentifier}.
	 */
	@Nonnull
	private final Map<IndividualResource, ComponentIdentifier> taggedResources = new HashMap<>();

	@Override
	public final synchronized boolean add(@Nonnull final IndividualResource resource, @Nonnull final ComponentIdentifier serviceIdentifier) {
		Validate.notNull(resource, "'resource' must not be null");
		Validate.notNull(serviceIdentifier, "'serviceIdentifier' must not be null");

		// put returns the previous identifier, so re-adding a tagged resource replaces its
		// identifier and reports false.
		return this.taggedResources.put(resource, serviceIdentifier) == null;
	}

	@Override
	public final synchronized boolean remove(@Nonnull final IndividualResource resource) {
		Validate.notNull(resource, "'resource' must not be null");

		return this.taggedResources.remove(resource) != null;
	}

	@Override
	@Nonnull
	public final synchronized Map<IndividualResource, ComponentIdentifier> getResources() {
		// The copy is taken under the lock, so later add or remove calls do not show in it.
		return new HashMap<>(this.taggedResources);
	}

	@Override
	public final String toString() {
		// Prints only the entry count, e.g. "BackupTag{taggedResources=3}", and reads it without
		// taking the lock.
		return String.format("%s{taggedResources=%s}", this.getClass().getSimpleName(), Integer.valueOf(this.taggedResources.size()));
	}

}
