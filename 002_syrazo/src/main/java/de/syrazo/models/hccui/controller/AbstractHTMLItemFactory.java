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
 * An item factory to simplify the creation of ({@link HTMLItem HTMLItems}).
 *
 * @param <T>
 *            the kind of model elements the factory supports
 */
public abstract class AbstractHTMLItemFactory<T extends Notifier> extends AbstractItemFactory<HTMLItem, T> {
	
	/**
	 * @param modelElementClass
	 *            determines the kind of model elements the factory supports.<br>
	 *            That class is used as follows:<br>
	 *            All model elements must be instances of that class, otherwise a
	 *            {@link IllegalArgumentException} is thrown.
	 */
	protected AbstractHTMLItemFactory(final Class<T> modelElementClass) {
		super(modelElementClass);
	}
	
	/**
	 * Allows factories to adapt their created item to decouple the actual model element, so it may
	 * be also used to initialise the created item.
	 * 
	 * @param item
	 *            the item to adapt
	 * @param modelElement
	 *            the model element the item will represent
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return an adapter which controls the given item, e.g. an adapter which synchronises the
	 *         content of the item with its model element, or <code>null</code>
	 */
	protected abstract Adapter adaptItem(HTMLItem item, T modelElement, ModelGroup<Object> modelGroup);
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final DisposeableCompositeItem<HTMLItem> createHook(@Nonnull final T modelElement, final String modelElementIdentifier, @Nonnull final ModelGroup<Object> modelGroup) {
		// The setters below run before adaptItem, so the adapter sees a fully initialised item and
		// may overwrite any of these values.
		final HTMLItem item = HCCUIFactory.eINSTANCE.createHTMLItem();
		
		// A null identifier is tolerated here because AbstractItemFactory.create replaces it with
		// a generated one afterwards.
		item.setIdentifier(this.getIdentifier(modelElement, modelGroup));
		
		item.setCategory(this.getCategory(modelElement, modelGroup));
		
		item.setTitle(this.getTitle(modelElement, modelGroup));
		item.setZone(this.getZone(modelElement, modelGroup));
		
		item.setUrl(this.getUrl(modelElement, modelGroup));
		item.setTemplate(this.getTemplate(modelElement, modelGroup));
		item.setDetailsTemplate(this.getDetailsTemplate(modelElement, modelGroup));
		
		// All three icon variants are set independently; a subclass that returns null for one
		// leaves only that variant unset.
		item.setIconURL(this.getIconURL(modelElement, modelGroup));
		item.setWhiteIconURL(this.getWhiteIconURL(modelElement, modelGroup));
		item.setVioletIconURL(this.getVioletIconURL(modelElement, modelGroup));
		
		// isActor, isSensor and isRotary are abstract but are not consulted while building the
		// item here.
		item.setFriendlyName(this.getFriendlyName(modelElement, modelGroup));
		
		// The adapter may be null; it is handed to the composite item as is, together with the
		// model element and the item.
		final Adapter adapter = this.adaptItem(item, modelElement, modelGroup);
		
		// The composite item ties model element, item and adapter together so they can later be
		// disposed as one unit.
		return new DisposeableCompositeItem<>(modelElement, item, adapter);
	}

	/**
	 * Returns the identifier of the specified HTML item.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return the HTML item's identifier
	 */
	@Nonnull
	protected abstract String getIdentifier(@Nonnull T modelElement, @Nonnull ModelGroup<Object> modelGroup);

	/**
	 * Returns the category of the HTML item.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return the HTML item's category
	 */
	protected abstract ItemCategory getCategory(T modelElement, ModelGroup<Object> modelGroup);
	
	/**
	 * Returns the title of the HTML item.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return the HTML item's title
	 */
	protected abstract String getTitle(T modelElement, ModelGroup<Object> modelGroup);

	/**
	 * Returns the zone of the HTML item.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return the HTML item's zone
	 */
	protected abstract LayoutZone getZone(T modelElement, ModelGroup<Object> modelGroup);
	
	/**
	 * Returns the URL of the content of the HTML item.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return the URL of the content of the HTML item<br>
	 *         <code>null</code> if the item shall not get its content via an URL
	 */
	protected abstract String getUrl(T modelElement, ModelGroup<Object> modelGroup);
	
	/**
	 * Returns the URL of the template of the HTML item.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return the URL of the template of the HTML item<br>
	 *         <code>null</code> if the item shall not get its content by generating it using a
	 *         template
	 */	
	protected abstract String getTemplate(T modelElement, ModelGroup<Object> modelGroup);
	
	/**
	 * Returns the details template of the HTML item.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return the details template of the HTML item
	 */
	protected abstract String getDetailsTemplate(T modelElement, ModelGroup<Object> modelGroup);
	
	/**
	 * Returns the URL of the (colored) icon of the HTML item.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return the URL of the (colored) icon of the HTML item
	 */
	protected abstract String getIconURL(T modelElement, ModelGroup<Object> modelGroup);
	
	/**
	 * Returns the URL of the white icon of the HTML item.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return the URL of the white icon of the HTML item
	 */
	protected abstract String getWhiteIconURL(T modelElement, ModelGroup<Object> modelGroup);

	/**
	 * Returns the URL of the violet icon of the HTML item.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return the URL of the violet icon of the HTML item
	 */
	protected abstract String getVioletIconURL(T modelElement, ModelGroup<Object> modelGroup);
	
	/**
	 * Returns whether the item represents an actor.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return <code>true</code> if the HTML item represents an actor
	 */
	protected abstract boolean isActor(T modelElement, ModelGroup<Object> modelGroup);
	
	/**
	 * Returns whether the item represents a sensor.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return <code>true</code> if the HTML item represents a sensor
	 */
	protected abstract boolean isSensor(T modelElement, ModelGroup<Object> modelGroup);
	
	/**
	 * Returns whether the item can be manipulated by using a rotary.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return <code>true</code> if the HTML item can be manipulated by using a rotary
	 */
	protected abstract boolean isRotary(T modelElement, ModelGroup<Object> modelGroup);

	/**
	 * Returns the friendly name of an HTML item.
	 *
	 * @param modelElement
	 *            the model element the item will be based on
	 * @param modelGroup
	 *            the models, which might be useful, but not necessary used to create the item
	 * @return the friendly name of an HTML item
	 */
	protected abstract String getFriendlyName(T modelElement, ModelGroup<Object> modelGroup);
	
}
