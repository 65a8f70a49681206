package de.syrazo.models.app;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Category</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.app.AppCategory#getName <em>Name</em>}</li>
 *   <li>{@link de.syrazo.models.app.AppCategory#getApps <em>Apps</em>}</li>
 * </ul>
 */
public interface AppCategory extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.AppCategory#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Apps</b></em>' reference list.
	 * The list contents are of type {@link de.syrazo.models.app.App}.
	 * @return the value of the '<em>Apps</em>' reference list.
	 */
	List<App> getApps();

} // AppCategory
