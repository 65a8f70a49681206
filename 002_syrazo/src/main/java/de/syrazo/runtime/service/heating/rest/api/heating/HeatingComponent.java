package de.syrazo.runtime.service.heating.rest.api.heating;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import javax.annotation.Nonnull;

/**
 * The {@link HeatingComponent} represents simple {@link HeatingModel}-nodes.
 */
public interface HeatingComponent {

    /**
     * Starts the {@link HeatingComponent}. The {@link HeatingComponent}
     * must be stopped later on using {@link #stop()}.
     *
     * @param scheduler The {@link Scheduler} to periodically update the {@link HeatingComponent}-subclasses.
     * @return Returns {@code true}, if the {@link HeatingComponent} was not started before.
     */
    boolean start(@Nonnull Scheduler scheduler);

    /**
     * Stops a started {@link HeatingComponent}. If the {@link HeatingComponent} was not started before,
     * the call has no effect and returns {@code false}.
     *
     * @return Returns {@code true}, if the {@link HeatingComponent} was started before.
     */
    boolean stop();

    /**
     * Calls the {@link HeatingComponentVisitor visitor} to represent the current node.
     *
     * @param visitor The {@link HeatingComponentVisitor visitor} that is called.
     */
    void accept(@Nonnull HeatingComponentVisitor visitor);
}
