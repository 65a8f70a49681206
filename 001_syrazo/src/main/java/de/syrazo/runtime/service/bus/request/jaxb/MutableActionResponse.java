/*
 * Abstract base for the action success and error beans; it adds no state.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public abstract class MutableActionResponse extends MutableModelAPIResponse {
}
