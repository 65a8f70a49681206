package de.syrazo.models.properties.util;

import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;

/**
 * Static helpers only; the private constructor throws so that even reflective instantiation fails.
 */
public final class PropertiesUtility {
    private PropertiesUtility() {
        throw new UnsupportedOperationException();
    }

    /**
     * Waits at most {@code timeout} milliseconds for {@code property} to contain a value newer than {@code timestamp}.
     * <p>
     * If the specified {@code timestamp} is in the future the method will wait until the timestamp is reached before
     * reading the timestamp (thus the overall method call blocks for at least <code>timestamp-now</code> time).
     *
     * @param property
     *            the property containing the value
     * @param timestamp
     *            the timestamp to wait for
     * @param timeout
     *            the maximum amount of milliseconds to wait
     * @return {@code true} if the property contains a value newer than the timestamp, {@code false} if the property
     *         does not contain a new value after the timeout is exceeded
     * @throws IllegalArgumentException
     *             if the specified timestamp will be reached in the future and we do not have enough time to wait for it
     *             (it would exceed the timeout).
     */
    @SuppressFBWarnings(value = "RV_RETURN_VALUE_IGNORED", justification = "Result of the timestampLatch.await can be ignored because it has no impact on the returned value")
    public static boolean awaitValueNewerThanTimestamp(Property<?> property, final long timestamp, long timeout) {
        // Start time is taken first so both the sleep and the remaining wait budget are measured
        // from one point.
        final long startTime = System.currentTimeMillis();

        if (property == null) {
            throw new IllegalArgumentException("property argument must not be null in method getValueNewerThanTimestamp");
        }

        // We have to check for a value later than the specified timestamp
        if (timestamp > startTime) {
            // If the timestamp is in the future, we need to wait
            final long timeToWait = timestamp - startTime;
            // The sleep must fit inside the timeout; for example, a timestamp 500 ms ahead with a
            // 300 ms timeout throws instead of sleeping.
            if (timeToWait > 0) {
                // Do not wait longer than the timeout
                if (timeToWait > timeout) {
                    throw new IllegalArgumentException("Specified timestamp (" + timestamp + ") " + "is in future "
                                                    + "and requires to wait more time (" + timeToWait + ") "
                                                    + "than specified in timeout (" + timeout + ")");
                }
                try {
                    Thread.sleep(timeToWait);
                }
                catch (InterruptedException e) {
                    // Unrecoverable error
                    throw new IllegalStateException("Interrupted", e);
                }
            }
        }

        // After a future timestamp is reached this check can succeed without registering a
        // listener.
        long propertyTimestamp = property.getTimestamp();

        if (propertyTimestamp >= timestamp) {
            return true;
        }

        // Setup latch for waiting
        final CountDownLatch timestampLatch = new CountDownLatch(1);

        // The listener releases the latch only for timestamp changes that reach the requested
        // value, ignoring other feature notifications.
        Adapter timestampAdapter = new SingletonAdapterImpl() {
            @Override
            public void notifyChanged(Notification msg) {
                if ((msg.getFeature() == PropertiesPackage.Literals.PROPERTY__TIMESTAMP)
                                && (msg.getNewLongValue() >= timestamp)) {
                    timestampLatch.countDown();
                }
            }
        };

        // Time already spent sleeping is taken off the budget; for example 1000 ms timeout minus
        // 400 ms sleep leaves 600 ms to wait.
        timeout -= System.currentTimeMillis() - startTime;

        if (timeout > 0) {
            // Adapter list changes are made under the property's lock, the same lock used for
            // removal.
            synchronized (property) {
                property.eAdapters().add(timestampAdapter);
            }
            try {
                // The await result is ignored because the final timestamp read decides the answer
                // either way.
                timestampLatch.await(timeout, TimeUnit.MILLISECONDS);
            }
            catch (InterruptedException e) {
                // Unrecoverable error
                throw new IllegalStateException("Interrupted", e);
            }
            finally {
                // Removal in finally keeps the adapter from staying attached after a timeout or
                // interruption.
                synchronized (property) {
                    property.eAdapters().remove(timestampAdapter);
                }
            }
        }
        // Get the current state of the property, without caring whether or not there was a notification
        return property.getTimestamp() >= timestamp;
    }

}
