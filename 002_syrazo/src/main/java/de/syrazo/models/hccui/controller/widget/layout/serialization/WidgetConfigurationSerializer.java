/*
 * Converts a whole list of widget configurations to or from a byte stream; both directions may
 * throw IOException.
 */
package de.syrazo.models.hccui.controller.widget.layout.serialization;

import de.syrazo.models.hccui.controller.widget.layout.WidgetConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.annotation.Nonnull;

public interface WidgetConfigurationSerializer
{
   @Nonnull
   List<WidgetConfiguration> load (@Nonnull InputStream input) throws IOException;

   void save (@Nonnull List<WidgetConfiguration> configuration, @Nonnull OutputStream output) throws IOException;
}
