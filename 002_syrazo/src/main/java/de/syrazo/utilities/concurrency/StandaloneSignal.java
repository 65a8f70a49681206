package de.syrazo.utilities.concurrency;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nonnull;

/**
 * Signal that any thread can send and others can await; only a send at or after the start of an
 * await counts.
 */
public final class StandaloneSignal implements Signal {

    /**
     * Volatile so the check outside the mutex sees the newest send time.
     */
    private volatile long lastSignalMillis;

    @Nonnull
    private final Object mutex = new Object();

    @SuppressFBWarnings("UW_UNCOND_WAIT")
    // the wait() method is *conditioned* by hasSignalArrivedAfter() inside a loop...
    @Override
    public boolean await(final long timeoutMillis) throws InterruptedException {
        if (timeoutMillis < 0) {
            throw new IllegalArgumentException(String.format("Timeout must not be negative but was '%d'", timeoutMillis));
        }

        // A timeout of 0 skips the loop and only checks whether a send happened in that same
        // millisecond.
        final long startTime = System.currentTimeMillis();
        final long endTime = startTime + timeoutMillis;
        long remainingTimeout = (endTime - startTime);

        while (remainingTimeout > 0) {
            if (this.hasSignalArrivedAfter(startTime)) {
                return true;
            }

            // Checks the interrupt flag without clearing it before blocking, so a pending
            // interrupt ends the wait at once.
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }

            synchronized (this.mutex) {
                if (this.hasSignalArrivedAfter(startTime)) {
                    return true;
                }
                this.mutex.wait(remainingTimeout);
            }

            remainingTimeout = endTime - System.currentTimeMillis();
        }

        // Check again to avoid race condition between check in while-loop and re-fetching remaining timeout.
        // Otherwise wait would return with timeout, although the signal arrived in this case.
        return this.hasSignalArrivedAfter(startTime);
    }

    private boolean hasSignalArrivedAfter(final long timeMillis) {
        // Uses >=, so a send in the same millisecond as the await's start still counts.
        return (this.lastSignalMillis >= timeMillis);
    }

    @Override
    public void send() {
        // The time is stored before notifying, so a woken waiter's recheck sees it.
        this.lastSignalMillis = System.currentTimeMillis();
        synchronized (this.mutex) {
            this.mutex.notifyAll();
        }
    }
}
