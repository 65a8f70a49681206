/*
 * Common EMF base type for operation outcomes; declares no members.
 */
package de.syrazo.models.settings;

import org.eclipse.emf.ecore.EObject;

public interface OperationResult extends EObject {

}
