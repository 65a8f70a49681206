package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ValueParameter;
import de.syrazo.models.rules.AddNotificationAction;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.runtime.api.model.serviceaccess.ServiceAccess;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Future;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddNotificationActionImpl extends RuleActionImpl implements AddNotificationAction {

	private static final String DEFAULT_FRIENDLY_NAME = "Notification";

	private static final String ACTION_NAME_ADD_OK_NOTIFICATION = "addOKNotification";

	private static final ValueParameter PARAMETER_NOTIFICATION_QUESTION = new ValueParameter("Click OK to proceed");

	private static final ValueParameter PARAMETER_NOTIFICATION_TITLE = new ValueParameter("Rule Notification");

	private static final Logger LOG = LoggerFactory.getLogger(AddNotificationActionImpl.class);

	/**
	 * The default value of the '{@link #getNotificationText() <em>Notification Text</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNotificationText()
	 * @generated
	 * @ordered
	 */
	protected static final String NOTIFICATION_TEXT_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isHccNotification() <em>Hcc Notification</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHccNotification()
	 * @generated
	 * @ordered
	 */
	protected static final boolean HCC_NOTIFICATION_EDEFAULT = true;

	/**
	 * The default value of the '{@link #getHccNotificationReceiver() <em>Hcc Notification Receiver</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHccNotificationReceiver()
	 * @generated
	 * @ordered
	 */
	protected static final String HCC_NOTIFICATION_RECEIVER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isSms() <em>Sms</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSms()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SMS_EDEFAULT = false;

	/**
	 * The default value of the '{@link #getSmsReceiver() <em>Sms Receiver</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSmsReceiver()
	 * @generated
	 * @ordered
	 */
	protected static final String SMS_RECEIVER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isEmail() <em>Email</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEmail()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EMAIL_EDEFAULT = false;

	/**
	 * The default value of the '{@link #getEmailReceiver() <em>Email Receiver</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEmailReceiver()
	 * @generated
	 * @ordered
	 */
	protected static final String EMAIL_RECEIVER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNotificationText() <em>Notification Text</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNotificationText()
	 * @generated
	 * @ordered
	 */
	protected String notificationText = NOTIFICATION_TEXT_EDEFAULT;

	/**
	 * The cached value of the '{@link #isHccNotification() <em>Hcc Notification</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHccNotification()
	 * @generated
	 * @ordered
	 */
	protected boolean hccNotification = HCC_NOTIFICATION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getHccNotificationReceiver() <em>Hcc Notification Receiver</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHccNotificationReceiver()
	 * @generated
	 * @ordered
	 */
	protected String hccNotificationReceiver = HCC_NOTIFICATION_RECEIVER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAvailableHccNotificationReceivers() <em>Available Hcc Notification Receivers</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAvailableHccNotificationReceivers()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EList<String> availableHccNotificationReceivers = new EDataTypeUniqueEList<String>(String.class, this,
			9);

	/**
	 * The cached value of the '{@link #isSms() <em>Sms</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSms()
	 * @generated
	 * @ordered
	 */
	protected boolean sms = SMS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSmsReceiver() <em>Sms Receiver</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSmsReceiver()
	 * @generated
	 * @ordered
	 */
	protected String smsReceiver = SMS_RECEIVER_EDEFAULT;

	/**
	 * The cached value of the '{@link #isEmail() <em>Email</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEmail()
	 * @generated
	 * @ordered
	 */
	protected boolean email = EMAIL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEmailReceiver() <em>Email Receiver</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEmailReceiver()
	 * @generated
	 * @ordered
	 */
	protected String emailReceiver = EMAIL_RECEIVER_EDEFAULT;

	private ServiceAccess serviceAccess;

	private SYRAZONotificationServiceAccess notification;

	private SYRAZOUserManagementServiceAccess userManagement;

	private Future<SYRAZONotificationServiceAccess.NotificationResult> lastNotificationFuture;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected AddNotificationActionImpl() {
		super();
		friendlyName = DEFAULT_FRIENDLY_NAME;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getNotificationText();
		case 7:
			return isHccNotification();
		case 8:
			return getHccNotificationReceiver();
		case 9:
			return getAvailableHccNotificationReceivers();
		case 10:
			return isSms();
		case 11:
			return getSmsReceiver();
		case 12:
			return isEmail();
		case 13:
			return getEmailReceiver();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 10:
			setNewNotificationText((String) arguments.get(0));
			return null;
		case 11:
			setIsHccNotification((Boolean) arguments.get(0));
			return null;
		case 12:
			setIsEmailNotification((Boolean) arguments.get(0));
			return null;
		case 13:
			setIsSmsNotification((Boolean) arguments.get(0));
			return null;
		case 14:
			setNewHccNotificationReceiver((String) arguments.get(0));
			return null;
		case 15:
			setNewEmailReceiver((String) arguments.get(0));
			return null;
		case 16:
			setNewSmsReceiver((String) arguments.get(0));
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			return NOTIFICATION_TEXT_EDEFAULT == null ? notificationText != null
					: !NOTIFICATION_TEXT_EDEFAULT.equals(notificationText);
		case 7:
			return hccNotification != HCC_NOTIFICATION_EDEFAULT;
		case 8:
			return HCC_NOTIFICATION_RECEIVER_EDEFAULT == null ? hccNotificationReceiver != null
					: !HCC_NOTIFICATION_RECEIVER_EDEFAULT.equals(hccNotificationReceiver);
		case 9:
			return availableHccNotificationReceivers != null && !availableHccNotificationReceivers.isEmpty();
		case 10:
			return sms != SMS_EDEFAULT;
		case 11:
			return SMS_RECEIVER_EDEFAULT == null ? smsReceiver != null
					: !SMS_RECEIVER_EDEFAULT.equals(smsReceiver);
		case 12:
			return email != EMAIL_EDEFAULT;
		case 13:
			return EMAIL_RECEIVER_EDEFAULT == null ? emailReceiver != null
					: !EMAIL_RECEIVER_EDEFAULT.equals(emailReceiver);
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
		case 6:
			setNotificationText((String) newValue);
			return;
		case 7:
			setHccNotification((Boolean) newValue);
			return;
		case 8:
			setHccNotificationReceiver((String) newValue);
			return;
		case 9:
			getAvailableHccNotificationReceivers().clear();
			getAvailableHccNotificationReceivers().addAll((Collection<? extends String>) newValue);
			return;
		case 10:
			setSms((Boolean) newValue);
			return;
		case 11:
			setSmsReceiver((String) newValue);
			return;
		case 12:
			setEmail((Boolean) newValue);
			return;
		case 13:
			setEmailReceiver((String) newValue);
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
		case 6:
			setNotificationText(NOTIFICATION_TEXT_EDEFAULT);
			return;
		case 7:
			setHccNotification(HCC_NOTIFICATION_EDEFAULT);
			return;
		case 8:
			setHccNotificationReceiver(HCC_NOTIFICATION_RECEIVER_EDEFAULT);
			return;
		case 9:
			getAvailableHccNotificationReceivers().clear();
			return;
		case 10:
			setSms(SMS_EDEFAULT);
			return;
		case 11:
			setSmsReceiver(SMS_RECEIVER_EDEFAULT);
			return;
		case 12:
			setEmail(EMAIL_EDEFAULT);
			return;
		case 13:
			setEmailReceiver(EMAIL_RECEIVER_EDEFAULT);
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
	@Nonnull
	public List<String> getAvailableHccNotificationReceivers() {
		return availableHccNotificationReceivers;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getEmailReceiver() {
		return emailReceiver;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getHccNotificationReceiver() {
		return hccNotificationReceiver;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getNotificationText() {
		return notificationText;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSmsReceiver() {
		return smsReceiver;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isEmail() {
		return email;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isHccNotification() {
		return hccNotification;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSms() {
		return sms;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEmail(boolean newEmail) {
		final boolean oldEmail = email;
		email = newEmail;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					oldEmail, email));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEmailReceiver(String newEmailReceiver) {
		final String oldEmailReceiver = emailReceiver;
		emailReceiver = newEmailReceiver;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13,
					oldEmailReceiver, emailReceiver));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setHccNotification(boolean newHccNotification) {
		final boolean oldHccNotification = hccNotification;
		hccNotification = newHccNotification;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldHccNotification, hccNotification));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setHccNotificationReceiver(String newHccNotificationReceiver) {
		final String oldHccNotificationReceiver = hccNotificationReceiver;
		hccNotificationReceiver = newHccNotificationReceiver;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldHccNotificationReceiver,
					hccNotificationReceiver));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIsEmailNotification(boolean newValue) {
		if(isEmail() != newValue) {
			setEmail(newValue);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIsHccNotification(boolean newValue) {
		if(isHccNotification() != newValue) {
			setHccNotification(newValue);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIsSmsNotification(boolean newValue) {
		if(isSms() != newValue) {
			setSms(newValue);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNewEmailReceiver(String receiver) {
		setEmailReceiver(receiver);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNewHccNotificationReceiver(String receiver) {
		setHccNotificationReceiver(receiver);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final synchronized void setNewNotificationText(String newNotificationText) {
		setNotificationText(newNotificationText);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNewSmsReceiver(String receiver) {
		setSmsReceiver(receiver);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNotificationText(String newNotificationText) {
		final String oldNotificationText = notificationText;
		notificationText = newNotificationText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldNotificationText, notificationText));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSms(boolean newSms) {
		final boolean oldSms = sms;
		sms = newSms;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10,
					oldSms, sms));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSmsReceiver(String newSmsReceiver) {
		final String oldSmsReceiver = smsReceiver;
		smsReceiver = newSmsReceiver;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11,
					oldSmsReceiver, smsReceiver));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (notificationText: ");
		result.append(notificationText);
		result.append(", hccNotification: ");
		result.append(hccNotification);
		result.append(", hccNotificationReceiver: ");
		result.append(hccNotificationReceiver);
		result.append(", availableHccNotificationReceivers: ");
		result.append(availableHccNotificationReceivers);
		result.append(", sms: ");
		result.append(sms);
		result.append(", smsReceiver: ");
		result.append(smsReceiver);
		result.append(", email: ");
		result.append(email);
		result.append(", emailReceiver: ");
		result.append(emailReceiver);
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
		return RulesPackage.Literals.ADD_NOTIFICATION_ACTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected synchronized void executeHook() {
		if(isEmail())
			LOG.error("E-mail notification sending is not implemented yet");

		if(isSms())
			LOG.error("SMS notification sending is not implemented yet");

		if(isHccNotification()) {
			String receiver = getHccNotificationReceiver();

			if(receiver == null) {
				LOG.error("Cannot send HCC notification because receiver is not set");
				return;
			}

			UserIdentifier userIdentifier = null;

			try {
				userIdentifier = userManagement.getUserByUsername(receiver);
			} catch (UserNotFoundException e) {
				LOG.error("Unknown user {}", receiver, e);
				return;
			}

			try {
				EObject container = this.eContainer();
				if(container instanceof Rule) {
					Rule rule = ((Rule)container);

					this.lastNotificationFuture = notification.notify(userIdentifier, String.format("%s notification", rule.getTitle()), this.getNotificationText(), -1,
							true, rule.getId(), "images/areas/rules.svg", 0, new String[] {});
				} else {
					this.lastNotificationFuture = notification.notify(userIdentifier, "Rule notification", this.getNotificationText(), -1,
							true, 0);
				}

				LOG.debug("Sent HCC notification to user '{}'", receiver);
			} catch(Exception e) {
				LOG.error("Failed to send HCC notification due to an unexpected error: {}", e.getMessage(),  e);
			}
		}
	}

	@Override
	protected void initializeHook() throws InitializeFailedException {

	}

	@Override
	protected synchronized void start(Model<Object> model, Scheduler scheduler)
			throws StartFailedException {
		if(model == null) {
			throw new IllegalStateException("No model set");
		}
		Object modelValue = model.getValue();

		if(modelValue == null) {
			throw new IllegalStateException("Model has null value");
		}

		if(!(modelValue instanceof ServiceAccess)) {
			throw new IllegalStateException(String.format("Model is not of class '%s' but '%s'", ServiceAccess.class.getName(), modelValue.getClass().getName()));
		}

		this.serviceAccess = (ServiceAccess) modelValue;

		this.notification = this.serviceAccess.getServiceAccess(SYRAZONotificationServiceAccess.class);
		if(this.notification == null) {
			throw new IllegalStateException(String.format("'%s' not available in service access model '%s'", SYRAZONotificationServiceAccess.class.getSimpleName(), this.serviceAccess));
		}


		this.userManagement = this.serviceAccess.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
		if(this.userManagement == null) {
			throw new IllegalStateException(String.format("'%s' not available in service access model '%s'", SYRAZOUserManagementServiceAccess.class.getSimpleName(), this.serviceAccess));
		}

		this.updateAvailableHccNotificationReceivers();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected final synchronized void undoHook() {
		if(this.lastNotificationFuture != null && !this.lastNotificationFuture.isDone()) {
			this.lastNotificationFuture.cancel(true);
			this.lastNotificationFuture = null;
		}
	}

	private void updateAvailableHccNotificationReceivers() {
		this.getAvailableHccNotificationReceivers().clear();

		for(String userName : this.userManagement.getAllUsernames()) {
			this.getAvailableHccNotificationReceivers().add(userName);
		}
	}

}
