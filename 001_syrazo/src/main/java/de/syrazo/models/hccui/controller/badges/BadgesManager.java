/*
 * Declares callbacks that tell a disposable badges manager about single element additions and
 * removals.
 */
package de.syrazo.models.hccui.controller.badges;

import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

public interface BadgesManager<E> extends Disposeable {

    void elementAdded(@Nonnull E element);

    void elementRemoved(@Nonnull E element);
}
