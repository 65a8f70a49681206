/*
 * Singleton ClassRetriever that reports an EMF object's modelled instance class via
 * eClass().getInstanceClass() instead of its runtime implementation class. Any other object gets
 * getClass().
 */
package de.syrazo.api.internal.access;

import de.syrazo.utilities.transformation.ClassRetriever;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EObject;

public final class EObjectClassRetriever implements ClassRetriever {
    private EObjectClassRetriever() { }
    
    @Nonnull
    @Override
    public Class<?> getClass(@Nonnull Object o) {
        // Validate.notNull throws NullPointerException here.
        Validate.notNull(o, "'o' must not be null");
        
        if(o instanceof EObject)
            return ((EObject)o).eClass().getInstanceClass();
        
        return o.getClass();
    }

    public static final ClassRetriever INSTANCE = new EObjectClassRetriever();
}
