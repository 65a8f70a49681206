package de.syrazo.runtime.service.heating.rest.api.heating;

import javax.annotation.Nonnull;

/**
 * The {@link HeatingModelObserver} is notified when rooms are added to or removed from the {@link HeatingModel}.
 */
public interface HeatingModelObserver {
    /**
     * Will be called after a room was added to the {@link HeatingModel the heating model}.
     *
     * @param room The {@link Room} that was added.
     */
    void onRoomAdded(@Nonnull Room room);

    /**
     * Will be called after a room was removed from the {@link HeatingModel}.
     *
     * @param room The {@link Room} that was removed.
     */
    void onRoomRemoved(@Nonnull Room room);

}
