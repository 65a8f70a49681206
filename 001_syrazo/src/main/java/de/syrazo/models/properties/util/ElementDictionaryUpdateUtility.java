/*
 * Copies dictionary texts from a source property profile model into a target model. Elements are
 * matched by identifier, and then dictionaries are matched by language code. For each matching
 * pair, the public entry point walks profiles and then property types. A source dictionary with no
 * target counterpart is added as a copy; otherwise a stateless updater held in a static field
 * overwrites changed non-null values. Target elements missing from the source, and target
 * dictionaries in other languages, are left untouched.
 */
package de.syrazo.models.properties.util;

import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.ProfileElement;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyTypeDictionary;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A utility-class for the update of {@link ElementDictionary <code>dictionaries</code>}.
 */
public final class ElementDictionaryUpdateUtility
{
  /**
   * Copies selected fields from one dictionary to another; the caller uses the returned flag only
   * to choose its log message.
   */
  private static interface DictionaryUpdater<D extends ElementDictionary>
  {
    /**
     * @param source
     *          the source to get the values from, must not be <code>null</code>.
     * @param target
     *          the target whose values will be updated, must not be <code>null</code>.
     * @return <code>true</code> in case of success, <code>false</code> otherwise
     */
    boolean update(@Nonnull final D source, @Nonnull final D target);
  }

  /**
   * Runs several updaters on the same dictionary pair and reports whether any of them changed the
   * target.
   */
  private static final class ChainedDictionaryUpdater<D extends ElementDictionary> implements DictionaryUpdater<D>
  {
    @Nonnull
    private final Set<DictionaryUpdater<? super D>> updaters;

    private ChainedDictionaryUpdater(@Nonnull final DictionaryUpdater<? super D>... dictionaryUpdaters)
    {
      // The updaters are kept in a HashSet, so their run order is unspecified and passing the same
      // instance twice runs it once; none of the shown updaters override equals.
      updaters = new HashSet<DictionaryUpdater<? super D>>(Arrays.asList(dictionaryUpdaters));
    }

    @Override
    public boolean update(@Nonnull final D source, @Nonnull final D target)
    {
      // The non-short-circuit |= makes every updater run even after one has reported a change; for
      // example, results false, true, false give true.
      boolean updatedAnything = false;
      for (final DictionaryUpdater<? super D> dictionaryUpdater : updaters)
      {
        updatedAnything |= dictionaryUpdater.update(source, target);
      }
      return updatedAnything;
    }
  };

  private static final class FriendlyNameUpdater implements DictionaryUpdater<ElementDictionary>
  {
    @Override
    public boolean update(@Nonnull final ElementDictionary source, @Nonnull final ElementDictionary target)
    {
      final String sourceValue = source.getFriendlyName();
      // A null source name is skipped, so a null never erases an existing target value.
      if (sourceValue == null)
      {
        LOGGER.warn("Got null '{}' in source element '{}'. The null value will not be set in target.", PropertiesPackage.Literals.ELEMENT_DICTIONARY__FRIENDLY_NAME.getName(), source);
        return false;
      }

      // An equal value returns false without calling the setter, so an unchanged target reports no
      // update.
      if (sourceValue.equals(target.getFriendlyName()))
      {
        return false;
      }

      target.setFriendlyName(sourceValue);
      LOGGER.trace("Set '{}' value '{}' in '{}'", PropertiesPackage.Literals.ELEMENT_DICTIONARY__FRIENDLY_NAME.getName(), sourceValue, target);
      return true;
    }
  };

  /**
   * Applies the same skip-null and skip-equal rules to the null-value friendly name, which only
   * property type dictionaries carry.
   */
  private static final class NullValueFriendlyNameUpdater implements DictionaryUpdater<PropertyTypeDictionary>
  {
    @Override
    public boolean update(@Nonnull final PropertyTypeDictionary source, @Nonnull final PropertyTypeDictionary target)
    {
      final String sourceValue = source.getNullValueFriendlyName();
      if (sourceValue == null)
      {
        LOGGER.warn("Got null '{}' in source element '{}'. The null value will not be set in target.", PropertiesPackage.Literals.PROPERTY_TYPE_DICTIONARY__NULL_VALUE_FRIENDLY_NAME.getName(), source);
        return false;
      }

      if (sourceValue.equals(target.getNullValueFriendlyName()))
      {
        return false;
      }

      target.setNullValueFriendlyName(sourceValue);
      LOGGER.trace("Set '{}' value '{}' in '{}'", PropertiesPackage.Literals.PROPERTY_TYPE_DICTIONARY__NULL_VALUE_FRIENDLY_NAME.getName(),
          sourceValue, target);
      return true;
    }
  };

