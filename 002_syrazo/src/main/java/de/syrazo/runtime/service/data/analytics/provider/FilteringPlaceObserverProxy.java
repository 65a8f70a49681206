/*
 * Wraps a PlaceObserver so that device added and removed events reach it only when a predicate
 * accepts the device, while place renames always pass through. Each call null-checks its arguments
 * first and then evaluates the filter at the moment of the event. A device that stops matching
 * between its add and its remove therefore has its removal withheld.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.observer.PlaceObserver;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * A PlaceObserver which delegates all calls to a delegate observer but only if a supplied predicate returns true for each
 * DeviceElement.
 */
class FilteringPlaceObserverProxy implements PlaceObserver {

  @Nonnull
  private final PlaceObserver delegate;

  @Nonnull
  private final Predicate<DeviceElement> filter;

  /**
   * Both arguments are required, so a null predicate or delegate fails here with a
   * NullPointerException rather than on the first event.
   */
  FilteringPlaceObserverProxy(@Nonnull final Predicate<DeviceElement> filterPredicate, @Nonnull final PlaceObserver delegateObserver) {
    this.filter = Objects.requireNonNull(filterPredicate, "'filterPredicate' must not be null");
    this.delegate = Objects.requireNonNull(delegateObserver, "'delegateObserver' must not be null");
  }

  @Override
  public final void onDeviceAdded(@Nonnull final DeviceElement element) {
    Objects.requireNonNull(element, "'element' must not be null");
    if (this.filter.test(element)) {
      this.delegate.onDeviceAdded(element);
    }
  }

  @Override
  public final void onDeviceRemoved(@Nonnull final DeviceElement element) {
    Objects.requireNonNull(element, "'element' must not be null");
    if (this.filter.test(element)) {
      this.delegate.onDeviceRemoved(element);
    }
  }

  @Override
  public final void onPlaceRenamed(@Nonnull final String elementIdentifier, @Nonnull final String newName) {
    Objects.requireNonNull(elementIdentifier, "'elementIdentifier' must not be null");
    Objects.requireNonNull(newName, "'newName' must not be null");
    // A rename carries only an identifier and a name, not a DeviceElement, so the filter cannot be
    // applied and the call is forwarded unfiltered.
    this.delegate.onPlaceRenamed(elementIdentifier, newName);
  }

  @Override
  public final String toString() {
    return String.format("%s{delegate=%s, filter=%s}", getClass().getSimpleName(), this.delegate, this.filter);
  }
}
