/*
 * Implements a window element in an EMF model with five features beyond the inherited ones: a
 * source Place that contains it (14), a target Place referenced without containment and resolved
 * lazily from proxies (15), a span Vector that the window itself contains (16), a resolving list
 * of blind Devices (17) and a name (18). Typed accessors and the reflective eGet, eSet, eIsSet and
 * eUnset switches map onto the same fields. Changes to the two containment relations go through
 * inverse add and remove calls, so the Place's window list and the span's container pointer stay
 * consistent. The environment is derived through the source place rather than stored.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Vector;
import de.syrazo.models.environment.Window;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class WindowImpl extends ElementWithPositionImpl implements Window {

	protected static final String WINDOW_NAME_EDEFAULT = null;

	/**
	 * A plain reference: setTarget does no inverse bookkeeping, and the field may hold an
	 * unresolved proxy until getTarget replaces it.
	 */
	private Place target;
	private Vector span;
	/**
	 * Bound to feature 17, so edits to the list emit notifications from this window. It resolves
	 * proxies on access and does not contain the devices.
	 */
	private final EList<Device> blinds = new EObjectResolvingEList<>(Device.class, this, 17);
	protected String windowName = WINDOW_NAME_EDEFAULT;

	protected WindowImpl() {
		super();
	}

	/**
	 * Returns the field as stored, possibly a proxy; eGet uses it when resolution is not
	 * requested.
	 */
	public Place basicGetTarget() {
		return target;
	}

	/**
	 * Records the container only; the Place side must be updated by the caller.
	 */
	public NotificationChain basicSetSource(Place newSource, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newSource, 14, msgs);
		return msgs;
	}

	/**
	 * Swaps the field and adds the SET notification to the chain instead of firing it, so setSpan
	 * can dispatch it together with the inverse removal and inverse add notifications.
	 */
	public NotificationChain basicSetSpan(Vector newSpan, NotificationChain msgs) {
		Vector oldSpan = span;
		span = newSpan;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldSpan, newSpan);
			if (msgs == null) msgs = notification;
			else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 14 :
				// Place feature 13 is the list of windows it contains. It must be updated when the
				// window leaves its source.
				return eInternalContainer().eInverseRemove(this, 13, Place.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 14 :
				return getSource();
			case 15 :
				if (resolve) return getTarget();
				return basicGetTarget();
			case 16 :
				return getSpan();
			case 17 :
				return getBlinds();
			case 18 :
				return getWindowName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14 :
				if (eInternalContainer() != null) {
					msgs = eBasicRemoveFromContainer(msgs);
				}
				return basicSetSource((Place) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14 :
				return basicSetSource(null, msgs);
			// Reached when the contained span object detaches itself from this window, for example
			// when it is moved elsewhere; only the field is cleared.
			case 16 :
				return basicSetSpan(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14 :
				return getSource() != null;
			case 15 :
				return target != null;
			case 16 :
				return span != null;
			case 17 :
				// An empty blinds list counts as unset.
				return blinds != null && !blinds.isEmpty();
			case 18 :
				return WINDOW_NAME_EDEFAULT == null ? windowName != null : !WINDOW_NAME_EDEFAULT.equals(windowName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14 :
				setSource((Place) newValue);
				return;
			case 15 :
				setTarget((Place) newValue);
				return;
			case 16 :
				setSpan((Vector) newValue);
				return;
			case 17 :
				// Replaces the whole list content with the given collection, keeping its order.
				getBlinds().clear();
				getBlinds().addAll((Collection<? extends Device>) newValue);
				return;
			case 18 :
				setWindowName((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14 :
				setSource((Place) null);
				return;
			case 15 :
				setTarget((Place) null);
				return;
			case 16 :
				setSpan((Vector) null);
				return;
			case 17 :
				getBlinds().clear();
				return;
			case 18 :
				setWindowName(WINDOW_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public EList<Device> getBlinds() {
		return blinds;
	}

	@Override
	public Environment getEnvironment() {
		// Not stored: a window without a source place has no environment; otherwise it is whatever
		// that place reports.
		Place sourcePlace = getSource();
		if (sourcePlace != null) return sourcePlace.getEnvironment();
		return null;
	}

	@Override
	public Place getSource() {
		if (eContainerFeatureID() != 14) return null;
		return (Place) eInternalContainer();
	}

	@Override
	public Vector getSpan() {
		return span;
	}

	@Override
	public Place getTarget() {
		// Lazy proxy resolution: the resolved object replaces the proxy in the field, and a
		// RESOLVE notification is sent only when resolution actually produced a different object.
		if (target != null && target.eIsProxy()) {
			InternalEObject oldTarget = (InternalEObject) target;
			target = (Place) eResolveProxy(oldTarget);
			if (target != oldTarget) {
				if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, 15, oldTarget, target));
			}
		}
		return target;
	}

	@Override
	public String getWindowName() {
		return windowName;
	}

	@Override
	public void setSource(Place newSource) {
		// The window moves when the new place differs from the current container, or when the
		// current container holds the window under a feature other than 14. Otherwise only a touch
		// notification is sent.
		if (newSource != eInternalContainer() || (eContainerFeatureID() != 14 && newSource != null)) {
			if (EcoreUtil.isAncestor(this, newSource)) throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leave the old container first, then let the new Place add this window to its feature
			// 13, record the container, and dispatch the chained notifications together.
			if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
			if (newSource != null) msgs = ((InternalEObject) newSource).eInverseAdd(this, 13, Place.class, msgs);
			msgs = basicSetSource(newSource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 14, newSource, newSource));
	}

	@Override
	public void setSpan(Vector newSpan) {
		// Identity comparison: setting the same Vector again only sends a touch notification.
		if (newSpan != span) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus 16 marks span as a one-way containment with no named
			// inverse. The old span is released before the new one is adopted.
			if (span != null) msgs = ((InternalEObject) span).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
			if (newSpan != null) msgs = ((InternalEObject) newSpan).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
			msgs = basicSetSpan(newSpan, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 16, newSpan, newSpan));
	}

	@Override
	public void setTarget(Place newTarget) {
		Place oldTarget = target;
		// No inverse update: the target Place is not told that it is referenced.
		target = newTarget;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 15, oldTarget, target));
	}

	@Override
	public void setWindowName(String newWindowName) {
		String oldWindowName = windowName;
		windowName = newWindowName;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 18, oldWindowName, windowName));
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (windowName: ");
		result.append(windowName);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return EnvironmentPackage.Literals.WINDOW;
	}

}
