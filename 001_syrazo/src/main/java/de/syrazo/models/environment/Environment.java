package de.syrazo.models.environment;

import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.modelcomponent.ModelComponent;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.SituationProfileModel;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Models an environment consisting of a set of rooms within a building.
 *
 */
public interface Environment extends EObjectWithSerializer, ModelComponent {

    /**
     * Identifies this model in the SYRAZO namespace by the simple interface name "Environment";
     * renaming the interface changes the identifier.
     */
    @Nonnull
    ModelIdentifier IDENTIFIER = ModelIdentifier.createInSYRAZONamespace(Environment.class.getSimpleName());

    /**
     * @return Name of the environment
     * @model
     */
    String getName();

    /**
     * Set the name of the environment
     *
     * @param name the name of the environment
     */
    void setName(String name);

    /**
     * @return Description of the environment
     * @model
     */
    String getDescription();

    /**
     * Set the description of the environment
     *
     * @param description the description of the environment
     */
    void setDescription(String description);

    /**
     * @return The list of rooms
     * @model containment="true"
     */
    @Nonnull
    List<Place> getPlaces();

    /**
     * @return The list of floors
     * @model
     */
    @Nonnull
    List<Floor> getFloors();

    /**
     * Adds a floor to the environment
     *
     * @param name        Name of the floor
     * @param floorNumber integer representing the position of the floor
     * @return added floor
     */
    Floor addFloor(int floorNumber, String name);

    /**
     * Removes a place from the environment
     *
     * @param place the place to remove
     */
    void removePlace(Place place);

    /**
     * Adds a room to the environment
     *
     * @param name        Name of the room
     * @param roomType    Type of the room
     * @param floorNumber number of the floor the room is situated
     * @return The room that has been added to the environment
     */
    Room addRoom(String name, String description, RoomType roomType, Integer floorNumber);

    /**
     * Adds an outdoors place to the environment
     *
     * @param name        Name of the outdoors
     * @param floorNumber number of the floor the room is situated
     * @return The outdoors that has been added to the environment
     */
    Outdoors addOutdoors(String name, String description, Integer floorNumber);

    /**
     * @return The list of devices in the environment
     * @model containment="true"
     */
    @Nonnull
    List<Device> getDevices();

    /**
     * Adds a device to the environment. If the device was already added do nothing.
     *
     * @param device The device to add
     * @param id     The unique identifier of the device
     * @return the device that was added
     */
    Device addDevice(Device device, String id);

    /**
     * Removes a device from the environment
     *
     * @param device The device to remove
     */
    void removeDevice(Device device);

    /**
     * @return The list of furniture in the environment
     * @model containment="true"
     */
    @Nonnull
    List<Furniture> getFurniture();

    /**
     * @return The list of users in the environment
     * @model containment="true"
     */
    @Nonnull
    List<User> getUsers();

    /**
     * Adds a user to the environment
     *
     * @param firstName Persons first name
     * @param lastName  Persons last name
     * @param birthDate String specifying the persons' birthdate
     * @param userId    String specifying the persons' userId
     * @return The user that has been added to the environment
     */
    User addUser(String firstName, String lastName, String birthDate, String userId);

    /**
     * Removes a user from the environment
     *
     * @param user  to remove from the environment.
     */
    void removeUser(User user);

    /**
     * @return The list of localization tags in the environment
     * @model containment="true"
     */
    @Nonnull
    List<LocalizationTag> getLocalizationTags();

    /**
     * @return The situation profiles associated with the environment
     */
    SituationProfileModel getSituationProfileModel();
    /**
     * Replaces the situation profiles associated with the environment, as returned by
     * getSituationProfileModel.
     */
    void setSituationProfileModel(SituationProfileModel model);

    /**
     * @return The property profiles associated with the environment
     */
    PropertyProfileModel getPropertyProfileModel();
    /**
     * Replaces the property profiles associated with the environment, as returned by
     * getPropertyProfileModel.
     */
    void setPropertyProfileModel(PropertyProfileModel model);

    /**
     * Sets the active situation profile identified by {@code situationProfileModelName}
     *
     * @param situationProfileModelName
     */
    void setSituationProfileIdentifier(String situationProfileModelName);

    /**
     * @return the name of the by default active situation profile
     */
    String getSituationProfileIdentifier();

    /**
     * Sets the active situation identified by {@code situationIdentifier}
     */
    void setCurrentSituationIdentifier(String situationIdentifier);

    /**
     * @return the name of the by default active situation
     */
    String getCurrentSituationIdentifier();

    /**
     * Schedules a set of situation transitions.
     * @param situationTransitions the transitions to be scheduled.
     * @throws NullPointerException if {@code situationTransitions} or any transition element are {@code null}.
     */
    public void scheduleCurrentSituationTransitions(List<SituationTransition> situationTransitions);
}
