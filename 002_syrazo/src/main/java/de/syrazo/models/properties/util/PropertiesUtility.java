/*
 * Waits, for at most a timeout in milliseconds, until a property's timestamp reaches a given
 * value. If that value lies in the future it first sleeps until then, and afterwards it listens
 * for timestamp change notifications.
 */
package de.syrazo.models.properties.util;

import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;

public final class PropertiesUtility {

	private PropertiesUtility() {
		throw new UnsupportedOperationException();
	}

	@SuppressFBWarnings(value="RV_RETURN_VALUE_IGNORED", justification="Result of the timestampLatch.await can be ignored because it has no impact on the returned value")
	public static boolean awaitValueNewerThanTimestamp(final Property<?, ?> property, final long timestamp, final long timeout) {
		// Taken before any waiting, so both the future check and the remaining budget are measured
		// from the start of the call.
		final long startTime = System.currentTimeMillis();

		if (property == null) {
			throw new IllegalArgumentException("property argument must not be null in method getValueNewerThanTimestamp");
		}

		// Check if we need to wait until requested timestamp
		if (timestamp > startTime) {
			// Example: with start 1000, timestamp 1500 and timeout 400, the wait of 500 exceeds
			// 400 and the call throws; with timeout 800 it sleeps 500 ms.
			final long timeToWait = timestamp - startTime;
			if (timeToWait > 0) {
				if (timeToWait > timeout) {
					throw new IllegalArgumentException("Specified timestamp (" + timestamp + ") is in future and requires to wait more time (" + timeToWait + ") than specified in timeout (" + timeout + ")");
				}
				try {
					Thread.sleep(timeToWait);
				} catch (final InterruptedException e) {
					throw new IllegalStateException("Interrupted", e);
				}
			}
		}

		// Check if value already newer or equal to given timestamp
		final long propertyTimestamp = property.getTimestamp();
		// An equal timestamp counts as new enough, so no listener is attached when the value is
		// already current.
		if (propertyTimestamp >= timestamp) {
			return true;
		}

		// When we reach this point, we need to wait for a new value

		final CountDownLatch timestampLatch = new CountDownLatch(1);
		final Adapter timestampAdapter = new SingletonAdapterImpl() {

			@Override
			public void notifyChanged(final Notification msg) {
				if (msg.getFeature() == PropertiesPackage.Literals.FIELD__TIMESTAMP) {
					if (msg.getNewLongValue() >= timestamp) {
						timestampLatch.countDown();
					}
				}
			}
		};

		// Continuing the example, 800 minus about 500 already spent leaves about 300 ms; zero or
		// less skips the wait and only rereads the timestamp.
		final long timeToWait = timeout - (System.currentTimeMillis() - startTime);
		if (timeToWait > 0) {
			synchronized (property) {
				property.eAdapters().add(timestampAdapter);
			}
			// The finally block removes the listener after a timeout, a release of the latch or an
			// interrupt, under the same lock used to add it.
			try {
				timestampLatch.await(timeToWait, TimeUnit.MILLISECONDS);
			} catch (final InterruptedException e) {
				throw new IllegalStateException("Interrupted", e);
			} finally {
				synchronized (property) {
					property.eAdapters().remove(timestampAdapter);
				}
			}
		}
		// The timestamp is read again instead of using await's result, so the answer reflects the
		// property's state after the wait whether the latch fired or the wait timed out.
		return property.getTimestamp() >= timestamp;
	}

}
