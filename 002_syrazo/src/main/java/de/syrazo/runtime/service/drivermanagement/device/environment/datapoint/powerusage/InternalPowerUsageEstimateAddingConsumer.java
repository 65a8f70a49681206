package de.syrazo.runtime.service.drivermanagement.device.environment.datapoint.powerusage;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.predicate.FieldIsOfType;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.PropertyTypeResolver;
import de.syrazo.models.properties.util.predicate.HasAtLeastOneProperty;
import de.syrazo.models.properties.util.predicate.HasTypeNameAndNamespaceURI;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@code InternalPowerUsageEstimateAddingConsumer} will add a
 * {@link PropertyType power usage estimate property} to the configuration of all
 * {@link Device devices} which are one of:
 * <ul>
 * <li>{@code Lamp} or {@code DimmableLamp} from namespace {@code http://syrazo.de}</li>
 * </ul>
 * and which have neither a power usage nor a power usage estimate property yet.
 *
 * The added properties will be flagged as
 * {@link DataPointConfiguration#isInternal() internal configurations}.
 *
 */
public class InternalPowerUsageEstimateAddingConsumer implements Consumer<Device> {

	@Nonnull
	private static final Predicate< ElementWithProperties > IS_OF_SUPPORTED_TYPE = new HasTypeNameAndNamespaceURI( "Lamp", "http://syrazo.de" )
			.or( new HasTypeNameAndNamespaceURI( "DimmableLamp", "http://syrazo.de" ) );

	/**
	 * An estimate is only added to a supported lamp that has neither a measured power usage nor an
	 * existing estimate, so running this consumer twice on the same device adds at most one
	 * estimate.
	 */
	@Nonnull
	private static final Predicate< ElementWithProperties > SHOULD_ESTIMATE_BE_ADDED = IS_OF_SUPPORTED_TYPE.and(
		new HasAtLeastOneProperty( FieldIsOfType.POWER_USAGE ).negate() ).and( new HasAtLeastOneProperty( FieldIsOfType.POWER_USAGE_ESTIMATE ).negate() );

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger( InternalPowerUsageEstimateAddingConsumer.class );

	@Nonnull
	private final PropertyTypeResolver< PropertyType< ?, ? > > propertyTypeResolver;

	/**
	 * Creates a new {@code InternalPowerUsageEstimateAddingConsumer}.
	 *
	 * @param resolver
	 *            the {@link PropertyTypeResolver resolver} for {@link PropertyType
	 *            property types}.
	 * @throws NullPointerException
	 *             in case that {@code resolver} is {@code null}.
	 */
	public InternalPowerUsageEstimateAddingConsumer( @Nonnull final PropertyTypeResolver< PropertyType< ?, ? > > resolver ) {
		this.propertyTypeResolver = Objects.requireNonNull( resolver, "'resolver' must not be null" ); //$NON-NLS-1$
	}

	@Override
	public final void accept( final Device device ) {
		Objects.requireNonNull( device, "'device' must not be null" ); //$NON-NLS-1$

		if ( SHOULD_ESTIMATE_BE_ADDED.test( device ) ) {
			addPowerUsageEstimateConfiguration( device );
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @return a {@link String} representing the internal state of the
	 *         {@link InternalPowerUsageEstimateAddingConsumer}. The {@link String} has
	 *         the following format: {@code ClassName[field='fieldValue', ...]}.
	 */
	@Override
	public final String toString() {
		return String.format( "%s[propertyTypeResolver='%s']", getClass().getSimpleName(), this.propertyTypeResolver ); //$NON-NLS-1$
	}

	private void addPowerUsageEstimateConfiguration( @Nonnull final Device device ) {
		// The type is resolved on every call rather than once in the constructor, so a resolver
		// that gains the type later is picked up on the next device.
		final Optional< PropertyType< ?, ? > > powerUsageEstimateType = this.propertyTypeResolver.resolve( "http://syrazo.de#powerUsageEstimate" ); //$NON-NLS-1$
		if ( !powerUsageEstimateType.isPresent() ) {
			InternalPowerUsageEstimateAddingConsumer.LOGGER.warn( "Cannot add power usage estimate property to configuration of device '{}({})', property " //$NON-NLS-1$
					+ "type is not available", device.getFriendlyName(), device.getId() ); //$NON-NLS-1$
			// A missing property type is not an error here: the device is left unchanged and only
			// a warning is logged.
			return;
		}

		final Property< ?, ? > property = powerUsageEstimateType.get().createProperty();
		final DataPointConfiguration configuration = PropertiesFactory.eINSTANCE.createDataPointConfiguration();
		configuration.setDataPointType( "PowerUsageEstimate" ); //$NON-NLS-1$
		// Flagged internal so the added configuration can be told apart from configurations the
		// device declares itself.
		configuration.setInternal( true );
		property.setDataPointConfiguration( configuration );

		// The property list is locked while adding, matching the lock other code in this package
		// takes on shared model collections before touching them.
		synchronized ( device.getProperties() ) {
			device.getProperties().add( property );
		}

		InternalPowerUsageEstimateAddingConsumer.LOGGER.debug( "Added power usage estimate property to configuration of device '{}({})'", device.getFriendlyName(), //$NON-NLS-1$
				device.getId() );
	}

}
