package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.hccui.ContactWidget;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Contact Widget</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.hccui.impl.ContactWidgetImpl#getNumberOfSensors <em>Number Of Sensors</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.ContactWidgetImpl#getNumberOfSensorsOpen <em>Number Of Sensors Open</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.ContactWidgetImpl#getTemplateSmall <em>Template Small</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.ContactWidgetImpl#getTemplateMedium <em>Template Medium</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.ContactWidgetImpl#getTemplateLarge <em>Template Large</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.ContactWidgetImpl#getPlacesWithNoContact <em>Places With No Contact</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ContactWidgetImpl extends WidgetImpl implements ContactWidget {
	/**
	 * The default value of the '{@link #getNumberOfSensors() <em>Number Of Sensors</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfSensors()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMBER_OF_SENSORS_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getNumberOfSensorsOpen() <em>Number Of Sensors Open</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfSensorsOpen()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMBER_OF_SENSORS_OPEN_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getTemplateSmall() <em>Template Small</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateSmall()
	 * @generated
	 * @ordered
	 */
	protected static final String TEMPLATE_SMALL_EDEFAULT = "dashboard/templates/widgets/small/contact.tpl.html";

	/**
	 * The default value of the '{@link #getTemplateMedium() <em>Template Medium</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateMedium()
	 * @generated
	 * @ordered
	 */
	protected static final String TEMPLATE_MEDIUM_EDEFAULT = "dashboard/templates/widgets/medium/contact.tpl.html";

	/**
	 * The default value of the '{@link #getTemplateLarge() <em>Template Large</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateLarge()
	 * @generated
	 * @ordered
	 */
	protected static final String TEMPLATE_LARGE_EDEFAULT = "dashboard/templates/widgets/large/contact.tpl.html";

	/**
	 * The cached value of the '{@link #getNumberOfSensors() <em>Number Of Sensors</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfSensors()
	 * @generated
	 * @ordered
	 */
	protected int numberOfSensors = NUMBER_OF_SENSORS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNumberOfSensorsOpen() <em>Number Of Sensors Open</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfSensorsOpen()
	 * @generated
	 * @ordered
	 */
	protected int numberOfSensorsOpen = NUMBER_OF_SENSORS_OPEN_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTemplateSmall() <em>Template Small</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateSmall()
	 * @generated
	 * @ordered
	 */
	protected String templateSmall = TEMPLATE_SMALL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTemplateMedium() <em>Template Medium</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateMedium()
	 * @generated
	 * @ordered
	 */
	protected String templateMedium = TEMPLATE_MEDIUM_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTemplateLarge() <em>Template Large</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateLarge()
	 * @generated
	 * @ordered
	 */
	protected String templateLarge = TEMPLATE_LARGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPlacesWithNoContact() <em>Places With No Contact</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPlacesWithNoContact()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EList<String> placesWithNoContact = new EcoreEListReadWriteLockDecorator<>(
			new EDataTypeUniqueEList<>(String.class, this,
					12));

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ContactWidgetImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 7:
			return getNumberOfSensors();
		case 8:
			return getNumberOfSensorsOpen();
		case 9:
			return getTemplateSmall();
		case 10:
			return getTemplateMedium();
		case 11:
			return getTemplateLarge();
		case 12:
			return getPlacesWithNoContact();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 7:
			return
					numberOfSensors != NUMBER_OF_SENSORS_EDEFAULT;
		case 8:
			return
					numberOfSensorsOpen != NUMBER_OF_SENSORS_OPEN_EDEFAULT;
		case 9:
			return TEMPLATE_SMALL_EDEFAULT == null ?
					templateSmall != null :
					!TEMPLATE_SMALL_EDEFAULT.equals(templateSmall);
		case 10:
			return TEMPLATE_MEDIUM_EDEFAULT == null ?
					templateMedium != null :
					!TEMPLATE_MEDIUM_EDEFAULT.equals(templateMedium);
		case 11:
			return TEMPLATE_LARGE_EDEFAULT == null ?
					templateLarge != null :
					!TEMPLATE_LARGE_EDEFAULT.equals(templateLarge);
		case 12:
			return placesWithNoContact != null &&
					!placesWithNoContact.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 7:
			setNumberOfSensors((Integer) newValue);
			return;
		case 8:
			setNumberOfSensorsOpen((Integer) newValue);
			return;
		case 9:
			setTemplateSmall((String) newValue);
			return;
		case 10:
			setTemplateMedium((String) newValue);
			return;
		case 11:
			setTemplateLarge((String) newValue);
			return;
		case 12:
			getPlacesWithNoContact().clear();
			getPlacesWithNoContact().addAll((Collection<? extends String>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 7:
			setNumberOfSensors(NUMBER_OF_SENSORS_EDEFAULT);
			return;
		case 8:
			setNumberOfSensorsOpen(NUMBER_OF_SENSORS_OPEN_EDEFAULT);
			return;
		case 9:
			setTemplateSmall(TEMPLATE_SMALL_EDEFAULT);
			return;
		case 10:
			setTemplateMedium(TEMPLATE_MEDIUM_EDEFAULT);
			return;
		case 11:
			setTemplateLarge(TEMPLATE_LARGE_EDEFAULT);
			return;
		case 12:
			getPlacesWithNoContact().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getNumberOfSensors() {
		return numberOfSensors;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getNumberOfSensorsOpen() {
		return numberOfSensorsOpen;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Nonnull
	@Override
	public List<String> getPlacesWithNoContact() {
		return placesWithNoContact;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTemplateLarge() {
		return templateLarge;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTemplateMedium() {
		return templateMedium;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTemplateSmall() {
		return templateSmall;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNumberOfSensors(int newNumberOfSensors) {
		int oldNumberOfSensors = numberOfSensors;
		numberOfSensors = newNumberOfSensors;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldNumberOfSensors, numberOfSensors));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNumberOfSensorsOpen(int newNumberOfSensorsOpen) {
		int oldNumberOfSensorsOpen = numberOfSensorsOpen;
		numberOfSensorsOpen = newNumberOfSensorsOpen;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldNumberOfSensorsOpen, numberOfSensorsOpen));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTemplateLarge(String newTemplateLarge) {
		String oldTemplateLarge = templateLarge;
		templateLarge = newTemplateLarge;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldTemplateLarge, templateLarge));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTemplateMedium(String newTemplateMedium) {
		String oldTemplateMedium = templateMedium;
		templateMedium = newTemplateMedium;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldTemplateMedium, templateMedium));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTemplateSmall(String newTemplateSmall) {
		String oldTemplateSmall = templateSmall;
		templateSmall = newTemplateSmall;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTemplateSmall, templateSmall));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (numberOfSensors: ");
		result.append(numberOfSensors);
		result.append(", numberOfSensorsOpen: ");
		result.append(numberOfSensorsOpen);
		result.append(", templateSmall: ");
		result.append(templateSmall);
		result.append(", templateMedium: ");
		result.append(templateMedium);
		result.append(", templateLarge: ");
		result.append(templateLarge);
		result.append(", placesWithNoContact: ");
		result.append(placesWithNoContact);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.CONTACT_WIDGET;
	}

} //ContactWidgetImpl
