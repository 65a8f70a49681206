/*
 * Supplies the permission manager and transformation registry that access objects share.
 */
package de.syrazo.api.internal.access;

import de.syrazo.utilities.permissions.PermissionManager;
import de.syrazo.utilities.transformation.TransformationRegistry;

public interface AccessContext {

    public PermissionManager getPermissionManager();
    
    public TransformationRegistry getTransformationRegistry();
}
