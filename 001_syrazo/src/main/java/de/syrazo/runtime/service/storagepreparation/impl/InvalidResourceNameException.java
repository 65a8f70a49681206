package de.syrazo.runtime.service.storagepreparation.impl;

import de.syrazo.utilities.configurationentry.ConfigurationException;

/**
 * Signals that a resource name does not match <em>[a-zA-Z_0-9\\.\\-]+</em>.
 *
 */
public class InvalidResourceNameException
  extends ConfigurationException
{

  /**
   * The default serial version UID.
   */
  private static final long serialVersionUID = -7969819079371196002L;

  /**
   * Creates a {@link InvalidResourceNameException} instance.
   *
   * @param message the detail message
   */
  public InvalidResourceNameException(final String message)
  {
    // Extending ConfigurationException lets validateConfiguration throw this exception through its
    // declared signature.
    super(message);
  }

}
