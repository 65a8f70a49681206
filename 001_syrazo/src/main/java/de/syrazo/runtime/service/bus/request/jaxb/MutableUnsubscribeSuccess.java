/*
 * JAXB bean for a successful unsubscribe; only the inherited request ID is carried.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

public final class MutableUnsubscribeSuccess extends MutableUnsubscribeResponse {

	public MutableUnsubscribeSuccess() {
	}

}
