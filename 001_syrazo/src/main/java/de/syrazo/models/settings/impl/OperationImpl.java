/*
 * Models an executable settings operation with an optional confirmation message and a
 * non-containment reference to a settings model. execute, or eInvoke with operation ID 0, finds
 * the handler by climbing the containment chain to the nearest enclosing settings model. It does
 * not use the model reference. That handler then performs the operation with the given parameter.
 * The reflective feature methods map ID 2 to the model reference and ID 3 to the message, and pass
 * other IDs to the superclass. Setters and proxy resolution send notifications under the same IDs.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.SettingsHandler;
import de.syrazo.models.settings.SettingsModel;
import de.syrazo.models.settings.SettingsPackage;
import de.syrazo.models.settings.UserSetting;
import de.syrazo.models.settings.util.SettingsModelUtility;

import java.lang.reflect.InvocationTargetException;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the model object '<em><b>Operation</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.settings.impl.OperationImpl#getModel <em>Model</em>}</li>
 *   <li>{@link de.syrazo.models.settings.impl.OperationImpl#getConfirmationDialogueMessage <em>Confirmation Dialogue Message</em>}</li>
 * </ul>
 */
public class OperationImpl extends SettingsItemImpl implements Operation {
    /**
     * The default value of the '{@link #getConfirmationDialogueMessage() <em>Confirmation Dialogue Message</em>}' attribute.
     * @see #getConfirmationDialogueMessage()
     */
    protected static final String CONFIRMATION_DIALOGUE_MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getConfirmationDialogueMessage() <em>Confirmation Dialogue Message</em>}' attribute.
     * @see #getConfirmationDialogueMessage()
     */
    protected String confirmationDialogueMessage = CONFIRMATION_DIALOGUE_MESSAGE_EDEFAULT;

    /**
     * The cached value of the '{@link #getModel() <em>Model</em>}' reference.
     * @see #getModel()
     */
    protected SettingsModel model;

    /**
     * Used only by execute, to log an unresolved handler together with this operation's toString.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(OperationImpl.class);

    protected OperationImpl() {
        super();
    }

    public static void main(String[] args) {
        final UserSetting setting = SettingsFactory.eINSTANCE.createUserSetting();
        System.out.println(setting.getRemoveOperation().eContainer());
    }

    /**
     * Feature ID 2 is the model and 3 the confirmation message. All other IDs fall through to the
     * superclass, so the numbering must not overlap with it.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 2:
                // With resolve true, a proxy model is swapped for the real object through
                // getModel. With resolve false, the stored reference is returned as it is, even if
                // it is a proxy.
                if (resolve) return getModel();
                return basicGetModel();
            case 3:
                return getConfirmationDialogueMessage();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 0:
                // The first argument becomes the parameter. An empty argument list fails in get(0)
                // before execute runs.
                return execute(arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 2:
                return model != null;
            case 3:
                return CONFIRMATION_DIALOGUE_MESSAGE_EDEFAULT == null ? confirmationDialogueMessage != null : !CONFIRMATION_DIALOGUE_MESSAGE_EDEFAULT.equals(confirmationDialogueMessage);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 2:
                setModel((SettingsModel) newValue);
                return;
            case 3:
                setConfirmationDialogueMessage((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 2:
                setModel((SettingsModel) null);
                return;
            case 3:
                setConfirmationDialogueMessage(CONFIRMATION_DIALOGUE_MESSAGE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public final OperationResult execute(Object parameter) {
        final Optional<SettingsHandler> handler = resolveHandler();
        // The result is empty in two cases: no settings model encloses this operation, or the
        // nearest one has no handler. Both cases are logged and give the same error result.
        if (!handler.isPresent()) {
            LOGGER.error("Failed to resolve settings model request handler for '{}'", this);
            return SettingsModelUtility.error("Failed to resolve settings model request handler");
        }
        // The handler gets this operation and the unchanged parameter, and its result is returned
        // directly.
        return handler.get().execute(this, parameter);
    }

    @Override
    public String getConfirmationDialogueMessage() {
        return confirmationDialogueMessage;
    }

    @Override
    public void setConfirmationDialogueMessage(String newConfirmationDialogueMessage) {
        String oldConfirmationDialogueMessage = confirmationDialogueMessage;
        confirmationDialogueMessage = newConfirmationDialogueMessage;
        // Feature ID 3 here must match the ID handled in eGet, eSet and eUnset.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldConfirmationDialogueMessage, confirmationDialogueMessage));
    }

    @Override
    public SettingsModel getModel() {
        // A proxy model is resolved on access, and the resolved object replaces the stored proxy.
        // If resolution fails, eResolveProxy returns the proxy itself and no notification is sent.
        if (model != null && model.eIsProxy()) {
            InternalEObject oldModel = (InternalEObject) model;
            model = (SettingsModel) eResolveProxy(oldModel);
            // A RESOLVE notification with feature ID 2 is sent only when resolution produced a
            // different object.
            if (model != oldModel) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldModel, model));
            }
        }
        return model;
    }

    /**
     * Returns the stored reference without resolving proxies. eGet uses it when called with
     * resolve false.
     */
    public SettingsModel basicGetModel() {
        return model;
    }

    @Override
    public void setModel(SettingsModel newModel) {
        SettingsModel oldModel = model;
        model = newModel;
        // This reference does not change which object contains the operation, so setting it has no
        // effect on the handler lookup in execute.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldModel, model));
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (confirmationDialogueMessage: ");
        result.append(confirmationDialogueMessage);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return SettingsPackage.Literals.OPERATION;
    }

    /**
     * Walks up the containment hierarchy to the enclosing settings model and returns its handler.
     */
    @Nonnull
    private Optional<SettingsHandler> resolveHandler() {
        // The search starts at the direct container, so an operation with no container gives an
        // empty result. Example: for an operation held by a group inside a model, the group fails
        // the check, and the loop moves one level up to the model and returns its handler.
        EObject container = eContainer();
        while (container != null) {
            if (container instanceof SettingsModel) {
                // The search stops at the nearest settings model even when its handler is null.
                // ofNullable turns that case into an empty result instead of searching further up.
                return Optional.ofNullable(((SettingsModel) container).getHandler());
            }
            container = container.eContainer();
        }
        return Optional.empty();
    }

} //OperationImpl
