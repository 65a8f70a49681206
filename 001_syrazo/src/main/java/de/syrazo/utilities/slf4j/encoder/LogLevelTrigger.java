package de.syrazo.utilities.slf4j.encoder;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;

import org.apache.commons.lang3.Validate;

/**
 * Fires, if it receives an event of the given {@code triggeringLevel} or higher.
 */
public class LogLevelTrigger implements BufferMediator.WriteTrigger {

    private final Level triggeringLevel;

    /**
     * Creates a {@link LogLevelTrigger} with the defined {@link Level} {@code level}.
     *
     * @param level The {@link Level} triggering the write; must not be {@code null} or {@link Level#OFF}.
     */
    public LogLevelTrigger(Level level) {
        Validate.notNull(level, "level must not be null");
        // Level.OFF is refused because no event level reaches it, so the trigger would never fire.
        Validate.isTrue(!level.equals(Level.OFF), "level equals Level.OFF");
        this.triggeringLevel = Validate.notNull(level, "level must not be empty");
    }

    public final boolean isFiring(ILoggingEvent event) {
        assert event != null : "event must not be null";
        // Example: with WARN, WARN and ERROR events fire while INFO does not.
        return event.getLevel().isGreaterOrEqual(this.triggeringLevel);
    }

    public final void notifyWrite() {
        // nothing to do
    }

    @Override
    public final String toString() {
        return String.format("LogLevelTrigger firing upon receiving events of level %s or above.", this.triggeringLevel);
    }
}
