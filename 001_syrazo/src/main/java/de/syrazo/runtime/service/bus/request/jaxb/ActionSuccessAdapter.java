/*
 * Converts between ActionSuccess and its JAXB bean form MutableActionSuccess, carrying only the
 * request ID and the untyped result object.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.ActionSuccess;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class ActionSuccessAdapter extends
		XmlAdapter<MutableActionSuccess, ActionSuccess> {

	@Override
	public ActionSuccess unmarshal(final MutableActionSuccess v)
			throws Exception {
		return new ActionSuccess(v.getRequestID(), v.getResult());
	}

	@Override
	public MutableActionSuccess marshal(final ActionSuccess v) throws Exception {
		final MutableActionSuccess mutableQueryRequest = new MutableActionSuccess();
		mutableQueryRequest.setRequestID(v.requestID);
		// The result goes across as the same Object reference; no conversion happens here.
		mutableQueryRequest.setResult(v.result);
		return mutableQueryRequest;
	}
}
