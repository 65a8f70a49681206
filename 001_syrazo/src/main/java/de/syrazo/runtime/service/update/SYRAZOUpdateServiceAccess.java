package de.syrazo.runtime.service.update;

import de.syrazo.api.IOLITEAPI;

import java.io.IOException;

/**
 * Provides methods needed for the interaction with the SYRAZO update service.
 * 
 *
 */
public interface SYRAZOUpdateServiceAccess extends IOLITEAPI
{

  /**
   * Register a new update installer for an update.
   * 
   * @param updateInstaller
   *          the update installer that can handle an update
   */
  void registerInstaller( UpdateInstaller updateInstaller );

  /**
   * Register an update observer.
   * 
   * @param updateObserver
   *          the update observer to register
   */
  void registerUpdateObserver( UpdateObserver updateObserver );

  /**
   * Remove a previously registered update observer.
   * 
   * @param updateObserver
   *          the update observer to remove
   */
  void removeUpdateObserver( UpdateObserver updateObserver );

  /**
   * Reset the system to its factory settings.
   * 
   * @throws IOException
   *           if the reset fails
   */
  void performFactoryReset() throws IOException;

}
