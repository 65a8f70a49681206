package de.syrazo.app.api.rule;

import java.util.Map;

import javax.annotation.Nonnull;

/** 
 * Shared base of any element's builder associated with the possibility to 
 * define only the name via which the element should be accessed in the 
 * runtime.
 * 
 * @param <A> This is a purely technical parameter and should always
 * 			  correspond to the type returned by the
 *            {@link #setIdentifier(String)} method,
 *            allowing for method chaining in extending definitions.
 */
public interface AppRuleElementBuilder<A extends AppRuleElementBuilder<?>> {
		
	/**
	 * Sets the friendly names of the action defined by this builder, to be 
	 * shown to the user. The provided parameter is a dictionary of 
	 * (language, name) pairs.
	 * 
	 * @param newDictionary The new friendly names of the action. Immediately 
	 * 						after this method, the action to build will have 
	 * 						the name contained in this parameter, e.g., as long 
	 * 						as this parameter is not changed. 
	 * 
	 * @return The properly set-up builder of the action.
	 * 
	 * @see AppRuleElement#getFriendlyNameDictionary()
	 */
	@Nonnull public A setFriendlyNameDictionary(@Nonnull Map<String, String> newDictionary);
	
	/**
	 * Sets the identifier that the App represented by this element 
	 * gives mind to, in order to exchange messages related to the behaviour 
	 * represented by the element created after this builder was used.
	 * 
	 * @param actionIdentifier The new identifier of the action. Immediately 
	 * 						   after this method, the action to build will have 
	 *                         the identifier contained in this parameter, 
	 *                         e.g., as long as this parameter is not changed.
	 * 
	 * @return The properly set-up builder of the action.
	 * 
	 * @see AppRuleElement#getIdentifier()
	 */
	@Nonnull public A setIdentifier(@Nonnull String actionIdentifier);
}
