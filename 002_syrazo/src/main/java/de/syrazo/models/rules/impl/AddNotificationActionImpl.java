package de.syrazo.models.rules.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ValueParameter;
import de.syrazo.models.rules.AddNotificationAction;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.runtime.api.model.serviceaccess.ServiceAccess;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.notification.SYRAZONotificationBuilder;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Future;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This action implementation adds a notification within your Home Control Center.
 *
 * The implementation incorporates additional functionality for Email and SMS
 * notifications which are not supported yet.
 *
 */
public class AddNotificationActionImpl extends RuleActionImpl implements AddNotificationAction {
	/**
	 * Default friendly name of new objects.
	 */
	@Nonnull
	private static final String DEFAULT_FRIENDLY_NAME = "Notification";

	@Nonnull
	private static final String ACTION_NAME_ADD_OK_NOTIFICATION = "addOKNotification";

	@Nonnull
	private static final ValueParameter PARAMETER_NOTIFICATION_QUESTION = new ValueParameter("Click OK to proceed");

	@Nonnull
	private static final ValueParameter PARAMETER_NOTIFICATION_TITLE = new ValueParameter("Rule Notification");

	/**
	 * The default value of the '{@link #getNotificationText() <em>Notification Text</em>}' attribute.
	 *
	 * @see #getNotificationText()
	 * @generated
	 * @ordered
	 */
	protected static final String NOTIFICATION_TEXT_EDEFAULT = null;

	/**
	 * SLF4J logger object for log output.
	 */
	@Nonnull
	private static final Logger LOG = LoggerFactory.getLogger(AddNotificationActionImpl.class);

	/**
	 * The default value of the '{@link #isHccNotification() <em>Hcc Notification</em>}' attribute.
	 *
	 * @see #isHccNotification()
	 * @generated
	 * @ordered
	 */
	protected static final boolean HCC_NOTIFICATION_EDEFAULT = true;

