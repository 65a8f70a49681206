package de.syrazo.models.hccui.controller;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.QueryValue;
import de.syrazo.models.hccui.metadata.HCCUIFactory;

import java.text.MessageFormat;
import java.util.Random;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notifier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The AbstractItemFactory converts model elements of a supported type to Items which can then be used via the HCC.
 * New ItemFactories should extend and implement this class.
 */
public abstract class AbstractItemFactory<I extends Item, M extends Notifier> implements ItemFactory<I> {
	
	/**
	 * Logs under the interface name, so all factories share one logger.
	 */
	private final static transient Logger LOGGER = LoggerFactory.getLogger(ItemFactory.class);
	
	// Method to generate an unique identifier
	private final static transient Random RANDOM = new Random();
	/**
	 * Example result: "FooFactory_Item_123456789_42"; the time and a number from 0 to 9999 make
	 * collisions unlikely, not impossible.
	 */
	protected final String generateIdentifier() {
		final StringBuilder idBuffer = new StringBuilder(this.getClass().getSimpleName());
		idBuffer.append("_Item_");
		idBuffer.append(System.nanoTime());
		idBuffer.append('_');
		idBuffer.append(RANDOM.nextInt(10000));
		return idBuffer.toString();
	}

	// The class of model element instances the factory supports
	private final Class<M> classOfModelElement;

	/**
	 * Protected constructor used by factories to set their model class
	 * @param modelElementClass The class of model elements supported by the specific factory. 
	 */
	protected AbstractItemFactory(final Class<M> modelElementClass) {
		// Checked eagerly because create relies on this class for type checks and casts.
		if (modelElementClass == null) { throw new IllegalArgumentException("modelElementClass argument must not be null"); }
		this.classOfModelElement = modelElementClass;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Class<?> getClassOfSupportedModelElements() {
		return this.classOfModelElement;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final DisposeableCompositeItem<I> create(final Notifier modelElement, final String modelElementIdentifier, final String modelID, ModelGroup<Object> modelGroup) {
		
		// Check input
		if (modelElement == null) { throw new IllegalArgumentException("modelElement argument must not be null"); }
		// modelGroup is not checked and may reach createHook as null.
		if (modelElementIdentifier == null) { throw new IllegalArgumentException("modelElementIdentifier argument must not be null"); }
		if (modelID == null) { throw new IllegalArgumentException("modelID argument must not be null"); }
		
		// Check that element identifies as an instance of the supported class
		if (!this.classOfModelElement.isInstance(modelElement)) {
			throw new IllegalArgumentException(MessageFormat.format(
					"Factory only supports elements of class ''{0}''. Received: {1}",
					classOfModelElement.getName(),
					modelElement));
		}
		
		// Ask implementing factory to create the item
		final DisposeableCompositeItem<I> compositeItem;
		// Any exception from the subclass becomes an IllegalArgumentException carrying the cause.
		try {
			compositeItem = createHook(classOfModelElement.cast(modelElement), modelElementIdentifier, modelGroup);
		} catch (final Exception e) {
			throw new IllegalArgumentException(MessageFormat.format(
					"Failed to create item for model element ''{0}'' due to an unexpected error",
					modelElement),
					e);
		}
		
		// Create query of the model element to bind to the item
		final I item = compositeItem.getAttachedItem();
		// Factories may leave the identifier unset; a generated one is filled in only then.
		if (item.getIdentifier() == null) { item.setIdentifier(generateIdentifier()); }
		final QueryValue itemQuery = HCCUIFactory.eINSTANCE.createQueryValue();
		itemQuery.setModelID(modelID);
		final String modelElementQuery;
		try {
			modelElementQuery = createModelElementQuery(modelElementIdentifier);
		} catch (final Exception e) {
			throw new IllegalArgumentException(MessageFormat.format(
					"Failed to create query for item''s model element ''{0}'' due to an unexpected error",
					modelElement),
					e);
		}
		itemQuery.setQuery(modelElementQuery);
		// The query binds the item to its element in the given model and always replaces whatever
		// createHook set.
		item.setModelElement(itemQuery);
		item.setModelElementIdentifier(modelElementIdentifier);
		
		// Logging
		LOGGER.debug("Created item for model element with identifier '{}'", modelElementIdentifier);
		
		// Return the composite item
		return compositeItem;
		
	}
	
	/**
	 * Implementations must create the item for the given model element. Item implementations must be prepared
	 * that their {@link DisposeableCompositeItem#dispose()} may be called at any time. If the item implementation
	 * has an attached adapter, it should pass it to the {@link DisposeableCompositeItem}, which removes it from
	 * the model element when disposed.
	 * @param modelElement The model element to create an item for. The element is of the type supported by the implementing class.
	 * @param modelElementIdentifier The unique identifier of the element.
	 * @param modelGroup The model group in which the model element was found. The factory might use it to register further listeners
	 * to supplementary model elements of the model group.
	 * @return A {@link DisposeableCompositeItem} binding the created item to the model element.
	 *  
	 */
	protected abstract DisposeableCompositeItem<I> createHook(
			final @Nonnull M modelElement,
			final @Nonnull String modelElementIdentifier,
			final @Nonnull ModelGroup<Object> modelGroup);
	
	/**
	 * Builds the query string that finds the element by its identifier within its model.
	 */
	protected abstract String createModelElementQuery(String modelElementIdentifier);
	
}
