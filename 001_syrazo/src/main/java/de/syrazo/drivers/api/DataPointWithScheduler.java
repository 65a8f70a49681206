/*
 * Abstract data point that also holds a Scheduler, which it requires at construction and gives to
 * its subclasses.
 */
package de.syrazo.drivers.api;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

public abstract class DataPointWithScheduler extends DataPoint {
    private final Scheduler scheduler;

    /**
     * The DataPoint constructor runs first, so the configuration is handled before the scheduler
     * is checked for null.
     */
    public DataPointWithScheduler(DataPointConfiguration dataPointConfiguration, Scheduler scheduler) {
        super(dataPointConfiguration);
        if (scheduler == null) {
            throw new IllegalArgumentException("scheduler argument must not be null");
        }
        this.scheduler = scheduler;
    }

    protected final Scheduler getScheduler() {
        return scheduler;
    }
}
