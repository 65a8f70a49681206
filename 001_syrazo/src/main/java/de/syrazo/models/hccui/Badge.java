package de.syrazo.models.hccui;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A {@link Badge} represents a little piece of text displayed in the header overlay of a HCC element context view.
 * But it could also be displayed at other places.
 * <p>
 * A {@link Badge} must provide a text, which should not be longer than three to five characters.
 * A {@link Badge} can also provide a name, which represents the type of the {@link Badge}.
 * The name should not be longer than some characters and it should be meaningful.
 * For example, the name of a {@link Badge} representing an internal id of an object could be 
 * <em>&quot;id&quot;</em> with a text value of <em>&quot;123&quot;</em>.
 * </p>
 * <!-- end-user-doc -->
 */
public interface Badge extends EObject {

    /**
     * Optional label for the kind of badge, such as "id".
     */
    String getName();

    /**
     * Displayed value, such as "123". Per the type contract, it should stay within three to five
     * characters.
     */
    String getText();

    void setName(String value);

    void setText(String value);

}
