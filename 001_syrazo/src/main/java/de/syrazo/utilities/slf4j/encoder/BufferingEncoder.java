package de.syrazo.utilities.slf4j.encoder;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Layout;
import ch.qos.logback.core.encoder.LayoutWrappingEncoder;

import de.syrazo.utilities.slf4j.encoder.conversion.StringConverter;
import de.syrazo.utilities.slf4j.encoder.conversion.StringConverterFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.Validate;

/**
 * The {@code BufferingEncoder} enqueues {@link ILoggingEvent} from the sending class until a certain trigger fires.
 * This can either be a certain event having a given level, a buffered count of messages or a delay.
 * <p/>
 * In addition to the customary configuration properties from
 * {@link ch.qos.logback.classic.encoder.PatternLayoutEncoder} the there are the following configurable properties:
 * <ul>
 * <li>{@code level} (String) - an enum name of a {@link Level} at which buffered log messages are
 * written, if level of message >= level. When no {@link Level} is specified, OFF is assumed.</li>
 * <li>{@code writeDelay} (int) - determines the time how long to wait before writing the buffered log entries;
 * must be > 0</li>
 * <li>{@code writeDelayUnit} (String) - an enum name of a {@link TimeUnit}: MILLISECONDS, SECONDS etc.;
 * SECONDS is assumed if none is given</li>
 * <li>{@code bufferLineLimit} (int) - determines the number of log messages buffered; must be > 0</li>
 * </ul>
 * <p/>
 * Usage Example:
 * <p/>
 * <code><pre>
 * &lt;appender name="appender" class="de.syrazo.utilities.slf4j.BufferingAppender"&gt;
 * &lt;file&gt;${logfilename}.log&lt;/file&gt;
 * &lt;append&gt;true&lt;/append&gt;
 * &lt;encoder class="de.syrazo.utilities.slf4j.encoder.BufferingEncoder"&gt;
 * &lt;layout class="ch.qos.logback.classic.PatternLayout"&gt;
 * &lt;pattern&gt;%nopex%5level %d{HH:mm:ss.SSS} [%thread] [%t1] %5logger{30}: %m%n&lt;/pattern&gt;
 * &lt;/layout&gt;
 * &lt;writeDelay&gt;5&lt;/writeDelay&gt;
 * &lt;writeDelayUnit&gt;SECONDS&lt;/writeDelayUnit&gt;
 * &lt;bufferLineLimit&gt;5000&lt;/bufferLineLimit&gt;
 * &lt;level&gt;WARN&lt;/level&gt;
 * &lt;/encoder&gt;
 * &lt;/appender&gt;
 * </pre></code>
 * <p/>
 * All configured triggers function in an "OR" relation. If none of them is configured, the buffer is written
 * every 1000 messages.
 *
 * @see BufferMediator#addMessage
 * @see Executors#newSingleThreadScheduledExecutor
 */
public class BufferingEncoder extends PatternLayoutEncoder {
    /**
     * Each encoder starts unconfigured; setters only work before init, and doEncode only after it.
     */
    private BufferingEncoderState state = new UninitializedState(this);
    private StringConverter stringConverter = StringConverterFactory.create();

    // Things forwarding their task to the state

    @Override
    public final void init(OutputStream stream) throws IOException {
        super.init(stream);
        // super.init runs first so the base encoder is set up on the stream before the mediator
        // wraps it.
        this.state.init(this, stream);
    }

    @Override
    public final void doEncode(ILoggingEvent event) {
        assert event != null : "event must not be null";
        this.state.doEncode(this, event);
    }

    @Override
    public final void stop() {
        super.stop();
        // After stop the state returns to unconfigured with default settings, so a later init
        // needs the configuration to be set again.
        this.state.stop(this);
    }

    // Methods for setting the configuration

    /**
     * Sets the trigger level.
     * <p/>
     * Directly forwards the {@code level} to the current {@link #state}.
     *
     * @param level The {@link ch.qos.logback.classic.Level} name in which the buffer is written; must not be
     *              {@code null}.
     */
    public final void setLevel(String level) {
        this.state.setLevel(Validate.notNull(level, "level must not be null"));
    }

    public final void setWriteDelay(int delay) {
        // Checked here with an exception; the state-level asserts behind it only hold because of
        // this check.
        Validate.isTrue(delay > 0, "delay must be > 0");
        this.state.setWriteDelay(delay);
    }

