package de.syrazo.models.common.modelcomponent;

import de.syrazo.common.lifecycle.ComponentWithLifecycle;
import de.syrazo.models.common.ModelGroup;

import org.eclipse.emf.ecore.EObject;

/**
 * An EObject that has a lifecycle.
 */
public interface EObjectWithLifecycle extends EObject, ComponentWithLifecycle<ModelGroup<Object>> {
}
