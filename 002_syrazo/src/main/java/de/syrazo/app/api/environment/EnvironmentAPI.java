/*
 * Describes an environment that exposes lists of devices, users and locations, plus get/set pairs
 * for the situation profile identifier, the current situation identifier and the profile model.
 * The two find methods are defaults built only on the list getters, so an implementation has to
 * supply just the lists.
 */
package de.syrazo.app.api.environment;

import de.syrazo.api.eobject.IOLITEAPIEObject;
import de.syrazo.app.api.environment.util.HasIdentifier;
import de.syrazo.models.properties.SituationProfileModel;

import java.time.temporal.TemporalAmount;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

public interface EnvironmentAPI extends EnvironmentAPIRequestProcessor, IOLITEAPIEObject {

    @Nonnull
    List<Device> getDevices();

    @Nonnull
    default Optional<Device> findDevice(@Nonnull String identifier) {
        Objects.requireNonNull(identifier, "'identifier' must not be null");
        // Because of findAny, if several devices share the identifier, which one is returned is
        // not fixed; an empty list or no match gives an empty Optional.
        return getDevices().stream().filter(new HasIdentifier(identifier)).findAny();
    }

    @Nonnull
    List<User> getUsers();

    @Nonnull
    default Optional<User> findUser(@Nonnull String identifier) {
        Objects.requireNonNull(identifier, "'identifier' must not be null");
        return getUsers().stream().filter(new HasIdentifier(identifier)).findAny();
    }

    @Nonnull
    List<Location> getLocations();

    void setSituationProfileIdentifier(String identifier);

    String getSituationProfileIdentifier();

    void setCurrentSituationIdentifier(String identifier);

    String getCurrentSituationIdentifier();

    void setSituationProfileModel(SituationProfileModel model);

    SituationProfileModel getSituationProfileModel();

    @Nonnull
    SituationTransition createSituationTransition(@Nonnull String identifier, @Nonnull TemporalAmount duration);
}