  /**
   * Merges source value entries into the target map; keys that exist only in the target are kept,
   * never removed.
   */
  private static final class ValueEntriesUpdater implements DictionaryUpdater<PropertyTypeDictionary>
  {
    @Override
    public boolean update(@Nonnull final PropertyTypeDictionary source, @Nonnull final PropertyTypeDictionary target)
    {
      boolean updatedAnything = false;
      final Map<String, String> targetValueEntries = target.getValueEntries();
      for (final Map.Entry<String, String> valueEntry : source.getValueEntries().entrySet())
      {
        final String key = valueEntry.getKey();
        final String newValue = valueEntry.getValue();
        // A null source value is skipped, so the target keeps its entry for that key.
        if (newValue == null)
        {
          LOGGER.debug("Ignoring null value entry in source dictionary '{}'", source);
          continue;
        }

        // put both writes the value and returns the previous one; a change counts when that
        // previous value was absent or different. For example, target {a:x} with source {a:x, b:y}
        // leaves a as it is, adds b, and returns true.
        final String oldValue = targetValueEntries.put(key, newValue);

        if (oldValue != null && oldValue.equals(newValue))
        {
          continue;
        }

        LOGGER.trace("Updated value entry '{}:{}'", key, newValue);
        updatedAnything = true;
      }
      return updatedAnything;
    }
  };

  /**
   * Profiles carry only the friendly name, so this single updater is enough for them.
   */
  @Nonnull
  private static final DictionaryUpdater<ElementDictionary> PROPERTY_PROFILE_UPDATER = new FriendlyNameUpdater();

  /**
   * This updater reuses the profile updater, which must be declared above this field so that it is
   * already non-null during static initialisation.
   */
  @Nonnull
  private static final DictionaryUpdater<PropertyTypeDictionary> PROPERTY_TYPE_UPDATER = new ChainedDictionaryUpdater<PropertyTypeDictionary>(
      PROPERTY_PROFILE_UPDATER, new NullValueFriendlyNameUpdater(), new ValueEntriesUpdater());

  /**
   * The logger is declared after the updaters, which is fine because they read it only when update
   * runs, after class initialisation.
   */
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ElementDictionaryUpdateUtility.class);

  /**
   * Throwing here blocks instantiation, even through reflection.
   */
  private ElementDictionaryUpdateUtility()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Updates the dictionaries of the update target based on another (source) {@link PropertyProfileModel}.
   * <p>
   * For each element:
   * </p>
   * <ul>
   * <li>all dictionaries specified in the source element for the target element's language code will be taken over</li>
   * <li>non-existent dictionaries for target element's language code will be added</li>
   * <li>all additional dictionaries for another language code will be untouched</li>
   * </ul>
   * 
   * @param source
   *          the model whose dictionary values will be taken over, must not be <code>null</code>.
   * @param target
   *          the model to be updated, must not be <code>null</code>.
   */
  public static void updateDictionaries(@Nonnull final PropertyProfileModel source, @Nonnull final PropertyProfileModel target)
  {
    Validate.notNull(target, "'target' must not be null");
    Validate.notNull(source, "'source' must not be null");

    // The profile pass and the property type pass are independent, each pairing elements of one
    // collection with the same collection in the source.
    updateDictionaries(source.getProfiles(), target.getProfiles(), PROPERTY_PROFILE_UPDATER);
    updateDictionaries(source.getPropertyTypes(), target.getPropertyTypes(), PROPERTY_TYPE_UPDATER);
  }

  private static <D extends ElementDictionary> void updateDictionaries(@Nonnull final Collection<? extends ProfileElement<
      D>> source, @Nonnull final Collection<? extends ProfileElement<D>> target, final DictionaryUpdater<? super D> updater)
  {
    // Only target elements are iterated, so source elements without a target counterpart are never
    // added.
    for (final ProfileElement<D> targetElement : target)
    {
      final String identifier = targetElement.getIdentifier();
      if (identifier == null)
      {
        LOGGER.warn("Ignoring element '{}' with null identifier", targetElement);
        continue;
      }

      final ProfileElement<D> sourceElement = PropertyProfileUtility.getElement(identifier, source);
      if (sourceElement == null)
      {
        LOGGER.trace("Source has no element with identifier '{}', no update will be performed.", identifier);
        continue;
      }
      updateDictionaries(sourceElement, targetElement, updater);
    }
  }

  private static <D extends ElementDictionary> void updateDictionaries(@Nonnull final ProfileElement<D> source,
      @Nonnull final ProfileElement<D> target, final DictionaryUpdater<? super D> updater)
  {
    // The source dictionaries drive this loop, so a target dictionary whose language the source
    // lacks is never visited.
    for (final D sourceDictionary : source.getDictionaries())
    {
      final String languageCode = sourceDictionary.getLanguageCode();
      if (languageCode == null)
      {
        LOGGER.warn("Ignoring dictionary '{}' of source element '{}' because its language code is null", sourceDictionary,
            source);
        continue;
      }

      // A target dictionary is looked up by the source dictionary's language code; there is at
      // most one update per source dictionary.
      final D targetDictionary = PropertyProfileUtility.getDictionary(target, languageCode);
      if (targetDictionary == null)
      {
        // A copy is added, so the source dictionary object stays in the source element.
        target.getDictionaries().add(EcoreUtil.copy(sourceDictionary));
        LOGGER.trace("Added new dictionary for language '{}' to '{}'", languageCode, target);
        continue;
      }

      // The updater's result only decides between the debug and trace log lines.
      if (updater.update(sourceDictionary, targetDictionary))
      {
        LOGGER.debug("Updated '{}' dictionary of '{}' based on source element", languageCode, target);
        continue;
      }

      LOGGER.trace("'{}' dictionary of '{}' already up-to-date", languageCode, target);

    }
  }
}
