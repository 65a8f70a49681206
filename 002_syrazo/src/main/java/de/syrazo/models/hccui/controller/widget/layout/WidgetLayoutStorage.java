/*
 * Loads and saves an ordered list of widget configurations. Only saving declares IOException.
 */
package de.syrazo.models.hccui.controller.widget.layout;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nonnull;

public interface WidgetLayoutStorage
{
   @Nonnull
   List<WidgetConfiguration> loadWidgetLayout ();

   void saveWidgetLayout (@Nonnull List<WidgetConfiguration> configuration) throws IOException;
}
