/*
 * Holds the state of a situation widget as an EMF object: three template paths, a situation
 * identifier string and a long timestamp. These use feature IDs 7 to 11, and lower IDs are left to
 * WidgetImpl. The typed setters store a value and notify attached listeners with the old and new
 * value, and the reflective methods map the same IDs onto those setters and getters. Only the
 * small template has a non-null default, so the medium and large templates start out null and
 * count as set once they hold any string.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.hccui.SituationWidget;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SituationWidgetImpl extends WidgetImpl implements SituationWidget {
	/**
	 * Only the small template path has a default. Medium and large default to null, so a new
	 * widget has no path for those sizes until one is set.
	 */
	protected static final String TEMPLATE_SMALL_EDEFAULT = "dashboard/templates/widgets/small/situation.tpl.html";
	protected static final String TEMPLATE_MEDIUM_EDEFAULT = null;
	protected static final String TEMPLATE_LARGE_EDEFAULT = null;
	protected static final String SITUATION_IDENTIFIER_EDEFAULT = null;
	/**
	 * A timestamp of 0 is the default and counts as unset in eIsSet.
	 */
	protected static final long SITUATION_TIMESTAMP_EDEFAULT = 0L;

	protected String templateSmall = TEMPLATE_SMALL_EDEFAULT;
	protected String templateMedium = TEMPLATE_MEDIUM_EDEFAULT;
	protected String templateLarge = TEMPLATE_LARGE_EDEFAULT;
	protected String situationIdentifier = SITUATION_IDENTIFIER_EDEFAULT;
	protected long situationTimestamp = SITUATION_TIMESTAMP_EDEFAULT;

	/**
	 * The constructor is protected, so only code in this package or a subclass can create
	 * instances directly.
	 */
	protected SituationWidgetImpl() {
		super();
	}

	/**
	 * Returns the metaclass whose numbering gives this class IDs 7 to 11. These differ from
	 * MovementWidgetImpl, where 7 is the sensor count, so a feature ID has meaning only within its
	 * own class.
	 */
	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.SITUATION_WIDGET;
	}

	@Override
	public String getTemplateSmall() {
		return templateSmall;
	}

	/**
	 * Stores without comparing, so even an unchanged path produces a notification when listeners
	 * are attached. Feature ID 7 must match the eGet and eSet cases.
	 */
	@Override
	public void setTemplateSmall(String newTemplateSmall) {
		String oldTemplateSmall = templateSmall;
		templateSmall = newTemplateSmall;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTemplateSmall, templateSmall));
	}

	@Override
	public String getTemplateMedium() {
		return templateMedium;
	}

	@Override
	public void setTemplateMedium(String newTemplateMedium) {
		String oldTemplateMedium = templateMedium;
		templateMedium = newTemplateMedium;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldTemplateMedium, templateMedium));
	}

	@Override
	public String getTemplateLarge() {
		return templateLarge;
	}

	@Override
	public void setTemplateLarge(String newTemplateLarge) {
		String oldTemplateLarge = templateLarge;
		templateLarge = newTemplateLarge;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTemplateLarge, templateLarge));
	}

	@Override
	public String getSituationIdentifier() {
		return situationIdentifier;
	}

	/**
	 * Accepts any string, including null. Null equals the default, so eIsSet then reports the
	 * identifier as unset.
	 */
	@Override
	public void setSituationIdentifier(String newSituationIdentifier) {
		String oldSituationIdentifier = situationIdentifier;
		situationIdentifier = newSituationIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSituationIdentifier, situationIdentifier));
	}

	@Override
	public long getSituationTimestamp() {
		return situationTimestamp;
	}

	/**
	 * Example: moving from 0 to 1500 emits SET on feature 11 with old 0 and new 1500, and
	 * eIsSet(11) becomes true.
	 */
	@Override
	public void setSituationTimestamp(long newSituationTimestamp) {
		long oldSituationTimestamp = situationTimestamp;
		situationTimestamp = newSituationTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSituationTimestamp, situationTimestamp));
	}

	/**
	 * The timestamp is returned boxed as a Long. IDs outside 7 to 11 are resolved by WidgetImpl.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 7:
				return getTemplateSmall();
			case 8:
				return getTemplateMedium();
			case 9:
				return getTemplateLarge();
			case 10:
				return getSituationIdentifier();
			case 11:
				return getSituationTimestamp();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The timestamp case needs a Long: a null or Integer argument fails at the cast or at
	 * unboxing. Null is a valid value for the string features.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 7:
				setTemplateSmall((String)newValue);
				return;
			case 8:
				setTemplateMedium((String)newValue);
				return;
			case 9:
				setTemplateLarge((String)newValue);
				return;
			case 10:
				setSituationIdentifier((String)newValue);
				return;
			case 11:
				setSituationTimestamp((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each case resets through its setter, so listeners receive an ordinary SET back to the
	 * default. After unsetting feature 7, the small template path is restored rather than cleared
	 * to null.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 7:
				setTemplateSmall(TEMPLATE_SMALL_EDEFAULT);
				return;
			case 8:
				setTemplateMedium(TEMPLATE_MEDIUM_EDEFAULT);
				return;
			case 9:
				setTemplateLarge(TEMPLATE_LARGE_EDEFAULT);
				return;
			case 10:
				setSituationIdentifier(SITUATION_IDENTIFIER_EDEFAULT);
				return;
			case 11:
				setSituationTimestamp(SITUATION_TIMESTAMP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * For medium and large the default is null, so the null branch applies and "set" simply means
	 * non-null. For small, a null path differs from the default and reports as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 7:
				return TEMPLATE_SMALL_EDEFAULT == null ? templateSmall != null : !TEMPLATE_SMALL_EDEFAULT.equals(templateSmall);
			case 8:
				return TEMPLATE_MEDIUM_EDEFAULT == null ? templateMedium != null : !TEMPLATE_MEDIUM_EDEFAULT.equals(templateMedium);
			case 9:
				return TEMPLATE_LARGE_EDEFAULT == null ? templateLarge != null : !TEMPLATE_LARGE_EDEFAULT.equals(templateLarge);
			case 10:
				return SITUATION_IDENTIFIER_EDEFAULT == null ? situationIdentifier != null : !SITUATION_IDENTIFIER_EDEFAULT.equals(situationIdentifier);
			case 11:
				return situationTimestamp != SITUATION_TIMESTAMP_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the inherited form. Otherwise all five fields of this class are appended
	 * after the superclass text.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (templateSmall: ");
		result.append(templateSmall);
		result.append(", templateMedium: ");
		result.append(templateMedium);
		result.append(", templateLarge: ");
		result.append(templateLarge);
		result.append(", situationIdentifier: ");
		result.append(situationIdentifier);
		result.append(", situationTimestamp: ");
		result.append(situationTimestamp);
		result.append(')');
		return result.toString();
	}

}
