/*
 * Checks that the proxy computes the power usage estimate itself from the on and dimming level
 * values, which it passes through from the driver unchanged. The test plays the driver through the
 * factory lambda, which records the callback given for each property. It feeds values into those
 * callbacks and then compares what reached the caller's recorders.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.datapoint.powerusage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.PropertiesFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

/**
 * The power usage estimate of a lamp: its declared maximum power, scaled by the on state and dimming level that its
 * driver reports; the driver itself is not asked for the estimate.
 */
class DeclaredMaximumPowerBasedEstimateInstantiationProxyTest {

	/** Keeps the values reported through it. */
	private static final class Values implements DataPointValueCallback {
		/**
		 * Values are kept boxed and in the order reported, without timestamps, so the assertions
		 * compare the value sequence alone.
		 */
		final List<Object> values = new ArrayList<>();

		@Override
		public void newBooleanValue(final boolean value, final long timestamp) {
			this.values.add(value);
		}

		@Override
		public void newDoubleValue(final double value, final long timestamp) {
			this.values.add(value);
		}

		@Override
		public void newIntValue(final int value, final long timestamp) {
			this.values.add(value);
		}

		@Override
		public void newStringValue(final String value, final long timestamp) {
			this.values.add(value);
		}
	}

	@Test
	void estimateFollowsTheReportedOnStateAndDimmingLevel() throws Exception {
		// Maps each property identifier to the callback that the proxy passed to the driver
		// factory; the test later calls these callbacks as the driver would.
		final Map<String, DataPointValueCallback> driverCallbacks = new HashMap<>();
		// The first argument is the driver's data point factory: it keeps the callback and returns
		// a data point whose destroy does nothing. The second supplies 60.0 as the declared
		// maximum power.
		final DeclaredMaximumPowerBasedEstimateInstantiationProxy proxy = new DeclaredMaximumPowerBasedEstimateInstantiationProxy(
			(configuration, property, callback) -> {
				driverCallbacks.put(property, callback);
				return () -> { };
			}, () -> Optional.of(60.0));
		final DataPointConfiguration configuration = PropertiesFactory.eINSTANCE.createDataPointConfiguration();
		final Values on = new Values();
		final Values estimates = new Values();

		proxy.create(configuration, "http://syrazo.de#on", on);
		proxy.create(configuration, "http://syrazo.de#dimmingLevel", new Values());
		final DataPoint estimate = proxy.create(configuration, "http://syrazo.de#powerUsageEstimate", estimates);
		// The estimate property never reaches the driver factory, so no driver callback exists for
		// it.
		assertFalse(driverCallbacks.containsKey("http://syrazo.de#powerUsageEstimate"));

		// Trace: on=true with no dimming level yet gives the full 60.0; dimming 50 gives 60.0 * 50
		// / 100 = 30.0; on=false gives 0.0. The estimates are reported as doubles.
		driverCallbacks.get("http://syrazo.de#on").newBooleanValue(true);
		driverCallbacks.get("http://syrazo.de#dimmingLevel").newIntValue(50);
		driverCallbacks.get("http://syrazo.de#on").newBooleanValue(false);
		assertEquals(List.of(true, false), on.values);
		assertEquals(List.of(60.0, 30.0, 0.0), estimates.values);

		// After destroy the estimate stops reporting, so a new on value leaves the list at its
		// three earlier entries.
		estimate.destroy();
		driverCallbacks.get("http://syrazo.de#on").newBooleanValue(true);
		assertEquals(3, estimates.values.size());
	}
}
