package de.syrazo.models.notification.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.notification.Notification;
import de.syrazo.models.notification.NotificationPriority;
import de.syrazo.models.notification.NotificationSet;
import de.syrazo.models.notification.NotificationStatus;
import de.syrazo.models.notification.NotificationType;
import de.syrazo.models.notification.metadata.NotificationPackage;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Notification</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getIdentifier <em>Identifier</em>}</li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getTitle <em>Title</em>}</li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getContent <em>Content</em>}</li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getTimestamp <em>Timestamp</em>}</li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getTimestampLocalized <em>Timestamp Localized</em>}
 * </li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getAnswers <em>Answers</em>}</li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getSelectedAnswer <em>Selected Answer</em>}</li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getSelectionTimestamp <em>Selection Timestamp</em>}
 * </li>
 * <li>
 * {@link de.syrazo.models.notification.impl.NotificationImpl#getSelectionTimestampLocalized <em>Selection Timestamp Localized</em>}
 * </li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getExpirationTimestamp <em>Expiration Timestamp</em>}
 * </li>
 * <li>
 * {@link de.syrazo.models.notification.impl.NotificationImpl#getExpirationTimestampLocalized <em>Expiration Timestamp Localized</em>}
 * </li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getType <em>Type</em>}</li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getPriority <em>Priority</em>}</li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getStatus <em>Status</em>}</li>
 * <li>
 * {@link de.syrazo.models.notification.impl.NotificationImpl#getModelElementIdentifier <em>Model Element Identifier</em>}
 * </li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getModelElementIconURL <em>Model Element Icon URL</em>}
 * </li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getSenderIdentifier <em>Sender Identifier</em>}</li>
 * <li>
 * {@link de.syrazo.models.notification.impl.NotificationImpl#getSenderFriendlyName <em>Sender Friendly Name</em>}</li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#getSet <em>Set</em>}</li>
 * <li>{@link de.syrazo.models.notification.impl.NotificationImpl#isPush <em>Push</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class NotificationImpl extends ConcurrentEObjectImpl implements Notification {

	private static void descreaseNumbeOfUnreadNotifications(final NotificationSet notificationSet, final boolean highPriority) {
		if (null == notificationSet) {
			return;
		}
		synchronized (notificationSet.getNotifications()) {
			notificationSet.setNumberOfUnreadNotifications(notificationSet.getNumberOfUnreadNotifications() - 1);
		}
		if (highPriority) {
			synchronized (notificationSet.getNotifications()) {
				for (final Notification notification : notificationSet.getNotifications()) {
					if (NotificationPriority.HIGH == notification.getPriority() && NotificationStatus.UNREAD == notification.getStatus()) {
						return;
					}
				}
				notificationSet.setUnreadHighPriorityNotifications(false);
			}
		}
	}

	@Override
	public final synchronized void answer(final int answer) {
		this.assertStatus(NotificationStatus.READ, NotificationStatus.UNREAD);
		if (answer < 0) {
			if (!this.getAnswers().isEmpty()) {
				throw new IllegalArgumentException("An answer must be selected");
			}
		} else if (answer >= this.getAnswers().size()) {
			throw new IllegalArgumentException(String.format("There is no answer with index %d", Integer.valueOf(answer)));
		} else {
			this.setSelectionTimestamp(System.currentTimeMillis());
			this.setSelectedAnswer(answer);
		}
		this.setNewStatus(NotificationStatus.ANSWERED);
	}

	/**
	 * <!-- begin-user-doc -->add EMF-magic<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetSet(final NotificationSet newSet, final NotificationChain msgs) {
		return eBasicSetContainer((InternalEObject) newSet, 18, msgs);
	}

	@Override
	public final synchronized void delete() {
		final NotificationSet notificationSet = this.getSet();
		if (null != notificationSet) {
			this.setSet(null);
			if (this.getStatus() == NotificationStatus.UNREAD) {
				descreaseNumbeOfUnreadNotifications(notificationSet, this.getPriority() == NotificationPriority.HIGH);
			}
		}
	}

	/**
	 * The default value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getIdentifier()
	 * @generated
	 * @ordered
	 */
	protected static final String IDENTIFIER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getTitle() <em>Title</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getTitle()
	 * @generated
	 * @ordered
	 */
	protected static final String TITLE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getContent() <em>Content</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getContent()
	 * @generated
	 * @ordered
	 */
	protected static final String CONTENT_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final long TIMESTAMP_EDEFAULT = 0L;

	/**
	 * The default value of the '{@link #getTimestampLocalized() <em>Timestamp Localized</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTimestampLocalized()
	 * @generated
	 * @ordered
	 */
	protected static final String TIMESTAMP_LOCALIZED_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getSelectedAnswer() <em>Selected Answer</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSelectedAnswer()
	 * @generated
	 * @ordered
	 */
	protected static final int SELECTED_ANSWER_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getSelectionTimestamp() <em>Selection Timestamp</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSelectionTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final long SELECTION_TIMESTAMP_EDEFAULT = 0L;

	/**
	 * The default value of the '{@link #getSelectionTimestampLocalized() <em>Selection Timestamp Localized</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSelectionTimestampLocalized()
	 * @generated
	 * @ordered
	 */
	protected static final String SELECTION_TIMESTAMP_LOCALIZED_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getExpirationTimestamp() <em>Expiration Timestamp</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getExpirationTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final long EXPIRATION_TIMESTAMP_EDEFAULT = 0L;

	/**
	 * The default value of the '{@link #getExpirationTimestampLocalized() <em>Expiration Timestamp Localized</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getExpirationTimestampLocalized()
	 * @generated
	 * @ordered
	 */
	protected static final String EXPIRATION_TIMESTAMP_LOCALIZED_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final NotificationType TYPE_EDEFAULT = NotificationType.INFO;

	/**
	 * The default value of the '{@link #getPriority() <em>Priority</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getPriority()
	 * @generated
	 * @ordered
	 */
	protected static final NotificationPriority PRIORITY_EDEFAULT = NotificationPriority.NORMAL;

	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected static final NotificationStatus STATUS_EDEFAULT = NotificationStatus.UNREAD;

	/**
	 * The default value of the '{@link #getModelElementIdentifier() <em>Model Element Identifier</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getModelElementIdentifier()
	 * @generated
	 * @ordered
	 */
	protected static final String MODEL_ELEMENT_IDENTIFIER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getModelElementIconURL() <em>Model Element Icon URL</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getModelElementIconURL()
	 * @generated
	 * @ordered
	 */
	protected static final String MODEL_ELEMENT_ICON_URL_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getSenderIdentifier() <em>Sender Identifier</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSenderIdentifier()
	 * @generated
	 * @ordered
	 */
	protected static final String SENDER_IDENTIFIER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getSenderFriendlyName() <em>Sender Friendly Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSenderFriendlyName()
	 * @generated
	 * @ordered
	 */
	protected static final String SENDER_FRIENDLY_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isPush() <em>Push</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isPush()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PUSH_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getIdentifier()
	 * @generated
	 * @ordered
	 */
	protected String identifier = IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getTitle()
	 * @generated
	 * @ordered
	 */
	protected String title = TITLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContent() <em>Content</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getContent()
	 * @generated
	 * @ordered
	 */
	protected String content = CONTENT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTimestamp()
	 * @generated
	 * @ordered
	 */
	protected long timestamp = TIMESTAMP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTimestampLocalized() <em>Timestamp Localized</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTimestampLocalized()
	 * @generated
	 * @ordered
	 */
	protected String timestampLocalized = TIMESTAMP_LOCALIZED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAnswers() <em>Answers</em>}' attribute list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAnswers()
	 * @generated
	 * @ordered
	 */
	private final EList<String> answers = new EDataTypeUniqueEList<String>(String.class, this, 5);

	/**
	 * The cached value of the '{@link #getSelectedAnswer() <em>Selected Answer</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSelectedAnswer()
	 * @generated
	 * @ordered
	 */
	protected int selectedAnswer = SELECTED_ANSWER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSelectionTimestamp() <em>Selection Timestamp</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSelectionTimestamp()
	 * @generated
	 * @ordered
	 */
	protected long selectionTimestamp = SELECTION_TIMESTAMP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSelectionTimestampLocalized() <em>Selection Timestamp Localized</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSelectionTimestampLocalized()
	 * @generated
	 * @ordered
	 */
	protected String selectionTimestampLocalized = SELECTION_TIMESTAMP_LOCALIZED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExpirationTimestamp() <em>Expiration Timestamp</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getExpirationTimestamp()
	 * @generated
	 * @ordered
	 */
	protected long expirationTimestamp = EXPIRATION_TIMESTAMP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExpirationTimestampLocalized() <em>Expiration Timestamp Localized</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getExpirationTimestampLocalized()
	 * @generated
	 * @ordered
	 */
	protected String expirationTimestampLocalized = EXPIRATION_TIMESTAMP_LOCALIZED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected NotificationType type = TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPriority() <em>Priority</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getPriority()
	 * @generated
	 * @ordered
	 */
	protected NotificationPriority priority = PRIORITY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected NotificationStatus status = STATUS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getModelElementIdentifier() <em>Model Element Identifier</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getModelElementIdentifier()
	 * @generated
	 * @ordered
	 */
	protected String modelElementIdentifier = MODEL_ELEMENT_IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getModelElementIconURL() <em>Model Element Icon URL</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getModelElementIconURL()
	 * @generated
	 * @ordered
	 */
	protected String modelElementIconURL = MODEL_ELEMENT_ICON_URL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSenderIdentifier() <em>Sender Identifier</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSenderIdentifier()
	 * @generated
	 * @ordered
	 */
	protected String senderIdentifier = SENDER_IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSenderFriendlyName() <em>Sender Friendly Name</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSenderFriendlyName()
	 * @generated
	 * @ordered
	 */
	protected String senderFriendlyName = SENDER_FRIENDLY_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #isPush() <em>Push</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isPush()
	 * @generated
	 * @ordered
	 */
	protected boolean push = PUSH_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected NotificationImpl() {

		super();
	}

	/**
	 * <!-- begin-user-doc --> add EMF-magic<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 18:
				return eInternalContainer()
						.eInverseRemove(this, 0, NotificationSet.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc --> add EMF-magic<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getIdentifier();
			case 1:
				return getTitle();
			case 2:
				return getContent();
			case 3:
				return getTimestamp();
			case 4:
				return getTimestampLocalized();
			case 5:
				return getAnswers();
			case 6:
				return getSelectedAnswer();
			case 7:
				return getSelectionTimestamp();
			case 8:
				return getSelectionTimestampLocalized();
			case 9:
				return getExpirationTimestamp();
			case 10:
				return getExpirationTimestampLocalized();
			case 11:
				return getType();
			case 12:
				return getPriority();
			case 13:
				return getStatus();
			case 14:
				return getModelElementIdentifier();
			case 15:
				return getModelElementIconURL();
			case 16:
				return getSenderIdentifier();
			case 17:
				return getSenderFriendlyName();
			case 18:
				return getSet();
			case 19:
				return isPush();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> add EMF-magic<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 18:
				if (eInternalContainer() != null) {
					msgs = eBasicRemoveFromContainer(msgs);
				}
				return basicSetSet((NotificationSet) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> add EMF-magic<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 18:
				return basicSetSet(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> add EMF-magic<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 0:

				read();
				return null;
			case 1:

				answer(((Integer) arguments.get(0)).intValue());
				return null;
			case 2:

				delete();
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc --> add EMF-magic<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return IDENTIFIER_EDEFAULT == null ? this.identifier != null : !IDENTIFIER_EDEFAULT.equals(this.identifier);
			case 1:
				return TITLE_EDEFAULT == null ? this.title != null : !TITLE_EDEFAULT.equals(this.title);
			case 2:
				return CONTENT_EDEFAULT == null ? this.content != null : !CONTENT_EDEFAULT.equals(this.content);
			case 3:
				return this.timestamp != TIMESTAMP_EDEFAULT;
			case 4:
				return TIMESTAMP_LOCALIZED_EDEFAULT == null ? this.timestampLocalized != null : !TIMESTAMP_LOCALIZED_EDEFAULT
						.equals(this.timestampLocalized);
			case 5:
				return this.answers != null && !this.answers.isEmpty();
			case 6:
				return this.selectedAnswer != SELECTED_ANSWER_EDEFAULT;
			case 7:
				return this.selectionTimestamp != SELECTION_TIMESTAMP_EDEFAULT;
			case 8:
				return SELECTION_TIMESTAMP_LOCALIZED_EDEFAULT == null ? this.selectionTimestampLocalized != null
						: !SELECTION_TIMESTAMP_LOCALIZED_EDEFAULT.equals(this.selectionTimestampLocalized);
			case 9:
				return this.expirationTimestamp != EXPIRATION_TIMESTAMP_EDEFAULT;
			case 10:
				return EXPIRATION_TIMESTAMP_LOCALIZED_EDEFAULT == null ? this.expirationTimestampLocalized != null
						: !EXPIRATION_TIMESTAMP_LOCALIZED_EDEFAULT.equals(this.expirationTimestampLocalized);
			case 11:
				return this.type != TYPE_EDEFAULT;
			case 12:
				return this.priority != PRIORITY_EDEFAULT;
			case 13:
				return this.status != STATUS_EDEFAULT;
			case 14:
				return MODEL_ELEMENT_IDENTIFIER_EDEFAULT == null ? this.modelElementIdentifier != null
						: !MODEL_ELEMENT_IDENTIFIER_EDEFAULT.equals(this.modelElementIdentifier);
			case 15:
				return MODEL_ELEMENT_ICON_URL_EDEFAULT == null ? this.modelElementIconURL != null
						: !MODEL_ELEMENT_ICON_URL_EDEFAULT.equals(this.modelElementIconURL);
			case 16:
				return SENDER_IDENTIFIER_EDEFAULT == null ? this.senderIdentifier != null
						: !SENDER_IDENTIFIER_EDEFAULT.equals(this.senderIdentifier);
			case 17:
				return SENDER_FRIENDLY_NAME_EDEFAULT == null ? this.senderFriendlyName != null
						: !SENDER_FRIENDLY_NAME_EDEFAULT.equals(this.senderFriendlyName);
			case 18:
				return getSet() != null;
			case 19:
				return this.push != PUSH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> add EMF-magic<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setIdentifier((String) newValue);
				return;
			case 1:
				setTitle((String) newValue);
				return;
			case 2:
				setContent((String) newValue);
				return;
			case 3:
				setTimestamp(((Long) newValue).longValue());
				return;
			case 4:
				setTimestampLocalized((String) newValue);
				return;
			case 5:
				getAnswers().clear();
				getAnswers().addAll((Collection<? extends String>) newValue);
				return;
			case 6:
				setSelectedAnswer(((Integer) newValue).intValue());
				return;
			case 7:
				setSelectionTimestamp(((Long) newValue).longValue());
				return;
			case 8:
				setSelectionTimestampLocalized((String) newValue);
				return;
			case 9:
				setExpirationTimestamp(((Long) newValue).longValue());
				return;
			case 10:
				setExpirationTimestampLocalized((String) newValue);
				return;
			case 11:
				setType((NotificationType) newValue);
				return;
			case 12:
				setPriority((NotificationPriority) newValue);
				return;
			case 13:
				setStatus((NotificationStatus) newValue);
				return;
			case 14:
				setModelElementIdentifier((String) newValue);
				return;
			case 15:
				setModelElementIconURL((String) newValue);
				return;
			case 16:
				setSenderIdentifier((String) newValue);
				return;
			case 17:
				setSenderFriendlyName((String) newValue);
				return;
			case 18:
				setSet((NotificationSet) newValue);
				return;
			case 19:
				setPush(((Boolean) newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> add EMF-magic<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setIdentifier(IDENTIFIER_EDEFAULT);
				return;
			case 1:
				setTitle(TITLE_EDEFAULT);
				return;
			case 2:
				setContent(CONTENT_EDEFAULT);
				return;
			case 3:
				setTimestamp(TIMESTAMP_EDEFAULT);
				return;
			case 4:
				setTimestampLocalized(TIMESTAMP_LOCALIZED_EDEFAULT);
				return;
			case 5:
				getAnswers().clear();
				return;
			case 6:
				setSelectedAnswer(SELECTED_ANSWER_EDEFAULT);
				return;
			case 7:
				setSelectionTimestamp(SELECTION_TIMESTAMP_EDEFAULT);
				return;
			case 8:
				setSelectionTimestampLocalized(SELECTION_TIMESTAMP_LOCALIZED_EDEFAULT);
				return;
			case 9:
				setExpirationTimestamp(EXPIRATION_TIMESTAMP_EDEFAULT);
				return;
			case 10:
				setExpirationTimestampLocalized(EXPIRATION_TIMESTAMP_LOCALIZED_EDEFAULT);
				return;
			case 11:
				setType(TYPE_EDEFAULT);
				return;
			case 12:
				setPriority(PRIORITY_EDEFAULT);
				return;
			case 13:
				setStatus(STATUS_EDEFAULT);
				return;
			case 14:
				setModelElementIdentifier(MODEL_ELEMENT_IDENTIFIER_EDEFAULT);
				return;
			case 15:
				setModelElementIconURL(MODEL_ELEMENT_ICON_URL_EDEFAULT);
				return;
			case 16:
				setSenderIdentifier(SENDER_IDENTIFIER_EDEFAULT);
				return;
			case 17:
				setSenderFriendlyName(SENDER_FRIENDLY_NAME_EDEFAULT);
				return;
			case 18:
				setSet((NotificationSet) null);
				return;
			case 19:
				setPush(PUSH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EList<String> getAnswers() {
		return answers;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getContent() {
		return content;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public long getExpirationTimestamp() {
		return expirationTimestamp;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getExpirationTimestampLocalized() {
		return expirationTimestampLocalized;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getModelElementIconURL() {
		return modelElementIconURL;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getModelElementIdentifier() {
		return modelElementIdentifier;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationPriority getPriority() {
		return priority;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int getSelectedAnswer() {
		return selectedAnswer;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public long getSelectionTimestamp() {
		return selectionTimestamp;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getSelectionTimestampLocalized() {
		return selectionTimestampLocalized;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getSenderFriendlyName() {
		return senderFriendlyName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getSenderIdentifier() {
		return senderIdentifier;
	}

	/**
	 * <!-- begin-user-doc --> add EMF-magic<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationSet getSet() {
		if (eContainerFeatureID() != 18)
			return null;
		return (NotificationSet) eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationStatus getStatus() {
		return status;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getTimestampLocalized() {
		return timestampLocalized;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getTitle() {
		return title;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationType getType() {
		return type;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isPush() {
		return push;
	}

	@Override
	public final synchronized void read() {
		this.assertStatus(NotificationStatus.UNREAD);
		this.setNewStatus(NotificationStatus.READ);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setContent(String newContent) {
		String oldContent = content;
		content = newContent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 2, oldContent, content));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setExpirationTimestamp(long newExpirationTimestamp) {
		long oldExpirationTimestamp = expirationTimestamp;
		expirationTimestamp = newExpirationTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 9, oldExpirationTimestamp, expirationTimestamp));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setExpirationTimestampLocalized(String newExpirationTimestampLocalized) {
		String oldExpirationTimestampLocalized = expirationTimestampLocalized;
		expirationTimestampLocalized = newExpirationTimestampLocalized;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 10, oldExpirationTimestampLocalized, expirationTimestampLocalized));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setIdentifier(String newIdentifier) {
		String oldIdentifier = identifier;
		identifier = newIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 0, oldIdentifier, identifier));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setModelElementIconURL(String newModelElementIconURL) {
		String oldModelElementIconURL = modelElementIconURL;
		modelElementIconURL = newModelElementIconURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 15, oldModelElementIconURL, modelElementIconURL));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setModelElementIdentifier(String newModelElementIdentifier) {
		String oldModelElementIdentifier = modelElementIdentifier;
		modelElementIdentifier = newModelElementIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 14, oldModelElementIdentifier, modelElementIdentifier));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setPriority(NotificationPriority newPriority) {
		NotificationPriority oldPriority = priority;
		priority = newPriority == null ? PRIORITY_EDEFAULT : newPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 12, oldPriority, priority));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setPush(boolean newPush) {
		boolean oldPush = push;
		push = newPush;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 19, oldPush, push));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setSelectedAnswer(int newSelectedAnswer) {
		int oldSelectedAnswer = selectedAnswer;
		selectedAnswer = newSelectedAnswer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 6, oldSelectedAnswer, selectedAnswer));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setSelectionTimestamp(long newSelectionTimestamp) {
		long oldSelectionTimestamp = selectionTimestamp;
		selectionTimestamp = newSelectionTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 7, oldSelectionTimestamp, selectionTimestamp));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setSelectionTimestampLocalized(String newSelectionTimestampLocalized) {
		String oldSelectionTimestampLocalized = selectionTimestampLocalized;
		selectionTimestampLocalized = newSelectionTimestampLocalized;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 8, oldSelectionTimestampLocalized, selectionTimestampLocalized));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setSenderFriendlyName(String newSenderFriendlyName) {
		String oldSenderFriendlyName = senderFriendlyName;
		senderFriendlyName = newSenderFriendlyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 17, oldSenderFriendlyName, senderFriendlyName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setSenderIdentifier(String newSenderIdentifier) {
		String oldSenderIdentifier = senderIdentifier;
		senderIdentifier = newSenderIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 16, oldSenderIdentifier, senderIdentifier));
	}

	/**
	 * <!-- begin-user-doc --> add EMF-magic<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setSet(NotificationSet newSet) {
		if (newSet != eInternalContainer()
				|| (eContainerFeatureID() != 18 && newSet != null)) {
			if (EcoreUtil.isAncestor(this, newSet))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSet != null)
				msgs = ((InternalEObject) newSet).eInverseAdd(this, 0, NotificationSet.class, msgs);
			msgs = basicSetSet(newSet, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 18, newSet, newSet));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setStatus(NotificationStatus newStatus) {
		NotificationStatus oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 13, oldStatus, status));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setTimestamp(long newTimestamp) {
		long oldTimestamp = timestamp;
		timestamp = newTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 3, oldTimestamp, timestamp));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setTimestampLocalized(String newTimestampLocalized) {
		String oldTimestampLocalized = timestampLocalized;
		timestampLocalized = newTimestampLocalized;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 4, oldTimestampLocalized, timestampLocalized));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setTitle(String newTitle) {
		String oldTitle = title;
		title = newTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 1, oldTitle, title));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setType(NotificationType newType) {
		NotificationType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 11, oldType, type));
	}

	/**
	 * <!-- begin-user-doc --> add EMF-magic<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (identifier: ");
		result.append(identifier);
		result.append(", title: ");
		result.append(title);
		result.append(", content: ");
		result.append(content);
		result.append(", timestamp: ");
		result.append(timestamp);
		result.append(", timestampLocalized: ");
		result.append(timestampLocalized);
		result.append(", answers: ");
		result.append(answers);
		result.append(", selectedAnswer: ");
		result.append(selectedAnswer);
		result.append(", selectionTimestamp: ");
		result.append(selectionTimestamp);
		result.append(", selectionTimestampLocalized: ");
		result.append(selectionTimestampLocalized);
		result.append(", expirationTimestamp: ");
		result.append(expirationTimestamp);
		result.append(", expirationTimestampLocalized: ");
		result.append(expirationTimestampLocalized);
		result.append(", type: ");
		result.append(type);
		result.append(", priority: ");
		result.append(priority);
		result.append(", status: ");
		result.append(status);
		result.append(", modelElementIdentifier: ");
		result.append(modelElementIdentifier);
		result.append(", modelElementIconURL: ");
		result.append(modelElementIconURL);
		result.append(", senderIdentifier: ");
		result.append(senderIdentifier);
		result.append(", senderFriendlyName: ");
		result.append(senderFriendlyName);
		result.append(", push: ");
		result.append(push);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return NotificationPackage.Literals.NOTIFICATION;
	}

	private final synchronized void assertStatus(final NotificationStatus... expectedStatuses) {
		final NotificationStatus notificationStatus = this.getStatus();
		if (null == notificationStatus) {
			throw new IllegalStateException(String.format("%s is null", NotificationPackage.Literals.NOTIFICATION__STATUS.getName()));
		}
		for (final NotificationStatus expectedStatus : expectedStatuses) {
			if (notificationStatus.equals(expectedStatus)) {
				return;
			}
		}
		throw new IllegalStateException(String.format("%s is '%s'", NotificationPackage.Literals.NOTIFICATION__STATUS.getName(),
				notificationStatus));
	}

	private synchronized void setNewStatus(final NotificationStatus newStatus) {
		if (null == newStatus) {
			throw new IllegalArgumentException("'newStatus' argument must not be null");
		}
		final NotificationStatus oldStatus = this.getStatus();
		if (newStatus == oldStatus) {
			return;
		}
		if (null != oldStatus && newStatus.getValue() < oldStatus.getValue()) {
			throw new IllegalArgumentException(String.format("Cannot change from %s to %s", oldStatus, newStatus));
		}
		this.setStatus(newStatus);
		if (NotificationStatus.UNREAD == oldStatus) {
			descreaseNumbeOfUnreadNotifications(this.getSet(), NotificationPriority.HIGH == this.getPriority());
		}
	}
} //NotificationImpl
