package de.syrazo.runtime.service.storage.tagging;

import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * A tag for resources.
 */
public interface ResourceTag {

	/**
	 * Adds the given resource to the this tag.
	 * @param resource Resource to add.
	 * @param serviceIdentifier Associated service identifier.
	 * @return {@code true}, if the resource was not yet part of this tag,
	 * 			{@code false} otherwise.
	 */
	public boolean add(@Nonnull IndividualResource resource, @Nonnull ComponentIdentifier serviceIdentifier);

	/**
	 * Removes the given resource from this tag.
	 * @param resource Resource to remove.
	 * @return {@code true}, iff the resource was part of this tag,
	 * 			{@code false} otherwise.
	 */
	public boolean remove(@Nonnull IndividualResource resource);

	/**
	 * Gets the resources that have been tagged, mapped to their associated identifiers.
	 * @return Map of resources that have been tagged.
	 */
	@Nonnull
	public Map<IndividualResource, ComponentIdentifier> getResources();

}
