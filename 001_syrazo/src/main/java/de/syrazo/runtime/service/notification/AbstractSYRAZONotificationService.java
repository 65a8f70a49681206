/*
 * Service base that fixes the notification service identifier and its access type for the runtime
 * superclass.
 */
package de.syrazo.runtime.service.notification;

import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;

public abstract class AbstractSYRAZONotificationService extends AbstractSYRAZORuntimeService<SYRAZONotificationServiceAccess> {

    public AbstractSYRAZONotificationService() {
        super(SYRAZONotificationService.IDENTIFIER, SYRAZONotificationServiceAccess.class);
    }
}
