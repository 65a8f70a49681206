/*
 * Contract for a modelled environment, a serializable model component that owns devices, places,
 * furniture, floors, groups and drivers, along with its name, description, situation and property
 * profile models and time series provider. List getters are declared non-null, and lookups by
 * identifier return Optional. A Place points back to its environment through Place.getEnvironment,
 * and a Place lists its devices by filtering its own elements, not this environment's device list.
 */
package de.syrazo.models.environment;

import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.modelcomponent.ModelComponent;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.SituationProfileModel;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

public interface Environment extends EObjectWithSerializer, ModelComponent  {

	/**
	 * Built from the interface's simple name in the SYRAZO namespace, so renaming the interface
	 * changes this identifier.
	 */
	public static final @Nonnull ModelIdentifier IDENTIFIER
		= ModelIdentifier.createInSYRAZONamespace(Environment.class.getSimpleName());

    @Nonnull List<Device>   getDevices();

    @Nonnull List<Place> getPlaces();

    @Nonnull List<Furniture> getFurniture();

    @Nonnull List<Floor> getFloors();

    @Nonnull Floor addFloor(int index, String description);

    @Nonnull List<Group> getGroups();

    boolean forceAdd(Device device);

    boolean addIfAbsent(Device device);

    void removeDevice(Device device);

    void removePlace(Place placeToRemove);

    Outdoors addOutdoors(String name, String description, Integer size);

    Room addRoom(String name, String description, RoomType type, Integer size);

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	void setSituationProfileModel(SituationProfileModel profiles);

	SituationProfileModel getSituationProfileModel();

	void setSituationProfileIdentifier(String situationProfileIdentifier);

	String getSituationProfileIdentifier();

	void setCurrentSituationIdentifier(String distinctName);

	void scheduleCurrentSituationTransitions(List<SituationTransition> getTransitions);

	/**
	 * Returns an empty Optional rather than null when no device matches the identifier.
	 */
	@Nonnull Optional<Device> getDevice(@Nonnull String identifier);

	PropertyProfileModel getPropertyProfileModel();

	void setPropertyProfileModel(PropertyProfileModel propertyProfilesModel);

	@Nonnull Optional<Driver> getDriver(@Nonnull String identifier);

	@Nonnull List<Driver> getDrivers();

	/**
	 * The time series provider can provide access to the time series data
	 * available for this environment.
	 * 
	 * @return The provider for this environment's time series data.
	 */
	@Nonnull FieldTimeSeriesProvider getTimeSeriesProvider();

	/**
	 * Must not be null, since getTimeSeriesProvider promises a non-null provider.
	 */
	void setTimeSeriesProvider(@Nonnull FieldTimeSeriesProvider newTimeSeriesProvider);

	String getCurrentSituationIdentifier();

}
