package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.hccui.WindowWidget;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Window Widget</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.hccui.impl.WindowWidgetImpl#getNumberOfWindows <em>Number Of Windows</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.WindowWidgetImpl#getNumberOfOpenWindows <em>Number Of Open Windows</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.WindowWidgetImpl#getTemplateSmall <em>Template Small</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.WindowWidgetImpl#getTemplateMedium <em>Template Medium</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.WindowWidgetImpl#getTemplateLarge <em>Template Large</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.WindowWidgetImpl#getPlacesWithOpenWindows <em>Places With Open Windows</em>}</li>
 * </ul>
 *
 * @generated
 */
public class WindowWidgetImpl extends WidgetImpl implements
		WindowWidget {
	/**
	 * The default value of the '{@link #getNumberOfWindows() <em>Number Of Windows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfWindows()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMBER_OF_WINDOWS_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getNumberOfOpenWindows() <em>Number Of Open Windows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfOpenWindows()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMBER_OF_OPEN_WINDOWS_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getTemplateSmall() <em>Template Small</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateSmall()
	 * @generated
	 * @ordered
	 */
	protected static final String TEMPLATE_SMALL_EDEFAULT = "dashboard/templates/widgets/small/window.tpl.html";

	/**
	 * The default value of the '{@link #getTemplateMedium() <em>Template Medium</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateMedium()
	 * @generated
	 * @ordered
	 */
	protected static final String TEMPLATE_MEDIUM_EDEFAULT = "dashboard/templates/widgets/medium/window.tpl.html";

	/**
	 * The default value of the '{@link #getTemplateLarge() <em>Template Large</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateLarge()
	 * @generated
	 * @ordered
	 */
	protected static final String TEMPLATE_LARGE_EDEFAULT = "dashboard/templates/widgets/large/window.tpl.html";

	/**
	 * The cached value of the '{@link #getNumberOfWindows() <em>Number Of Windows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfWindows()
	 * @generated
	 * @ordered
	 */
	protected int numberOfWindows = NUMBER_OF_WINDOWS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNumberOfOpenWindows() <em>Number Of Open Windows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfOpenWindows()
	 * @generated
	 * @ordered
	 */
	protected int numberOfOpenWindows = NUMBER_OF_OPEN_WINDOWS_EDEFAULT;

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
	 * The cached value of the '{@link #getPlacesWithOpenWindows() <em>Places With Open Windows</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPlacesWithOpenWindows()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EList<String> placesWithOpenWindows = new EcoreEListReadWriteLockDecorator<String>(new EDataTypeUniqueEList<String>(String.class, this, 12));

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected WindowWidgetImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.WINDOW_WIDGET;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getNumberOfWindows() {
		return numberOfWindows;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNumberOfWindows(int newNumberOfWindows) {
		int oldNumberOfWindows = numberOfWindows;
		numberOfWindows = newNumberOfWindows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldNumberOfWindows, numberOfWindows));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getNumberOfOpenWindows() {
		return numberOfOpenWindows;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNumberOfOpenWindows(int newNumberOfOpenWindows) {
		int oldNumberOfOpenWindows = numberOfOpenWindows;
		numberOfOpenWindows = newNumberOfOpenWindows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldNumberOfOpenWindows, numberOfOpenWindows));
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
	public void setTemplateSmall(String newTemplateSmall) {
		String oldTemplateSmall = templateSmall;
		templateSmall = newTemplateSmall;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTemplateSmall, templateSmall));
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
	public void setTemplateMedium(String newTemplateMedium) {
		String oldTemplateMedium = templateMedium;
		templateMedium = newTemplateMedium;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldTemplateMedium, templateMedium));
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
	public void setTemplateLarge(String newTemplateLarge) {
		String oldTemplateLarge = templateLarge;
		templateLarge = newTemplateLarge;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldTemplateLarge, templateLarge));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	@Nonnull
	public List<String> getPlacesWithOpenWindows() {
		return placesWithOpenWindows;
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
			return getNumberOfWindows();
		case 8:
			return getNumberOfOpenWindows();
		case 9:
			return getTemplateSmall();
		case 10:
			return getTemplateMedium();
		case 11:
			return getTemplateLarge();
		case 12:
			return getPlacesWithOpenWindows();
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
			return numberOfWindows != NUMBER_OF_WINDOWS_EDEFAULT;
		case 8:
			return numberOfOpenWindows != NUMBER_OF_OPEN_WINDOWS_EDEFAULT;
		case 9:
			return TEMPLATE_SMALL_EDEFAULT == null ? templateSmall != null : !TEMPLATE_SMALL_EDEFAULT.equals(templateSmall);
		case 10:
			return TEMPLATE_MEDIUM_EDEFAULT == null ? templateMedium != null : !TEMPLATE_MEDIUM_EDEFAULT.equals(templateMedium);
		case 11:
			return TEMPLATE_LARGE_EDEFAULT == null ? templateLarge != null : !TEMPLATE_LARGE_EDEFAULT.equals(templateLarge);
		case 12:
			return placesWithOpenWindows != null && !placesWithOpenWindows.isEmpty();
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
			setNumberOfWindows((Integer)newValue);
			return;
		case 8:
			setNumberOfOpenWindows((Integer)newValue);
			return;
		case 9:
			setTemplateSmall((String)newValue);
			return;
		case 10:
			setTemplateMedium((String)newValue);
			return;
		case 11:
			setTemplateLarge((String)newValue);
			return;
		case 12:
			getPlacesWithOpenWindows().clear();
			getPlacesWithOpenWindows().addAll((Collection<? extends String>)newValue);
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
			setNumberOfWindows(NUMBER_OF_WINDOWS_EDEFAULT);
			return;
		case 8:
			setNumberOfOpenWindows(NUMBER_OF_OPEN_WINDOWS_EDEFAULT);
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
			getPlacesWithOpenWindows().clear();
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
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (numberOfWindows: ");
		result.append(numberOfWindows);
		result.append(", numberOfOpenWindows: ");
		result.append(numberOfOpenWindows);
		result.append(", templateSmall: ");
		result.append(templateSmall);
		result.append(", templateMedium: ");
		result.append(templateMedium);
		result.append(", templateLarge: ");
		result.append(templateLarge);
		result.append(", placesWithOpenWindows: ");
		result.append(placesWithOpenWindows);
		result.append(')');
		return result.toString();
	}

} //WindowWidgetImpl
