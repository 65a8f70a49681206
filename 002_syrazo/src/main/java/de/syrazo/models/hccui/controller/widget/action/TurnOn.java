/*
 * Switches on the devices in a widget's context for which HasError is false and IsOn is false, by
 * writing the string "true" to the on field of each. run walks the context's device list once and
 * skips every other device. If the write to one device throws PropertiesModelException, it is
 * logged as a warning and the loop goes on, so later devices are still switched. The context is
 * fixed at construction.
 */
package de.syrazo.models.hccui.controller.widget.action;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.predicate.HasError;
import de.syrazo.models.environment.facade.predicate.IsOn;
import de.syrazo.models.hccui.controller.widget.device.update.WidgetContext;
import de.syrazo.models.properties.PropertiesModelException;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link Runnable} implementation to turn devices of a device widget on.
 * 
 */
public class TurnOn implements Runnable {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(TurnOn.class);

    /**
     * Accepts a device only when HasError rejects it.
     */
    @Nonnull
    private static final Predicate<DeviceElement> IS_OK = new HasError().negate();
    @Nonnull
    private static final Predicate<DeviceElement> IS_OFF = TurnOn.IS_OK.and(new IsOn().negate());

    /**
     * The on field is written as text, so the boolean is turned into its string form once and
     * reused for every device.
     */
    @Nonnull
    private static final String TRUE = Boolean.toString(true);

    @Nonnull
    private final WidgetContext context;

    /**
     * Creates a new instance from given arguments.
     * 
     * @param widgetContext
     *            The context to be used. Must not be <code>null</code>.
     * 
     * @throws NullPointerException
     *             If the given context was <code>null</code>.
     */
    public TurnOn(@Nonnull final WidgetContext widgetContext) {
        // Fails fast here, so run never has to deal with a missing context.
        this.context = Objects.requireNonNull(widgetContext, "'widgetContext' must not be null");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        for (final DeviceElement device : this.context.getDevices()) {
            if (!IS_OFF.test(device)) {
                continue;
            }
            try {
                // Each device gets its own try block. A device that fails only produces a warning,
                // and the loop continues with the others.
                device.set("http://syrazo.de#on", TRUE);
            } catch (final PropertiesModelException e) {
                // The exception is passed as the last argument with no placeholder of its own, so
                // SLF4J logs its stack trace along with the message.
                LOGGER.warn("Failed to switch device '{}' on: {}", device, e.getMessage(), e);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        return String.format("%s[context='%s']", this.getClass().getSimpleName(), this.context);
    }

}