    public final void setWriteDelayUnit(String unit) {
        // TimeUnit.valueOf is applied later and rejects names that are not exact enum constants,
        // such as lower case.
        this.state.setWriteDelayUnit(unit);
    }

    public final void setBufferLineLimit(int limit) {
        Validate.isTrue(limit > 0, "limit must be > 0");
        this.state.setBufferLineLimit(limit);
    }

    // Methods used internally by the states

    /**
     * Sets the new {@link #state}.
     *
     * @param newState The new state; must not be empty
     */
    final void setState(BufferingEncoderState newState) {
        assert newState != null : "newState must not be null";
        this.state = newState;
    }

    final byte[] renderMessage(final ILoggingEvent event) {
        assert event != null : "event must not be null";

        final Layout<ILoggingEvent> eventLayout = this.getLayout();
        assert eventLayout != null : "No eventLayout configured";
        final String eventString = eventLayout.doLayout(event);
        // Converts with the converter matching the configured charset, or the factory default when
        // none is set.
        return this.stringConverter.toBytes(eventString);
    }

    @Override
    public final void setCharset(Charset charset) {
        super.setCharset(charset);
        // Replaces the converter so rendered messages follow the newest charset; null falls back
        // to the default converter.
        this.stringConverter = charset == null ?
                StringConverterFactory.create() :
                StringConverterFactory.create(charset);
    }

    @Override
    public final String toString() {
        return String.format("BufferingEncoder in state '%s'", this.state);
    }

    /**
     * This represent the interface for the states of the BufferingEncoder.
     *
     * @see UninitializedState
     * @see InitializedState
     */
    private static interface BufferingEncoderState {
        /**
         * Sets up the internal state.
         *
         * @param encoderContext The current encoder; must not be {@code null}.
         * @param stream         The OutputStream given in the appender
         */
        void init(BufferingEncoder encoderContext, OutputStream stream);

        /**
         * Encodes the required {@link ILoggingEvent} with its dependencies.
         *
         * @param encoderContext The current encoder; must not be {@code null}.
         * @param event          The {@link ILoggingEvent} to be encoded as the context dictates.
         */
        void doEncode(BufferingEncoder encoderContext, ILoggingEvent event);

        /**
         * Stops the encoder in its current state.
         *
         * @param encoderContext The current encoder; must not be {@code null}.
         */
        void stop(BufferingEncoder encoderContext);

        /**
         * Sets the trigger level.
         *
         * @param level The name of the level as in the {@link Level} enum; must not be {@code null}.
         */
        void setLevel(String level);

        void setWriteDelay(int delay);

        void setWriteDelayUnit(String unit);

        void setBufferLineLimit(int limit);
    }

    /**
     * The {@link ILoggingEvent} gets encoded with the form given in the configuration.
     * This requires a base {@link de.syrazo.utilities.slf4j.encoder.BufferingEncoder.UninitializedState}.
     */
    private static class InitializedState implements BufferingEncoderState {
        private final BufferMediator buffer;
        private final ScheduledExecutorService executorService;

        /**
         * Creates a new instance with the given {@link BufferMediator}.
         *
         * @param logBuffer The {@link BufferMediator}, forwarding all calls to handle the output logging;
         *                  must not be {@code null}.
         * @param executorService The executor the mediator runs on, shut down at stop.
         */
        public InitializedState(BufferMediator logBuffer, ScheduledExecutorService executorService) {
            assert logBuffer != null : "logBuffer must not be null";
            this.buffer = logBuffer;
            this.executorService = executorService;
        }

        /**
         * Already initialized => calling init is disallowed.
         *
         * @param encoderContext Not used
         * @param stream         Not used
         * @throws IllegalStateException Always if called.
         */
        public final void init(BufferingEncoder encoderContext, OutputStream stream) {
            // Rejects a second init; the message text says encoding, but this guards init.
            throw new IllegalStateException("Encoding not allowed in initialized state");
        }

        public final void doEncode(BufferingEncoder encoderContext, ILoggingEvent event) {
            assert encoderContext != null : "encoderContext must not be null";
            assert event != null : "event must not be null";
            // The event is rendered on the calling thread; only the resulting bytes are buffered
            // and written later.
            this.buffer.addMessage(event,
                    encoderContext.renderMessage(event)
            );
        }

