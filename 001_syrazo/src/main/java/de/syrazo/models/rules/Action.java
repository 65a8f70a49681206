package de.syrazo.models.rules;

/**
 * Rule action with enable state, execution, cancellation and undo support.
 */
public interface Action extends IfThenElseRuleElement {
	/**
	 * Cancels this action's preparations. If the rule is cancelled during preparation, this might be required.
	 */
	public void cancel();

	/**
	 * Executes the action.
	 * 
	 * @throws NotEnabledException
	 *             if the action is not enabled
	 */
	public void execute() throws NotEnabledException;

	/**
	 * @return the includeInUndo
	 */
	public IncludeInUndo getIncludeInUndo();

	/**
	 * @return the includeInUndo
	 */
	public boolean isIncludeInUndo();

	/**
	 * Configures if an action shall be un-/redoable.
	 * 
	 * This setter may override an existing value.
	 * 
	 * @param includeInUndo
	 *            the value
	 */
	public void setIncludeInUndo(final boolean includeInUndo);

	/**
	 * Configures if an action shall be un-/redoable.
	 * 
	 * If existing, the value is overridden.
	 * 
	 * @param includeInUndo
	 *            the configuration data
	 */
	public void setIncludeInUndo(IncludeInUndo includeInUndo);

	/**
	 * Undoes an action's effects.
	 */
	public void undo();
}
