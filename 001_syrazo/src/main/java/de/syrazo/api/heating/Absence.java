/*
 * EMF model object with long start and end time attributes.
 */
package de.syrazo.api.heating;

import org.eclipse.emf.ecore.EObject;

public interface Absence extends EObject
{
  long getEnd();

  void setEnd(long value);

  long getStart();

  void setStart(long value);

} // Absence
