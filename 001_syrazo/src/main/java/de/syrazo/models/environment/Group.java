/*
 * Describes a group that can be serialized and carries a namespace, with its members given as a
 * list of strings.
 */
package de.syrazo.models.environment;

import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.models.properties.ElementWithNamespace;

import java.util.List;

import javax.annotation.Nonnull;

public interface Group extends EObjectWithSerializer, ElementWithNamespace {

	/**
	 * Annotated non-null, so callers may iterate the result without a null check.
	 */
	@Nonnull
	List<String> getElements();
}
