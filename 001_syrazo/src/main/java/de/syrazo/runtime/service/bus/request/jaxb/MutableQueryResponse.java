/*
 * Abstract base for the query success and error beans; it adds no state.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public abstract class MutableQueryResponse extends MutableModelAPIResponse {
}
