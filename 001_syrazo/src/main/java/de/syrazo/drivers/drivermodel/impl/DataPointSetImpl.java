/*
 * EMF model object that holds the identifiers of a set of data points and answers data-point
 * lookups through a request processor. For the reflective eGet and eIsSet the identifier list is
 * feature 0, and getDataPoint is operation 0 for eInvoke. The processor is attached through
 * setProcessor, which also hands it the identifier list. Until then getDataPoint fails with
 * IllegalStateException.
 */
package de.syrazo.drivers.drivermodel.impl;

import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.SYRAZODriverException;
import de.syrazo.drivers.drivermodel.DataPointRequestProcessor;
import de.syrazo.drivers.drivermodel.DataPointSet;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Data Point Set</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DataPointSetImpl#getDataPointIdentifiers <em>Data Point Identifiers</em>}</li>
 * </ul>
 */
public class DataPointSetImpl extends ConcurrentEObjectImpl implements DataPointSet {

  /**
   * The cached value of the '{@link #getDataPointIdentifiers() <em>Data Point Identifiers</em>}' attribute list.
   * @see #getDataPointIdentifiers()
   */
  private final EList<String> dataPointIdentifiers = new EDataTypeUniqueEList<String>(String.class, this, 0);

  /**
   * Null until setProcessor runs; every data-point lookup goes through it.
   */
  private DataPointRequestProcessor processor;

	protected DataPointSetImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDataPointIdentifiers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 0:
				try {
					// Any failure is wrapped in InvocationTargetException, whether a
					// ClassCastException from a non-String argument, the IllegalArgumentException
					// for null or a SYRAZODriverException from the lookup.
					return getDataPoint((String)arguments.get(0));
				}
				catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// The list is created with the object and never replaced, so an empty list counts
				// as unset.
				return dataPointIdentifiers != null && !dataPointIdentifiers.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public DataPoint getDataPoint(String dataPointIdentifier) throws SYRAZODriverException {
		if (dataPointIdentifier == null) {
			throw new IllegalArgumentException("dataPointIdentifier must not be null");
		}
		// The field is read once, so the null check and the call use the same reference.
		DataPointRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		// The result comes entirely from the processor; this object keeps no data points of its
		// own.
		return processorReference.getDataPoint(dataPointIdentifier);
	}

  @Override
	public List<String> getDataPointIdentifiers() {
		return dataPointIdentifiers;
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataPointIdentifiers: ");
		result.append(dataPointIdentifiers);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return DriverModelPackage.Literals.DATA_POINT_SET;
	}

	/**
	 * There is no check for an earlier processor, so a later call replaces it and gives the list
	 * to the new one.
	 */
	void setProcessor(final DataPointRequestProcessor newProcessor) {
		if (newProcessor == null) {
			throw new IllegalArgumentException("newProcessor argument must not be null");
		}
		this.processor = newProcessor;
		// Passes the same list instance that getDataPointIdentifiers returns, not a new list.
		this.processor.setDataPointList(getDataPointIdentifiers());
	}

} //DataPointSetImpl
