/*
 * Describes a binary by its identifier, name, jar location, class loader and main class name, and
 * loads that main class on demand. loadMainClass combines the class loader with the main class
 * name and turns each loading failure into a ClassLoadingException whose message names both the
 * class and the binary.
 */
package de.syrazo.common.binary.repository;

import de.syrazo.common.binary.exceptions.ClassLoadingException;
import de.syrazo.common.identifier.EntityIdentifier;

import java.net.URL;

import javax.annotation.Nonnull;

/**
 * Configuration of a universally unique binary.
 * 
 *
 * @param <I> The identifier
 */
public interface BinaryConfiguration<I extends EntityIdentifier> {

    @Nonnull
    ClassLoader getBinaryClassLoader();


    @Nonnull
    I getBinaryIdentifier();


    @Nonnull
    String getBinaryName();


    @Nonnull
    URL getJarURL();


    @Nonnull
    String getMainClassName();


    @Nonnull
    default Class<?> loadMainClass() throws ClassLoadingException {
        String mainClassName = getMainClassName();
        try {
            // Passing true to Class.forName runs the static initializers, so an initializer
            // failure surfaces here as ExceptionInInitializerError.
            return Class.forName(mainClassName, true, getBinaryClassLoader());
        } catch (final ExceptionInInitializerError e) {
            String message = String.format("Main class '%s' of binary '%s' initialization failed: '%s'", mainClassName,
                    getBinaryName(), e.getMessage());
            throw new ClassLoadingException(message, e);
        } catch (final UnsupportedClassVersionError e) {
            String message =
                    String.format("Unable to initialize main class '%s' of binary '%s' due to unsupported format.",
                            mainClassName, getBinaryName());
            // If the property is set, for example to 17, the message asks for Java 17 or lower; a
            // null or empty property leads to the vaguer incompatible-JVM message.
            String currentJavaVersion = System.getProperty("java.specification.version");
            if (currentJavaVersion != null && !currentJavaVersion.isEmpty()) {
                throw new ClassLoadingException(
                        String.format("%s The binary '%s' must be complied for Java %s or lower.", message,
                                getBinaryName(), currentJavaVersion),
                        e);
            } else {
                throw new ClassLoadingException(
                        String.format(
                                "%s Main class '%s' of binary '%s' might be compiled against an incompatible JVM version.",
                                message, mainClassName, getBinaryName()),
                        e);
            }
        } catch (final LinkageError e) {
            // Any other linkage failure, such as a dependency whose signature changed, ends up
            // here with the error's own message appended.
            String message = String.format(
                    "Dependency of main class '%s' of binary '%s' incompatibly changed. %s", mainClassName,
                    getBinaryName(), e.getMessage());
            throw new ClassLoadingException(message, e);
        } catch (final ClassNotFoundException e) {
            String message =
                    String.format("Main class '%s' not found in binary '%s'.", mainClassName, getBinaryName());
            throw new ClassLoadingException(message, e);
        }
    }
}
