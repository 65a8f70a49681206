package de.syrazo.runtime.service.update;

/**
 * Interface to install an update.
 * 
 *
 */
public interface UpdateInstaller
{

  /**
   * Install the given update.
   * <p>
   * The implementing installer has to make sure that the install-method is only called for updates and versions the installer can handle.
   * </p>
   * 
   * @param update
   *          The update to be installed.
   */
  void install(Update update);

}
