/*
 * Base for bus services that fixes their registration to SYRAZOBusService.IDENTIFIER and their
 * access type to SYRAZOBusServiceAccess.
 */
package de.syrazo.runtime.service.bus;

import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;

public abstract class AbstractSYRAZOBusService extends AbstractSYRAZORuntimeService<SYRAZOBusServiceAccess> {

    protected AbstractSYRAZOBusService() {
        super(SYRAZOBusService.IDENTIFIER, SYRAZOBusServiceAccess.class);
    }


}
