/*
 * Contract for a widget's named, sized configuration with string properties, where addProperty
 * returns the replaced value or null.
 */
package de.syrazo.models.hccui.controller.widget.layout;

import de.syrazo.models.hccui.WidgetSize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface WidgetConfiguration
{
   @Nullable
   String addProperty (@Nonnull String key, @Nonnull String value);

   @Nonnull
   Map<String, String> getProperties ();

   @Nonnull
   WidgetSize getSize ();

   @Nonnull
   String getWidgetName ();

   void setSize (@Nonnull WidgetSize size);

   void setWidgetName (@Nonnull String name);
}
