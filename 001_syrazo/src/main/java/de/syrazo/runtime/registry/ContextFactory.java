package de.syrazo.runtime.registry;

/**
 * This interface provides a basic functionality to generate a context object for a given object.
 * 
 * @param <Context>
 *            the context class
 * @param <Owner>
 *            the object which is used to generate the <code>Context</code>
 */
public interface ContextFactory<Context, Owner> {

	/**
	 * Generates a <code>Context</code> from an <code>Owner</code>
	 * 
	 * @param owner
	 *            the object from which the context is generated.
	 * @return the generated <code>Context</code>
	 */
	public Context create(Owner owner);
}