        public final void stop(BufferingEncoder encoderContext) {
            assert encoderContext != null : "encoderContext must not be null";
            // Writes the remaining buffer, shuts down the executor and returns to a fresh
            // unconfigured state.
            this.buffer.writeBuffer();
            this.executorService.shutdown();
            encoderContext.setState(
                    new UninitializedState(encoderContext)
            );
        }

        /**
         * Already initialized => calling setLevel is disallowed.
         *
         * @param level Not used
         * @throws IllegalStateException Always if called.
         */
        public final void setLevel(String level) {
            throw new IllegalStateException("setLevel is disallowed in state " + this);
        }

        public final void setWriteDelay(int delay) {
            throw new IllegalStateException("setWriteDelay is disallowed in state " + this);
        }

        public final void setWriteDelayUnit(String unit) {
            throw new IllegalStateException("setWriteDelayUnit is disallowed in state " + this);
        }

        public final void setBufferLineLimit(int limit) {
            throw new IllegalStateException("setBufferLineLimit is disallowed in state " + this);
        }

        @Override
        public final String toString() {
            return "INITIALIZED";
        }
    }

    /**
     * The state before initialization, in which the encoder is configured.
     * Encoding is not allowed in this state; after initialization, configuration is not allowed anymore.
     */
    private static class UninitializedState implements BufferingEncoderState {
        private final BufferBuilder builder;

        /**
         * Builds a new {@link UninitializedState} with the undelrying {@link ch.qos.logback.classic.encoder.PatternLayoutEncoder}.
         *
         * @param baseEncoder The base encoding functionality; must not be empty.
         */
        public UninitializedState(LayoutWrappingEncoder<?> baseEncoder) {
            assert baseEncoder != null : "baseEncoder must not be null";
            this.builder = new BufferBuilder(baseEncoder);
        }

        public final void init(BufferingEncoder encoderContext, OutputStream stream) {
            final BufferMediator mediator = this.builder.build(stream);
            encoderContext.setState(
                    new InitializedState(
                            mediator, this.builder.executorService
                    )
            );
        }

        /**
         * Not yet initialized => calling doEncode is disallowed.
         *
         * @param encoderContext Not used
         * @param event          Not used
         * @throws IllegalStateException Always if called.
         */
        public final void doEncode(BufferingEncoder encoderContext, ILoggingEvent event) {
            // Events before init are rejected because there is no stream to buffer for yet.
            throw new IllegalStateException("doEncode is disallowed in state " + this);
        }

        public final void stop(BufferingEncoder encoderContext) {
            // nothing to do
        }

        public final void setLevel(String level) {
            this.builder.setLevel(level);
        }

        public final void setWriteDelay(int delay) {
            assert delay > 0 : "delay must be > 0";
            this.builder.setWriteDelay(delay);
        }

        public final void setWriteDelayUnit(String unit) {
            assert unit != null : "unit must not be null";
            this.builder.setWriteDelayUnit(unit);
        }

        public final void setBufferLineLimit(int limit) {
            assert limit > 0 : "limit must be > 0";
            this.builder.setBufferLineLimit(limit);
        }

        @Override
        public final String toString() {
            return "UNINITIALIZED";
        }

        /**
         * Builds a {@link BufferMediator} with a {@link ScheduledExecutorService} and the configured triggers.
         * <p/>
         * The {@link ch.qos.logback.core.encoder.LayoutWrappingEncoder} decides whether the buffer is flushed after
         * each write.
         */
        private static class BufferBuilder {
            /**
             * Zero means no delay trigger; setWriteDelay only accepts positive values.
             */
            private static final int DEFAULT_WRITE_DELAY = 0;
            private static final TimeUnit DEFAULT_WRITE_DELAY_UNIT = TimeUnit.SECONDS;
            private static final Level DEFAULT_LOG_LEVEL = Level.OFF;
            private static final int DEFAULT_SIZE_TRIGGER = 1000;
            private final LayoutWrappingEncoder<?> encoderBase;
            private Level writeTriggeringLevel = DEFAULT_LOG_LEVEL;
            /**
             * Zero means no size trigger is configured; a positive limit from configuration
             * replaces it.
             */
            private int bufferLimit = 0;
            private int writeDelay = DEFAULT_WRITE_DELAY;
            private TimeUnit writeDelayUnit = DEFAULT_WRITE_DELAY_UNIT;
            private ScheduledExecutorService executorService;

