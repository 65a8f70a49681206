/*
 * Implements an EMF model object that refers to an AppAction by element identifier, with feature 6
 * as its only own attribute. It resolves the target action again on each execution. The lookup
 * walks from this instance to its rule, from the rule to that rule's RuleSet, and asks the RuleSet
 * for the first AppAction whose elementIdentifier is equal. Any broken link along that path
 * produces a warning and nothing runs. Undo requests are only logged.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.AppAction;
import de.syrazo.models.rules.AppActionInstance;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesPackage;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppActionInstanceImpl extends RuleActionImpl implements AppActionInstance {

	/**
	 * The default value of the ' {@link #getElementIdentifier() <em>Element
	 * Identifier</em>}' attribute.
	 *
	 * @see #getElementIdentifier()
	 */
	protected static final String ELEMENT_IDENTIFIER_EDEFAULT = null;

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(AppActionInstanceImpl.class);

	/**
	 * The cached value of the ' {@link #getElementIdentifier() <em>Element
	 * Identifier</em>}' attribute.
	 *
	 * @see #getElementIdentifier()
	 */
	protected String elementIdentifier = ELEMENT_IDENTIFIER_EDEFAULT;

	/**
	 * elementIdentifier starts out null, so getAction returns empty until setElementIdentifier is
	 * called.
	 */
	protected AppActionInstanceImpl() {

	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		// Feature 6 is the only feature this class adds; every other ID falls through to
		// RuleActionImpl.
		case 6:
			return getElementIdentifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			return ELEMENT_IDENTIFIER_EDEFAULT == null ? elementIdentifier != null
					: !ELEMENT_IDENTIFIER_EDEFAULT.equals(elementIdentifier);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			setElementIdentifier((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			setElementIdentifier(ELEMENT_IDENTIFIER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	@Nonnull
	public final Optional<AppAction> getAction() {
		// Each missing link stops the lookup with a warning and an empty Optional. For example,
		// with identifier "lamp" and the rule inside a RuleSet, the result is that RuleSet's first
		// AppAction whose identifier is "lamp", or empty if none matches.
		final String appActionIdentifier = getElementIdentifier();
		if (appActionIdentifier == null) {
			LOGGER.warn("Failed to resolve app action, no element identifier set in app action instance '{}'", this);
			return Optional.empty();
		}
		final IfThenElseRule rule = getRule();
		if (rule == null) {
			LOGGER.warn("Failed to resolve app action, app action instance '{}' is not in a rule", this);
			return Optional.empty();
		}
		final RuleSet ruleSet = rule.getRuleSet();
		if (ruleSet == null) {
			LOGGER.warn("Failed to resolve app action, rule of app action instance '{}' is not in a RuleSet", this);
			return Optional.empty();
		}

		// equals is called on this instance's non-null identifier, so actions whose identifier is
		// null simply do not match.
		return ruleSet.findFirstAppAction(action -> appActionIdentifier.equals(action.getElementIdentifier()));
	}

	@Override
	public String getElementIdentifier() {
		return elementIdentifier;
	}

	@Override
	public void setElementIdentifier(String newElementIdentifier) {
		final String oldElementIdentifier = elementIdentifier;
		elementIdentifier = newElementIdentifier;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldElementIdentifier, elementIdentifier));
		}
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (elementIdentifier: ");
		result.append(elementIdentifier);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.APP_ACTION_INSTANCE;
	}

	@Override
	protected final void executeHook() {
		LOGGER.debug("Starting execution of app action '{}'", getId());

		// The lookup runs on every execution, so later changes to the RuleSet or to this
		// identifier affect later runs without re-linking.
		final Optional<AppAction> appAction = getAction();
		if (!appAction.isPresent()) {
			LOGGER.warn("App action not resolved for '{}'", this);
			return;
		}
		appAction.get().execute();
		LOGGER.trace("Successfully executed app action '{}'", appAction.get().getFriendlyName());
	}

	@Override
	protected final void undoHook() {
		LOGGER.warn("Ignoring undo request in '{}', app actions cannot be undone", this);
	}
}
