/*
 * Base for resources that implement IndividualResource; both constructors only forward the name,
 * optional creation time and parent container to AbstractResource.
 */
package de.syrazo.runtime.service.storage.util;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;

public abstract class AbstractIndividualResource<R extends SYRAZOStorageServiceAccess.ResourceContainer>
        extends AbstractResource<R>
        implements SYRAZOStorageServiceAccess.IndividualResource {

    protected AbstractIndividualResource(String resourceName, R resourceContainer) {
        super(resourceName, resourceContainer);
    }

    protected AbstractIndividualResource(String resourceName, long creationTime, R resourceContainer) {
        super(resourceName, creationTime, resourceContainer);
    }

}
