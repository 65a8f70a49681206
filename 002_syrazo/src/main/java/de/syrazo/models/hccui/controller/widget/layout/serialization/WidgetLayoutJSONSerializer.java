/*
 * Serializes widget layouts as JSON lists through Jackson, using a new ObjectMapper for each call.
 * save writes each entry's getters as JSON fields. load reads them into
 * JacksonCompatibleWidgetConfiguration beans and converts each bean into a
 * MutableWidgetConfiguration. Input whose structure Jackson cannot map gives an empty list, while
 * entries missing required values raise an IOException.
 */
package de.syrazo.models.hccui.controller.widget.layout.serialization;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.syrazo.models.hccui.controller.widget.layout.WidgetConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class WidgetLayoutJSONSerializer implements WidgetConfigurationSerializer
{
   /**
    * Holds no state, so one shared instance serves every caller of getSerializer.
    */
   @Nonnull
   private final static WidgetConfigurationSerializer INSTANCE = new WidgetLayoutJSONSerializer();
   @Nonnull
   private final static Logger LOGGER = LoggerFactory.getLogger(WidgetLayoutJSONSerializer.class);


   @Nonnull
   public static WidgetConfigurationSerializer getSerializer ()
   {
      return INSTANCE;
   }


   @Nonnull
   @Override
   public List<WidgetConfiguration> load (@Nonnull final InputStream input) throws JsonMappingException, IOException
   {
      final List<JacksonCompatibleWidgetConfiguration> entries;
      try
      {
         // JsonMappingException, an IOException subtype, is caught here and yields an empty
         // layout. Other IOExceptions, such as read or syntax errors, still propagate to the
         // caller.
         entries = new ObjectMapper().readValue(input, new TypeReference<List<JacksonCompatibleWidgetConfiguration>>()
         {
         });
      }
      catch ( JsonMappingException e )
      {
         LOGGER.warn("Caught parsing exception: {}, no widget entries seem to be stored yet", e.getMessage());
         return new LinkedList<>();
      }

      try
      {
         // Conversion runs after parsing so each entry's required fields are checked; a
         // NullPointerException from a missing name or size is caught here as well.
         return entries.stream().map(JacksonCompatibleWidgetConfiguration::create).collect(Collectors.toList());
      }
      catch ( IllegalArgumentException | NullPointerException ex )
      {
         // Wrapping keeps the declared contract, so callers deal with a single checked exception
         // type.
         throw new IOException(ex);
      }
   }


   @Override
   public void save (@Nonnull final List<WidgetConfiguration> configuration, @Nonnull final OutputStream output)
         throws IOException
   {
      try
      {
         // The fields written (widgetName, size, properties) come from the entries' getters and
         // match the setters that load fills, so saved output reads back the same way.
         new ObjectMapper().writerWithType(new TypeReference<List<WidgetConfiguration>>()
         {
         }).writeValue(output, configuration);
      }
      catch ( JsonMappingException | JsonGenerationException e )
      {
         // Only logged here, then rethrown unchanged; both caught types are IOExceptions and fit
         // the declared throws clause.
         LOGGER.warn("Unexpectedly failed to store widget configuration in JSON due to exception: {}", e.getMessage());
         throw e;
      }
   }
}
