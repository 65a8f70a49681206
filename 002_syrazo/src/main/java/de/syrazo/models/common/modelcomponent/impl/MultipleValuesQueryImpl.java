/*
 * Stores every value a query yields as an Object array, refreshing it from the initial query and
 * from subscription events.
 */
package de.syrazo.models.common.modelcomponent.impl;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.common.modelcomponent.MultipleValuesQuery;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Multiple Values Query</b></em>'.
 */
public class MultipleValuesQueryImpl extends QueryValueImpl implements MultipleValuesQuery {
    protected MultipleValuesQueryImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ModelComponentPackage.Literals.MULTIPLE_VALUES_QUERY;
    }

    private static final transient Object[] EMPTY_ARRAY = new Object[0];

    @Override
    protected final synchronized void setNewValues(List<Object> newValues) {
        // Read before the value is set, so the timestamp marks arrival. For example, [a, b]
        // becomes {a, b}, while null or an empty list yields the shared empty array and never
        // null.
        final long timestamp = System.currentTimeMillis();
        if (newValues != null && !newValues.isEmpty()) {
            setValue(newValues.toArray());
        } else {
            setValue(EMPTY_ARRAY);
        }
        setValueTimestamp(timestamp);
    }

    @Override
    protected final void performInitialQuery(final Model<Object> model) throws QueryException {
        // Runs from start after queryWhenStarted has been set.
        setNewValues(model.queryValues(queryWhenStarted));
    }
} // MultipleValuesQueryImpl
