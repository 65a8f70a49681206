/*
 * Binds a query to one value: from each list the model delivers, only the first element is stored.
 * Actions can be run against the query captured at start.
 */
package de.syrazo.models.common.modelcomponent.impl;

import de.syrazo.models.common.ActionParameter;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.exception.ExecuteException;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.common.modelcomponent.SingleValueQuery;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Single Value Query</b></em>'.
 */
public class SingleValueQueryImpl extends QueryValueImpl implements SingleValueQuery {
	protected SingleValueQueryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelComponentPackage.Literals.SINGLE_VALUE_QUERY;
	}

	/**
	 * The started check runs before argument validation. A null or an empty parameter list both
	 * use the two-argument execute; otherwise the list is copied into an array, so [p1, p2]
	 * becomes {p1, p2}.
	 */
	@Override
	public final Object executeAction(final String actionName, final List<ActionParameter> parameters)
            throws ExecuteException {
		assertStarted();

	    if (actionName == null) {
            throw new IllegalArgumentException("actionName argument must not be null");
        }

		if (parameters != null && !parameters.isEmpty()) {
            final ActionParameter[] parametersArray = new ActionParameter[parameters.size()];
            parameters.toArray(parametersArray);
            return getModel().execute(queryWhenStarted, actionName, parametersArray);
        } else {
            return getModel().execute(queryWhenStarted, actionName);
        }
	}

	/**
	 * Operation 0 maps to executeAction with the first two arguments. Any throwable, including a
	 * ClassCastException from those casts, is wrapped in InvocationTargetException.
	 */
	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 0:
				try {
					return executeAction((String) arguments.get(0), (List<ActionParameter>) arguments.get(1));
				}
				catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
		}
		return super.eInvoke(operationID, arguments);
	}

    @Override
    protected final void performInitialQuery(final Model<Object> model) throws QueryException {
        setNewValue(model.queryValue(queryWhenStarted));
    }

    /**
     * The timestamp is read before setValue, so it marks when the value arrived rather than when
     * notified listeners returned.
     */
    private void setNewValue(final Object newValue) {
        final long timestamp = System.currentTimeMillis();
        setValue(newValue);
        setValueTimestamp(timestamp);
    }

    @Override
    protected final synchronized void setNewValues(final List<Object> newValues) {
        // Only the first element counts, so [5, 6] stores 5; a null or empty list stores null with
        // a fresh timestamp.
        if (newValues != null && !newValues.isEmpty()) {
            setNewValue(newValues.get(0));
        } else {
            setNewValue(null);
        }
    }
} // SingleValueQueryImpl
