package de.syrazo.models.hccui.controller;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.Item;

import org.eclipse.emf.common.notify.Notifier;

/**
 * Classes that implement this interface are factories that take a model element of a supported type
 * and convert it to an Item which can then be used and displayed via the HCC.
 * Every {@link ItemFactory} only supports model elements that belong to a specific type indicated via {@link #getClassOfSupportedModelElements()}.
 * Inheriting factories must construct the {@link Item}s from the provided element.
 * 
 */
public interface ItemFactory<I extends Item> {

	/**
	 * Creates an {@link Item}, which represents the model element and is bound to the passed model element in a way
	 * that it can be identified by the element's identifier.
	 * 
	 * @param modelElement
	 *          the input model element of the factory's supported type
	 * @param modelElementIdentifier
	 *          the element's identifier, which can be used for creating the item's query
	 * @param modelID
	 *          the ID for the model, to which the model element was registered
	 * @param modelGroup
	 *          the model group, in which the model element was found - provided in case supplementary model elements of the model groups need to be
	 *          registered
	 * @return a {@link DisposeableCompositeItem}, that envelopes the item and the model element.
	 */
	public abstract DisposeableCompositeItem<I> create(final Notifier modelElement, final String modelElementIdentifier, final String modelID, ModelGroup<Object> modelGroup);
	
	/**
	 * @return the class of elements that are supported by the factory
	 */
	public abstract Class<?> getClassOfSupportedModelElements();

}
