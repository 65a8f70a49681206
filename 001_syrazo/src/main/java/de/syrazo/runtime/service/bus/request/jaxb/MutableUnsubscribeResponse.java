/*
 * Abstract base for the unsubscribe success and error beans; it adds no state.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public abstract class MutableUnsubscribeResponse extends
		MutableModelAPIResponse {
}
