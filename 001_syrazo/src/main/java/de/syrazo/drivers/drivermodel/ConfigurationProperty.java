package de.syrazo.drivers.drivermodel;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

/**
 * A representation of the model object '<em><b>Configuration Property</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link de.syrazo.drivers.drivermodel.ConfigurationProperty#getIdentifier <em>Identifier</em>}</li>
 * </ul>
 * </p>
 */
public interface ConfigurationProperty extends EObjectWithSerializer {
   /**
    * Returns the value of the '<em><b>Identifier</b></em>' attribute.
    * @return the value of the '<em>Identifier</em>' attribute.
    * @see #setIdentifier(String)
    */
   String getIdentifier();

   /**
    * Sets the value of the '{@link de.syrazo.drivers.drivermodel.ConfigurationProperty#getIdentifier <em>Identifier</em>}' attribute.
    * @param value the new value of the '<em>Identifier</em>' attribute.
    * @see #getIdentifier()
    */
   void setIdentifier(String value);
}
