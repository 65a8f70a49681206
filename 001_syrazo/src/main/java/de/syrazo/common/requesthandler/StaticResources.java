package de.syrazo.common.requesthandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.eclipse.core.runtime.FileLocator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains utilities for working with static resources such as those bundled inside JAR files.
 */
public final class StaticResources {
    public static final String SCHEME_JAR = "jar";
    public static final String SCHEME_JAR_PREFIX = SCHEME_JAR + ':';

    /**
     * Separates the location of a JAR file from the path of an entry inside it.
     */
    public static final String JAR_PACKAGE_INDICATOR = "!/";

    /**
     * Pair (tuple) that contains a (web) resource path as well as the request handler that handles this resource.
     *
     * @see IOLITEHTTPRequestHandler
     */
    public static final class PathHandlerPair {

        /**
         * Both fields are checked for null and are never reassigned.
         */
        private final String path;
        private final IOLITEHTTPRequestHandler handler;

        public PathHandlerPair(String path, IOLITEHTTPRequestHandler handler) {
            this.path = Validate.notNull(path, "path");
            this.handler = Validate.notNull(handler, "handler");
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append(PathHandlerPair.class.getSimpleName());
            sb.append(" (path : ");
            sb.append(getPath());
            sb.append(", handler : ");
            sb.append(getHandler());
            sb.append(")");

            return sb.toString();
        }

        public final String getPath() {
            return path;
        }

        public final IOLITEHTTPRequestHandler getHandler() {
            return handler;
        }
    }
    private static final Logger LOGGER = LoggerFactory.getLogger(StaticResources.class);

    /**
     * Custom URI scheme for Eclipse/OSGi.
     */
    private static final String SCHEME_BUNDLERESOURCE = "bundleresource";
    private static final String SCHEME_FILE = "file";
    private static final String SCHEME_FILE_PREFIX = SCHEME_FILE + ':';

    private static final String DEFAULT_CHARSET = "UTF-8";

    private StaticResources() {
        // Static utility class
    }

    /**
     * Loads the contents of the specified resource with the context classloader of the current thread.
     *
     * @param resourcePath path to the resource to be loaded relative to the classroot folder.
     * @return the content of the specified resource as String assuming UTF-8 encoding.
     * @throws IOException if a file access error occurs.
     * @see #loadResource(String, ClassLoader)
     */
    public static String loadResource(String resourcePath)  throws IOException {
        // A null classloader selects the current thread's context classloader in getResourceURI.
        return loadResource(resourcePath, null);
    }

