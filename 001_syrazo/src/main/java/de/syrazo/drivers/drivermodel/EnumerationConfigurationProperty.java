package de.syrazo.drivers.drivermodel;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A representation of the model object '<em><b>Enumeration Configuration Property</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty#getEnumerationValues <em>Enumeration Values</em>}</li>
 * </ul>
 * </p>
 */
public interface EnumerationConfigurationProperty extends StringConfigurationProperty {
   /**
    * Returns the value of the '<em><b>Enumeration Values</b></em>' attribute list.
    * The list contents are of type {@link java.lang.String}.
    * @return the value of the '<em>Enumeration Values</em>' attribute list.
    */
   @Nonnull
   List<String> getEnumerationValues();

}
