package de.syrazo.models.settings;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Unmodifiable Date Setting</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link de.syrazo.models.settings.SettingsItem#getFriendlyName <em>Friendly Name</em>}</li>
 *   <li>{@link de.syrazo.models.settings.SettingsItem#getId <em>ID</em>}</li>
 *   <li>{@link de.syrazo.models.settings.Setting#getGroup <em>Group</em>}</li>
 *   <li>{@link de.syrazo.models.settings.Setting#getValue <em>Value</em>}</li>
 *   <li>{@link de.syrazo.models.settings.Setting#getOperations <em>Operations</em>}</li>
 * </ul>
 * </p>
 *
 * @see de.syrazo.models.settings.SettingsPackage#getUnmodifiableDateSetting()
 * @model
 * @generated
 */
public interface UnmodifiableDateSetting extends UnmodifiableSetting<Long> {
} // UnmodifiableDateSetting
