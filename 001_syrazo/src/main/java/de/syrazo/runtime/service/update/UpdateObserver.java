package de.syrazo.runtime.service.update;

/**
 * Interface for update observers to receive notifications about updates.
 * 
 *
 */
public interface UpdateObserver
{
  /**
   * Update-method. Will be called when a new update is available.
   * 
   * @param update
   *          the update that is available
   */
  void onNewUpdateAvailable(Update update);
  
  /**
   * Fail-method. Will be called on failed updates.
   * @param update
   *          the update that has failed
   */
  void onFailedUpdate(Update update);
  
  /**
   * Success-method. Will be called on successful updates.
   * @param update
   *          the update that has succeeded
   */
  void onSuccessfulUpdate(Update update);
}
