package de.syrazo.app.api.rule;

import java.util.Set;

import javax.annotation.Nonnull;

/** 
 * Resource for building or removing rule elements (actions/conditions) of 
 * this type that the App that requested this registry represents. 
 * 
 * @param <E> The concrete rule element type that this registry is associated with.
 * @param <B> The builder type for creating element representations that can be registered as this registry's rule elements.
 */
public interface AppRuleElementRegistry<E extends AppRuleElement, B extends AppRuleElementBuilder<?>> {

	/** 
	 * Builds an element representation that is eventually published at the 
	 * <code>RuleAPI</code> that corresponds to the App that requested 
	 * this registry.
	 * 
	 * @return An element builder that can be associated with elements by a 
	 * 		   call to one of the <code>setX</code> methods. Following this, 
	 * 		   the built element can be considered as associated with the 
	 * 		   logic backing this registry as soon as a call to 
	 * 		   <code>register</code> is done.
	 */
	@Nonnull public B newElement();
	
	/** 
	 * Removes the element that was registered by this registry from the set 
	 * of elements managed by it.
	 * 
	 * @param elementToRemove The element to remove.
	 * 
	 * @return <code>true</code> If the element was effectively removed, or <code>false</code> if there is no change since the element is not part of what is managed by this registry.
	 */
	public boolean remove(@Nonnull E elementToRemove);
	
	/** 
	 * Access to the set of rule elements that were registered by this 
	 * registry using {@link #newElement()} from the App to which the 
	 * registry belongs.
	 * 
	 * @return The set of elements that were defined and registered by this 
	 * 			registry, whose usage in the SYRAZO runtime is now enabled. The 
	 * 			returned collection is a view of the available elements at the 
	 * 			time of its retrieval. Elements are not returned in any 
	 * 			particular order.
	 */
	@Nonnull public Set<E> getElements();
}
