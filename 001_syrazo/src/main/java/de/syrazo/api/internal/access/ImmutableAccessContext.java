/*
 * Holds a permission manager and transformation registry that are set once in a constructor and
 * never change. The registry is either passed in directly or built by a
 * TransformationRegistryFactory that receives this context. Both constructors reject null inputs
 * with IllegalArgumentException.
 */
package de.syrazo.api.internal.access;

import de.syrazo.utilities.permissions.PermissionManager;
import de.syrazo.utilities.transformation.TransformationRegistry;

public final class ImmutableAccessContext implements AccessContext {

    private final PermissionManager manager;
    private final TransformationRegistry registry;
    
    public ImmutableAccessContext(PermissionManager permissionManager, 
            TransformationRegistry transformationRegistry) {
        if(permissionManager == null)
            throw new IllegalArgumentException("'permissionManager' argument must not be null");
        if(transformationRegistry == null)
            throw new IllegalArgumentException("'transformationRegistry' argument must not be null");
        
        this.manager = permissionManager;
        this.registry = transformationRegistry;
    }
    
    public ImmutableAccessContext(PermissionManager permissionManager, 
            TransformationRegistryFactory transformationRegistryFactory) {
        if(permissionManager == null)
            throw new IllegalArgumentException("'permissionManager' argument must not be null");
        if(transformationRegistryFactory == null)
            throw new IllegalArgumentException("'transformationRegistryFactory' argument must not be null");
        
        this.manager = permissionManager;
        // The factory gets this context before construction finishes. At that point
        // getPermissionManager already works, but getTransformationRegistry still returns null.
        this.registry = transformationRegistryFactory.create(this);
        
        // Rejecting a null result means a constructed context always has a registry.
        if(registry == null)
            throw new IllegalArgumentException("'transformationRegistryFactory' returned a null registry");
    }

    @Override
    public PermissionManager getPermissionManager() {
        return manager;
    }

    @Override
    public TransformationRegistry getTransformationRegistry() {
        return registry;
    }
}
