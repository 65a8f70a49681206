/*
 * Contract for creating EMF adapters that link model devices and properties to their API
 * counterparts. Every result is a DisposableAdapter, so whoever attaches it can also release it;
 * the property method requires the model property and the API property to share the value type V
 * and the entry type E.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Property;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;

interface AdapterFactory {

	@Nonnull
	DisposableAdapter createDeviceAdapter(@Nonnull Device modelDevice, @Nonnull de.syrazo.app.api.device.Device apiDevice);

	@Nonnull
	<V, E extends DataEntries.DataEntry> DisposableAdapter createPropertyAdapter(@Nonnull Property<V, ? extends TimeSeries<E>> modelProperty, @Nonnull DeviceProperty<V, E> apiProperty);

	interface DisposableAdapter extends Adapter {
		void dispose();
	}
}
