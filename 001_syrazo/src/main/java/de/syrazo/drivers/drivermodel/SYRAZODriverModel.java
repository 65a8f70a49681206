package de.syrazo.drivers.drivermodel;

import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.serialization.EObjectWithSerializer;

/**
 * A representation of the model object '<em><b>SYRAZO Driver Model</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link de.syrazo.drivers.drivermodel.SYRAZODriverModel#getDriverSet <em>Driver Set</em>}</li>
 * </ul>
 * </p>
 */
public interface SYRAZODriverModel extends EObjectWithSerializer {
   /**
    * Built from the simple class name, so renaming this interface changes the model identifier and
    * anything that looks the model up by it.
    */
   public static final ModelIdentifier IDENTIFIER = ModelIdentifier.createInSYRAZONamespace( SYRAZODriverModel.class.getSimpleName() );

   /**
    * Returns the value of the '<em><b>Driver Set</b></em>' reference.
    * @return the value of the '<em>Driver Set</em>' reference.
    * @see #setDriverSet(DriverSet)
    */
   DriverSet getDriverSet();

   /**
    * Sets the value of the '{@link de.syrazo.drivers.drivermodel.SYRAZODriverModel#getDriverSet <em>Driver Set</em>}' reference.
    * @param value the new value of the '<em>Driver Set</em>' reference.
    * @see #getDriverSet()
    */
   void setDriverSet( DriverSet value );

}
