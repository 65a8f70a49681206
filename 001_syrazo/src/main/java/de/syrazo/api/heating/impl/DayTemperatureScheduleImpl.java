package de.syrazo.api.heating.impl;

import de.syrazo.api.heating.DayTemperatureSchedule;
import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Day Temperature Schedule</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH00m00 <em>H00m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH00m15 <em>H00m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH00m30 <em>H00m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH00m45 <em>H00m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH01m00 <em>H01m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH01m15 <em>H01m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH01m30 <em>H01m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH01m45 <em>H01m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH02m00 <em>H02m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH02m15 <em>H02m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH02m30 <em>H02m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH02m45 <em>H02m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH03m00 <em>H03m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH03m15 <em>H03m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH03m30 <em>H03m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH03m45 <em>H03m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH04m00 <em>H04m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH04m15 <em>H04m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH04m30 <em>H04m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH04m45 <em>H04m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH05m00 <em>H05m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH05m15 <em>H05m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH05m30 <em>H05m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH05m45 <em>H05m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH06m00 <em>H06m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH06m15 <em>H06m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH06m30 <em>H06m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH06m45 <em>H06m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH07m00 <em>H07m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH07m15 <em>H07m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH07m30 <em>H07m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH07m45 <em>H07m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH08m00 <em>H08m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH08m15 <em>H08m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH08m30 <em>H08m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH08m45 <em>H08m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH09m00 <em>H09m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH09m15 <em>H09m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH09m30 <em>H09m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH09m45 <em>H09m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH10m00 <em>H10m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH10m15 <em>H10m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH10m30 <em>H10m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH10m45 <em>H10m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH11m00 <em>H11m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH11m15 <em>H11m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH11m30 <em>H11m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH11m45 <em>H11m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH12m00 <em>H12m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH12m15 <em>H12m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH12m30 <em>H12m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH12m45 <em>H12m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH13m00 <em>H13m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH13m15 <em>H13m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH13m30 <em>H13m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH13m45 <em>H13m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH14m00 <em>H14m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH14m15 <em>H14m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH14m30 <em>H14m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH14m45 <em>H14m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH15m00 <em>H15m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH15m15 <em>H15m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH15m30 <em>H15m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH15m45 <em>H15m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH16m00 <em>H16m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH16m15 <em>H16m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH16m30 <em>H16m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH16m45 <em>H16m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH17m00 <em>H17m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH17m15 <em>H17m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH17m30 <em>H17m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH17m45 <em>H17m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH18m00 <em>H18m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH18m15 <em>H18m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH18m30 <em>H18m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH18m45 <em>H18m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH19m00 <em>H19m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH19m15 <em>H19m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH19m30 <em>H19m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH19m45 <em>H19m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH20m00 <em>H20m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH20m15 <em>H20m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH20m30 <em>H20m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH20m45 <em>H20m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH21m00 <em>H21m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH21m15 <em>H21m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH21m30 <em>H21m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH21m45 <em>H21m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH22m00 <em>H22m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH22m15 <em>H22m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH22m30 <em>H22m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH22m45 <em>H22m45</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH23m00 <em>H23m00</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH23m15 <em>H23m15</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH23m30 <em>H23m30</em>}</li>
 *   <li>{@link de.syrazo.api.heating.impl.DayTemperatureScheduleImpl#getH23m45 <em>H23m45</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DayTemperatureScheduleImpl extends ConcurrentEObjectImpl implements DayTemperatureSchedule {
	/**
	 * The default value of the '{@link #getH00m00() <em>H00m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH00m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H00M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH00m00() <em>H00m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH00m00()
	 * @generated
	 * @ordered
	 */
	protected String h00m00 = H00M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH00m15() <em>H00m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH00m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H00M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH00m15() <em>H00m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH00m15()
	 * @generated
	 * @ordered
	 */
	protected String h00m15 = H00M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH00m30() <em>H00m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH00m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H00M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH00m30() <em>H00m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH00m30()
	 * @generated
	 * @ordered
	 */
	protected String h00m30 = H00M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH00m45() <em>H00m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH00m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H00M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH00m45() <em>H00m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH00m45()
	 * @generated
	 * @ordered
	 */
	protected String h00m45 = H00M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH01m00() <em>H01m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH01m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H01M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH01m00() <em>H01m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH01m00()
	 * @generated
	 * @ordered
	 */
	protected String h01m00 = H01M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH01m15() <em>H01m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH01m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H01M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH01m15() <em>H01m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH01m15()
	 * @generated
	 * @ordered
	 */
	protected String h01m15 = H01M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH01m30() <em>H01m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH01m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H01M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH01m30() <em>H01m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH01m30()
	 * @generated
	 * @ordered
	 */
	protected String h01m30 = H01M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH01m45() <em>H01m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH01m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H01M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH01m45() <em>H01m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH01m45()
	 * @generated
	 * @ordered
	 */
	protected String h01m45 = H01M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH02m00() <em>H02m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH02m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H02M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH02m00() <em>H02m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH02m00()
	 * @generated
	 * @ordered
	 */
	protected String h02m00 = H02M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH02m15() <em>H02m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH02m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H02M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH02m15() <em>H02m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH02m15()
	 * @generated
	 * @ordered
	 */
	protected String h02m15 = H02M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH02m30() <em>H02m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH02m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H02M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH02m30() <em>H02m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH02m30()
	 * @generated
	 * @ordered
	 */
	protected String h02m30 = H02M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH02m45() <em>H02m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH02m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H02M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH02m45() <em>H02m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH02m45()
	 * @generated
	 * @ordered
	 */
	protected String h02m45 = H02M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH03m00() <em>H03m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH03m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H03M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH03m00() <em>H03m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH03m00()
	 * @generated
	 * @ordered
	 */
	protected String h03m00 = H03M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH03m15() <em>H03m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH03m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H03M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH03m15() <em>H03m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH03m15()
	 * @generated
	 * @ordered
	 */
	protected String h03m15 = H03M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH03m30() <em>H03m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH03m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H03M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH03m30() <em>H03m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH03m30()
	 * @generated
	 * @ordered
	 */
	protected String h03m30 = H03M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH03m45() <em>H03m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH03m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H03M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH03m45() <em>H03m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH03m45()
	 * @generated
	 * @ordered
	 */
	protected String h03m45 = H03M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH04m00() <em>H04m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH04m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H04M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH04m00() <em>H04m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH04m00()
	 * @generated
	 * @ordered
	 */
	protected String h04m00 = H04M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH04m15() <em>H04m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH04m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H04M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH04m15() <em>H04m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH04m15()
	 * @generated
	 * @ordered
	 */
	protected String h04m15 = H04M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH04m30() <em>H04m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH04m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H04M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH04m30() <em>H04m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH04m30()
	 * @generated
	 * @ordered
	 */
	protected String h04m30 = H04M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH04m45() <em>H04m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH04m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H04M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH04m45() <em>H04m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH04m45()
	 * @generated
	 * @ordered
	 */
	protected String h04m45 = H04M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH05m00() <em>H05m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH05m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H05M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH05m00() <em>H05m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH05m00()
	 * @generated
	 * @ordered
	 */
	protected String h05m00 = H05M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH05m15() <em>H05m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH05m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H05M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH05m15() <em>H05m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH05m15()
	 * @generated
	 * @ordered
	 */
	protected String h05m15 = H05M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH05m30() <em>H05m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH05m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H05M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH05m30() <em>H05m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH05m30()
	 * @generated
	 * @ordered
	 */
	protected String h05m30 = H05M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH05m45() <em>H05m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH05m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H05M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH05m45() <em>H05m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH05m45()
	 * @generated
	 * @ordered
	 */
	protected String h05m45 = H05M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH06m00() <em>H06m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH06m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H06M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH06m00() <em>H06m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH06m00()
	 * @generated
	 * @ordered
	 */
	protected String h06m00 = H06M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH06m15() <em>H06m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH06m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H06M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH06m15() <em>H06m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH06m15()
	 * @generated
	 * @ordered
	 */
	protected String h06m15 = H06M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH06m30() <em>H06m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH06m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H06M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH06m30() <em>H06m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH06m30()
	 * @generated
	 * @ordered
	 */
	protected String h06m30 = H06M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH06m45() <em>H06m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH06m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H06M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH06m45() <em>H06m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH06m45()
	 * @generated
	 * @ordered
	 */
	protected String h06m45 = H06M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH07m00() <em>H07m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH07m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H07M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH07m00() <em>H07m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH07m00()
	 * @generated
	 * @ordered
	 */
	protected String h07m00 = H07M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH07m15() <em>H07m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH07m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H07M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH07m15() <em>H07m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH07m15()
	 * @generated
	 * @ordered
	 */
	protected String h07m15 = H07M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH07m30() <em>H07m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH07m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H07M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH07m30() <em>H07m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH07m30()
	 * @generated
	 * @ordered
	 */
	protected String h07m30 = H07M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH07m45() <em>H07m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH07m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H07M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH07m45() <em>H07m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH07m45()
	 * @generated
	 * @ordered
	 */
	protected String h07m45 = H07M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH08m00() <em>H08m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH08m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H08M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH08m00() <em>H08m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH08m00()
	 * @generated
	 * @ordered
	 */
	protected String h08m00 = H08M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH08m15() <em>H08m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH08m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H08M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH08m15() <em>H08m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH08m15()
	 * @generated
	 * @ordered
	 */
	protected String h08m15 = H08M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH08m30() <em>H08m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH08m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H08M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH08m30() <em>H08m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH08m30()
	 * @generated
	 * @ordered
	 */
	protected String h08m30 = H08M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH08m45() <em>H08m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH08m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H08M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH08m45() <em>H08m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH08m45()
	 * @generated
	 * @ordered
	 */
	protected String h08m45 = H08M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH09m00() <em>H09m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH09m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H09M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH09m00() <em>H09m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH09m00()
	 * @generated
	 * @ordered
	 */
	protected String h09m00 = H09M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH09m15() <em>H09m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH09m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H09M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH09m15() <em>H09m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH09m15()
	 * @generated
	 * @ordered
	 */
	protected String h09m15 = H09M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH09m30() <em>H09m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH09m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H09M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH09m30() <em>H09m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH09m30()
	 * @generated
	 * @ordered
	 */
	protected String h09m30 = H09M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH09m45() <em>H09m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH09m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H09M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH09m45() <em>H09m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH09m45()
	 * @generated
	 * @ordered
	 */
	protected String h09m45 = H09M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH10m00() <em>H10m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH10m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H10M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH10m00() <em>H10m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH10m00()
	 * @generated
	 * @ordered
	 */
	protected String h10m00 = H10M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH10m15() <em>H10m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH10m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H10M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH10m15() <em>H10m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH10m15()
	 * @generated
	 * @ordered
	 */
	protected String h10m15 = H10M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH10m30() <em>H10m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH10m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H10M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH10m30() <em>H10m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH10m30()
	 * @generated
	 * @ordered
	 */
	protected String h10m30 = H10M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH10m45() <em>H10m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH10m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H10M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH10m45() <em>H10m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH10m45()
	 * @generated
	 * @ordered
	 */
	protected String h10m45 = H10M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH11m00() <em>H11m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH11m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H11M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH11m00() <em>H11m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH11m00()
	 * @generated
	 * @ordered
	 */
	protected String h11m00 = H11M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH11m15() <em>H11m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH11m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H11M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH11m15() <em>H11m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH11m15()
	 * @generated
	 * @ordered
	 */
	protected String h11m15 = H11M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH11m30() <em>H11m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH11m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H11M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH11m30() <em>H11m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH11m30()
	 * @generated
	 * @ordered
	 */
	protected String h11m30 = H11M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH11m45() <em>H11m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH11m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H11M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH11m45() <em>H11m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH11m45()
	 * @generated
	 * @ordered
	 */
	protected String h11m45 = H11M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH12m00() <em>H12m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH12m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H12M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH12m00() <em>H12m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH12m00()
	 * @generated
	 * @ordered
	 */
	protected String h12m00 = H12M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH12m15() <em>H12m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH12m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H12M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH12m15() <em>H12m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH12m15()
	 * @generated
	 * @ordered
	 */
	protected String h12m15 = H12M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH12m30() <em>H12m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH12m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H12M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH12m30() <em>H12m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH12m30()
	 * @generated
	 * @ordered
	 */
	protected String h12m30 = H12M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH12m45() <em>H12m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH12m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H12M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH12m45() <em>H12m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH12m45()
	 * @generated
	 * @ordered
	 */
	protected String h12m45 = H12M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH13m00() <em>H13m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH13m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H13M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH13m00() <em>H13m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH13m00()
	 * @generated
	 * @ordered
	 */
	protected String h13m00 = H13M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH13m15() <em>H13m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH13m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H13M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH13m15() <em>H13m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH13m15()
	 * @generated
	 * @ordered
	 */
	protected String h13m15 = H13M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH13m30() <em>H13m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH13m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H13M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH13m30() <em>H13m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH13m30()
	 * @generated
	 * @ordered
	 */
	protected String h13m30 = H13M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH13m45() <em>H13m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH13m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H13M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH13m45() <em>H13m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH13m45()
	 * @generated
	 * @ordered
	 */
	protected String h13m45 = H13M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH14m00() <em>H14m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH14m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H14M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH14m00() <em>H14m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH14m00()
	 * @generated
	 * @ordered
	 */
	protected String h14m00 = H14M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH14m15() <em>H14m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH14m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H14M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH14m15() <em>H14m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH14m15()
	 * @generated
	 * @ordered
	 */
	protected String h14m15 = H14M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH14m30() <em>H14m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH14m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H14M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH14m30() <em>H14m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH14m30()
	 * @generated
	 * @ordered
	 */
	protected String h14m30 = H14M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH14m45() <em>H14m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH14m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H14M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH14m45() <em>H14m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH14m45()
	 * @generated
	 * @ordered
	 */
	protected String h14m45 = H14M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH15m00() <em>H15m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH15m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H15M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH15m00() <em>H15m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH15m00()
	 * @generated
	 * @ordered
	 */
	protected String h15m00 = H15M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH15m15() <em>H15m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH15m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H15M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH15m15() <em>H15m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH15m15()
	 * @generated
	 * @ordered
	 */
	protected String h15m15 = H15M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH15m30() <em>H15m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH15m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H15M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH15m30() <em>H15m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH15m30()
	 * @generated
	 * @ordered
	 */
	protected String h15m30 = H15M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH15m45() <em>H15m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH15m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H15M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH15m45() <em>H15m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH15m45()
	 * @generated
	 * @ordered
	 */
	protected String h15m45 = H15M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH16m00() <em>H16m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH16m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H16M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH16m00() <em>H16m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH16m00()
	 * @generated
	 * @ordered
	 */
	protected String h16m00 = H16M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH16m15() <em>H16m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH16m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H16M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH16m15() <em>H16m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH16m15()
	 * @generated
	 * @ordered
	 */
	protected String h16m15 = H16M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH16m30() <em>H16m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH16m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H16M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH16m30() <em>H16m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH16m30()
	 * @generated
	 * @ordered
	 */
	protected String h16m30 = H16M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH16m45() <em>H16m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH16m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H16M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH16m45() <em>H16m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH16m45()
	 * @generated
	 * @ordered
	 */
	protected String h16m45 = H16M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH17m00() <em>H17m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH17m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H17M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH17m00() <em>H17m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH17m00()
	 * @generated
	 * @ordered
	 */
	protected String h17m00 = H17M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH17m15() <em>H17m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH17m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H17M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH17m15() <em>H17m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH17m15()
	 * @generated
	 * @ordered
	 */
	protected String h17m15 = H17M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH17m30() <em>H17m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH17m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H17M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH17m30() <em>H17m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH17m30()
	 * @generated
	 * @ordered
	 */
	protected String h17m30 = H17M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH17m45() <em>H17m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH17m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H17M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH17m45() <em>H17m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH17m45()
	 * @generated
	 * @ordered
	 */
	protected String h17m45 = H17M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH18m00() <em>H18m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH18m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H18M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH18m00() <em>H18m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH18m00()
	 * @generated
	 * @ordered
	 */
	protected String h18m00 = H18M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH18m15() <em>H18m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH18m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H18M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH18m15() <em>H18m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH18m15()
	 * @generated
	 * @ordered
	 */
	protected String h18m15 = H18M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH18m30() <em>H18m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH18m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H18M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH18m30() <em>H18m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH18m30()
	 * @generated
	 * @ordered
	 */
	protected String h18m30 = H18M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH18m45() <em>H18m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH18m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H18M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH18m45() <em>H18m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH18m45()
	 * @generated
	 * @ordered
	 */
	protected String h18m45 = H18M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH19m00() <em>H19m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH19m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H19M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH19m00() <em>H19m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH19m00()
	 * @generated
	 * @ordered
	 */
	protected String h19m00 = H19M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH19m15() <em>H19m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH19m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H19M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH19m15() <em>H19m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH19m15()
	 * @generated
	 * @ordered
	 */
	protected String h19m15 = H19M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH19m30() <em>H19m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH19m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H19M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH19m30() <em>H19m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH19m30()
	 * @generated
	 * @ordered
	 */
	protected String h19m30 = H19M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH19m45() <em>H19m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH19m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H19M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH19m45() <em>H19m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH19m45()
	 * @generated
	 * @ordered
	 */
	protected String h19m45 = H19M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH20m00() <em>H20m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH20m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H20M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH20m00() <em>H20m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH20m00()
	 * @generated
	 * @ordered
	 */
	protected String h20m00 = H20M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH20m15() <em>H20m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH20m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H20M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH20m15() <em>H20m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH20m15()
	 * @generated
	 * @ordered
	 */
	protected String h20m15 = H20M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH20m30() <em>H20m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH20m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H20M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH20m30() <em>H20m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH20m30()
	 * @generated
	 * @ordered
	 */
	protected String h20m30 = H20M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH20m45() <em>H20m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH20m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H20M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH20m45() <em>H20m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH20m45()
	 * @generated
	 * @ordered
	 */
	protected String h20m45 = H20M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH21m00() <em>H21m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH21m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H21M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH21m00() <em>H21m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH21m00()
	 * @generated
	 * @ordered
	 */
	protected String h21m00 = H21M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH21m15() <em>H21m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH21m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H21M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH21m15() <em>H21m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH21m15()
	 * @generated
	 * @ordered
	 */
	protected String h21m15 = H21M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH21m30() <em>H21m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH21m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H21M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH21m30() <em>H21m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH21m30()
	 * @generated
	 * @ordered
	 */
	protected String h21m30 = H21M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH21m45() <em>H21m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH21m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H21M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH21m45() <em>H21m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH21m45()
	 * @generated
	 * @ordered
	 */
	protected String h21m45 = H21M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH22m00() <em>H22m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH22m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H22M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH22m00() <em>H22m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH22m00()
	 * @generated
	 * @ordered
	 */
	protected String h22m00 = H22M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH22m15() <em>H22m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH22m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H22M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH22m15() <em>H22m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH22m15()
	 * @generated
	 * @ordered
	 */
	protected String h22m15 = H22M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH22m30() <em>H22m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH22m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H22M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH22m30() <em>H22m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH22m30()
	 * @generated
	 * @ordered
	 */
	protected String h22m30 = H22M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH22m45() <em>H22m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH22m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H22M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH22m45() <em>H22m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH22m45()
	 * @generated
	 * @ordered
	 */
	protected String h22m45 = H22M45_EDEFAULT;

	/**
	 * The default value of the '{@link #getH23m00() <em>H23m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH23m00()
	 * @generated
	 * @ordered
	 */
	protected static final String H23M00_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH23m00() <em>H23m00</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH23m00()
	 * @generated
	 * @ordered
	 */
	protected String h23m00 = H23M00_EDEFAULT;

	/**
	 * The default value of the '{@link #getH23m15() <em>H23m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH23m15()
	 * @generated
	 * @ordered
	 */
	protected static final String H23M15_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH23m15() <em>H23m15</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH23m15()
	 * @generated
	 * @ordered
	 */
	protected String h23m15 = H23M15_EDEFAULT;

	/**
	 * The default value of the '{@link #getH23m30() <em>H23m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH23m30()
	 * @generated
	 * @ordered
	 */
	protected static final String H23M30_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH23m30() <em>H23m30</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH23m30()
	 * @generated
	 * @ordered
	 */
	protected String h23m30 = H23M30_EDEFAULT;

	/**
	 * The default value of the '{@link #getH23m45() <em>H23m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH23m45()
	 * @generated
	 * @ordered
	 */
	protected static final String H23M45_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getH23m45() <em>H23m45</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getH23m45()
	 * @generated
	 * @ordered
	 */
	protected String h23m45 = H23M45_EDEFAULT;

	protected DayTemperatureScheduleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return HeatingPackage.Literals.DAY_TEMPERATURE_SCHEDULE;
	}

	@Override
	public String getH00m00() {
		return h00m00;
	}

	@Override
	public void setH00m00(String newH00m00) {
		String oldH00m00 = h00m00;
		h00m00 = newH00m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M00, oldH00m00, h00m00));
	}

	@Override
	public String getH00m15() {
		return h00m15;
	}

	@Override
	public void setH00m15(String newH00m15) {
		String oldH00m15 = h00m15;
		h00m15 = newH00m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M15, oldH00m15, h00m15));
	}

	@Override
	public String getH00m30() {
		return h00m30;
	}

	@Override
	public void setH00m30(String newH00m30) {
		String oldH00m30 = h00m30;
		h00m30 = newH00m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M30, oldH00m30, h00m30));
	}

	@Override
	public String getH00m45() {
		return h00m45;
	}

	@Override
	public void setH00m45(String newH00m45) {
		String oldH00m45 = h00m45;
		h00m45 = newH00m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M45, oldH00m45, h00m45));
	}

	@Override
	public String getH01m00() {
		return h01m00;
	}

	@Override
	public void setH01m00(String newH01m00) {
		String oldH01m00 = h01m00;
		h01m00 = newH01m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M00, oldH01m00, h01m00));
	}

	@Override
	public String getH01m15() {
		return h01m15;
	}

	@Override
	public void setH01m15(String newH01m15) {
		String oldH01m15 = h01m15;
		h01m15 = newH01m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M15, oldH01m15, h01m15));
	}

	@Override
	public String getH01m30() {
		return h01m30;
	}

	@Override
	public void setH01m30(String newH01m30) {
		String oldH01m30 = h01m30;
		h01m30 = newH01m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M30, oldH01m30, h01m30));
	}

	@Override
	public String getH01m45() {
		return h01m45;
	}

	@Override
	public void setH01m45(String newH01m45) {
		String oldH01m45 = h01m45;
		h01m45 = newH01m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M45, oldH01m45, h01m45));
	}

	@Override
	public String getH02m00() {
		return h02m00;
	}

	@Override
	public void setH02m00(String newH02m00) {
		String oldH02m00 = h02m00;
		h02m00 = newH02m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M00, oldH02m00, h02m00));
	}

	@Override
	public String getH02m15() {
		return h02m15;
	}

	@Override
	public void setH02m15(String newH02m15) {
		String oldH02m15 = h02m15;
		h02m15 = newH02m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M15, oldH02m15, h02m15));
	}

	@Override
	public String getH02m30() {
		return h02m30;
	}

	@Override
	public void setH02m30(String newH02m30) {
		String oldH02m30 = h02m30;
		h02m30 = newH02m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M30, oldH02m30, h02m30));
	}

	@Override
	public String getH02m45() {
		return h02m45;
	}

	@Override
	public void setH02m45(String newH02m45) {
		String oldH02m45 = h02m45;
		h02m45 = newH02m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M45, oldH02m45, h02m45));
	}

	@Override
	public String getH03m00() {
		return h03m00;
	}

	@Override
	public void setH03m00(String newH03m00) {
		String oldH03m00 = h03m00;
		h03m00 = newH03m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M00, oldH03m00, h03m00));
	}

	@Override
	public String getH03m15() {
		return h03m15;
	}

	@Override
	public void setH03m15(String newH03m15) {
		String oldH03m15 = h03m15;
		h03m15 = newH03m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M15, oldH03m15, h03m15));
	}

	@Override
	public String getH03m30() {
		return h03m30;
	}

	@Override
	public void setH03m30(String newH03m30) {
		String oldH03m30 = h03m30;
		h03m30 = newH03m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M30, oldH03m30, h03m30));
	}

	@Override
	public String getH03m45() {
		return h03m45;
	}

	@Override
	public void setH03m45(String newH03m45) {
		String oldH03m45 = h03m45;
		h03m45 = newH03m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M45, oldH03m45, h03m45));
	}

	@Override
	public String getH04m00() {
		return h04m00;
	}

	@Override
	public void setH04m00(String newH04m00) {
		String oldH04m00 = h04m00;
		h04m00 = newH04m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M00, oldH04m00, h04m00));
	}

	@Override
	public String getH04m15() {
		return h04m15;
	}

	@Override
	public void setH04m15(String newH04m15) {
		String oldH04m15 = h04m15;
		h04m15 = newH04m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M15, oldH04m15, h04m15));
	}

	@Override
	public String getH04m30() {
		return h04m30;
	}

	@Override
	public void setH04m30(String newH04m30) {
		String oldH04m30 = h04m30;
		h04m30 = newH04m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M30, oldH04m30, h04m30));
	}

	@Override
	public String getH04m45() {
		return h04m45;
	}

	@Override
	public void setH04m45(String newH04m45) {
		String oldH04m45 = h04m45;
		h04m45 = newH04m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M45, oldH04m45, h04m45));
	}

	@Override
	public String getH05m00() {
		return h05m00;
	}

	@Override
	public void setH05m00(String newH05m00) {
		String oldH05m00 = h05m00;
		h05m00 = newH05m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M00, oldH05m00, h05m00));
	}

	@Override
	public String getH05m15() {
		return h05m15;
	}

	@Override
	public void setH05m15(String newH05m15) {
		String oldH05m15 = h05m15;
		h05m15 = newH05m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M15, oldH05m15, h05m15));
	}

	@Override
	public String getH05m30() {
		return h05m30;
	}

	@Override
	public void setH05m30(String newH05m30) {
		String oldH05m30 = h05m30;
		h05m30 = newH05m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M30, oldH05m30, h05m30));
	}

	@Override
	public String getH05m45() {
		return h05m45;
	}

	@Override
	public void setH05m45(String newH05m45) {
		String oldH05m45 = h05m45;
		h05m45 = newH05m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M45, oldH05m45, h05m45));
	}

	@Override
	public String getH06m00() {
		return h06m00;
	}

	@Override
	public void setH06m00(String newH06m00) {
		String oldH06m00 = h06m00;
		h06m00 = newH06m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M00, oldH06m00, h06m00));
	}

	@Override
	public String getH06m15() {
		return h06m15;
	}

	@Override
	public void setH06m15(String newH06m15) {
		String oldH06m15 = h06m15;
		h06m15 = newH06m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M15, oldH06m15, h06m15));
	}

	@Override
	public String getH06m30() {
		return h06m30;
	}

	@Override
	public void setH06m30(String newH06m30) {
		String oldH06m30 = h06m30;
		h06m30 = newH06m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M30, oldH06m30, h06m30));
	}

	@Override
	public String getH06m45() {
		return h06m45;
	}

	@Override
	public void setH06m45(String newH06m45) {
		String oldH06m45 = h06m45;
		h06m45 = newH06m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M45, oldH06m45, h06m45));
	}

	@Override
	public String getH07m00() {
		return h07m00;
	}

	@Override
	public void setH07m00(String newH07m00) {
		String oldH07m00 = h07m00;
		h07m00 = newH07m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M00, oldH07m00, h07m00));
	}

	@Override
	public String getH07m15() {
		return h07m15;
	}

	@Override
	public void setH07m15(String newH07m15) {
		String oldH07m15 = h07m15;
		h07m15 = newH07m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M15, oldH07m15, h07m15));
	}

	@Override
	public String getH07m30() {
		return h07m30;
	}

	@Override
	public void setH07m30(String newH07m30) {
		String oldH07m30 = h07m30;
		h07m30 = newH07m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M30, oldH07m30, h07m30));
	}

	@Override
	public String getH07m45() {
		return h07m45;
	}

	@Override
	public void setH07m45(String newH07m45) {
		String oldH07m45 = h07m45;
		h07m45 = newH07m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M45, oldH07m45, h07m45));
	}

	@Override
	public String getH08m00() {
		return h08m00;
	}

	@Override
	public void setH08m00(String newH08m00) {
		String oldH08m00 = h08m00;
		h08m00 = newH08m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M00, oldH08m00, h08m00));
	}

	@Override
	public String getH08m15() {
		return h08m15;
	}

	@Override
	public void setH08m15(String newH08m15) {
		String oldH08m15 = h08m15;
		h08m15 = newH08m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M15, oldH08m15, h08m15));
	}

	@Override
	public String getH08m30() {
		return h08m30;
	}

	@Override
	public void setH08m30(String newH08m30) {
		String oldH08m30 = h08m30;
		h08m30 = newH08m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M30, oldH08m30, h08m30));
	}

	@Override
	public String getH08m45() {
		return h08m45;
	}

	@Override
	public void setH08m45(String newH08m45) {
		String oldH08m45 = h08m45;
		h08m45 = newH08m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M45, oldH08m45, h08m45));
	}

	@Override
	public String getH09m00() {
		return h09m00;
	}

	@Override
	public void setH09m00(String newH09m00) {
		String oldH09m00 = h09m00;
		h09m00 = newH09m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M00, oldH09m00, h09m00));
	}

	@Override
	public String getH09m15() {
		return h09m15;
	}

	@Override
	public void setH09m15(String newH09m15) {
		String oldH09m15 = h09m15;
		h09m15 = newH09m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M15, oldH09m15, h09m15));
	}

	@Override
	public String getH09m30() {
		return h09m30;
	}

	@Override
	public void setH09m30(String newH09m30) {
		String oldH09m30 = h09m30;
		h09m30 = newH09m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M30, oldH09m30, h09m30));
	}

	@Override
	public String getH09m45() {
		return h09m45;
	}

	@Override
	public void setH09m45(String newH09m45) {
		String oldH09m45 = h09m45;
		h09m45 = newH09m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M45, oldH09m45, h09m45));
	}

	@Override
	public String getH10m00() {
		return h10m00;
	}

	@Override
	public void setH10m00(String newH10m00) {
		String oldH10m00 = h10m00;
		h10m00 = newH10m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M00, oldH10m00, h10m00));
	}

	@Override
	public String getH10m15() {
		return h10m15;
	}

	@Override
	public void setH10m15(String newH10m15) {
		String oldH10m15 = h10m15;
		h10m15 = newH10m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M15, oldH10m15, h10m15));
	}

	@Override
	public String getH10m30() {
		return h10m30;
	}

	@Override
	public void setH10m30(String newH10m30) {
		String oldH10m30 = h10m30;
		h10m30 = newH10m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M30, oldH10m30, h10m30));
	}

	@Override
	public String getH10m45() {
		return h10m45;
	}

	@Override
	public void setH10m45(String newH10m45) {
		String oldH10m45 = h10m45;
		h10m45 = newH10m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M45, oldH10m45, h10m45));
	}

	@Override
	public String getH11m00() {
		return h11m00;
	}

	@Override
	public void setH11m00(String newH11m00) {
		String oldH11m00 = h11m00;
		h11m00 = newH11m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M00, oldH11m00, h11m00));
	}

	@Override
	public String getH11m15() {
		return h11m15;
	}

	@Override
	public void setH11m15(String newH11m15) {
		String oldH11m15 = h11m15;
		h11m15 = newH11m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M15, oldH11m15, h11m15));
	}

	@Override
	public String getH11m30() {
		return h11m30;
	}

	@Override
	public void setH11m30(String newH11m30) {
		String oldH11m30 = h11m30;
		h11m30 = newH11m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M30, oldH11m30, h11m30));
	}

	@Override
	public String getH11m45() {
		return h11m45;
	}

	@Override
	public void setH11m45(String newH11m45) {
		String oldH11m45 = h11m45;
		h11m45 = newH11m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M45, oldH11m45, h11m45));
	}

	@Override
	public String getH12m00() {
		return h12m00;
	}

	@Override
	public void setH12m00(String newH12m00) {
		String oldH12m00 = h12m00;
		h12m00 = newH12m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M00, oldH12m00, h12m00));
	}

	@Override
	public String getH12m15() {
		return h12m15;
	}

	@Override
	public void setH12m15(String newH12m15) {
		String oldH12m15 = h12m15;
		h12m15 = newH12m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M15, oldH12m15, h12m15));
	}

	@Override
	public String getH12m30() {
		return h12m30;
	}

	@Override
	public void setH12m30(String newH12m30) {
		String oldH12m30 = h12m30;
		h12m30 = newH12m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M30, oldH12m30, h12m30));
	}

	@Override
	public String getH12m45() {
		return h12m45;
	}

	@Override
	public void setH12m45(String newH12m45) {
		String oldH12m45 = h12m45;
		h12m45 = newH12m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M45, oldH12m45, h12m45));
	}

	@Override
	public String getH13m00() {
		return h13m00;
	}

	@Override
	public void setH13m00(String newH13m00) {
		String oldH13m00 = h13m00;
		h13m00 = newH13m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M00, oldH13m00, h13m00));
	}

	@Override
	public String getH13m15() {
		return h13m15;
	}

	@Override
	public void setH13m15(String newH13m15) {
		String oldH13m15 = h13m15;
		h13m15 = newH13m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M15, oldH13m15, h13m15));
	}

	@Override
	public String getH13m30() {
		return h13m30;
	}

	@Override
	public void setH13m30(String newH13m30) {
		String oldH13m30 = h13m30;
		h13m30 = newH13m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M30, oldH13m30, h13m30));
	}

	@Override
	public String getH13m45() {
		return h13m45;
	}

	@Override
	public void setH13m45(String newH13m45) {
		String oldH13m45 = h13m45;
		h13m45 = newH13m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M45, oldH13m45, h13m45));
	}

	@Override
	public String getH14m00() {
		return h14m00;
	}

	@Override
	public void setH14m00(String newH14m00) {
		String oldH14m00 = h14m00;
		h14m00 = newH14m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M00, oldH14m00, h14m00));
	}

	@Override
	public String getH14m15() {
		return h14m15;
	}

	@Override
	public void setH14m15(String newH14m15) {
		String oldH14m15 = h14m15;
		h14m15 = newH14m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M15, oldH14m15, h14m15));
	}

	@Override
	public String getH14m30() {
		return h14m30;
	}

	@Override
	public void setH14m30(String newH14m30) {
		String oldH14m30 = h14m30;
		h14m30 = newH14m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M30, oldH14m30, h14m30));
	}

	@Override
	public String getH14m45() {
		return h14m45;
	}

	@Override
	public void setH14m45(String newH14m45) {
		String oldH14m45 = h14m45;
		h14m45 = newH14m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M45, oldH14m45, h14m45));
	}

	@Override
	public String getH15m00() {
		return h15m00;
	}

	@Override
	public void setH15m00(String newH15m00) {
		String oldH15m00 = h15m00;
		h15m00 = newH15m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M00, oldH15m00, h15m00));
	}

	@Override
	public String getH15m15() {
		return h15m15;
	}

	@Override
	public void setH15m15(String newH15m15) {
		String oldH15m15 = h15m15;
		h15m15 = newH15m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M15, oldH15m15, h15m15));
	}

	@Override
	public String getH15m30() {
		return h15m30;
	}

	@Override
	public void setH15m30(String newH15m30) {
		String oldH15m30 = h15m30;
		h15m30 = newH15m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M30, oldH15m30, h15m30));
	}

	@Override
	public String getH15m45() {
		return h15m45;
	}

	@Override
	public void setH15m45(String newH15m45) {
		String oldH15m45 = h15m45;
		h15m45 = newH15m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M45, oldH15m45, h15m45));
	}

	@Override
	public String getH16m00() {
		return h16m00;
	}

	@Override
	public void setH16m00(String newH16m00) {
		String oldH16m00 = h16m00;
		h16m00 = newH16m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M00, oldH16m00, h16m00));
	}

	@Override
	public String getH16m15() {
		return h16m15;
	}

	@Override
	public void setH16m15(String newH16m15) {
		String oldH16m15 = h16m15;
		h16m15 = newH16m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M15, oldH16m15, h16m15));
	}

	@Override
	public String getH16m30() {
		return h16m30;
	}

	@Override
	public void setH16m30(String newH16m30) {
		String oldH16m30 = h16m30;
		h16m30 = newH16m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M30, oldH16m30, h16m30));
	}

	@Override
	public String getH16m45() {
		return h16m45;
	}

	@Override
	public void setH16m45(String newH16m45) {
		String oldH16m45 = h16m45;
		h16m45 = newH16m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M45, oldH16m45, h16m45));
	}

	@Override
	public String getH17m00() {
		return h17m00;
	}

	@Override
	public void setH17m00(String newH17m00) {
		String oldH17m00 = h17m00;
		h17m00 = newH17m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M00, oldH17m00, h17m00));
	}

	@Override
	public String getH17m15() {
		return h17m15;
	}

	@Override
	public void setH17m15(String newH17m15) {
		String oldH17m15 = h17m15;
		h17m15 = newH17m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M15, oldH17m15, h17m15));
	}

	@Override
	public String getH17m30() {
		return h17m30;
	}

	@Override
	public void setH17m30(String newH17m30) {
		String oldH17m30 = h17m30;
		h17m30 = newH17m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M30, oldH17m30, h17m30));
	}

	@Override
	public String getH17m45() {
		return h17m45;
	}

	@Override
	public void setH17m45(String newH17m45) {
		String oldH17m45 = h17m45;
		h17m45 = newH17m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M45, oldH17m45, h17m45));
	}

	@Override
	public String getH18m00() {
		return h18m00;
	}

	@Override
	public void setH18m00(String newH18m00) {
		String oldH18m00 = h18m00;
		h18m00 = newH18m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M00, oldH18m00, h18m00));
	}

	@Override
	public String getH18m15() {
		return h18m15;
	}

	@Override
	public void setH18m15(String newH18m15) {
		String oldH18m15 = h18m15;
		h18m15 = newH18m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M15, oldH18m15, h18m15));
	}

	@Override
	public String getH18m30() {
		return h18m30;
	}

	@Override
	public void setH18m30(String newH18m30) {
		String oldH18m30 = h18m30;
		h18m30 = newH18m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M30, oldH18m30, h18m30));
	}

	@Override
	public String getH18m45() {
		return h18m45;
	}

	@Override
	public void setH18m45(String newH18m45) {
		String oldH18m45 = h18m45;
		h18m45 = newH18m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M45, oldH18m45, h18m45));
	}

	@Override
	public String getH19m00() {
		return h19m00;
	}

	@Override
	public void setH19m00(String newH19m00) {
		String oldH19m00 = h19m00;
		h19m00 = newH19m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M00, oldH19m00, h19m00));
	}

	@Override
	public String getH19m15() {
		return h19m15;
	}

	@Override
	public void setH19m15(String newH19m15) {
		String oldH19m15 = h19m15;
		h19m15 = newH19m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M15, oldH19m15, h19m15));
	}

	@Override
	public String getH19m30() {
		return h19m30;
	}

	@Override
	public void setH19m30(String newH19m30) {
		String oldH19m30 = h19m30;
		h19m30 = newH19m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M30, oldH19m30, h19m30));
	}

	@Override
	public String getH19m45() {
		return h19m45;
	}

	@Override
	public void setH19m45(String newH19m45) {
		String oldH19m45 = h19m45;
		h19m45 = newH19m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M45, oldH19m45, h19m45));
	}

	@Override
	public String getH20m00() {
		return h20m00;
	}

	@Override
	public void setH20m00(String newH20m00) {
		String oldH20m00 = h20m00;
		h20m00 = newH20m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M00, oldH20m00, h20m00));
	}

	@Override
	public String getH20m15() {
		return h20m15;
	}

	@Override
	public void setH20m15(String newH20m15) {
		String oldH20m15 = h20m15;
		h20m15 = newH20m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M15, oldH20m15, h20m15));
	}

	@Override
	public String getH20m30() {
		return h20m30;
	}

	@Override
	public void setH20m30(String newH20m30) {
		String oldH20m30 = h20m30;
		h20m30 = newH20m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M30, oldH20m30, h20m30));
	}

	@Override
	public String getH20m45() {
		return h20m45;
	}

	@Override
	public void setH20m45(String newH20m45) {
		String oldH20m45 = h20m45;
		h20m45 = newH20m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M45, oldH20m45, h20m45));
	}

	@Override
	public String getH21m00() {
		return h21m00;
	}

	@Override
	public void setH21m00(String newH21m00) {
		String oldH21m00 = h21m00;
		h21m00 = newH21m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M00, oldH21m00, h21m00));
	}

	@Override
	public String getH21m15() {
		return h21m15;
	}

	@Override
	public void setH21m15(String newH21m15) {
		String oldH21m15 = h21m15;
		h21m15 = newH21m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M15, oldH21m15, h21m15));
	}

	@Override
	public String getH21m30() {
		return h21m30;
	}

	@Override
	public void setH21m30(String newH21m30) {
		String oldH21m30 = h21m30;
		h21m30 = newH21m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M30, oldH21m30, h21m30));
	}

	@Override
	public String getH21m45() {
		return h21m45;
	}

	@Override
	public void setH21m45(String newH21m45) {
		String oldH21m45 = h21m45;
		h21m45 = newH21m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M45, oldH21m45, h21m45));
	}

	@Override
	public String getH22m00() {
		return h22m00;
	}

	@Override
	public void setH22m00(String newH22m00) {
		String oldH22m00 = h22m00;
		h22m00 = newH22m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M00, oldH22m00, h22m00));
	}

	@Override
	public String getH22m15() {
		return h22m15;
	}

	@Override
	public void setH22m15(String newH22m15) {
		String oldH22m15 = h22m15;
		h22m15 = newH22m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M15, oldH22m15, h22m15));
	}

	@Override
	public String getH22m30() {
		return h22m30;
	}

	@Override
	public void setH22m30(String newH22m30) {
		String oldH22m30 = h22m30;
		h22m30 = newH22m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M30, oldH22m30, h22m30));
	}

	@Override
	public String getH22m45() {
		return h22m45;
	}

	@Override
	public void setH22m45(String newH22m45) {
		String oldH22m45 = h22m45;
		h22m45 = newH22m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M45, oldH22m45, h22m45));
	}

	@Override
	public String getH23m00() {
		return h23m00;
	}

	@Override
	public void setH23m00(String newH23m00) {
		String oldH23m00 = h23m00;
		h23m00 = newH23m00;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M00, oldH23m00, h23m00));
	}

	@Override
	public String getH23m15() {
		return h23m15;
	}

	@Override
	public void setH23m15(String newH23m15) {
		String oldH23m15 = h23m15;
		h23m15 = newH23m15;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M15, oldH23m15, h23m15));
	}

	@Override
	public String getH23m30() {
		return h23m30;
	}

	@Override
	public void setH23m30(String newH23m30) {
		String oldH23m30 = h23m30;
		h23m30 = newH23m30;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M30, oldH23m30, h23m30));
	}

	@Override
	public String getH23m45() {
		return h23m45;
	}

	@Override
	public void setH23m45(String newH23m45) {
		String oldH23m45 = h23m45;
		h23m45 = newH23m45;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M45, oldH23m45, h23m45));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M00:
				return getH00m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M15:
				return getH00m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M30:
				return getH00m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M45:
				return getH00m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M00:
				return getH01m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M15:
				return getH01m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M30:
				return getH01m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M45:
				return getH01m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M00:
				return getH02m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M15:
				return getH02m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M30:
				return getH02m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M45:
				return getH02m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M00:
				return getH03m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M15:
				return getH03m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M30:
				return getH03m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M45:
				return getH03m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M00:
				return getH04m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M15:
				return getH04m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M30:
				return getH04m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M45:
				return getH04m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M00:
				return getH05m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M15:
				return getH05m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M30:
				return getH05m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M45:
				return getH05m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M00:
				return getH06m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M15:
				return getH06m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M30:
				return getH06m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M45:
				return getH06m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M00:
				return getH07m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M15:
				return getH07m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M30:
				return getH07m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M45:
				return getH07m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M00:
				return getH08m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M15:
				return getH08m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M30:
				return getH08m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M45:
				return getH08m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M00:
				return getH09m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M15:
				return getH09m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M30:
				return getH09m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M45:
				return getH09m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M00:
				return getH10m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M15:
				return getH10m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M30:
				return getH10m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M45:
				return getH10m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M00:
				return getH11m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M15:
				return getH11m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M30:
				return getH11m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M45:
				return getH11m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M00:
				return getH12m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M15:
				return getH12m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M30:
				return getH12m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M45:
				return getH12m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M00:
				return getH13m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M15:
				return getH13m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M30:
				return getH13m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M45:
				return getH13m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M00:
				return getH14m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M15:
				return getH14m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M30:
				return getH14m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M45:
				return getH14m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M00:
				return getH15m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M15:
				return getH15m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M30:
				return getH15m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M45:
				return getH15m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M00:
				return getH16m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M15:
				return getH16m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M30:
				return getH16m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M45:
				return getH16m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M00:
				return getH17m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M15:
				return getH17m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M30:
				return getH17m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M45:
				return getH17m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M00:
				return getH18m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M15:
				return getH18m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M30:
				return getH18m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M45:
				return getH18m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M00:
				return getH19m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M15:
				return getH19m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M30:
				return getH19m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M45:
				return getH19m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M00:
				return getH20m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M15:
				return getH20m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M30:
				return getH20m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M45:
				return getH20m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M00:
				return getH21m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M15:
				return getH21m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M30:
				return getH21m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M45:
				return getH21m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M00:
				return getH22m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M15:
				return getH22m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M30:
				return getH22m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M45:
				return getH22m45();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M00:
				return getH23m00();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M15:
				return getH23m15();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M30:
				return getH23m30();
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M45:
				return getH23m45();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M00:
				setH00m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M15:
				setH00m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M30:
				setH00m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M45:
				setH00m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M00:
				setH01m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M15:
				setH01m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M30:
				setH01m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M45:
				setH01m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M00:
				setH02m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M15:
				setH02m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M30:
				setH02m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M45:
				setH02m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M00:
				setH03m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M15:
				setH03m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M30:
				setH03m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M45:
				setH03m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M00:
				setH04m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M15:
				setH04m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M30:
				setH04m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M45:
				setH04m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M00:
				setH05m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M15:
				setH05m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M30:
				setH05m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M45:
				setH05m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M00:
				setH06m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M15:
				setH06m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M30:
				setH06m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M45:
				setH06m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M00:
				setH07m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M15:
				setH07m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M30:
				setH07m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M45:
				setH07m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M00:
				setH08m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M15:
				setH08m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M30:
				setH08m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M45:
				setH08m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M00:
				setH09m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M15:
				setH09m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M30:
				setH09m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M45:
				setH09m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M00:
				setH10m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M15:
				setH10m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M30:
				setH10m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M45:
				setH10m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M00:
				setH11m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M15:
				setH11m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M30:
				setH11m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M45:
				setH11m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M00:
				setH12m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M15:
				setH12m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M30:
				setH12m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M45:
				setH12m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M00:
				setH13m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M15:
				setH13m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M30:
				setH13m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M45:
				setH13m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M00:
				setH14m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M15:
				setH14m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M30:
				setH14m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M45:
				setH14m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M00:
				setH15m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M15:
				setH15m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M30:
				setH15m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M45:
				setH15m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M00:
				setH16m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M15:
				setH16m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M30:
				setH16m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M45:
				setH16m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M00:
				setH17m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M15:
				setH17m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M30:
				setH17m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M45:
				setH17m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M00:
				setH18m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M15:
				setH18m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M30:
				setH18m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M45:
				setH18m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M00:
				setH19m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M15:
				setH19m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M30:
				setH19m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M45:
				setH19m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M00:
				setH20m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M15:
				setH20m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M30:
				setH20m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M45:
				setH20m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M00:
				setH21m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M15:
				setH21m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M30:
				setH21m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M45:
				setH21m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M00:
				setH22m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M15:
				setH22m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M30:
				setH22m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M45:
				setH22m45((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M00:
				setH23m00((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M15:
				setH23m15((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M30:
				setH23m30((String)newValue);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M45:
				setH23m45((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M00:
				setH00m00(H00M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M15:
				setH00m15(H00M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M30:
				setH00m30(H00M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M45:
				setH00m45(H00M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M00:
				setH01m00(H01M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M15:
				setH01m15(H01M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M30:
				setH01m30(H01M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M45:
				setH01m45(H01M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M00:
				setH02m00(H02M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M15:
				setH02m15(H02M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M30:
				setH02m30(H02M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M45:
				setH02m45(H02M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M00:
				setH03m00(H03M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M15:
				setH03m15(H03M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M30:
				setH03m30(H03M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M45:
				setH03m45(H03M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M00:
				setH04m00(H04M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M15:
				setH04m15(H04M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M30:
				setH04m30(H04M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M45:
				setH04m45(H04M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M00:
				setH05m00(H05M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M15:
				setH05m15(H05M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M30:
				setH05m30(H05M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M45:
				setH05m45(H05M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M00:
				setH06m00(H06M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M15:
				setH06m15(H06M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M30:
				setH06m30(H06M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M45:
				setH06m45(H06M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M00:
				setH07m00(H07M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M15:
				setH07m15(H07M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M30:
				setH07m30(H07M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M45:
				setH07m45(H07M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M00:
				setH08m00(H08M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M15:
				setH08m15(H08M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M30:
				setH08m30(H08M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M45:
				setH08m45(H08M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M00:
				setH09m00(H09M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M15:
				setH09m15(H09M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M30:
				setH09m30(H09M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M45:
				setH09m45(H09M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M00:
				setH10m00(H10M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M15:
				setH10m15(H10M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M30:
				setH10m30(H10M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M45:
				setH10m45(H10M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M00:
				setH11m00(H11M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M15:
				setH11m15(H11M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M30:
				setH11m30(H11M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M45:
				setH11m45(H11M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M00:
				setH12m00(H12M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M15:
				setH12m15(H12M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M30:
				setH12m30(H12M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M45:
				setH12m45(H12M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M00:
				setH13m00(H13M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M15:
				setH13m15(H13M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M30:
				setH13m30(H13M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M45:
				setH13m45(H13M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M00:
				setH14m00(H14M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M15:
				setH14m15(H14M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M30:
				setH14m30(H14M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M45:
				setH14m45(H14M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M00:
				setH15m00(H15M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M15:
				setH15m15(H15M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M30:
				setH15m30(H15M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M45:
				setH15m45(H15M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M00:
				setH16m00(H16M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M15:
				setH16m15(H16M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M30:
				setH16m30(H16M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M45:
				setH16m45(H16M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M00:
				setH17m00(H17M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M15:
				setH17m15(H17M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M30:
				setH17m30(H17M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M45:
				setH17m45(H17M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M00:
				setH18m00(H18M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M15:
				setH18m15(H18M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M30:
				setH18m30(H18M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M45:
				setH18m45(H18M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M00:
				setH19m00(H19M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M15:
				setH19m15(H19M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M30:
				setH19m30(H19M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M45:
				setH19m45(H19M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M00:
				setH20m00(H20M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M15:
				setH20m15(H20M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M30:
				setH20m30(H20M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M45:
				setH20m45(H20M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M00:
				setH21m00(H21M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M15:
				setH21m15(H21M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M30:
				setH21m30(H21M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M45:
				setH21m45(H21M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M00:
				setH22m00(H22M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M15:
				setH22m15(H22M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M30:
				setH22m30(H22M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M45:
				setH22m45(H22M45_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M00:
				setH23m00(H23M00_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M15:
				setH23m15(H23M15_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M30:
				setH23m30(H23M30_EDEFAULT);
				return;
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M45:
				setH23m45(H23M45_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M00:
				return H00M00_EDEFAULT == null ? h00m00 != null : !H00M00_EDEFAULT.equals(h00m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M15:
				return H00M15_EDEFAULT == null ? h00m15 != null : !H00M15_EDEFAULT.equals(h00m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M30:
				return H00M30_EDEFAULT == null ? h00m30 != null : !H00M30_EDEFAULT.equals(h00m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H00M45:
				return H00M45_EDEFAULT == null ? h00m45 != null : !H00M45_EDEFAULT.equals(h00m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M00:
				return H01M00_EDEFAULT == null ? h01m00 != null : !H01M00_EDEFAULT.equals(h01m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M15:
				return H01M15_EDEFAULT == null ? h01m15 != null : !H01M15_EDEFAULT.equals(h01m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M30:
				return H01M30_EDEFAULT == null ? h01m30 != null : !H01M30_EDEFAULT.equals(h01m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H01M45:
				return H01M45_EDEFAULT == null ? h01m45 != null : !H01M45_EDEFAULT.equals(h01m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M00:
				return H02M00_EDEFAULT == null ? h02m00 != null : !H02M00_EDEFAULT.equals(h02m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M15:
				return H02M15_EDEFAULT == null ? h02m15 != null : !H02M15_EDEFAULT.equals(h02m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M30:
				return H02M30_EDEFAULT == null ? h02m30 != null : !H02M30_EDEFAULT.equals(h02m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H02M45:
				return H02M45_EDEFAULT == null ? h02m45 != null : !H02M45_EDEFAULT.equals(h02m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M00:
				return H03M00_EDEFAULT == null ? h03m00 != null : !H03M00_EDEFAULT.equals(h03m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M15:
				return H03M15_EDEFAULT == null ? h03m15 != null : !H03M15_EDEFAULT.equals(h03m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M30:
				return H03M30_EDEFAULT == null ? h03m30 != null : !H03M30_EDEFAULT.equals(h03m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H03M45:
				return H03M45_EDEFAULT == null ? h03m45 != null : !H03M45_EDEFAULT.equals(h03m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M00:
				return H04M00_EDEFAULT == null ? h04m00 != null : !H04M00_EDEFAULT.equals(h04m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M15:
				return H04M15_EDEFAULT == null ? h04m15 != null : !H04M15_EDEFAULT.equals(h04m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M30:
				return H04M30_EDEFAULT == null ? h04m30 != null : !H04M30_EDEFAULT.equals(h04m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H04M45:
				return H04M45_EDEFAULT == null ? h04m45 != null : !H04M45_EDEFAULT.equals(h04m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M00:
				return H05M00_EDEFAULT == null ? h05m00 != null : !H05M00_EDEFAULT.equals(h05m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M15:
				return H05M15_EDEFAULT == null ? h05m15 != null : !H05M15_EDEFAULT.equals(h05m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M30:
				return H05M30_EDEFAULT == null ? h05m30 != null : !H05M30_EDEFAULT.equals(h05m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H05M45:
				return H05M45_EDEFAULT == null ? h05m45 != null : !H05M45_EDEFAULT.equals(h05m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M00:
				return H06M00_EDEFAULT == null ? h06m00 != null : !H06M00_EDEFAULT.equals(h06m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M15:
				return H06M15_EDEFAULT == null ? h06m15 != null : !H06M15_EDEFAULT.equals(h06m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M30:
				return H06M30_EDEFAULT == null ? h06m30 != null : !H06M30_EDEFAULT.equals(h06m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H06M45:
				return H06M45_EDEFAULT == null ? h06m45 != null : !H06M45_EDEFAULT.equals(h06m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M00:
				return H07M00_EDEFAULT == null ? h07m00 != null : !H07M00_EDEFAULT.equals(h07m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M15:
				return H07M15_EDEFAULT == null ? h07m15 != null : !H07M15_EDEFAULT.equals(h07m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M30:
				return H07M30_EDEFAULT == null ? h07m30 != null : !H07M30_EDEFAULT.equals(h07m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H07M45:
				return H07M45_EDEFAULT == null ? h07m45 != null : !H07M45_EDEFAULT.equals(h07m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M00:
				return H08M00_EDEFAULT == null ? h08m00 != null : !H08M00_EDEFAULT.equals(h08m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M15:
				return H08M15_EDEFAULT == null ? h08m15 != null : !H08M15_EDEFAULT.equals(h08m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M30:
				return H08M30_EDEFAULT == null ? h08m30 != null : !H08M30_EDEFAULT.equals(h08m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H08M45:
				return H08M45_EDEFAULT == null ? h08m45 != null : !H08M45_EDEFAULT.equals(h08m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M00:
				return H09M00_EDEFAULT == null ? h09m00 != null : !H09M00_EDEFAULT.equals(h09m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M15:
				return H09M15_EDEFAULT == null ? h09m15 != null : !H09M15_EDEFAULT.equals(h09m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M30:
				return H09M30_EDEFAULT == null ? h09m30 != null : !H09M30_EDEFAULT.equals(h09m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H09M45:
				return H09M45_EDEFAULT == null ? h09m45 != null : !H09M45_EDEFAULT.equals(h09m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M00:
				return H10M00_EDEFAULT == null ? h10m00 != null : !H10M00_EDEFAULT.equals(h10m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M15:
				return H10M15_EDEFAULT == null ? h10m15 != null : !H10M15_EDEFAULT.equals(h10m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M30:
				return H10M30_EDEFAULT == null ? h10m30 != null : !H10M30_EDEFAULT.equals(h10m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H10M45:
				return H10M45_EDEFAULT == null ? h10m45 != null : !H10M45_EDEFAULT.equals(h10m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M00:
				return H11M00_EDEFAULT == null ? h11m00 != null : !H11M00_EDEFAULT.equals(h11m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M15:
				return H11M15_EDEFAULT == null ? h11m15 != null : !H11M15_EDEFAULT.equals(h11m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M30:
				return H11M30_EDEFAULT == null ? h11m30 != null : !H11M30_EDEFAULT.equals(h11m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H11M45:
				return H11M45_EDEFAULT == null ? h11m45 != null : !H11M45_EDEFAULT.equals(h11m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M00:
				return H12M00_EDEFAULT == null ? h12m00 != null : !H12M00_EDEFAULT.equals(h12m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M15:
				return H12M15_EDEFAULT == null ? h12m15 != null : !H12M15_EDEFAULT.equals(h12m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M30:
				return H12M30_EDEFAULT == null ? h12m30 != null : !H12M30_EDEFAULT.equals(h12m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H12M45:
				return H12M45_EDEFAULT == null ? h12m45 != null : !H12M45_EDEFAULT.equals(h12m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M00:
				return H13M00_EDEFAULT == null ? h13m00 != null : !H13M00_EDEFAULT.equals(h13m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M15:
				return H13M15_EDEFAULT == null ? h13m15 != null : !H13M15_EDEFAULT.equals(h13m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M30:
				return H13M30_EDEFAULT == null ? h13m30 != null : !H13M30_EDEFAULT.equals(h13m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H13M45:
				return H13M45_EDEFAULT == null ? h13m45 != null : !H13M45_EDEFAULT.equals(h13m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M00:
				return H14M00_EDEFAULT == null ? h14m00 != null : !H14M00_EDEFAULT.equals(h14m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M15:
				return H14M15_EDEFAULT == null ? h14m15 != null : !H14M15_EDEFAULT.equals(h14m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M30:
				return H14M30_EDEFAULT == null ? h14m30 != null : !H14M30_EDEFAULT.equals(h14m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H14M45:
				return H14M45_EDEFAULT == null ? h14m45 != null : !H14M45_EDEFAULT.equals(h14m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M00:
				return H15M00_EDEFAULT == null ? h15m00 != null : !H15M00_EDEFAULT.equals(h15m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M15:
				return H15M15_EDEFAULT == null ? h15m15 != null : !H15M15_EDEFAULT.equals(h15m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M30:
				return H15M30_EDEFAULT == null ? h15m30 != null : !H15M30_EDEFAULT.equals(h15m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H15M45:
				return H15M45_EDEFAULT == null ? h15m45 != null : !H15M45_EDEFAULT.equals(h15m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M00:
				return H16M00_EDEFAULT == null ? h16m00 != null : !H16M00_EDEFAULT.equals(h16m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M15:
				return H16M15_EDEFAULT == null ? h16m15 != null : !H16M15_EDEFAULT.equals(h16m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M30:
				return H16M30_EDEFAULT == null ? h16m30 != null : !H16M30_EDEFAULT.equals(h16m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H16M45:
				return H16M45_EDEFAULT == null ? h16m45 != null : !H16M45_EDEFAULT.equals(h16m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M00:
				return H17M00_EDEFAULT == null ? h17m00 != null : !H17M00_EDEFAULT.equals(h17m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M15:
				return H17M15_EDEFAULT == null ? h17m15 != null : !H17M15_EDEFAULT.equals(h17m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M30:
				return H17M30_EDEFAULT == null ? h17m30 != null : !H17M30_EDEFAULT.equals(h17m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H17M45:
				return H17M45_EDEFAULT == null ? h17m45 != null : !H17M45_EDEFAULT.equals(h17m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M00:
				return H18M00_EDEFAULT == null ? h18m00 != null : !H18M00_EDEFAULT.equals(h18m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M15:
				return H18M15_EDEFAULT == null ? h18m15 != null : !H18M15_EDEFAULT.equals(h18m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M30:
				return H18M30_EDEFAULT == null ? h18m30 != null : !H18M30_EDEFAULT.equals(h18m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H18M45:
				return H18M45_EDEFAULT == null ? h18m45 != null : !H18M45_EDEFAULT.equals(h18m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M00:
				return H19M00_EDEFAULT == null ? h19m00 != null : !H19M00_EDEFAULT.equals(h19m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M15:
				return H19M15_EDEFAULT == null ? h19m15 != null : !H19M15_EDEFAULT.equals(h19m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M30:
				return H19M30_EDEFAULT == null ? h19m30 != null : !H19M30_EDEFAULT.equals(h19m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H19M45:
				return H19M45_EDEFAULT == null ? h19m45 != null : !H19M45_EDEFAULT.equals(h19m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M00:
				return H20M00_EDEFAULT == null ? h20m00 != null : !H20M00_EDEFAULT.equals(h20m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M15:
				return H20M15_EDEFAULT == null ? h20m15 != null : !H20M15_EDEFAULT.equals(h20m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M30:
				return H20M30_EDEFAULT == null ? h20m30 != null : !H20M30_EDEFAULT.equals(h20m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H20M45:
				return H20M45_EDEFAULT == null ? h20m45 != null : !H20M45_EDEFAULT.equals(h20m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M00:
				return H21M00_EDEFAULT == null ? h21m00 != null : !H21M00_EDEFAULT.equals(h21m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M15:
				return H21M15_EDEFAULT == null ? h21m15 != null : !H21M15_EDEFAULT.equals(h21m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M30:
				return H21M30_EDEFAULT == null ? h21m30 != null : !H21M30_EDEFAULT.equals(h21m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H21M45:
				return H21M45_EDEFAULT == null ? h21m45 != null : !H21M45_EDEFAULT.equals(h21m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M00:
				return H22M00_EDEFAULT == null ? h22m00 != null : !H22M00_EDEFAULT.equals(h22m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M15:
				return H22M15_EDEFAULT == null ? h22m15 != null : !H22M15_EDEFAULT.equals(h22m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M30:
				return H22M30_EDEFAULT == null ? h22m30 != null : !H22M30_EDEFAULT.equals(h22m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H22M45:
				return H22M45_EDEFAULT == null ? h22m45 != null : !H22M45_EDEFAULT.equals(h22m45);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M00:
				return H23M00_EDEFAULT == null ? h23m00 != null : !H23M00_EDEFAULT.equals(h23m00);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M15:
				return H23M15_EDEFAULT == null ? h23m15 != null : !H23M15_EDEFAULT.equals(h23m15);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M30:
				return H23M30_EDEFAULT == null ? h23m30 != null : !H23M30_EDEFAULT.equals(h23m30);
			case HeatingPackage.DAY_TEMPERATURE_SCHEDULE__H23M45:
				return H23M45_EDEFAULT == null ? h23m45 != null : !H23M45_EDEFAULT.equals(h23m45);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (h00m00: ");
		result.append(h00m00);
		result.append(", h00m15: ");
		result.append(h00m15);
		result.append(", h00m30: ");
		result.append(h00m30);
		result.append(", h00m45: ");
		result.append(h00m45);
		result.append(", h01m00: ");
		result.append(h01m00);
		result.append(", h01m15: ");
		result.append(h01m15);
		result.append(", h01m30: ");
		result.append(h01m30);
		result.append(", h01m45: ");
		result.append(h01m45);
		result.append(", h02m00: ");
		result.append(h02m00);
		result.append(", h02m15: ");
		result.append(h02m15);
		result.append(", h02m30: ");
		result.append(h02m30);
		result.append(", h02m45: ");
		result.append(h02m45);
		result.append(", h03m00: ");
		result.append(h03m00);
		result.append(", h03m15: ");
		result.append(h03m15);
		result.append(", h03m30: ");
		result.append(h03m30);
		result.append(", h03m45: ");
		result.append(h03m45);
		result.append(", h04m00: ");
		result.append(h04m00);
		result.append(", h04m15: ");
		result.append(h04m15);
		result.append(", h04m30: ");
		result.append(h04m30);
		result.append(", h04m45: ");
		result.append(h04m45);
		result.append(", h05m00: ");
		result.append(h05m00);
		result.append(", h05m15: ");
		result.append(h05m15);
		result.append(", h05m30: ");
		result.append(h05m30);
		result.append(", h05m45: ");
		result.append(h05m45);
		result.append(", h06m00: ");
		result.append(h06m00);
		result.append(", h06m15: ");
		result.append(h06m15);
		result.append(", h06m30: ");
		result.append(h06m30);
		result.append(", h06m45: ");
		result.append(h06m45);
		result.append(", h07m00: ");
		result.append(h07m00);
		result.append(", h07m15: ");
		result.append(h07m15);
		result.append(", h07m30: ");
		result.append(h07m30);
		result.append(", h07m45: ");
		result.append(h07m45);
		result.append(", h08m00: ");
		result.append(h08m00);
		result.append(", h08m15: ");
		result.append(h08m15);
		result.append(", h08m30: ");
		result.append(h08m30);
		result.append(", h08m45: ");
		result.append(h08m45);
		result.append(", h09m00: ");
		result.append(h09m00);
		result.append(", h09m15: ");
		result.append(h09m15);
		result.append(", h09m30: ");
		result.append(h09m30);
		result.append(", h09m45: ");
		result.append(h09m45);
		result.append(", h10m00: ");
		result.append(h10m00);
		result.append(", h10m15: ");
		result.append(h10m15);
		result.append(", h10m30: ");
		result.append(h10m30);
		result.append(", h10m45: ");
		result.append(h10m45);
		result.append(", h11m00: ");
		result.append(h11m00);
		result.append(", h11m15: ");
		result.append(h11m15);
		result.append(", h11m30: ");
		result.append(h11m30);
		result.append(", h11m45: ");
		result.append(h11m45);
		result.append(", h12m00: ");
		result.append(h12m00);
		result.append(", h12m15: ");
		result.append(h12m15);
		result.append(", h12m30: ");
		result.append(h12m30);
		result.append(", h12m45: ");
		result.append(h12m45);
		result.append(", h13m00: ");
		result.append(h13m00);
		result.append(", h13m15: ");
		result.append(h13m15);
		result.append(", h13m30: ");
		result.append(h13m30);
		result.append(", h13m45: ");
		result.append(h13m45);
		result.append(", h14m00: ");
		result.append(h14m00);
		result.append(", h14m15: ");
		result.append(h14m15);
		result.append(", h14m30: ");
		result.append(h14m30);
		result.append(", h14m45: ");
		result.append(h14m45);
		result.append(", h15m00: ");
		result.append(h15m00);
		result.append(", h15m15: ");
		result.append(h15m15);
		result.append(", h15m30: ");
		result.append(h15m30);
		result.append(", h15m45: ");
		result.append(h15m45);
		result.append(", h16m00: ");
		result.append(h16m00);
		result.append(", h16m15: ");
		result.append(h16m15);
		result.append(", h16m30: ");
		result.append(h16m30);
		result.append(", h16m45: ");
		result.append(h16m45);
		result.append(", h17m00: ");
		result.append(h17m00);
		result.append(", h17m15: ");
		result.append(h17m15);
		result.append(", h17m30: ");
		result.append(h17m30);
		result.append(", h17m45: ");
		result.append(h17m45);
		result.append(", h18m00: ");
		result.append(h18m00);
		result.append(", h18m15: ");
		result.append(h18m15);
		result.append(", h18m30: ");
		result.append(h18m30);
		result.append(", h18m45: ");
		result.append(h18m45);
		result.append(", h19m00: ");
		result.append(h19m00);
		result.append(", h19m15: ");
		result.append(h19m15);
		result.append(", h19m30: ");
		result.append(h19m30);
		result.append(", h19m45: ");
		result.append(h19m45);
		result.append(", h20m00: ");
		result.append(h20m00);
		result.append(", h20m15: ");
		result.append(h20m15);
		result.append(", h20m30: ");
		result.append(h20m30);
		result.append(", h20m45: ");
		result.append(h20m45);
		result.append(", h21m00: ");
		result.append(h21m00);
		result.append(", h21m15: ");
		result.append(h21m15);
		result.append(", h21m30: ");
		result.append(h21m30);
		result.append(", h21m45: ");
		result.append(h21m45);
		result.append(", h22m00: ");
		result.append(h22m00);
		result.append(", h22m15: ");
		result.append(h22m15);
		result.append(", h22m30: ");
		result.append(h22m30);
		result.append(", h22m45: ");
		result.append(h22m45);
		result.append(", h23m00: ");
		result.append(h23m00);
		result.append(", h23m15: ");
		result.append(h23m15);
		result.append(", h23m30: ");
		result.append(h23m30);
		result.append(", h23m45: ");
		result.append(h23m45);
		result.append(')');
		return result.toString();
	}

} //DayTemperatureScheduleImpl
