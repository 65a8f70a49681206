/*
 * Lets threads block until another thread signals: send stamps the current time and wakes all
 * waiters on a private mutex, and await returns true once it sees a stamp at or after its own
 * start time, false if the timeout ends first.
 */
package de.syrazo.utilities.concurrency;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nonnull;

public final class StandaloneSignal implements Signal {

    private volatile long lastSignalMillis;

    @Nonnull
    private final Object mutex = new Object();

    @Override
    @SuppressFBWarnings("UW_UNCOND_WAIT")
    public boolean await(final long timeoutMillis) throws InterruptedException {
        if (timeoutMillis < 0) {
            throw new IllegalArgumentException(String.format("Timeout must not be negative but was '%d'", timeoutMillis));
        }
        final long startTime = System.currentTimeMillis();
        final long endTime = startTime + timeoutMillis;
        for (long remainingTimeout = endTime - startTime; remainingTimeout > 0; remainingTimeout = endTime - System.currentTimeMillis()) {
            if (hasSignalArrivedAfter(startTime)) {
                return true;
            }
            if (!Thread.currentThread().isInterrupted()) {
                synchronized (mutex) {
                    // Checked again under the mutex because send writes the stamp before locking,
                    // so a send between the first check and wait is either seen here or notifies
                    // this wait.
                    if (hasSignalArrivedAfter(startTime)) {
                        return true;
                    }
                    mutex.wait(remainingTimeout);
                }
            } else {
                throw new InterruptedException();
            }
        }
        // With timeout 0 the loop never runs, so this is true only if a send was stamped in the
        // same millisecond as startTime.
        return hasSignalArrivedAfter(startTime);
    }

    @Override
    public void send() {
        lastSignalMillis = System.currentTimeMillis();
        synchronized (mutex) {
            mutex.notifyAll();
        }
    }

    private boolean hasSignalArrivedAfter(final long timeMillis) {
        return lastSignalMillis >= timeMillis;
    }
}
