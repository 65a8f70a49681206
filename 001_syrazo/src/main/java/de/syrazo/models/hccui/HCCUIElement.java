package de.syrazo.models.hccui;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The abstract {@link HCCUIElement} is a common superclass for all classes of the {@link HCCUI} model.
 * <p>
 * Besides the identifier attribute,
 * it contains several display information attributes:
 * the title and the name of a template.
 * </p>
 * <p>
 * Similar to the identifier, the template attribute is shared among all {@link HCCUI}s.
 * Thus, changing a template in a {@link HCCUI} affects templates used in other {@link HCCUI}s
 * </p>
 * <p>
 * Additionally, all {@link HCCUIElement}s are configurable.
 * In other words: They provide a map of configuration data.
 * </p>
 * <!-- end-user-doc -->
 */
public interface HCCUIElement extends EObject {

    /**
     * <!-- begin-user-doc -->
     * Retrieves a list of all {@link Badge}s which will be shown in this {@link HCCUIElement}.
     * <!-- end-user-doc -->
     * @return the list of {@link Badge}s for this {@link HCCUIElement} or an empty list, if no {@link Badge}s are contained.
     */
    @Nonnull
    EList<Badge> getBadges();

    /**
     * Returns the detailed configuration template of a {@link HCCUIElement}.
     *
     * @return the detailed configuration template
     */
    String getDetailsTemplate();

    /**
     * Configuration as key/value entries. Never null.
     */
    @Nonnull
    EList<Entry> getConfiguration();

    /**
     * Reads one configuration value by key. Details templates refer to the same values as
     * {{config.KEY}}, e.g. {{config.FAN_LEVEL}}.
     */
    String getConfigurationEntryValue(String key);

    /**
     * Per the type comment, identifiers are shared among all HCCUIs. The same identifier may
     * therefore refer to the same element in several HCCs.
     */
    String getIdentifier();

    /**
     * <!-- begin-user-doc -->
     * Returns the identifier of the model element of this {@link HCCUIElement}.
     * It has to be checked if a model element is linked by that this {@link HCCUIElement} can exist.
     * <!-- end-user-doc -->
     *
     * @return the identifier of the model element of this {@link HCCUIElement}
     */
    String getModelElementIdentifier();

    /**
     * Title used in overviews, kept separately from getTitle().
     */
    String getOverviewTitle();

    /**
     * <!-- begin-user-doc -->
     * Returns the currently set template.
     * If no template is set, the {@link #getTitle()} of this {@link HCCUIElement} is returned.
     * <!-- end-user-doc -->
     *
     * @return the text which should be used in the view
     */
    String getTemplate();

    /**
     * Default text. getTemplate() falls back to it when no template is set.
     */
    String getTitle();

    /**
     * <!-- begin-user-doc -->
     * Sets the detailed configuration template of a {@link HCCUIElement}.
     * The detailed configuration template will only show when used inside a {@link Container}.
     * Templates for a {@link Container} will show on the header in a simplified HTML.
     * The configurational values and badge values can be defined like <code>{{config.FAN_LEVEL}}</code> for the config key <code>FAN_LEVEL</code> or <code>{{badge.sid}}</code> for a badge named <code>sid</code> respectively.
     * Setting the {@code detailsTemplate} to {@code ""} will result in no detailed configuration pane.
     * <!-- end-user-doc -->
     *
     * @param detailsTemplate the new detailed configuration template
     */
    void setDetailsTemplate(String detailsTemplate);

    /**
     * Changes an identifier that the type comment describes as shared across HCCUIs, so the change
     * may be visible beyond this HCC.
     */
    void setIdentifier(String id);

    /**
     * <!-- begin-user-doc -->
     * Sets a new identifier at the model element of this {@link HCCUIElement}.
     * <p>
     * This method should <b>be used carefully</b> and work only if there don't exist anymore elements of this {@link HCCUIElement} in any {@link HCCUI}.
     * </p>
     * <!-- end-user-doc -->
     *
     * @param identifier the new identifier of the model element
     */
    void setModelElementIdentifier(String identifier);

    /**
     * Kept separate from setModelElementIdentifier(String), which is documented for use only when
     * no elements of this kind remain in any HCCUI.
     */
    void setNewModelElementIdentifier(String id);

    /**
     * Kept separate from setTitle(String), the default text that getTemplate() falls back to.
     */
    void setNewTitle(String title);

    /**
     * Changes only the overview title; getTitle() and the template are left as they are.
     */
    void setOverviewTitle(String title);

    /**
     * <!-- begin-user-doc -->
     * Sets the template for this {@link HCCUIElement}.
     * <!-- end-user-doc -->
     *
     * @param template the specified template.
     */
    void setTemplate(final String template);

    /**
     * <!-- begin-user-doc -->
     * Sets the default text which should be used for this {@link HCCUIElement} in the view.
     * If the template of this {@link HCCUIElement} is {@code null} or the empty string
     * the default text is used.
     * <!-- end-user-doc -->
     *
     * @param title the new text which should be used in the view
     */
    void setTitle(final String title);

    /**
     * Writes one configuration value. getConfigurationEntryValue(String) reads it back under the
     * same key.
     */
    void updateConfigurationEntryValue(String key, String value);

}
