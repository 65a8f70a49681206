package de.syrazo.models.hccui.controller.widget.contact;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.DataProviderConfigurationBuilder;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.hccui.ContactWidget;
import de.syrazo.models.hccui.DefaultModelPackageWidgetFactoryMultiton;
import de.syrazo.models.hccui.WidgetResource;
import de.syrazo.models.hccui.WidgetSize;
import de.syrazo.models.hccui.controller.widget.ClosingAdapterWidgetResourceDecorator;
import de.syrazo.models.hccui.controller.widget.WidgetWithChart;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;
import de.syrazo.models.hccui.controller.widget.device.update.CloseableWidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceCountingStrategy;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceFilteringPlaceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceObserverAddingPlaceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.RoomListUpdateStrategy;
import de.syrazo.models.hccui.controller.widget.device.update.StrategyApplyingWidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.ValueFilteringDeviceObserver;
import de.syrazo.models.hccui.controller.widget.device.update.WidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.WidgetStrategy;
import de.syrazo.models.hccui.controller.widget.lamp.ReconfigurableWidgetResource;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;
import de.syrazo.models.hccui.controller.widget.util.MutableAutoCloseable;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory for building {@link WidgetResource}s to display information about a device with a 'ContactSensor' profile.
 *
 *
 */
public class ContactWidgetResourceFactory {

	/**
	 * Id of the data series with values for the amount of contacts that are open.
	 */
	@Nonnull
	private static final String DATA_SERIES_OPEN_CONTACTS = "ContactsOpen";


	/**
	 * A {@link CloseableWidgetContext} that closes a set of resources on {@link #close()}.
	 */
	private static final class ResourceClosingWidgetContextDecorator implements CloseableWidgetContext {

		@Nonnull
		private final Set<AutoCloseable> resources = new HashSet<>();
		@Nonnull
		private final WidgetContext delegate;


		/**
		 * The resources are copied into this object's own set, and a null element fails
		 * immediately with a NullPointerException. Because the set is a HashSet, the order in
		 * which resources are closed is not defined.
		 */
		private ResourceClosingWidgetContextDecorator(@Nonnull WidgetContext contextDelegate, @Nonnull Set<AutoCloseable> resourcesToClose) {
			this.delegate = Objects.requireNonNull(contextDelegate, "'contextDelegate' must not be null");

			Objects.requireNonNull(resourcesToClose, "'resourcesToClose' must not be null");
			resourcesToClose.stream()
			                .map(Objects::requireNonNull)
			                .forEach(resources::add);
		}


		@Override
		public void close() throws Exception {
			LOGGER.debug("Closing {} resources", resources.size());
			for (AutoCloseable resource : resources) {
				resource.close();
			}
			LOGGER.debug("Closed all {} resources", resources.size());
		}


