package de.syrazo.runtime.service.update;

import java.io.IOException;
import java.util.Date;

/**
 * This interface represents an update that can be performed to update system components.
 * 
 *
 */
public interface Update
{
  /**
   * Install the update.
   * 
   * @throws IOException 
   *           if the installation fails
   * 
   */
  void install() throws IOException;
  
  /**
   * Get the description of the update.
   * 
   * @return update's description or <code>null</code> if no description is available
   */
  String getDescription();
  
  /**
   * Get the name of the update.
   * 
   * @return the name of the update
   */
  String getName();
  
  /**
   * Get the date when the update was released.
   * 
   * @return the release date of the update 
   */
  Date getReleaseDate();

  /**
   * Get the unique identifier of this update.
   * 
   * @return the unique identifier of the update
   */
  String getId();
}
