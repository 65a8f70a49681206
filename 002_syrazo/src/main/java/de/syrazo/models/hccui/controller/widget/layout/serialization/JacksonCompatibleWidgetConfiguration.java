/*
 * Jackson fills this plain bean from JSON through its setters, and create() then turns it into a
 * MutableWidgetConfiguration. Because Jackson maps JSON fields through accessor names, it reads
 * the fields widgetName, size and properties. These match the getters of WidgetConfiguration, so
 * JSON written from that interface reads back into this class. Every field may be null until
 * create() checks it, and all accessors synchronize on the instance.
 */
package de.syrazo.models.hccui.controller.widget.layout.serialization;

import de.syrazo.models.hccui.WidgetSize;
import de.syrazo.models.hccui.controller.widget.layout.MutableWidgetConfiguration;
import de.syrazo.models.hccui.controller.widget.layout.WidgetConfiguration;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mirror class for {@link WidgetConfiguration} for the serialization process itself.
 */
class JacksonCompatibleWidgetConfiguration
{
   @Nullable
   private String widgetName = null;
   @Nullable
   private WidgetSize widgetSize = null;
   @Nullable
   private Map<String, String> properties = null;


   @Nullable
   public synchronized Map<String, String> getProperties ()
   {
      return this.properties;
   }


   @Nullable
   public final synchronized WidgetSize getSize ()
   {
      return this.widgetSize;
   }


   @Nullable
   public final synchronized String getWidgetName ()
   {
      return this.widgetName;
   }


   public synchronized void setProperties (@Nullable final Map<String, String> newProperties)
   {
      this.properties = newProperties;
   }


   public final synchronized void setSize (@Nullable final WidgetSize size)
   {
      this.widgetSize = size;
   }


   public final synchronized void setWidgetName (@Nullable final String name)
   {
      this.widgetName = name;
   }


   @Nonnull
   final synchronized WidgetConfiguration create ()
   {
      // A JSON entry without a name or size leaves that field null and fails here with
      // NullPointerException. WidgetLayoutJSONSerializer turns that into an IOException.
      final String name = Objects.requireNonNull(this.widgetName, "'widgetName' must not be null");
      final WidgetSize size = Objects.requireNonNull(this.widgetSize, "'widgetSize' must not be null");
      final WidgetConfiguration entry = MutableWidgetConfiguration.create(name, size);

      // Missing or null properties in the JSON give a configuration with no properties rather than
      // an error.
      if ( this.properties != null )
      {
         // A JSON null value lands in the map as null and is rejected here before it reaches
         // addProperty.
         this.properties.forEach((key, value) ->
         {
            Objects.requireNonNull(key, "configuration must not contain entries with null 'key'");
            Objects.requireNonNull(value, "configuration must not contain entries with null 'value'");

            entry.addProperty(key, value);
         });
      }

      return entry;
   }
}
