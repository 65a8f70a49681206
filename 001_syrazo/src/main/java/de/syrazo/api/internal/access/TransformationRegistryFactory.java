/*
 * Builds a transformation registry for a given access context.
 */
package de.syrazo.api.internal.access;

import de.syrazo.utilities.transformation.TransformationRegistry;

public interface TransformationRegistryFactory {

    public TransformationRegistry create(AccessContext context);
}
