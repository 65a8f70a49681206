/*
 * Abstract base for model access objects. It observes one model value through ModelValueObserver
 * and keeps an AccessContext that gives subclasses the permission manager and transformation
 * registry. The three change callbacks are empty, so a subclass overrides only the ones it needs.
 */
package de.syrazo.api.internal.access;

import de.syrazo.utilities.permissions.PermissionManager;
import de.syrazo.utilities.transformation.TransformationRegistry;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class Access extends ModelValueObserver {
    
    private final AccessContext context;
    
    /**
     * super runs first, so a null model value is reported before a null context.
     */
    protected Access(Notifier modelValue, AccessContext accessContext) {
        super(modelValue);
        if(accessContext == null)
            throw new IllegalArgumentException("'accessContext' argument must not be null");
        this.context = accessContext;
    }
    
    @Override
    protected void added(EStructuralFeature eStructuralFeature, Object value) {        
    }

    @Override
    protected void newValue(EStructuralFeature eStructuralFeature, Object value) {  
    }
    
    @Override
    protected void removed(EStructuralFeature eStructuralFeature, Object value) {        
    }
    
    protected final TransformationRegistry getTransformationRegistry() {
        return context.getTransformationRegistry();
    }
    
    protected final PermissionManager getPermissionManager() {
        return context.getPermissionManager();
    }
}
