/*
 * Converts between ActionRequest and its JAXB bean form MutableActionRequest, moving request ID,
 * model ID, object query, action name and parameter list in each direction.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.ActionRequest;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class ActionRequestAdapter extends
		XmlAdapter<MutableActionRequest, ActionRequest> {

	@Override
	public ActionRequest unmarshal(final MutableActionRequest v)
			throws Exception {
		return new ActionRequest(v.getRequestID(), v.getModelID(),
				v.getObjectQuery(), v.getActionName(), v.getParameters());
	}

	@Override
	public MutableActionRequest marshal(final ActionRequest v) throws Exception {
		final MutableActionRequest mutableActionRequest = new MutableActionRequest();
		mutableActionRequest.setRequestID(v.requestID);
		mutableActionRequest.setModelID(v.modelID);
		mutableActionRequest.setActionName(v.actionName);
		mutableActionRequest.setObjectQuery(v.objectQuery);
		// The bean's setter keeps the list reference it is given, so after this call the bean and
		// v share one list object.
		mutableActionRequest.setParameters(v.parameters);
		return mutableActionRequest;
	}
}