    /**
     * Loads the contents of the specified resource with the specified classloader.
     *
     * @param resourcePath path to the resource to be loaded relative to the classroot folder.
     * @param classLoader a classloader
     * @return the content of the specified resource as String assuming UTF-8 encoding.
     * @throws IOException if a file access error occurs.
     */
    public static String loadResource(String resourcePath, ClassLoader classLoader) throws IOException {
        Validate.notNull(resourcePath, "resourcePath");

        byte[] raw = loadResourceRaw(resourcePath, classLoader);

        try {
            // Bytes are always decoded as UTF-8, whatever encoding the resource file actually
            // uses.
            return new String(raw, DEFAULT_CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(MessageFormat.format("''{0}'' seems to be an invalid charset string.", DEFAULT_CHARSET), e);
        }
    }

    /**
     * Loads the contents of the specified resource as byte array.
     *
     * @param resourcePath path to the resource to be loaded relative to the classroot folder
     * @param classLoader a classloader
     * @return the content of the specified resource as byte array.
     * @throws IOException if a file access error occurs.
     */
    @Nonnull
    public static byte[] loadResourceRaw(String resourcePath, ClassLoader classLoader) throws IOException {
        Validate.notNull(resourcePath, "resourcePath");

        // A resource the classloader cannot find gives a null URI here, which then fails the null
        // check in loadResourceRaw(URI).
        return loadResourceRaw(getResourceURI(resourcePath, classLoader));
    }

    /**
     * Loads the contents of the specified resource as byte array.
     *
     * @param resourceURI URI pointing to the resource.
     * @return the content of the specified resource as byte array.
     * @throws IOException if a file access error occurs.
     */
    @Nonnull
    public static byte[] loadResourceRaw(URI resourceURI) throws IOException {
        Validate.notNull(resourceURI, "resourceURI");

        final String resourceURIScheme = resourceURI.getScheme();

        // Example: "jar:file:/opt/app.jar!/web/index.html" gives containedPath "web/index.html",
        // and the location becomes "jar:file:/opt/app.jar" and then "file:/opt/app.jar".
        if (SCHEME_JAR.equalsIgnoreCase(resourceURIScheme)) {
            String uriAsString = resourceURI.toString();

            int indicatorIndex = uriAsString.indexOf(JAR_PACKAGE_INDICATOR);
            if (indicatorIndex > -1) { // Resource is located within jar
                //Get path within the jar
                String decodedPart = resourceURI.getSchemeSpecificPart();
                String containedPath = decodedPart.substring(decodedPart.indexOf(JAR_PACKAGE_INDICATOR) + JAR_PACKAGE_INDICATOR.length());

                uriAsString = uriAsString.substring(0, indicatorIndex);

                if (uriAsString.startsWith(SCHEME_JAR_PREFIX)) {
                    uriAsString = uriAsString.substring(SCHEME_JAR_PREFIX.length());
                }

                URI packageURI = URI.create(uriAsString); //Resolve jar path

                // new File(URI) accepts only an absolute, hierarchical "file:" URI, so the "jar:"
                // prefix must already be removed.
                File file = new File(packageURI);

                JarFile jarFile = new JarFile(file);

                // Nested finally blocks close the entry stream first and the JarFile second, on
                // both success and failure.
                try {
                    ZipEntry jarEntry = jarFile.getEntry(containedPath);
                    InputStream inputStream = jarFile.getInputStream(jarEntry);

                    try {
                        return IOUtils.toByteArray(inputStream);
                    } finally {
                        inputStream.close();
                    }
                } finally {
                    jarFile.close();
                }
            } else { // A direct file resource
                return Files.readAllBytes( Paths.get(resourceURI) );
            }
        } else if (SCHEME_FILE.equalsIgnoreCase(resourceURIScheme)) {
            return Files.readAllBytes( Paths.get(resourceURI) );
        } else if (SCHEME_BUNDLERESOURCE.equalsIgnoreCase(resourceURIScheme)) {
            // FileLocator.resolve turns the Eclipse/OSGi bundle URL into a URL of the storage
            // behind it, which is then read as a filesystem path.
            try {
                URL resolvedURL = FileLocator.resolve(resourceURI.toURL());
                java.nio.file.Path resolvedPath = Paths.get(resolvedURL.toURI());
                return Files.readAllBytes(resolvedPath);
            } catch (URISyntaxException e) {
                throw new IllegalArgumentException(MessageFormat.format("URI syntax error: {0}", e.getMessage()), e);
            }
        } else {
            throw new IllegalArgumentException(MessageFormat.format("Unknown scheme in URI ''{0}''", resourceURI));
        }
    }

    /**
     * Looks the resource up with the context classloader of the current thread.
     *
     * @param resourcePath path to the resource relative to the classroot folder.
     * @return the URI of the resource, empty when it is not found or its URL is not valid URI syntax.
     */
    @Nonnull
    public static Optional<URI> getResourceURI(String resourcePath) {
        return Optional.ofNullable(getResourceURI(resourcePath, null));
    }

    /**
     * Returns null both when the resource is not found and when its URL is not valid URI syntax.
     * Callers cannot tell the two cases apart.
     */
    public static URI getResourceURI(String resourcePath, ClassLoader classLoader) {
        URL resourceURL;
        if (classLoader == null) {
            resourceURL = Thread.currentThread().getContextClassLoader().getResource(resourcePath);
        } else {
            resourceURL = classLoader.getResource(resourcePath);
        }

        if (resourceURL == null) {
            return null;
        }

        try {
            return resourceURL.toURI();
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * Scans the java classpath for resources residing in the specified directory. The specified directory can be either a
     * filesystem directory or a jar file acting as filesystem archive. Files and folders are recursively collected.
     *
     * @param resourcesBaseDirectory the java package path, not being <code>null</code>. The rooting package directory will turn
     * into the web root.
     * @return a resource map, mapping resource URIs to pairs of web path and request handler.
     */
    public static Map<URI,PathHandlerPair> scanClasspath(String resourcesBaseDirectory) {
        return scanClasspath(resourcesBaseDirectory, null);
    }

    /**
     * Scans the java classpath for resources residing in the specified directory. The specified directory can be either a
     * filesystem directory or a jar file acting as filesystem archive. Files and folders are recursively collected.
     *
     * @param resourcesBaseDirectory the java package path, not being <code>null</code>. The rooting package directory will turn
     * into the web root.
     * @param classLoader a classloader
     * @return a resource map, mapping resource URIs to pairs of web path and request handler.
     */
    public static Map<URI,PathHandlerPair> scanClasspath(String resourcesBaseDirectory, ClassLoader classLoader) {
        // Only IOExceptions are turned into an empty map. Illegal argument and state exceptions
        // from the scan reach the caller.
        Validate.notNull(resourcesBaseDirectory, "resourcesBaseDirectory must be not null");

        try {
            return scanClasspathInternal(resourcesBaseDirectory, classLoader);
        } catch (IOException e) {
            LOGGER.error("Exception while scanning the classpath. Returning empty map.", e);
            return new HashMap<URI,PathHandlerPair>();
        }
    }

    private static Map<URI,PathHandlerPair> scanClasspathInternal(String resourcesBaseDirectory, ClassLoader classLoader) throws IOException {
        assert resourcesBaseDirectory != null : "resourcesBaseDirectory must be not null";

        URI resourcesBaseURI = getResourceURI(resourcesBaseDirectory, classLoader);

        if (resourcesBaseURI == null) {
            throw new IllegalArgumentException("resource path is invalid: " + resourcesBaseDirectory);
        }

        Map<URI,PathHandlerPair> files = new HashMap<URI,PathHandlerPair>();

        String uriScheme = resourcesBaseURI.getScheme();
        if (SCHEME_JAR.equalsIgnoreCase(uriScheme)) { // Resource is located within jar
            // For "jar:file:/opt/app.jar!/web" this yields "file:/opt/app.jar!/web" and then
            // jarPath "file:/opt/app.jar". The raw part keeps escapes such as %20, which
            // URI.create needs later.
            String uriFilePath = resourcesBaseURI.getRawSchemeSpecificPart();
            int indicatorIndex = uriFilePath.indexOf(JAR_PACKAGE_INDICATOR);

            // A jar URI without "!/" falls through to the IllegalStateException at the end.
            if (indicatorIndex > -1) {
                String jarPath = uriFilePath.substring(0, indicatorIndex);

                if (jarPath.startsWith(SCHEME_JAR_PREFIX)) {
                    jarPath = SCHEME_FILE_PREFIX + jarPath.substring(SCHEME_JAR_PREFIX.length());
                } else if (!jarPath.startsWith(SCHEME_FILE_PREFIX)) {
                    jarPath = SCHEME_FILE_PREFIX + jarPath;
                }

                scanForFilesInJar(resourcesBaseDirectory, jarPath, files, classLoader);

                return files;
            }
        } else if (SCHEME_FILE.equalsIgnoreCase(uriScheme)) {
            File resourcesBaseFile = Paths.get(resourcesBaseURI).toFile();

            // File.toURI() ends a directory URI with "/", so the relative paths built from it have
            // no leading slash. Example: base "file:/opt/res/web/" and file
            // "file:/opt/res/web/img/a.png" give "img/a.png".
            scanForFiles(resourcesBaseFile.toURI().toString(), resourcesBaseFile, files);

            return files;
        } else if (SCHEME_BUNDLERESOURCE.equalsIgnoreCase(uriScheme)) {
            URL resourcesBaseURL;
            File resourcesBaseFile;

            try {
                resourcesBaseURL = FileLocator.resolve(resourcesBaseURI.toURL());
                resourcesBaseFile = new File(resourcesBaseURL.toURI());
            } catch (URISyntaxException e) {
                throw new IllegalStateException("URI syntax error", e);
            }

            scanForFiles(resourcesBaseFile.toURI().toString(), resourcesBaseFile, files);

            return files;
        }

        throw new IllegalStateException(MessageFormat.format("Unknown URI scheme ''{0}'' in URI: {1}", uriScheme, resourcesBaseURI));
    }

    private static void scanForFilesInJar(String basePath, String jarFilePath, Map<URI,PathHandlerPair> files,
            ClassLoader classLoader) throws IOException {

        File jarFile;
        try {
            jarFile = Paths.get( URI.create(jarFilePath) ).toFile();
        } catch (IllegalArgumentException e) {
            String message = MessageFormat.format("Failed to construct JAR file from path ''{0}'' due to an unexpected error", jarFilePath);
            LOGGER.error(message, e);
            throw new IllegalArgumentException(message, e);
        }

        String basePathResolved = basePath;
        // The trailing slash makes "web" match only entries under "web/", not "webapp/x", and
        // leaves relative paths without a leading slash.
        if (!basePathResolved.endsWith("/")) {
            basePathResolved += "/";
        }

        JarFile jar = new JarFile(jarFile); //IO exception
        try {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Loading resources from {}", jar.getName());
            }

            // The elapsed time is used only for the debug message.
            long time = System.nanoTime();

            for (Enumeration<JarEntry> it = jar.entries(); it.hasMoreElements();) {
                JarEntry entry = it.nextElement();

                String name = entry.getName();

                // entry describes a file and is located inside of <basePathResolved>
                if (!name.endsWith("/") && name.startsWith(basePathResolved)) {
                    // The map key comes from the classloader lookup of the entry name, not from
                    // the jar being scanned.
                    URI resourceURI = getResourceURI(name, classLoader);
                    String resourceURIPath = resourceURI.toString();

                    // Pattern.quote makes dots and other regex characters in the base path match
                    // literally. Example: "web/css/a.css" with base "web/" gives "css/a.css".
                    String relativePath = name.replaceFirst(Pattern.quote(basePathResolved), "");

                    // The handler keeps the jar File and the full entry name, and reopens the jar
                    // on every request.
                    IOLITEHTTPRequestHandler handler = new JarResourceRequestHandler(guessContentType(resourceURIPath), jarFile, name);

                    PathHandlerPair resourceHandlerPair = new PathHandlerPair(relativePath, handler);
                    // Keyed by URI, so a repeated URI replaces the earlier pair.
                    files.put(resourceURI, resourceHandlerPair);
                }
            }

            time = System.nanoTime() - time;

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Done loading resources from {} in {}ms", jar.getName(), TimeUnit.NANOSECONDS.toMillis(time));
            }
        } finally {
            jar.close();
        }
    }

    /**
     * Searches recursively within the specified directory and its subdirectories for all files. The filepath of each file is
     * converted to an URI. This URI is mapped to a pair containing the following information:
     * <ul>
     * <li>path relative to the base path, e.g. 'static/foobar123.png'</li>
     * <li>request handler, a FileStaticRequestHandler that gets the content type and the filesystem URI of the file.</li>
     * </ul>
     * The pairs are put into the specified output map.
     *
     * @param resourcesBasePath the URI string of the base directory, not being <code>null</code>. It is removed from each file
     * URI to form the web resource path, as shown in the above example.
     * @param resourcesRoot the directory to scan, not being <code>null</code>.
     * @param output the map to fill, not being <code>null</code>.
     * @throws IOException if a file access error occurs.
     */
    public static void scanForFiles(String resourcesBasePath, File resourcesRoot, Map<URI, PathHandlerPair> output) throws IOException {
        Validate.notNull(resourcesBasePath, "basePath");
        Validate.notNull(resourcesRoot, "directoryPath");
        Validate.notNull(output, "output");

        // listFiles() returns null when the path is not a directory or cannot be read. An empty
        // directory gives an empty array and adds nothing.
        File[] directoryFiles = resourcesRoot.listFiles();

        if (directoryFiles == null) {
            // no files or directories found => no resource can be loaded
            return;
        }

        for (File file: directoryFiles) {
            if (file.isDirectory()) {
                // Recursion depth equals the directory nesting depth. Subdirectories keep the same
                // base, so their paths stay relative to the top directory.
                scanForFiles(resourcesBasePath, file, output);

                // do not create a default handler for a folder
                continue;
            }

            URI uri = file.toURI();
            String uriPath = uri.toString();

            // convert /.../resources/foo.jpg to foo.jpg
            String relativePath  = uriPath.replaceFirst(Pattern.quote(resourcesBasePath), "");

            IOLITEHTTPRequestHandler handler = new FileStaticRequestHandler(guessContentType(uriPath), uri);

            PathHandlerPair resourceHandlerPair = new PathHandlerPair(relativePath, handler);
            output.put(uri, resourceHandlerPair);
        }
    }

    /**
     * Tries to create a content type from the given uri path.
     *
     * @param uriPath path whose file extension is used to guess the content type
     * @return guessed content type or "application/octet-stream" if content type couldn't be guessed.
     */
    @Nonnull
    public static String guessContentType(String uriPath) {
        // Only the text after the last '.' counts, and that dot must be neither the first nor the
        // last character. ".png" and "a." give "application/octet-stream". "file:/dir.v2/readme"
        // takes "v2/readme" as its extension and also falls back.
        int fileExtensionIndex = uriPath.lastIndexOf('.');

        if ((fileExtensionIndex > 0) && (fileExtensionIndex + 1 < uriPath.length())) {
            // A fixed locale keeps lowercasing independent of the default locale; under a Turkish
            // locale, "GIF" would not lowercase to "gif".
            final String fileExtension = uriPath.substring(fileExtensionIndex + 1).toLowerCase(Locale.GERMANY);

            if (fileExtension.equals("png")) {
                return "image/png";
            } else if(fileExtension.equals("jpg") || fileExtension.equals("jpeg")) {
                return "image/jpeg";
            } else if(fileExtension.equals("gif")) {
                return "image/gif";
            } else if(fileExtension.equals("js")) {
                return "application/javascript";
            } else if(fileExtension.equals("json")) {
                return "application/json";
            } else if(fileExtension.equals("css")) {
                return "text/css";
            } else if(fileExtension.equals("html")) {
                return "text/html";
            } else if(fileExtension.equals("xml")) {
                return "text/xml";
            } else if(fileExtension.equals("otf")) {
                return "application/font-woff";
            } else if(fileExtension.equals("svg")) {
                return "image/svg+xml";
            }
        }

        return "application/octet-stream";
    }
}
