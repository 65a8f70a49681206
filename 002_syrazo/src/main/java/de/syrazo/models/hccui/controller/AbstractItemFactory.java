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
 * An abstract item factory which defines a common behaviour to create items.
 *
 * @param <I>
 *            the kind of items the factory creates
 * @param <M>
 *            the kind of model elements the factory supports
 */
public abstract class AbstractItemFactory<I extends Item, M extends Notifier> implements ItemFactory<I> {

	/**
	 * Logger used for logging any kind of states and problems.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ItemFactory.class);
	
	/**
	 * Used for generating reasonable-random identifiers.
	 */
	private static final Random RANDOM = new Random();
	
	/**
	 * Determines the kind of model elements the factory supports.<br>
	 * All model elements must be instances of that class, otherwise a
	 * {@link IllegalArgumentException} is thrown.
	 */
	private final Class<M> classOfModelElement;

	/**
	 * @param modelElementClass
	 *            determines the kind of model elements the factory supports.<br>
	 *            That class is used as follows:<br>
	 *            All model elements must be instances of that class, otherwise a
	 *            {@link IllegalArgumentException} is thrown.
	 */
	protected AbstractItemFactory(final Class<M> modelElementClass) {
		// Failing fast here keeps create from running isInstance and cast on a null class later.
		if (modelElementClass == null) {
			throw new IllegalArgumentException("modelElementClass argument must not be null");			
		}
		this.classOfModelElement = modelElementClass;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final DisposeableCompositeItem<I> create(final Notifier  modelElement, final String modelElementIdentifier, final String modelID, final ModelGroup<Object> modelGroup) {
		if (modelElement == null) {
			throw new IllegalArgumentException("modelElement argument must not be null");
		}
		if (modelElementIdentifier == null) {
			throw new IllegalArgumentException("modelElementIdentifier argument must not be null");
		}
		if (modelID == null) {
			throw new IllegalArgumentException("modelID argument must not be null");
		}
		
		// The type check runs before createHook, so subclasses always receive an instance of the
		// declared model element class.
		if (!this.classOfModelElement.isInstance(modelElement)) {
			throw new IllegalArgumentException(MessageFormat.format("Factory only supports elements of class ''{0}''. Received: {1}", this.classOfModelElement.getName(), modelElement));
		}
		
		final DisposeableCompositeItem<I> compositeItem;
		// Any exception from the subclass hook is rethrown as IllegalArgumentException, so callers
		// only need to handle one exception type.
		try {
			compositeItem = this.createHook(this.classOfModelElement.cast(modelElement), modelElementIdentifier, modelGroup);
		} catch (final Exception e) {
			throw new IllegalArgumentException(MessageFormat.format("Failed to create item for model element ''{0}'' due to an unexpected error", modelElement), e);
		}

		final I item = compositeItem.getAttachedItem();

		// Factories may leave the identifier unset; a generated one guarantees every created item
		// has an identifier.
		if (item.getIdentifier() == null) {
			item.setIdentifier(this.generateIdentifier());
		}
		
		// The query value pairs the model ID with a query that is expected to locate exactly this
		// model element again.
		final QueryValue itemQuery = HCCUIFactory.eINSTANCE.createQueryValue();
		itemQuery.setModelID(modelID);
		final String modelElementQuery;
		try {
			modelElementQuery = this.createModelElementQuery(modelElementIdentifier);
		} catch (final Exception e) {
			throw new IllegalArgumentException(MessageFormat.format("Failed to create query for item''s model element ''{0}'' due to an unexpected error", modelElement), e);
		}
		itemQuery.setQuery(modelElementQuery);
		
		// Model element and identifier are set last, after createHook, so a subclass cannot
		// override what create assigns.
		item.setModelElement(itemQuery);
		item.setModelElementIdentifier(modelElementIdentifier);
		
		LOGGER.debug("Created item for model element with identifier '{}'", modelElementIdentifier);
		return compositeItem;
	}

	/**
	 * A query which returns exactly one result depending on the given model element identifier.
	 * 
	 * @param modelElementIdentifier
	 *            a model element's identifier
	 * @return a query depending on <code>modelElementIdentifier</code>
	 */
	protected abstract String createModelElementQuery(final String modelElementIdentifier);
	
	/**
	 * Creates an item with an adapter attached to decouple the actual model element.<br>
	 * This method is called by {@link #create(Notifier, String, String, ModelGroup)}. Thus,
	 * implementors do not need to bother to check arguments, except they want to implement further
	 * arguments checks.
	 *
	 * @param modelElement
	 *            the model element the created item shall represent
	 * @param modelElementIdentifier
	 *            the identifier under which {@code modelElement} can be retrieved
	 * @param modelGroup
	 *            the models that may be required to create the item
	 * @return a composite item containing a new item for {@code modelElement}
	 */
	protected abstract DisposeableCompositeItem<I> createHook(@Nonnull final M modelElement, @Nonnull final String modelElementIdentifier, @Nonnull final ModelGroup<Object> modelGroup);

	/**
	 * Returns the class of the supported instances, i.e. all model elements must be instances of
	 * that class, otherwise a {@link IllegalArgumentException} is thrown.
	 *
	 * @return the class of supported model elements
	 */
	@Override
	public final Class<?> getClassOfSupportedModelElements() {
		return this.classOfModelElement;
	}
	
	/**
	 * Generates a reasonable-random identifier.
	 * 
	 * @return a reasonable-random identifier
	 */
	protected final String generateIdentifier() {
		// Yields names such as "MyFactory_Item_123456789_42": class name, nanoTime and a random
		// number below 10000, which together make collisions unlikely but not impossible.
		final StringBuilder idBuffer = new StringBuilder(this.getClass().getSimpleName());
		idBuffer.append("_Item_");
		idBuffer.append(System.nanoTime());
		idBuffer.append('_');
		idBuffer.append(RANDOM.nextInt(10000));

		return idBuffer.toString();
	}
	
}
