/*
 * Abstract base for the subscribe success, error and model event beans; it adds no state.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public abstract class MutableSubscribeResponse extends MutableModelAPIResponse {
}