            /**
             * Creates a new {@link BufferBuilder}.
             *
             * @param baseEncoder The base encoding functionality; must not be {@code null}.
             */
            public BufferBuilder(LayoutWrappingEncoder<?> baseEncoder) {
                assert baseEncoder != null : "baseEncoder must not be null";
                this.encoderBase = baseEncoder;
            }

            public final void setLevel(String level) {
                Validate.notNull(level, "level must not be null");
                // Level.valueOf falls back to DEBUG for an unknown name instead of failing, so a
                // typo gives a DEBUG trigger.
                this.writeTriggeringLevel = Level.valueOf(level);
            }

            public final void setWriteDelay(int delay) {
                assert delay > 0 : "delay must be > 0";
                this.writeDelay = delay;
            }

            public final void setWriteDelayUnit(String unit) {
                this.writeDelayUnit = TimeUnit.valueOf(unit);
            }

            public final void setBufferLineLimit(int limit) {
                assert limit > 0 : "limit must be > 0";
                this.bufferLimit = limit;
            }

            /**
             * Builds the {@link BufferMediator} and registers its {@link BufferMediator.WriteTrigger}s.
             * In case one of the {@link BufferMediator.WriteTrigger} fires, the {@link BufferMediator}'s
             * {@link LogBuffer} is written.
             * <p/>
             * If the {@link #writeTriggeringLevel} is not {@link Level#OFF}, a {@link LogLevelTrigger} is
             * registered.
             * <p/>
             * If {@link #bufferLimit} is specified a corresponding {@link SizeTrigger} is registered.
             * <p/>
             * A {@link DelayedOnDemandTrigger} is registered, if a {@link #writeDelay} is specified. The
             * {@link DelayedOnDemandTrigger} gets {@link #writeDelayUnit} passed together with {@link #writeDelay} as
             * parameters for the delay.
             * <p/>
             * If none of these is configured, a {@link SizeTrigger} of {@link #DEFAULT_SIZE_TRIGGER} messages is
             * used as a minimum. All triggers function in an "OR" relation.
             *
             * @param stream The {@link OutputStream} to which the data is finally written;
             *               must not be {@code null}
             * @return The configured {@link BufferMediator}.
             */
            public final BufferMediator build(OutputStream stream) {
                Validate.notNull(stream, "stream must not be null");

                // One executor serves both the buffer writer and the delay trigger, so a scheduled
                // write and a triggered write never overlap.
                final ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
                this.executorService = executorService;
                BufferMediator mediator = new BufferMediator(executorService, buildBuffer(stream));

                boolean isTriggerMissing = true;

                // Triggers form an OR relation
                if (!this.writeTriggeringLevel.equals(Level.OFF)) {
                    mediator.addTrigger(new LogLevelTrigger(this.writeTriggeringLevel));
                    isTriggerMissing = false;
                }
                if (this.bufferLimit > 0) {
                    mediator.addTrigger(new SizeTrigger(this.bufferLimit));
                    isTriggerMissing = false;
                }
                if (this.writeDelay > 0) {
                    // The trigger gets the mediator itself so that its scheduled task can call
                    // writeBuffer.
                    mediator.addTrigger(new DelayedOnDemandTrigger(mediator, executorService, this.writeDelay, this.writeDelayUnit));
                    isTriggerMissing = false;
                }

                // Without any configured trigger, do not allow the buffer to grow endlessly.
                if (isTriggerMissing) {
                    // Example: no level, limit or delay set gives one SizeTrigger that writes on
                    // every 1000th message.
                    mediator.addTrigger(new SizeTrigger(DEFAULT_SIZE_TRIGGER));
                }

                return mediator;
            }

            /**
             * Builds a buffer for the configured {@link #encoderBase} and {@code stream}.
             *
             * @param stream The {@link OutputStream} in which the output is to be written; must not be {@code null}
             * @return The {@link LogBuffer}
             * @see LayoutWrappingEncoder
             */
            private LogBuffer buildBuffer(OutputStream stream) {
                final LogBuffer buffer = new WritingBuffer(stream);

                // Flush after each write if immediate flush is configured
                return this.encoderBase.isImmediateFlush() ?
                        new FlushingBuffer(buffer) :
                        buffer;
            }

            @Override
            public final String toString() {
                return String.format("BufferBuilder {encoderBase=%s, writeTriggeringLevel=%s, bufferLimit=%d, writeDelay is %d %s}",
                        this.encoderBase, this.writeTriggeringLevel,
                        this.bufferLimit, this.writeDelay, this.writeDelayUnit);
            }
        }
    }
}