		@Override
		@Nonnull
		public Set<DeviceElement> getDevices() {
			return delegate.getDevices();
		}
	}


	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ContactWidgetResourceFactory.class);

	@Nonnull
	private final EnvironmentElement environment;
	@Nonnull
	private final DataAnalyticsServiceAccess dataServiceAccess;
	@Nonnull
	private final EntityIdentifier entityIdentifier;
	@Nonnull
	private final DeviceWidgetPredicates widgetPredicates = new ContactDeviceWidgetPredicate();


	public ContactWidgetResourceFactory(@Nonnull EnvironmentElement environmentElement,
	                                    @Nonnull DataAnalyticsServiceAccess dataService, @Nonnull EntityIdentifier entity) {
		this.environment = Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
		this.dataServiceAccess = Objects.requireNonNull(dataService, "'dataService' must not be null");
		this.entityIdentifier = Objects.requireNonNull(entity, "'entity' must not be null");
	}


	/**
	 * Generates a {@link WidgetResource} for a {@link ContactWidget}.
	 * <p>
	 * The generated widget resource is configured for the supplied widget and is reconfigured when the widget changes.
	 *
	 * @param size
	 * 		The size of the widget to generate.
	 * @param configuration
	 * 		Configuration for the widget, will be set during creation.
	 * @return A {@link WidgetResource} with the requested features.
	 * 	Should be disposed when no longer needed.
	 */
	@Nonnull
	public final WidgetResource<ContactWidget> create(@Nonnull WidgetSize size, @Nonnull Map<String, String> configuration) {
		Objects.requireNonNull(size, "'size' must not be null");
		Objects.requireNonNull(configuration, "'configuration' must not be null");
		final ContactWidget widget = DefaultModelPackageWidgetFactoryMultiton.CONTACT_WIDGET.create(size, configuration);
		final HCCUIDeviceWidgetAdapter deviceWidget = new ContactWidgetAdapter(widget);
		// The supplier rebuilds all observers and data providers each time the widget is
		// reconfigured. The attach call on the next line triggers that rebuild whenever the widget
		// changes.
		final ReconfigurableWidgetResource<ContactWidget> widgetResource = new ReconfigurableWidgetResource<>(widget, () -> initializeResources(deviceWidget));
		deviceWidget.attach(ignored -> widgetResource.reconfigure());
		return new ClosingAdapterWidgetResourceDecorator<>(widgetResource, deviceWidget);
	}

	/**
	 * Initializes a new {@link CloseableWidgetContext} based on the supplied widget and {@link DeviceWidgetPredicates}, returning it.
	 * <p>
	 * The CloseableWidgetContext will close the created observers, data providers and REST handles on {@link CloseableWidgetContext#close()}.
	 * <p>
	 * The data provider only covers the first configured place of the widget.
	 *
	 * @param deviceWidget
	 * 		The widget to retrieve the specific places from, will be observed.
	 * @return A context that can be used as a {@link WidgetContext} to update widgets, will have these widgets also added to it.
	 * 	Not null.
	 * 	Also not properly autocloseable, not closing this can lead to issues as data providers remain intact.
	 */
	@Nonnull
	private CloseableWidgetContext initializeResources(@Nonnull DeviceWidget deviceWidget) {
		final Set<AutoCloseable> resourcesToClose = new HashSet<>();

		final List<WidgetStrategy> strategies = new ArrayList<>(2);
		strategies.add(new DeviceCountingStrategy(widgetPredicates));
		strategies.add(new RoomListUpdateStrategy(widgetPredicates));

		final StrategyApplyingWidgetContext widgetContext = new StrategyApplyingWidgetContext(strategies);

		// Add device observers, one observing devices, the other places - set structured resources to close
		final ValueFilteringDeviceObserver valueObserver = new ValueFilteringDeviceObserver(widgetPredicates, widgetContext);
		final DeviceObserverAddingPlaceObserver addingObserver = new DeviceObserverAddingPlaceObserver(valueObserver, widgetContext);
		resourcesToClose.add(addingObserver);
		resourcesToClose.add(new AllPlacesObserver(environment, deviceWidget.getConfiguredPlaces(), new DeviceFilteringPlaceObserver(widgetPredicates, addingObserver)));

		// The widget must be added before updateWidgets is called, so that this first update fills
		// its counts immediately instead of waiting for the first device event.
		widgetContext.addWidget(deviceWidget);
		widgetContext.updateWidgets();
		// Removing the widget is itself registered as a closeable resource, so closing the context
		// detaches the widget from further updates.
		resourcesToClose.add(() -> widgetContext.removeWidget(deviceWidget));

		try {
			// Add data providers
			DataProviderConfigurationBuilder.DeviceConfigurationBuilder openContacts = dataServiceAccess.amount()
			                                                                                           .ofAllDevicesOfProfile("http://syrazo.de#ContactSensor");
			// Only the first configured place restricts the data series. With no place configured,
			// every ContactSensor device is counted.
			Optional<String> configuredPlace = deviceWidget.getConfiguredPlaces().stream().findFirst();
			if (configuredPlace.isPresent()) {
				openContacts = openContacts.inPlace(configuredPlace.get());
			}
			// A contact sensor is counted as open when the contact detected property is "false".
			// The string must match the value representation used by the analytics service.
			final DataProvider openContactProvider = openContacts.withProperty("http://syrazo.de#contactDetected")
			                                                     .setTo("false");
			createDataSeries(deviceWidget, resourcesToClose, DATA_SERIES_OPEN_CONTACTS, openContactProvider);
		} catch (IOException e) {
			// If setup fails here, resources already added to resourcesToClose are closed here,
			// because the context that would own them is never returned.
			MutableAutoCloseable.closeAll(resourcesToClose, e);
			throw new IllegalStateException(String.format("Failed to initialize data series for lamp widget due to error: '%s", e.getMessage()), e);
		}
		return new ResourceClosingWidgetContextDecorator(widgetContext, resourcesToClose);
	}


	/**
	 * Creates a new data series with the specified id for the provided data provider, adding any newly created resources to the supplied collection.
	 * <p>
	 * Also exposes the data provider as a REST resource and adds that to the supplied list of resources.
	 * Also adds the data provider to the resources.
	 *
	 * @param deviceWidget
	 * 		The widget to add the data series to.
	 * @param resourcesToClose
	 * 		The collection to add the newly created data provider to.
	 * @param dataSeriesId
	 * 		The id to register the data series with in the widget.
	 * @param dataProvider
	 * 		The data provider to expose and retrieve values from for the data series.
	 * @throws IOException
	 * 		If anything in setup or registering goes wrong.
	 */
	private void createDataSeries(@Nonnull WidgetWithChart deviceWidget, @Nonnull Collection<AutoCloseable> resourcesToClose,
	                              @Nonnull String dataSeriesId, @Nonnull DataProvider dataProvider) throws IOException {
		// The provider is exposed under this factory's entity identifier, and the REST path is
		// stored in the widget. The current time is passed along with it.
		final RESTHandle handle = dataProvider.expose(entityIdentifier);
		deviceWidget.addDataSeries(dataSeriesId, handle.getPath(), System.currentTimeMillis());
		// Add to resources that will eventually be closed
		resourcesToClose.add(dataProvider);
		resourcesToClose.add(handle);
	}
}
