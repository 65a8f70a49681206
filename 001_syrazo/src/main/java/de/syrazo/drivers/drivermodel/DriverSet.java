package de.syrazo.drivers.drivermodel;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A representation of the model object '<em><b>Driver Set</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link de.syrazo.drivers.drivermodel.DriverSet#getDrivers <em>Drivers</em>}</li>
 * </ul>
 * </p>
 */
public interface DriverSet extends EObjectWithSerializer {
   /**
    * Returns the value of the '<em><b>Drivers</b></em>' list.
    * The list contents are of type {@link de.syrazo.drivers.drivermodel.Driver}.
    * @return the value of the '<em>Drivers</em>' list.
    */
   @Nonnull
   List<Driver> getDrivers();

}
