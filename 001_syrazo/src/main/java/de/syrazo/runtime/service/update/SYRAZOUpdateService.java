package de.syrazo.runtime.service.update;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

/**
 * Definition and identifier of the SYRAZO update service. Implementations must implement this exact name
 * to avoid problems with other components which rely on it.
 *
 * @see #IDENTIFIER
 */
public interface SYRAZOUpdateService
  extends SYRAZORuntimeService<SYRAZOUpdateServiceAccess>
{

  /**
   * The SYRAZO update service.
   *
   * @see #getServiceIdentifier()
   */
  public final static ServiceIdentifier IDENTIFIER =
      ServiceIdentifier.create(SYRAZOUpdateService.class, "SYRAZO Update Service");

}
