/*
 * Declares a condition with a non-null situation-id-to-Boolean map and per-id activation.
 */
package de.syrazo.models.rules;

import java.util.Map;

import javax.annotation.Nonnull;

public interface SituationCondition extends RuleCondition {
	@Nonnull
	public Map<String, Boolean> getSituations();

	public void activate(String situationId);

	public void deactivate(String situationId);
}