	/**
	 * The default value of the '{@link #getHccNotificationReceiver() <em>Hcc Notification Receiver</em>}' attribute.
	 *
	 */
	protected static final String HCC_NOTIFICATION_RECEIVER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isSms() <em>Sms</em>}' attribute.
	 *
	 * @see #isSms()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SMS_EDEFAULT = false;

	/**
	 * The default value of the '{@link #getSmsReceiver() <em>Sms Receiver</em>}' attribute.
	 *
	 */
	protected static final String SMS_RECEIVER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isEmail() <em>Email</em>}' attribute.
	 *
	 * @see #isEmail()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EMAIL_EDEFAULT = false;

	/**
	 * The default value of the '{@link #getEmailReceiver() <em>Email Receiver</em>}' attribute.
	 *
	 */
	protected static final String EMAIL_RECEIVER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isPush() <em>Push device notifications</em>}' attribute.
	 */
	protected static final boolean PUSH_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #getNotificationText() <em>Notification Text</em>}' attribute.
	 *
	 * @see #getNotificationText()
	 * @generated
	 * @ordered
	 */
	protected String notificationText = NOTIFICATION_TEXT_EDEFAULT;

	/**
	 * The cached value of the '{@link #isHccNotification() <em>Hcc Notification</em>}' attribute.
	 *
	 * @see #isHccNotification()
	 * @generated
	 * @ordered
	 */
	protected boolean hccNotification = HCC_NOTIFICATION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getHccNotificationReceiver() <em>Hcc Notification Receiver</em>}' attribute.
	 *
	 */
	protected String hccNotificationReceiver = HCC_NOTIFICATION_RECEIVER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAvailableHccNotificationReceivers() <em>Available Hcc Notification Receivers</em>}' attribute list.
	 *
	 * @see #getAvailableHccNotificationReceivers()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final AtomicList<String> availableHccNotificationReceivers = new EcoreEListReadWriteLockDecorator<>(new EDataTypeUniqueEList<>(String.class, this, 9));

	/**
	 * The cached value of the '{@link #isSms() <em>Sms</em>}' attribute.
	 *
	 * @see #isSms()
	 * @generated
	 * @ordered
	 */
	protected boolean sms = SMS_EDEFAULT;


	/**
	 * The cached value of the '{@link #getSmsReceiver() <em>Sms Receiver</em>}' attribute.
	 *
	 */
	protected String smsReceiver = SMS_RECEIVER_EDEFAULT;

	/**
	 * The cached value of the '{@link #isEmail() <em>Email</em>}' attribute.
	 *
	 * @see #isEmail()
	 * @generated
	 * @ordered
	 */
	protected boolean email = EMAIL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEmailReceiver() <em>Email Receiver</em>}' attribute.
	 *
	 */
	protected String emailReceiver = EMAIL_RECEIVER_EDEFAULT;

	/**
	 * The cached value of the {@link #isPush() push} attribute.
	 */
	protected boolean push = PUSH_EDEFAULT;

	/**
	 * Contains the service access model. Mainly in order to call
	 * {@link ServiceAccess#getServiceAccess(Class)} for a service.
	 */
	@Nullable
	private ServiceAccess serviceAccess;

	/**
	 * Holds the notification service access.
	 */
	@Nullable

	private SYRAZONotificationServiceAccess notification;

	/**
	 * The user management service access.
	 */

	@Nullable
	private SYRAZOUserManagementServiceAccess userManagement;

	/**
	 * Contains the result of the last notification.

	 */
	@Nullable
	private Future<SYRAZONotificationServiceAccess.NotificationResult> lastNotificationFuture;

	/**
	 * Creates a notification action with the default friendly name.
	 */
	protected AddNotificationActionImpl() {
		super();
		this.friendlyName = DEFAULT_FRIENDLY_NAME;
	}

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
			case 14:
				return isPush();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 10:
				setNewNotificationText((String)arguments.get(0));
				return null;
			case 11:
				setIsHccNotification((Boolean)arguments.get(0));
				return null;
			case 12:
				setIsEmailNotification((Boolean)arguments.get(0));
				return null;
			case 13:
				setIsSmsNotification((Boolean)arguments.get(0));
				return null;
			case 14:
				setNewHccNotificationReceiver((String)arguments.get(0));
				return null;
			case 15:
				setNewEmailReceiver((String)arguments.get(0));
				return null;
			case 16:
				setNewSmsReceiver((String)arguments.get(0));
				return null;
			case 17:
				setIsPushNotification((Boolean)arguments.get(0));
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return NOTIFICATION_TEXT_EDEFAULT == null ? notificationText != null : !NOTIFICATION_TEXT_EDEFAULT.equals(notificationText);
			case 7:
				return hccNotification != HCC_NOTIFICATION_EDEFAULT;
			case 8:
				return HCC_NOTIFICATION_RECEIVER_EDEFAULT == null ? hccNotificationReceiver != null : !HCC_NOTIFICATION_RECEIVER_EDEFAULT.equals(hccNotificationReceiver);
			case 9:
				return availableHccNotificationReceivers != null && !availableHccNotificationReceivers.isEmpty();
			case 10:
				return sms != SMS_EDEFAULT;
			case 11:
				return SMS_RECEIVER_EDEFAULT == null ? smsReceiver != null : !SMS_RECEIVER_EDEFAULT.equals(smsReceiver);
			case 12:
				return email != EMAIL_EDEFAULT;
			case 13:
				return EMAIL_RECEIVER_EDEFAULT == null ? emailReceiver != null : !EMAIL_RECEIVER_EDEFAULT.equals(emailReceiver);
			case 14:
				return push != PUSH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setNotificationText((String)newValue);
				return;
			case 7:
				setHccNotification((Boolean)newValue);
				return;
			case 8:
				setHccNotificationReceiver((String)newValue);
				return;
			case 9:
				getAvailableHccNotificationReceivers().clear();
				getAvailableHccNotificationReceivers().addAll((Collection<? extends String>)newValue);
				return;
			case 10:
				setSms((Boolean)newValue);
				return;
			case 11:
				setSmsReceiver((String)newValue);
				return;
			case 12:
				setEmail((Boolean)newValue);
				return;
			case 13:
				setEmailReceiver((String)newValue);
				return;
			case 14:
				setPush((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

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
			case 14:
				setPush(PUSH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Nonnull
	@Override
	public List<String> getAvailableHccNotificationReceivers() {
		return availableHccNotificationReceivers;
	}

	@Override
	public String getEmailReceiver() {
		return emailReceiver;
	}

	@Override
	public String getHccNotificationReceiver() {
		return hccNotificationReceiver;
	}

	@Override
	public String getNotificationText() {
		return notificationText;
	}

	@Override
	public String getSmsReceiver() {
		return smsReceiver;
	}

	@Override
	public boolean isEmail() {
		return email;
	}

	@Override
	public boolean isHccNotification() {
		return hccNotification;
	}


	@Override
	public boolean isPush() {
		return push;
	}

	@Override
	public boolean isSms() {
		return sms;
	}


	@Override
	public void setEmail(boolean newEmail) {
		boolean oldEmail = email;
		email = newEmail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldEmail, email));
	}

	@Override
	public void setEmailReceiver(String newEmailReceiver) {
		String oldEmailReceiver = emailReceiver;
		emailReceiver = newEmailReceiver;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldEmailReceiver, emailReceiver));
	}

	@Override
	public void setHccNotification(boolean newHccNotification) {
		boolean oldHccNotification = hccNotification;
		hccNotification = newHccNotification;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldHccNotification, hccNotification));
	}

	@Override
	public void setHccNotificationReceiver(String newHccNotificationReceiver) {
		String oldHccNotificationReceiver = hccNotificationReceiver;
		hccNotificationReceiver = newHccNotificationReceiver;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldHccNotificationReceiver, hccNotificationReceiver));
	}

	@Override
	public void setIsEmailNotification(boolean newValue) {
		if (isEmail() != newValue) {
			setEmail(newValue);
		}
	}

	@Override
	public void setIsHccNotification(boolean newValue) {
		if (isHccNotification() != newValue) {
			setHccNotification(newValue);
		}
	}

	@Override
	public void setIsPushNotification(boolean newValue) {
		if (isPush() != newValue) {
			setPush(newValue);
		}
	}

	@Override
	public void setIsSmsNotification(boolean newValue) {
		if (isSms() != newValue) {
			setSms(newValue);
		}
	}

	@Override
	public void setNewEmailReceiver(String receiver) {
		setEmailReceiver(receiver);
	}

	@Override
	public void setNewHccNotificationReceiver(String receiver) {
		setHccNotificationReceiver(receiver);
	}

	@Override
	public final synchronized void setNewNotificationText(String newNotificationText) {
		setNotificationText(newNotificationText);
	}

	@Override
	public void setNewSmsReceiver(String receiver) {
		setSmsReceiver(receiver);
	}

	@Override
	public void setNotificationText(String newNotificationText) {
		String oldNotificationText = notificationText;
		notificationText = newNotificationText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldNotificationText, notificationText));
	}

	@Override
	public void setPush(boolean newPush) {
		boolean oldPush = push;
		push = newPush;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldPush, push));
	}

	@Override
	public void setSms(boolean newSms) {
		boolean oldSms = sms;
		sms = newSms;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSms, sms));
	}

	@Override
	public void setSmsReceiver(String newSmsReceiver) {
		String oldSmsReceiver = smsReceiver;
		smsReceiver = newSmsReceiver;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSmsReceiver, smsReceiver));
	}


	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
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
		result.append(", push: ");
		result.append(push);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.ADD_NOTIFICATION_ACTION;
	}

	@Override
	protected synchronized void executeHook() {
		if (isEmail()) {
			LOG.error("E-mail notification sending is not implemented yet");
		}

		if (isSms()) {
			LOG.error("SMS notification sending is not implemented yet");
		}

		if (isHccNotification()) {
			String receiver = getHccNotificationReceiver();
			IfThenElseRule rule = getRule();
			if (receiver == null) {
				if (rule != null) {
					LOG.error("Cannot send HCC notification because receiver is not set in '{}' of rule '{}'", this, rule.getTitle());
				} else {
					LOG.error("Cannot send HCC notification because receiver is not set in '{}'", this);
				}
				return;
			}

			UserIdentifier userIdentifier;
			try {
				userIdentifier = userManagement.getUserByUsername(receiver);
			} catch (UserNotFoundException e) {
				LOG.error("Unknown user {}", receiver, e);
				return;
			}

			SYRAZONotificationBuilder notificationBuilder = SYRAZONotificationBuilder.info(notification);
			notificationBuilder.to(userIdentifier);
			if (isPush()) {
				notificationBuilder.withPush();
			}
			if (rule == null) {
				notificationBuilder.about("Rule notification", getNotificationText());
			} else {
				notificationBuilder.about(String.format("%s notification", rule.getTitle()), getNotificationText());
				notificationBuilder.regardingElement(rule.getId(), "images/areas/rules.svg");
			}
			try {
				lastNotificationFuture = notificationBuilder.sendWithHighPriority();
				LOG.debug("Sent HCC notification to user '{}'", receiver);
			} catch (Exception e) {
				LOG.error("Failed to send HCC notification due to an unexpected error: {}", e.getMessage(), e);
			}
		}
	}

	@Override
	protected void initializeHook() {
		// Nothing to initialize
	}

	@Override
	protected synchronized void start(Model<Object> model, Scheduler scheduler) {
		if (model == null) {
			throw new IllegalStateException("No model set");
		}

		Object modelValue = model.getValue();
		if (modelValue == null) {
			throw new IllegalStateException("Model has null value");
		}

		if (!(modelValue instanceof ServiceAccess)) {
			throw new IllegalStateException(String.format("Model is not of class '%s' but '%s'", ServiceAccess.class.getName(), modelValue.getClass().getName()));
		}

		this.serviceAccess = (ServiceAccess)modelValue;
		this.notification = this.serviceAccess.getServiceAccess(SYRAZONotificationServiceAccess.class);
		if (this.notification == null) {
			throw new IllegalStateException(String.format("'%s' not available in service access model '%s'", SYRAZONotificationServiceAccess.class.getSimpleName(), serviceAccess));
		}

		this.userManagement = this.serviceAccess.getServiceAccess(SYRAZOUserManagementServiceAccess.class);
		if (this.userManagement == null) {
			throw new IllegalStateException(String.format("'%s' not available in service access model '%s'", SYRAZOUserManagementServiceAccess.class.getSimpleName(), serviceAccess));
		}

		updateAvailableHccNotificationReceivers();
	}

	@Override
	protected final synchronized void undoHook() {
		if (this.lastNotificationFuture != null && !this.lastNotificationFuture.isDone()) {
			this.lastNotificationFuture.cancel(true);
			this.lastNotificationFuture = null;
		}
	}

	private void updateAvailableHccNotificationReceivers() {
		getAvailableHccNotificationReceivers().clear();
		for (String userName : userManagement.getAllUsernames()) {
			getAvailableHccNotificationReceivers().add(userName);
		}
	}

}
