/*
 * Converts between ActionError and its JAXB bean form MutableActionError, copying request ID,
 * error text and error code in each direction.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.ActionError;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class ActionErrorAdapter extends
		XmlAdapter<MutableActionError, ActionError> {

	@Override
	public ActionError unmarshal(final MutableActionError v) throws Exception {
		// An errorCode never set on the bean reaches the constructor as 0, the int default, and
		// unset strings as null.
		return new ActionError(v.getRequestID(), v.getError(), v.getErrorCode());
	}

	@Override
	public MutableActionError marshal(final ActionError v) throws Exception {
		final MutableActionError mutableActionError = new MutableActionError();
		mutableActionError.setRequestID(v.requestID);
		mutableActionError.setError(v.error);
		mutableActionError.setErrorCode(v.errorCode);
		return mutableActionError;
	}
}
