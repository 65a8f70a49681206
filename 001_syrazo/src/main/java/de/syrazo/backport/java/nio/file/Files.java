/*
 * Static file-system helpers shaped like the NIO Files API. Each one checks its arguments with
 * Validate, unwraps the Path into a java.io.File and delegates to java.io.File or commons-io.
 * Directory listings are taken eagerly and returned as a DirectoryStream of Path objects. The
 * stream copy writes through a FileOutputStream in 1 KiB chunks.
 */
package de.syrazo.backport.java.nio.file;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.filefilter.WildcardFileFilter;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Files {

	private static final Logger LOGGER = LoggerFactory.getLogger(Files.class);

	/**
	 * Shared source of the random number that createTempFile puts into temporary file names.
	 */
	private static final Random RANDOM = new Random();

	public static byte[] readAllBytes(Path path)
			throws IOException {
		Validate.notNull(path, "path must not be null");
		final FileInputStream fileInputStream = new FileInputStream(path.toFile());
		// The whole file is read into memory, and the stream is closed in the finally block even
		// when reading fails.
		try {
			return IOUtils.toByteArray(fileInputStream);
		}
		finally {
			fileInputStream.close();
		}
	}
	
	public static boolean isWritable(Path path){
		Validate.notNull(path, "path must not be null");
		return path.toFile().canWrite();
	}
	
	public static void createFile(Path path) throws IOException{
		Validate.notNull(path, "path must not be null");
		final File f = path.toFile();
		// An existing file is left untouched and raises no error, and the boolean from
		// createNewFile is ignored.
		if(!f.exists()){
			f.createNewFile();
		}
	}
	
	public static Path createTempFile(final String prefix, final String suffix){
		Validate.notNull(prefix, "prefix must not be null");
		Validate.notNull(suffix, "suffix must not be null");
		// Only a Path is built and no file is created: for prefix "a", suffix ".tmp" and a random
		// value of -42, the name inside the temp directory is "a-42.tmp".
		return new Path(FileUtils.getFile(FileUtils.getTempDirectory(), prefix+RANDOM.nextLong()+suffix));
	}
	
	public static Path createTempDirectory(final String name){
		Validate.notNull(name, "name must not be null");
		final File file = FileUtils.getFile(FileUtils.getTempDirectory(), name);
		// An existing directory of that name is reused, since the result of mkdir is not checked.
		file.mkdir();
		// The directory is registered for deletion when the JVM exits normally, which java.io.File
		// carries out only if it is empty by then.
		file.deleteOnExit();
		return new Path(file);
	}
	
	public static void write(Path path, byte[] data) throws IOException{
		Validate.notNull(path, "path must not be null");
		Validate.notNull(data, "data must not be null");
		FileUtils.writeByteArrayToFile(path.toFile(), data);
	}
	
	public static void move(Path source, Path destination) throws IOException{
		Validate.notNull(source, "source must not be null");
		Validate.notNull(destination, "destination must not be null");
		final File sourceFile = source.toFile();
		final File destinationFile = destination.toFile();
		if(sourceFile.isDirectory()){
			FileUtils.moveDirectory(sourceFile, destinationFile);
		}
		else{
			FileUtils.moveFile(sourceFile, destinationFile);
		}
	}
	
	/**
	 * The caller keeps ownership of inputStream, which is read to its end but never closed here.
	 */
	public static void copy(InputStream inputStream, Path target, StandardCopyOption... copyOptions) throws IOException {
		Validate.notNull(inputStream, "inputStream must not be null");
		Validate.notNull(target, "target must not be null");
		Validate.notNull(copyOptions, "copyOptions must not be null");

		// Without REPLACE_EXISTING an existing target file is rejected as in NIO.
		boolean appendMode = !Arrays.asList(copyOptions).contains(StandardCopyOption.REPLACE_EXISTING);
		// appendMode can only reach the stream as true when the target does not exist yet, so an
		// existing file is either rejected or, with REPLACE_EXISTING, truncated and rewritten.
		if (appendMode && target.toFile().exists()) {
			throw new IOException(MessageFormat.format("Target already exists ''{0}''", target.toFile().getAbsolutePath()));
		}
		final FileOutputStream fileOutputStream = new FileOutputStream(target.toFile(), appendMode);
		try{
			byte[] dataBuffer = new byte[1024];
			
			// Copies until the end of the stream is reached.
			int amount;
			while ((amount = inputStream.read(dataBuffer)) != -1) {
				fileOutputStream.write(dataBuffer, 0, amount);
			}
		}
		finally {

			// Flush and close sit in nested finally blocks so the file is closed even if flushing
			// throws.
			try {
				fileOutputStream.flush();
			}
			finally {
				fileOutputStream.close();
			}

		}
	}
	
	public static boolean deleteIfExists(Path path){
		Validate.notNull(path, "path must not be null");
		// A missing path yields false; otherwise the result of File.delete is returned, which is
		// also false for a directory that still has entries.
		if(notExists(path)){
			return false;
		}
		
		final File fileToDelete = path.toFile();	
		return fileToDelete.delete();
	}
	
	public static boolean notExists(Path pathToObserve){
		Validate.notNull(pathToObserve, "pathToObserve must not be null");
		return !exists(pathToObserve);
	}
	
	public static boolean isRegularFile(Path path) {
		Validate.notNull(path, "path must not be null");
		return (path.toFile().isFile());
	}
	
	public static boolean isReadable(Path jarPath) {
		Validate.notNull(jarPath, "jarPath must not be null");
		return (jarPath.toFile().canRead());
	}

	public static boolean isDirectory(Path path) {
		Validate.notNull(path, "path must not be null");
		return path.toFile().isDirectory();
	}

	public static void createDirectories(Path path) {
		Validate.notNull(path, "path must not be null");
		
		final File folder = path.toFile();		
		// Missing parent directories are created as well, and the ignored boolean from mkdirs
		// means a failure raises no error here.
		folder.mkdirs();
	}
	
	public static void copy(Path source, Path target) throws IOException {
		Validate.notNull(source, "source must not be null");
		Validate.notNull(target, "target must not be null");
		
		final File sourceFile = source.toFile();
		final File targetFile = target.toFile();
		// A source that does not exist is neither a file nor a directory and ends in the
		// IOException below.
		if(sourceFile.isFile()){
			FileUtils.copyFile(sourceFile, targetFile);
		}
		else if(sourceFile.isDirectory()){
			FileUtils.copyDirectory(sourceFile, targetFile);
		}
		else{
			throw new IOException("Unable to copy: source is neither a directory nor a file");
		}
	}

	public static DirectoryStream<Path> newDirectoryStream(Path path) throws IOException {
		// The null is cast to FileFilter so the call picks that overload rather than the String
		// one.
		return newDirectoryStream(path, (FileFilter) null);
	}

	public static DirectoryStream<Path> newDirectoryStream(Path path, FileFilter filter) throws IOException {
		Validate.notNull(path, "path must not be null");
		final File dirAsFile = path.toFile();
		
		if (!dirAsFile.isDirectory()) {
			throw new IOException(MessageFormat.format("Not a directory ''{0}''", dirAsFile.getAbsolutePath()));
		}
	
		// A null filter lists every entry; listFiles can still return null on an I/O error despite
		// the directory check, which is reported as an IOException.
		File[] streamedFiles = (filter == null ? dirAsFile.listFiles() : dirAsFile.listFiles(filter));
		if (streamedFiles == null) {
			throw new IOException(MessageFormat.format("Unable to list directory ''{0}''", dirAsFile.getAbsolutePath()));
		}
		// The listing is copied into Path objects at once, so later changes to the directory do
		// not show in the returned stream.
		return new DirectoryStream<Path>(convertToPaths(Arrays.asList(streamedFiles)));
	}

	private static List<Path> convertToPaths(Collection<File> children) {
		// The assert runs only with assertions enabled; the single caller passes a list from
		// Arrays.asList.
		assert children != null : "children must not be null";
		final List<Path> paths = new ArrayList<Path>(children.size());
		for (File child : children) {
			paths.add(new Path(child));
		}
		return paths;
	}

	public static DirectoryStream<Path> newDirectoryStream(Path path, String asGlob) throws IOException {
		Validate.notNull(path, "wildcard argument must not be null");
		// WildcardFileFilter matches entry names against the pattern, with * for any run of
		// characters and ? for a single one.
		return newDirectoryStream(path, new WildcardFileFilter(asGlob));
	}

	public static boolean exists(Path path) {
		Validate.notNull(path, "path must not be null");
		return path.toFile().exists();
	}
		
}
