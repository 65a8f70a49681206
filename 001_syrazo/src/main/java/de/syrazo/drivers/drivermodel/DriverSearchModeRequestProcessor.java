package de.syrazo.drivers.drivermodel;

import de.syrazo.drivers.api.searchmode.SearchModeManagement;

import javax.annotation.Nonnull;

/**
 * A representation of the model object '<em><b>Driver Search Mode Request Processor</b></em>'.
 */
public interface DriverSearchModeRequestProcessor {
   /**
    * Starts and stops device search for the driver that this processor serves.
    */
   void startSearch();

   void stopSearch();

   /**
    * Never null, so callers may use the result without a check.
    */
   @Nonnull
   SearchModeManagement getSearchModeManagement();

}
