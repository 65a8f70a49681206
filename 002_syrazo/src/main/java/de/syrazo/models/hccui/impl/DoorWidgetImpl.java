package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.hccui.DoorWidget;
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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Door Widget</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.syrazo.models.hccui.impl.DoorWidgetImpl#getNumberOfDoors <em>Number Of Doors</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.DoorWidgetImpl#getNumberOfOpenDoors <em>Number Of Open Doors</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.DoorWidgetImpl#getTemplateSmall <em>Template Small</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.DoorWidgetImpl#getTemplateMedium <em>Template Medium</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.DoorWidgetImpl#getTemplateLarge <em>Template Large</em>}</li>
 * <li>{@link de.syrazo.models.hccui.impl.DoorWidgetImpl#getPlacesWithOpenDoors <em>Places With Open Doors</em>}</li>
 * </ul>
 * </p>
 */
public class DoorWidgetImpl extends WidgetImpl implements DoorWidget {

	/**
	 * The default value of the '{@link #getNumberOfDoors() <em>Number Of Doors</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfDoors()
	 * @ordered
	 */
	protected static final int NUMBER_OF_DOORS_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getNumberOfOpenDoors()
	 * <em>Number Of Open Doors</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfOpenDoors()
	 * @ordered
	 */
	protected static final int NUMBER_OF_OPEN_DOORS_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getTemplateSmall() <em>Template Small</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateSmall()
	 * @ordered
	 */
	protected static final String TEMPLATE_SMALL_EDEFAULT = "dashboard/templates/widgets/small/door.tpl.html";

	/**
	 * The default value of the '{@link #getTemplateMedium() <em>Template Medium</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateMedium()
	 * @ordered
	 */
	protected static final String TEMPLATE_MEDIUM_EDEFAULT = "dashboard/templates/widgets/medium/door.tpl.html";

	/**
	 * The default value of the '{@link #getTemplateLarge() <em>Template Large</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateLarge()
	 * @ordered
	 */
	protected static final String TEMPLATE_LARGE_EDEFAULT = "dashboard/templates/widgets/large/door.tpl.html";

	/**
	 * The cached value of the '{@link #getNumberOfDoors() <em>Number Of Doors</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfDoors()
	 * @ordered
	 */
	protected int numberOfDoors = NUMBER_OF_DOORS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNumberOfOpenDoors() <em>Number Of Open Doors</em>}'
	 * attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfOpenDoors()
	 * @ordered
	 */
	protected int numberOfOpenDoors = NUMBER_OF_OPEN_DOORS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTemplateSmall() <em>Template Small</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateSmall()
	 * @ordered
	 */
	protected String templateSmall = TEMPLATE_SMALL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTemplateMedium() <em>Template Medium</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateMedium()
	 * @ordered
	 */
	protected String templateMedium = TEMPLATE_MEDIUM_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTemplateLarge() <em>Template Large</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateLarge()
	 * @ordered
	 */
	protected String templateLarge = TEMPLATE_LARGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPlacesWithOpenDoors() <em>Places With Open Doors</em>}'
	 * attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPlacesWithOpenDoors()
	 * @ordered
	 */
	@Nonnull
	private final EList<String> placesWithOpenDoors = new EcoreEListReadWriteLockDecorator<String>(
			new EDataTypeUniqueEList<>(String.class, this, 12));

	/**
	 * <!-- begin-user-doc --> Constructs a new EMF object. <!-- end-user-doc -->
	 */
	protected DoorWidgetImpl() {
		super();
	}

	/**
	 * IDs 7 to 12 are this class's own features, and all others go to WidgetImpl. The list at ID
	 * 12 was created with the same number, so its change notices carry that ID too.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 7:
			return getNumberOfDoors();
		case 8:
			return getNumberOfOpenDoors();
		case 9:
			return getTemplateSmall();
		case 10:
			return getTemplateMedium();
		case 11:
			return getTemplateLarge();
		case 12:
			return getPlacesWithOpenDoors();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 7:
			// Zero is the default for both counts, so a count explicitly set to 0 reads as unset.
			return numberOfDoors != NUMBER_OF_DOORS_EDEFAULT;
		case 8:
			return numberOfOpenDoors != NUMBER_OF_OPEN_DOORS_EDEFAULT;
		case 9:
			// The template defaults are non-null paths, so a template counts as set whenever it
			// differs from its default path, including when it is null. eUnset restores the path.
			return TEMPLATE_SMALL_EDEFAULT == null ? templateSmall != null : !TEMPLATE_SMALL_EDEFAULT
					.equals(templateSmall);
		case 10:
			return TEMPLATE_MEDIUM_EDEFAULT == null ? templateMedium != null : !TEMPLATE_MEDIUM_EDEFAULT
					.equals(templateMedium);
		case 11:
			return TEMPLATE_LARGE_EDEFAULT == null ? templateLarge != null : !TEMPLATE_LARGE_EDEFAULT
					.equals(templateLarge);
		case 12:
			// The list is created once and never replaced, so an empty list counts as unset.
			return placesWithOpenDoors != null && !placesWithOpenDoors.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 7:
			// Values are unboxed from Integer, so null throws NullPointerException.
			setNumberOfDoors((Integer) newValue);
			return;
		case 8:
			setNumberOfOpenDoors((Integer) newValue);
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
			// The whole list is replaced in two calls, so it is briefly empty between them.
			// newValue must be a Collection of strings. The list is unique, so a repeated string
			// is kept only once.
			getPlacesWithOpenDoors().clear();
			getPlacesWithOpenDoors().addAll((Collection<? extends String>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 7:
			setNumberOfDoors(NUMBER_OF_DOORS_EDEFAULT);
			return;
		case 8:
			setNumberOfOpenDoors(NUMBER_OF_OPEN_DOORS_EDEFAULT);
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
			// Only the contents are cleared; the list object itself stays.
			getPlacesWithOpenDoors().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public int getNumberOfDoors() {
		return numberOfDoors;
	}

	@Override
	public int getNumberOfOpenDoors() {
		return numberOfOpenDoors;
	}

	/**
	 * Returns the live list, not a copy, so callers edit the widget's state directly.
	 */
	@Override
	@Nonnull
	public List<String> getPlacesWithOpenDoors() {
		return placesWithOpenDoors;
	}

	@Override
	public String getTemplateLarge() {
		return templateLarge;
	}

	@Override
	public String getTemplateMedium() {
		return templateMedium;
	}

	@Override
	public String getTemplateSmall() {
		return templateSmall;
	}

	@Override
	public void setNumberOfDoors(int newNumberOfDoors) {
		int oldNumberOfDoors = numberOfDoors;
		numberOfDoors = newNumberOfDoors;
		if (eNotificationRequired()) {
			// A notice goes out only when eNotificationRequired() is true, and it is sent even if
			// the count did not change.
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldNumberOfDoors, numberOfDoors));
		}
	}

	@Override
	public void setNumberOfOpenDoors(int newNumberOfOpenDoors) {
		int oldNumberOfOpenDoors = numberOfOpenDoors;
		numberOfOpenDoors = newNumberOfOpenDoors;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldNumberOfOpenDoors, numberOfOpenDoors));
		}
	}

	/**
	 * Null is accepted for a template and then counts as set, because the default is a path.
	 */
	@Override
	public void setTemplateLarge(String newTemplateLarge) {
		String oldTemplateLarge = templateLarge;
		templateLarge = newTemplateLarge;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldTemplateLarge, templateLarge));
		}
	}

	@Override
	public void setTemplateMedium(String newTemplateMedium) {
		String oldTemplateMedium = templateMedium;
		templateMedium = newTemplateMedium;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldTemplateMedium, templateMedium));
		}
	}

	@Override
	public void setTemplateSmall(String newTemplateSmall) {
		String oldTemplateSmall = templateSmall;
		templateSmall = newTemplateSmall;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTemplateSmall, templateSmall));
		}
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form.
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (numberOfDoors: ");
		result.append(numberOfDoors);
		result.append(", numberOfOpenDoors: ");
		result.append(numberOfOpenDoors);
		result.append(", templateSmall: ");
		result.append(templateSmall);
		result.append(", templateMedium: ");
		result.append(templateMedium);
		result.append(", templateLarge: ");
		result.append(templateLarge);
		result.append(", placesWithOpenDoors: ");
		result.append(placesWithOpenDoors);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.DOOR_WIDGET;
	}

}
