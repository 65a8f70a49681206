package de.syrazo.api;

import de.syrazo.utilities.disposeable.Disposeable;

/**
 * Marker type of every API that the runtime hands out: the service accesses of the runtime services
 * and the app APIs. An API is disposed by the runtime when the component that it was created for
 * stops.
 */
public interface IOLITEAPI extends Disposeable {
}
