package de.syrazo.runtime.service.storagepreparation;

import de.syrazo.api.EmptyIOLITEAPI;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

/**
 * Definition and identifier of the SYRAZO storage preparation service. Implementations must implement this exact name
 * to avoid problems with other components which rely on it.
 *
 * @see #IDENTIFIER
 */
public interface SYRAZOStoragePreparationService
  extends SYRAZORuntimeService<EmptyIOLITEAPI>
{
  /**
   * Identifies this service.
   * Do not implement or change!
   */
  public static final ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZOStoragePreparationService.class,
    "SYRAZO Storage Preparation Service"  ///Do not extend or change
  );

}
