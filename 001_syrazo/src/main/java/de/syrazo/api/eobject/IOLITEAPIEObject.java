package de.syrazo.api.eobject;

import de.syrazo.api.IOLITEAPI;

import org.eclipse.emf.ecore.EObject;

/**
 * An {@link IOLITEAPI} that is an EMF model object; the common super type of the app API model
 * classes.
 */
public interface IOLITEAPIEObject extends EObject, IOLITEAPI {
}
