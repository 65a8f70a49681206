/*
 * Writes the values of a map-typed containment feature as JSON key/value entries, each into its
 * own `GroupPart`. An entry that can hold a serializer gets variable parts for its key and value,
 * and adapters rewrite those parts when either feature changes. Any other entry is written once as
 * constant text.
 */
package de.syrazo.models.common.serialization.json;

import de.syrazo.models.common.notify.ManyFeatureAdapter;
import de.syrazo.models.common.notify.SingleFeatureAdapter;
import de.syrazo.models.common.serialization.EObjectSerializer;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.models.common.serialization.json.array.ArraySerializer;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.VariableCachingPart;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.eclipse.emf.ecore.EStructuralFeature;

@NotThreadSafe
final class MapContainmentEReferenceJSONSerializer
  extends ManyEStructuralFeatureJSONSerializer<GroupPart> {

  /**
   * Serializer attached to one map entry. It lays out the key, the separator and the value in the
   * entry's group part and serves adapters for the entry's "key" and "value" features.
   */
  private static final class EntryJSONSerializer implements EObjectSerializer<String> {

    @Nonnull
    private static final String FEATURE_ENTRY_VALUE = "value";

    @Nonnull
    private static final String FEATURE_ENTRY_KEY = "key";

    @Nonnull
    private final Map.Entry<?, ?> entry;

    @Nonnull
    private final ValuePassThroughAdapter key;

    @Nonnull
    private final ValuePassThroughAdapter value;

    @Nonnull
    private final GroupPart cachePart;

    /**
     * @param entryToSerialize never {@code null}
     * @param cache            never {@code null}
     */
    private EntryJSONSerializer(@Nonnull final Map.Entry<?, ?> entryToSerialize, @Nonnull final GroupPart cache) {
      this.entry = entryToSerialize;
      this.cachePart = cache;

      // The three parts are appended in order: the key text, then the separator, then the value
      // text. Changing this order changes the emitted JSON.
      this.key = new ValuePassThroughAdapter(
        cache.addVariableValuePartAtEnd(JSONSyntax.valueToString(entry.getKey())));
      cache.addConstantValuePartAtEnd(JSONSyntax.STRING_KEY_VALUE_SEPARATOR);
      this.value = new ValuePassThroughAdapter(
        cache.addVariableValuePartAtEnd(JSONSyntax.valueToString(entry.getValue())));
    }

    @Nonnull
    @Override
    public ManyFeatureAdapter forManyFeature(@Nonnull final EStructuralFeature feature) {
      // A map entry exposes only single-valued key and value features, so any request for a
      // many-valued feature is an error.
      throw new IllegalStateException(String.format("Unknown Map Entry feature: '%s'", feature));
    }

    @Nonnull
    @Override
    public SingleFeatureAdapter forSingleFeature(@Nonnull final EStructuralFeature feature) {
      // Features are matched by name only, and any name other than "value" or "key" falls through
      // to the exception.
      if (FEATURE_ENTRY_VALUE.equals(feature.getName())) {
        return this.value;
      }

      if (FEATURE_ENTRY_KEY.equals(feature.getName())) {
        return this.key;
      }

      throw new IllegalStateException(String.format("Unknown Map Entry feature: '%s'", feature));
    }

    @Nonnull
    @Override
    public String getSerializedForm() {
      // Returns the whole group part's content, which includes every value set since then through
      // the key and value adapters.
      return cachePart.getContent();
    }
  }

  /**
   * Adapter that rewrites a single variable cache part whenever the feature it is bound to gets a
   * new value.
   */
  private static final class ValuePassThroughAdapter implements SingleFeatureAdapter {

    @Nonnull
    private final VariableCachingPart part;

    /**
     * @param cachePart never {@code null}
     */
    private ValuePassThroughAdapter(@Nonnull final VariableCachingPart cachePart) {
      this.part = cachePart;
    }

    @Override
    public void newValueSet(@Nullable final Object oldValue, @Nonnull final Object newValue) {
      part.setValue(JSONSyntax.valueToString(newValue));
    }

    @Override
    public void nullValueSet(@Nonnull final Object oldValue) {
      // An unset value is written as the JSON literal `null` instead of going through
      // `valueToString`.
      part.setValue("null");
    }
  }

  /**
   * @param part         never {@code null}
   * @param feature      never {@code null}
   */
  MapContainmentEReferenceJSONSerializer(@Nonnull final GroupPart part, @Nonnull final EStructuralFeature feature) {
    super(part, feature, ArraySerializer.getGroupPartMapFactory());
  }

  @Override
  void serializeNewValue(@Nonnull final Object value, @Nonnull final GroupPart valuePart) {
    // Only `Map.Entry` values are accepted, and any other value raises an `IllegalStateException`.
    if (!(value instanceof Map.Entry)) {
      throw new IllegalStateException(
        String.format("Received serialize request for value '%s' that is not %s", value, Map.Entry.class.getName()));
    }

    // Entries that can carry a serializer get updatable parts. Plain entries are written as
    // constants, so later changes to their key or value do not appear in the output.
    if (value instanceof EObjectWithSerializer) {
      ((EObjectWithSerializer) value).setSerializer(new EntryJSONSerializer((Map.Entry<?, ?>) value, valuePart));
    } else {
      final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
      valuePart.addConstantValuePartAtEnd(JSONSyntax.valueToString(entry.getKey()));
      valuePart.addConstantValuePartAtEnd(JSONSyntax.STRING_KEY_VALUE_SEPARATOR);
      valuePart.addConstantValuePartAtEnd(JSONSyntax.valueToString(entry.getValue()));
    }
  }
}
