package de.syrazo.models.hccui.controller;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.metadata.HCCUIFactory;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;

/**
 * Creates {@link HTMLItem}s from model elements.
 * Declares abstract methods for all model elements exclusively supported properties.
 * Subclasses must from these methods extract the respective properties of the given model element.  
 *
 * @param <T> The type of model element the factory supports.
 */
public abstract class AbstractHTMLItemFactory<T extends Notifier> extends AbstractItemFactory<HTMLItem, T> {
	
	/**
	 * The class must match T and is used by the base class to reject unsupported elements.
	 */
	protected AbstractHTMLItemFactory(Class<T> classOfSupportedModelElements) {
		super(classOfSupportedModelElements);
	}
	
	/**
	 * {@inheritDoc}
	 * Is final. Subclasses need to override {@link #adaptItem(HTMLItem, Notifier, ModelGroup)} instead
	 * if they need a dispose hook for their item.
	 */
	@Override
	protected final DisposeableCompositeItem<HTMLItem> createHook(
			final @Nonnull T modelElement,
			String modelElementIdentifier,
			final @Nonnull ModelGroup<Object> modelGroup) {
		
		// Create item
		final HTMLItem item = HCCUIFactory.eINSTANCE.createHTMLItem();
		
		// Transfer attributes
		item.setIdentifier(getIdentifier(modelElement, modelGroup));
		// Each getter is called once per item with the same element and group; values are copied,
		// not kept in sync, so changing data must be handled in adaptItem.
		item.setCategory(getCategory(modelElement, modelGroup));
		item.setRotary(isRotary(modelElement, modelGroup));
		item.setTitle(getTitle(modelElement, modelGroup));
		item.setZone(getZone(modelElement, modelGroup));
		item.setUrl(getUrl(modelElement, modelGroup));
		item.setTemplate(getTemplate(modelElement, modelGroup));
		item.setDetailsTemplate(getDetailsTemplate(modelElement, modelGroup));
		item.setIconURL(getIconURL(modelElement, modelGroup));
		item.setWhiteIconURL(getWhiteIconURL(modelElement, modelGroup));
		item.setVioletIconURL(getVioletIconURL(modelElement, modelGroup));
		item.setAspectRatio(getAspectRatio(modelElement, modelGroup));
		// isSensor and isActor are not called here, so their results are not stored on the item.
		item.setFriendlyName(getFriendlyName(modelElement, modelGroup));
		
		// Adapt item
		final org.eclipse.emf.common.notify.Adapter adapter =
				adaptItem(item, modelElement, modelGroup);
		
		// Return disposeable item
		return new DisposeableCompositeItem<>(modelElement, item, adapter);
		
	}

	/**
	 * Template method for subclasses handling all nonstatic model elements 
	 * attributes. If the item has any dependencies to supported observables
	 * these need to be registered at the given item, ideally in a respective
	 * Adapter.
	 * @param item The item to adapt.
	 * @param modelElement The model element to adapt the item to.
	 * @param modelGroup The model group for which the item is created.
	 * @return An adapter registered at the model element instance, or null if no
	 * adapter is necessary. A non-null adapter gets removed from the model element
	 * when the returned {@link DisposeableCompositeItem} gets disposed.
	 */
	protected abstract org.eclipse.emf.common.notify.Adapter adaptItem(
			HTMLItem item,
			final @Nonnull T modelElement,
			final @Nonnull ModelGroup<Object> modelGroup);

	/**
	 * To be implemented by subclasses to provide a friendly name of the model element.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return The friendly name.
	 */
	protected abstract String getFriendlyName(
			final @Nonnull T modelElement,
			final @Nonnull ModelGroup<Object> modelGroup);
	
	/**
	 * To be implemented by subclasses indicating whether the model element can
	 * be listened to for sensor values.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return Whether the model element is a sensor.
	 */
	protected abstract boolean isSensor(
			final @Nonnull T modelElement,
			final @Nonnull ModelGroup<Object> modelGroup);
	
	/**
	 * To be implemented by subclasses indicating whether the model element can
	 * be set to receive actor values.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return Whether the model element is an actor.
	 */
	protected abstract boolean isActor(
			final @Nonnull T modelElement,
			final @Nonnull ModelGroup<Object> modelGroup);
	
	/**
	 * To be implemented by subclasses to return the items aspect ratio.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return A ratio of width and height of the item when rendered on desktop, or null.
	 */
	protected abstract String getAspectRatio(
			final @Nonnull T modelElement,
			final @Nonnull ModelGroup<Object> modelGroup);
	
	/**
	 * To be implemented by subclasses to return the URL of a white icon.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return The icon.
	 */
	protected abstract String getWhiteIconURL(
		final @Nonnull T modelElement,
		final @Nonnull ModelGroup<Object> modelGroup);
	
	/**
	 * To be implemented by subclasses to return the URL of a violet icon.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return The icon.
	 */
	protected abstract String getVioletIconURL(
		final @Nonnull T modelElement,
		final @Nonnull ModelGroup<Object> modelGroup);
	
	/**
	 * To be implemented by subclasses to return the URL of an icon.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return The icon.
	 */
	protected abstract String getIconURL(
		final @Nonnull T modelElement,
		final @Nonnull ModelGroup<Object> modelGroup);
	
	/**
	 * To be implemented by subclasses to return the details template name.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return The details template name.
	 */
	protected abstract String getDetailsTemplate(
			final @Nonnull T modelElement,
			final @Nonnull ModelGroup<Object> modelGroup);

	/**
	 * To be implemented by subclasses to return the mobile template name.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return The mobile template name.
	 */
	protected abstract String getTemplate(
			final @Nonnull T modelElement,
			final @Nonnull ModelGroup<Object> modelGroup);

	/**
	 * To be implemented by subclasses to return the item's category.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return The category.
	 */
	protected abstract ItemCategory getCategory(
			final @Nonnull T modelElement,
			final @Nonnull ModelGroup<Object> modelGroup);

	/**
	 * To be implemented by subclasses to indicate whether the item is rotary.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return Rotary status.
	 */
	protected abstract boolean isRotary(
			final @Nonnull T modelElement,
			final @Nonnull ModelGroup<Object> modelGroup);

	/**
	 * To be implemented by subclasses to return the title of the item.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return The title.
	 */
	protected abstract String getTitle(
		final @Nonnull T modelElement,
		final @Nonnull ModelGroup<Object> modelGroup);

	/**
	 * To be implemented by subclasses to return the default zone of the item.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return The default zone.
	 */
	protected abstract LayoutZone getZone(
			final @Nonnull T modelElement,
			final @Nonnull ModelGroup<Object> modelGroup);
	
	/**
	 * To be implemented by subclasses to return the URL of the item.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return The URL. 
	 */
	protected abstract String getUrl(
		final @Nonnull T modelElement,
		final @Nonnull ModelGroup<Object> modelGroup);
	
	/**
	 * To be implemented by subclasses to return the unique identifier of the item.
	 * @param modelElement The model element to create an item for.
	 * @param modelGroup The model group for which the item is created.
	 * @return An unique model element ID.
	 */
	protected abstract @Nonnull String getIdentifier(
			final @Nonnull T modelElement,
			final @Nonnull ModelGroup<Object> modelGroup);

}
