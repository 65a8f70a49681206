package de.syrazo.runtime.service.bus.request;

import de.syrazo.models.common.ActionParameter;
import de.syrazo.runtime.service.bus.request.jaxb.ActionRequestAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Request for the execution of an action inside the Model API.
 * 
 * @see ActionResponse
 */
@XmlJavaTypeAdapter(ActionRequestAdapter.class)
public final class ActionRequest extends ModelAPIRequest {
	/**
	 * The object query the action should be executed on. The query must comply
	 * with the object query specification.
	 */
	public final String objectQuery;

	/**
	 * The <code>@ActionName</code> of the action that shall be executed.
	 */
	public final String actionName;

	/**
	 * Model values that shall be passed to the called action.
	 *
	 * @see ActionParameter
	 */
	public final List<ActionParameter> parameters;

	/**
	 * Construct new <tt>ActionRequest</tt> for executing an action inside the
	 * Model API.
	 * <p>
	 * The <tt>actionParameters</tt> array contains the parameters the called
	 * action is supposed to have.
	 * </p>
	 * 
	 * @param requestIdentifier
	 *            unique identifier of this request
	 * @param modelIdentifier
	 *            ID of the model to address
	 * @param objectToCallQuery
	 *            address of the object to call an action on
	 * @param action
	 *            name of the action to execute
	 * @param actionParameters
	 *            array of parameters to pass to the action
	 */
	public ActionRequest(String requestIdentifier, String modelIdentifier,
			String objectToCallQuery, String action,
			ActionParameter... actionParameters) {
		// The superclass rejects a null request or model identifier. The object query and action
		// name are stored unchecked, so either may be null.
		super(requestIdentifier, modelIdentifier);

		objectQuery = objectToCallQuery;
		actionName = action;
		// A null or empty varargs array yields the shared empty list, so parameters is never null.
		if (actionParameters == null || actionParameters.length < 1) {
			parameters = Collections.emptyList();
		} else {
			// The array is copied, so later writes to the caller's array do not show up in this
			// request.
			List<ActionParameter> parametersList = new ArrayList<ActionParameter>(
					actionParameters.length);
			for (ActionParameter parameterQuery : actionParameters) {
				parametersList.add(parameterQuery);
			}
			// Null elements are kept as given; only the list itself is protected against change.
			parameters = Collections.unmodifiableList(parametersList);
		}
	}

	/**
	 * Construct new <tt>ActionRequest</tt> for executing an action inside the
	 * Model API.
	 * <p>
	 * The <tt>actionParameters</tt> list contains the parameters the called
	 * action is supposed to have.
	 * </p>
	 * 
	 * @param requestIdentifier
	 *            unique identifier of this request
	 * @param modelIdentifier
	 *            ID of the model to address
	 * @param objectToCallQuery
	 *            address of the object to call an action on
	 * @param action
	 *            name of the action to execute
	 * @param actionParameters
	 *            list of parameters to pass to the action
	 */
	public ActionRequest(String requestIdentifier, String modelIdentifier,
			String objectToCallQuery, String action,
			List<ActionParameter> actionParameters) {
		super(requestIdentifier, modelIdentifier);

		objectQuery = objectToCallQuery;
		actionName = action;
		// As with the array form, a null or empty list becomes the empty list, so parameters is
		// never null.
		if (actionParameters == null || actionParameters.isEmpty()) {
			parameters = Collections.emptyList();
		} else {
			// Unlike the array form, this is a read-only view, not a copy. Later changes the
			// caller makes to actionParameters are still visible through parameters.
			parameters = Collections.unmodifiableList(actionParameters);
		}
	}

	/**
	 * @return an array with all action parameters.
	 */
	public ActionParameter[] getParametersArray() {
		// The result is a fresh array on each call, so writing to it does not affect the request.
		return parameters.toArray(new ActionParameter[parameters.size()]);
	}
}
