/*
 * Converts between SubscribeSuccess and MutableSubscribeSuccess, carrying the request ID and the
 * list of initial values.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.SubscribeSuccess;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class SubscribeSuccessAdapter extends
		XmlAdapter<MutableSubscribeSuccess, SubscribeSuccess> {

	@Override
	public SubscribeSuccess unmarshal(final MutableSubscribeSuccess v)
			throws Exception {
		return new SubscribeSuccess(v.getRequestID(), v.getInitialValues());
	}

	@Override
	public MutableSubscribeSuccess marshal(final SubscribeSuccess v)
			throws Exception {
		final MutableSubscribeSuccess mutableSubscribeSuccess = new MutableSubscribeSuccess();
		mutableSubscribeSuccess.setRequestID(v.requestID);
		// The bean's setter keeps the list reference it receives, so the bean and v share one
		// list.
		mutableSubscribeSuccess.setInitialValues(v.initialValues);
		return mutableSubscribeSuccess;
	}
}
