/*
 * Supplies a set of devices and can be closed to release what it holds.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.Set;
import java.util.function.Supplier;

interface DataProviderDevicesSupplier extends Supplier<Set<DeviceElement>>, AutoCloseable {}
