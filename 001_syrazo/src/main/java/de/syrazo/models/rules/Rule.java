package de.syrazo.models.rules;

import de.syrazo.models.common.modelcomponent.ModelComponent;
import de.syrazo.models.common.serialization.EObjectWithSerializer;

/**
 * Rule with identity, metadata and activation state.
 */
public interface Rule extends EObjectWithSerializer, ModelComponent {
	public void activate();

	public void deactivate();

	public RuleCategory getCategory();

	public long getCreatedAtTimestamp();

	public String getCreatedBy();

	public String getDescription();

	public String getId();

	public String getTitle();

	/**
	 * Gets whether rule is currently running.
	 * 
	 * @return true if rule is currently running, otherwise false
	 */
	public boolean isActive();

	/**
	 * Sets whether rule is currently running.
	 * 
	 * @param isActive
	 *            true if rule is currently running
	 */
	public void setActive(boolean isActive);

	public void setCategory(RuleCategory category);

	public void setCreatedAtTimestamp(long createdAtTimestamp);

	public void setCreatedBy(String createdBy);

	public void setDescription(String description);

	public void setId(String id);

	/**
	 * The setNew variants form a second set of setters beside the plain ones.
	 */
	public void setNewCategory(RuleCategory newCategory);

	public void setNewDescription(String newDescription);

	public void setNewTitle(String newTitle);

	public void setTitle(String title);

	/**
	 * Request modelcomponent to start its components.
	 * 
	 * @param context
	 *            Used by rule system for internal purposes
	 */
	public void startAllModelComponents(Object context);
}
