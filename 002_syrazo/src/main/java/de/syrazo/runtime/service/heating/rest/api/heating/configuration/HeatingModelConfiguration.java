package de.syrazo.runtime.service.heating.rest.api.heating.configuration;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Heating model configuration. A heating model configuration contains all information to reproduce a {@link de.syrazo.runtime.service.heating.rest.api.heating.HeatingModel}
 * and is intended to be used as import and export data transfer object.
 */
public interface HeatingModelConfiguration {

    /**
     * List of room configurations associated with this heating model configuration.
     * @return list of room configurations, never null
     */
    @Nonnull
    List<RoomConfiguration> getRooms();

}
