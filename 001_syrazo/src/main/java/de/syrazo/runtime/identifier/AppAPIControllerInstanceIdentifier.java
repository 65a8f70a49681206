/*
 * Builds identifiers for controllers inside an app instance by joining the instance identifier's
 * value and the controller's class name with an underscore.
 */
package de.syrazo.runtime.identifier;

import de.syrazo.runtime.api.controller.IOLITEAPIController;

import org.apache.commons.lang3.Validate;

/**
 * Identifier to identify instances of {@code IOLITEAPIController}s inside of an app instance.
 * 
 */
public final class AppAPIControllerInstanceIdentifier extends ComponentIdentifier {

    private static final long serialVersionUID = -2602476050699056285L;

    public static AppAPIControllerInstanceIdentifier create(AppInstanceIdentifier instance, IOLITEAPIController<?> controller) {
        Validate.notNull(instance, "instance must not be null");
        Validate.notNull(controller, "controller must not be null");

        // The runtime class name is used, so two controllers of the same class in one app instance
        // get equal identifiers; instance value "u_a" with class p.C yields "u_a_p.C".
        String controllerClassName = controller.getClass().getName();
        final String identifier = String.format("%s_%s", instance.value, controllerClassName);
        return create(identifier);
    }

    /**
     * 
     * @param identifier
     * @return New {@link AppAPIControllerInstanceIdentifier} with the specified {@code identifier}
     */
    public static AppAPIControllerInstanceIdentifier create(final String identifier) {
        // Null is rejected with IllegalArgumentException here, unlike the overload above, whose
        // Validate checks throw NullPointerException.
        if (identifier == null) {
            throw new IllegalArgumentException("identifier argument must not be null");
        }
        return new AppAPIControllerInstanceIdentifier(identifier);
    }

    private AppAPIControllerInstanceIdentifier(final String entityIdentifier) {
        super(entityIdentifier);
    }
}
