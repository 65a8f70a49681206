package de.syrazo.runtime.monitoring;

import io.prometheus.client.CollectorRegistry;
import io.prometheus.client.exporter.common.TextFormat;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.annotation.Nonnull;

import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exports collected metrics as text to the target {@link Path} encoded in UTF-8.
 *
 * <p>
 * The file will be completely overwritten for each export call.
 */
public class TextExporter
        implements MetricExporter {

    /**
     * The logger.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(TextExporter.class);

    /**
     * The registry to export.
     */
    @Nonnull
    private final CollectorRegistry registry;

    /**
     * The export path.
     */
    @Nonnull
    private final Path exportPath;

    /**
     * Create a new instance using the default collector registry.
     *
     * @param outputPath the export path
     * @throws IOException if the export path must point to an accessible file or a non-existing file
     */
    public TextExporter(@Nonnull final Path outputPath) throws IOException {
        this(CollectorRegistry.defaultRegistry, Validate.notNull(outputPath, "'outputPath' must not be null"));
    }

    /**
     * Create a new instance using the provided collector registry.
     *
     * @param collectorRegistry the registry to export
     * @param outputPath        the export path
     * @throws IOException if the export path must point to an accessible file or a non-existing file
     */
    public TextExporter(@Nonnull final CollectorRegistry collectorRegistry, @Nonnull final Path outputPath) throws IOException {
        registry = Validate.notNull(collectorRegistry, "'collectorRegistry' must not be null");
        exportPath = Validate.notNull(outputPath, "'outputPath' must not be null");

        // A missing file is created at once, so a bad parent directory or missing permissions show
        // up during construction rather than at the first export.
        if (!Files.exists(outputPath)) {
            Files.createFile(outputPath);
            // This early return skips the trace log for newly created files.
            return;
        }

        if (Files.isDirectory(outputPath)) {
            throw new IOException(String.format(
                    "The provided path '%s' must either not exist or point to a file.", outputPath));
        }

        // The writability check is made only once; if permissions change later, export fails with
        // its own IOException.
        if (!Files.isWritable(outputPath)) {
            throw new IOException(String.format(
                    "The provided path '%s' must point to a writable file.", outputPath));
        }

        LOGGER.trace("Created new TextExporter of collector '{}' that writes to '{}'.", registry, exportPath);
    }

    @Override
    public final synchronized void export() throws IOException {
        LOGGER.trace("Starting text export of collector '{}' to path '{}'.", registry, exportPath);

        // FileWriterWithEncoding truncates the file, so each export replaces the whole content;
        // try-with-resources closes it even when writing fails.
        try (final Writer writer = new BufferedWriter(new FileWriterWithEncoding(exportPath.toFile(), StandardCharsets.UTF_8))) {
            TextFormat.write004(writer, registry.metricFamilySamples());
            writer.flush();
        }

        LOGGER.debug("Exported metrics of collector '{}' to path '{}'.", registry, exportPath);
    }

    @Override
    public final String toString() {
        return String.format("%s{registry=%s, exportPath=%s}", getClass().getSimpleName(), registry, exportPath);
    }

    /**
     * Exports the metrics of the default collector registry into the provided path.
     *
     * @param outputPath the export path
     * @throws IOException in case of an IO error during export
     */
    public static void exportTo(@Nonnull final Path outputPath) throws IOException {
        Validate.notNull(outputPath, "'outputPath' must not be null");

        // A new exporter is built on each call, which also repeats the path checks and creates the
        // file if it is missing.
        new TextExporter(outputPath).export();
    }

    /**
     * Gathers the metrics of the default collector registry.
     *
     * @return a string representation of the metrics in the default samples collector
     * @throws IllegalStateException if the metrics cannot be transferred to the string
     */
    @Nonnull
    public static String gatherData() {
        final StringWriter writer = new StringWriter();
        try {
            // A StringWriter does not do real I/O, so the IOException is only a formality of the
            // signature and is rethrown unchecked.
            TextFormat.write004(writer, CollectorRegistry.defaultRegistry.metricFamilySamples());
        } catch (final IOException e) {
            throw new IllegalStateException("Unable to pass metrics to StringWriter: " + e.getMessage(), e);
        }

        return writer.getBuffer().toString();
    }
}
