/*
 * Notification service contract: its service identifier and the integer notification types passed
 * to notify.
 */
package de.syrazo.runtime.service.notification;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

public interface SYRAZONotificationService extends SYRAZORuntimeService<SYRAZONotificationServiceAccess> {

    public static final ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZONotificationService.class, "SYRAZO Notification Service");

    /**
     * Values used by SYRAZONotificationBuilder's factories for the notify type argument.
     */
    public static final int TYPE_INFO = 0;
    public static final int TYPE_WARNING = 1;
    public static final int TYPE_ERROR = 2;
}
