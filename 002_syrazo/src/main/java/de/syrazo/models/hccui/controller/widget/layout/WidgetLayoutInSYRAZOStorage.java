/*
 * Loads and saves a widget layout by opening a new stream on the same storage resource for each
 * call and handing that stream to the serializer, which does all parsing and writing. Loading
 * never throws: any IOException is logged and turns into an empty list. Saving passes its
 * IOExceptions to the caller.
 */
package de.syrazo.models.hccui.controller.widget.layout;

import de.syrazo.models.hccui.controller.widget.layout.serialization.WidgetConfigurationSerializer;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores and loads a current widget layout to/from SYRAZO Storage using a previously specified {@link SYRAZOStorageServiceAccess.Storage},
 * {@link SYRAZOStorageServiceAccess.IndividualResource} and {@link WidgetConfigurationSerializer}.
 */
public final class WidgetLayoutInSYRAZOStorage implements WidgetLayoutStorage
{
   @Nonnull
   private final static Logger LOGGER = LoggerFactory.getLogger(WidgetLayoutInSYRAZOStorage.class);

   @Nonnull
   private final SYRAZOStorageServiceAccess.IndividualResource resource;
   @Nonnull
   private final WidgetConfigurationSerializer serializer;
   @Nonnull
   private final SYRAZOStorageServiceAccess.Storage storage;


   public WidgetLayoutInSYRAZOStorage (@Nonnull final WidgetConfigurationSerializer toStringSerializer,
                                       @Nonnull final SYRAZOStorageServiceAccess.Storage storage,
                                       @Nonnull final SYRAZOStorageServiceAccess.IndividualResource resource)
   {
      // All three collaborators are required up front, so a null argument fails here with
      // NullPointerException and not later during a load or save.
      this.serializer = Validate.notNull(toStringSerializer, "'toStringSerializer' must not be null");
      this.storage = Validate.notNull(storage, "'storage' must not be null");
      this.resource = Validate.notNull(resource, "'resource' must not be null");
   }


   @Nonnull
   @Override
   public List<WidgetConfiguration> loadWidgetLayout ()
   {
      try
      {
         // An IOException from opening the stream or from the serializer lands in the catch below.
         // The serializer may also return an empty list on its own.
         return this.serializer.load(this.storage.openInputStream(this.resource));
      }
      catch ( final IOException ex )
      {
         // when loading fails, an empty layout is returned so a default layout gets initialized
         LOGGER.error("Could not load widget layout due to: {}. Initializing default layout.", ex.getMessage(), ex);

         // A new mutable list on each failure, so a caller can fill it with a default layout.
         return new LinkedList<>();
      }
   }


   @Override
   public void saveWidgetLayout (@Nonnull final List<WidgetConfiguration> configuration) throws IOException
   {
      Objects.requireNonNull(configuration, "'configuration' must not be null");

      // Unlike loading, errors from opening the stream or from writing reach the caller.
      this.serializer.save(configuration, this.storage.openOutputStream(this.resource));
   }
}
