package de.syrazo.models.settings;

/**
 * A selection setting bound to an Operation that removes it. Clients trigger that operation
 * instead of editing the list of groups.
 */
public interface UserSetting extends SelectionSetting {

    /** 
     * <p> A user setting can be removed by triggering this operation. </p>
     */
    public Operation getRemoveOperation();

    /** 
     * <p> Sets the value of the '{@link de.syrazo.models.settings.UserSetting#getRemoveOperation <em>Remove Operation</em>}' reference. </p>
     */
    public void setRemoveOperation(Operation value);
}
