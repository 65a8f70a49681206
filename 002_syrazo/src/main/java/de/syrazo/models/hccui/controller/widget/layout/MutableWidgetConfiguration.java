/*
 * Holds a widget's name, size and string-to-string property map as a mutable WidgetConfiguration.
 * Static factories check their arguments for null and then build an instance that is empty, filled
 * from a given map, copied from a Widget model object, or fixed to one size. Afterwards name and
 * size can be replaced through the setters, while properties can only be added or overwritten
 * through addProperty. getProperties hands out a copy, so the internal map changes only through
 * this class. equals accepts any WidgetConfiguration and compares name, size and properties, and
 * hashCode mixes the same three values.
 */
package de.syrazo.models.hccui.controller.widget.layout;

import de.syrazo.models.hccui.Widget;
import de.syrazo.models.hccui.WidgetSize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public final class MutableWidgetConfiguration implements WidgetConfiguration
{
   @Nonnull
   private String name;
   @Nonnull
   private WidgetSize size;
   @Nonnull
   private final Map<String, String> properties;


   /**
    * No null checks here; every caller in this class has already rejected null name and size.
    */
   private MutableWidgetConfiguration (@Nonnull final String widgetName, @Nonnull final WidgetSize widgetSize)
   {
      this.properties = new HashMap<>();

      this.name = widgetName;
      this.size = widgetSize;
   }


   @Nonnull
   public static WidgetConfiguration create (@Nonnull final String widgetName, @Nonnull final WidgetSize widgetSize)
   {
      Objects.requireNonNull(widgetName, "'widgetName' must not be null");
      Objects.requireNonNull(widgetSize, "'widgetSize' must not be null");

      return new MutableWidgetConfiguration(widgetName, widgetSize);
   }


   @Nonnull
   public static WidgetConfiguration create (@Nonnull final String widgetName, @Nonnull final WidgetSize widgetSize,
                                             @Nonnull final Map<String, String> configuration)
   {
      Objects.requireNonNull(widgetName, "'widgetName' must not be null");
      Objects.requireNonNull(widgetSize, "'widgetSize' must not be null");
      Objects.requireNonNull(configuration, "'configuration' must not be null");

      final WidgetConfiguration entry = new MutableWidgetConfiguration(widgetName, widgetSize);

      // Entries are copied one by one, so the caller's map stays separate from the new object. A
      // null key or value throws with a message that names the map, and the half-filled entry is
      // then discarded.
      configuration.forEach((key, value) ->
      {
         Objects.requireNonNull(key, "configuration must not contain entries with null 'key'");
         Objects.requireNonNull(value, "configuration must not contain entries with null 'value'");

         entry.addProperty(key, value);
      });

      return entry;
   }


   @Nonnull
   public static WidgetConfiguration create (@Nonnull final Widget widget)
   {
      Objects.requireNonNull(widget, "'widget' must not be null");

      // The widget name comes from the name of the widget's eClass(), so two widgets of the same
      // class get the same name here.
      return create(widget.eClass().getName(), widget.getSize(), widget.getConfiguration());
   }


   @Nonnull
   public static WidgetConfiguration createLarge (@Nonnull final String widgetName)
   {
      Objects.requireNonNull(widgetName, "'widgetName' must not be null");

      return new MutableWidgetConfiguration(widgetName, WidgetSize.LARGE);
   }


   @Nonnull
   public static WidgetConfiguration createMedium (@Nonnull final String widgetName)
   {
      Objects.requireNonNull(widgetName, "'widgetName' must not be null");

      return new MutableWidgetConfiguration(widgetName, WidgetSize.MEDIUM);
   }


   @Nonnull
   public static WidgetConfiguration createSmall (@Nonnull final String widgetName)
   {
      Objects.requireNonNull(widgetName, "'widgetName' must not be null");

      return new MutableWidgetConfiguration(widgetName, WidgetSize.SMALL);
   }


   @Nullable
   @Override
   public String addProperty (@Nonnull final String key, @Nonnull final String value)
   {
      Objects.requireNonNull(key, "'key' must not be null");
      Objects.requireNonNull(value, "'value' must not be null");

      // Map.put semantics: an existing key is overwritten and its old value returned, or null if
      // the key was new.
      return this.properties.put(key, value);
   }


   @Override
   public boolean equals (final Object o)
   {
      if ( this == o )
      {
         return true;
      }

      // Checks against the interface rather than this class, so another implementation with the
      // same name, size and properties counts as equal.
      if ( !( o instanceof WidgetConfiguration ) )
      {
         return false;
      }

      final WidgetConfiguration that = (WidgetConfiguration) o;

      if ( !this.name.equals(that.getWidgetName()) )
      {
         return false;
      }

      if ( this.size != that.getSize() )
      {
         return false;
      }

      return this.properties.equals(that.getProperties());
   }


   @Nonnull
   @Override
   public Map<String, String> getProperties ()
   {
      // Each call builds a new HashMap, so callers may modify the result without affecting this
      // configuration.
      return new HashMap<>(this.properties);
   }


   @Nonnull
   @Override
   public WidgetSize getSize ()
   {
      return this.size;
   }


   @Nonnull
   @Override
   public String getWidgetName ()
   {
      return this.name;
   }


   @Override
   public int hashCode ()
   {
      // Combines the same three fields that equals compares, so equal configurations get equal
      // hash codes.
      int result = this.name.hashCode();
      result = 31 * result + this.size.hashCode();
      result = 31 * result + this.properties.hashCode();
      return result;
   }


   @Override
   public void setSize (@Nonnull final WidgetSize newSize)
   {
      // Validate.notNull throws NullPointerException for null and otherwise returns its argument,
      // so the check and the assignment happen in one step.
      this.size = Validate.notNull(newSize, " 'newSize' must not be null");
   }


   @Override
   public void setWidgetName (@Nonnull final String name)
   {
      this.name = Validate.notNull(name, " 'name' must not be null");
   }


   @Override
   public String toString ()
   {
      // Produces text of the form ClassName[widgetName='name',size,properties='{key=value}'].
      return String.format("%s[widgetName='%s',%s,properties='%s']", this.getClass().getSimpleName(), this.name,
                           this.size, this.properties);
   }
}
