/*
 * Abstract base for all response beans; unlike the request base it carries no model ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public abstract class MutableModelAPIResponse extends
		MutableModelAPICommunicationObject {
}
