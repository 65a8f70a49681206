/*
 * JAXB bean for an action request, adding an object query, an action name and a list of
 * ActionParameter to the inherited request ID and model ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.models.common.ActionParameter;

import java.util.List;

public final class MutableActionRequest extends MutableModelAPIRequest {
	private String objectQuery;
	private String actionName;
	private List<ActionParameter> parameters;

	/**
	 * JAXB creates the bean through a no-argument constructor and then fills it by the setters.
	 */
	public MutableActionRequest() {
	}

	public String getObjectQuery() {
		return objectQuery;
	}

	public void setObjectQuery(String newObjectQuery) {
		objectQuery = newObjectQuery;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String newActionName) {
		actionName = newActionName;
	}

	public List<ActionParameter> getParameters() {
		return parameters;
	}

	public void setParameters(List<ActionParameter> newParameters) {
		parameters = newParameters;
	}

}
