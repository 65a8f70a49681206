package de.syrazo.runtime.service.heating.rest.api.heating;

import javax.annotation.Nonnull;

/**
 * The {@link HeatingComponentVisitor} accepts information represented by objects of the {@link HeatingComponent}
 * hierarchy.
 */
public interface HeatingComponentVisitor {

    /**
     * Visits the given {@link HeatingModel}.
     *
     * @param model The {@link HeatingModel} providing details about the current {@link HeatingModel}
     *              (e.g. the global {@link HeatingMode}).
     */
    void visit(@Nonnull HeatingModel model);

    /**
     * Visits the given {@link Room}.
     *
     * @param room The {@link Room} providing details about a specific apartment room.
     */
    void visit(@Nonnull Room room);

    /**
     * Visits the given {@link Interval}.
     *
     * @param interval The {@link Interval} providing details about a specific <i>comfort</i>- or
     * <i>night</i>- interval.
     */
    void visit(@Nonnull Interval interval);
}
