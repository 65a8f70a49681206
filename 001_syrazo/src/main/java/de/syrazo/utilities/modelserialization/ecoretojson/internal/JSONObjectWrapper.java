package de.syrazo.utilities.modelserialization.ecoretojson.internal;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import org.json.JSONObject;

/**
 * A "wrapper" for {@link JSONObject} which uses an {@link ObjectMapper} to serialize
 * the wrapped {@link JSONObject} into strings, writers and output streams.
 * 
 */
public class JSONObjectWrapper {

  /**
   * A filtering writer which ignores invocations of {@link Writer#close()}.
   */
  private static final class NotCloseableWriterWrapper extends Writer {

    /**
     * Every call is forwarded unchanged, except close(), so the caller's writer stays open after
     * Jackson finishes.
     */
    private final Writer wrappedWriter;

    /**
     * A null writer is rejected here rather than failing later on the first forwarded write.
     */
    public NotCloseableWriterWrapper(Writer writer) {
      if (writer == null) {
        throw new IllegalArgumentException("argument writer may not be null");
      }
      this.wrappedWriter = writer;
    }

    /**
     * Jackson's writeValue closes its target by default once serialization completes, and this
     * no-op keeps that from reaching the caller's writer.
     */
    @Override
    public void close() throws IOException {
      // ignore close method invocations
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
      this.wrappedWriter.write(cbuf, off, len);
    }

    @Override
    public void write(char[] cbuf) throws IOException {
      this.wrappedWriter.write(cbuf);
    }

    @Override
    public void write(int c) throws IOException {
      this.wrappedWriter.write(c);
    }

    @Override
    public void write(String str) throws IOException {
      this.wrappedWriter.write(str);
    }

    @Override
    public void write(String str, int off, int len) throws IOException {
      this.wrappedWriter.write(str, off, len);
    }

    /**
     * Returns this wrapper, not the wrapped writer, so chained appends keep going through the
     * wrapper.
     */
    @Override
    public Writer append(char c) throws IOException {
      this.wrappedWriter.append(c);
      return this;
    }

    @Override
    public Writer append(CharSequence csq) throws IOException {
      this.wrappedWriter.append(csq);
      return this;
    }

    @Override
    public Writer append(CharSequence csq, int start, int end) throws IOException {
      this.wrappedWriter.append(csq, start, end);
      return this;
    }

    /**
     * Flush is still forwarded, so data written by Jackson reaches the wrapped writer even though
     * close() is swallowed.
     */
    @Override
    public void flush() throws IOException {
      this.wrappedWriter.flush();
    }

  }

  /**
   * A filtering outputstream which ignores invocations of {@link OutputStream#close()}.
   */
  private static final class NotCloseableOutputStreamWrapper extends OutputStream {

    /**
     * Keeps the caller's stream open when the OutputStreamWriter or BufferedWriter layered on top
     * of it is closed.
     */
    private final OutputStream wrappedOutputStream;

    public NotCloseableOutputStreamWrapper(OutputStream outputStream) {
      if (outputStream == null) {
        throw new IllegalArgumentException("argument outputStream may not be null");
      }
      this.wrappedOutputStream = outputStream;
    }

    @Override
    public void write(int b) throws IOException {
      this.wrappedOutputStream.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
      this.wrappedOutputStream.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
      this.wrappedOutputStream.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
      this.wrappedOutputStream.flush();
    }

    /**
     * Closing the writer chain in writeTo(OutputStream, String) ends up here, and only the
     * wrapper's own close is skipped.
     */
    @Override
    public void close() throws IOException {
      // ignore close method invocations
    }

  }

  /**
   * A {@link Writer} implementation which appends all passed contents to the
   * provided {@link StringBuilder}.
   */
  private static final class StringBuilderWriter extends Writer {

    private final StringBuilder target;

    /**
     * No null check, so a null builder fails on the first write, not at construction.
     */
    public StringBuilderWriter(StringBuilder targetIn) {
      this.target = targetIn;
    }

    @Override
    public void write(String str, int off, int len) throws IOException {
      // StringBuilder.append(CharSequence, start, end) takes an end index, not a length, so off +
      // len is passed; for example, off 2 and len 3 copies characters 2 to 4.
      this.target.append(str, off, (off + len));
    }

    @Override
    public void write(String str) throws IOException {
      this.target.append(str);
    }

    @Override
    public void write(char[] cbuf) throws IOException {
      this.target.append(cbuf);
    }

    @Override
    public void write(int c) throws IOException {
      // Only the low 16 bits of c are kept, as Writer.write(int) specifies.
      this.target.append((char) c);
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
      this.target.append(cbuf, off, len);
    }

    /**
     * The builder holds the content directly, so there is nothing to flush or release.
     */
    @Override
    public void flush() throws IOException {
      // nothing to do
    }

    @Override
    public void close() throws IOException {
      // nothing to do
    }

  }

  /**
   * The {@link ObjectMapper} of this wrapper with {@link JsonOrgModule} registered
   * in order to serialize a JSONObject by Jackson.
   */
  private final ObjectMapper jsonMapper;

  /**
   * The JSONObject wrapped by this implementation.
   */
  private final JSONObject jsonObject;

  /**
   * Creates a wrapper for the given {@link JSONObject}.
   * 
   * @param jsonObjectToWrap the {@link JSONObject} to wrap, may not be <code>null</code>
   */
  public JSONObjectWrapper(JSONObject jsonObjectToWrap) {
    if (jsonObjectToWrap == null) {
      throw new IllegalArgumentException("parameter jsonObjectToWrap may not be null");
    }
    this.jsonObject = jsonObjectToWrap;
    // Each wrapper gets its own mapper, and without JsonOrgModule Jackson could not serialize a
    // JSONObject.
    this.jsonMapper = new ObjectMapper();
    this.jsonMapper.registerModule(new JsonOrgModule());
  }

  /**
   * @return <code>jsonObject</code>
   */
  public JSONObject getJSONObject() {
    return this.jsonObject;
  }

  /**
   * Writes this {@link JSONObject} into the given {@link StringBuilder}.
   * 
   * @param target the {@link StringBuilder} this object is to be written into
   * @throws IOException if {@link #writeTo(Writer)} fails
   */
  public void writeTo(StringBuilder target) throws IOException {

    // Output goes through the Writer overload, so the builder receives the same text that
    // toString() would return.
    Writer stringBuilderWriter = new StringBuilderWriter(target);

    try {
      this.writeTo(stringBuilderWriter);
    } finally {
      // This close only affects the StringBuilderWriter, which does nothing on close; the builder
      // stays usable.
      stringBuilderWriter.close();
    }
  }

  /**
   * Writes this {@link JSONObject} into the given {@link OutputStream}.
   * The stream <em>will not</em> be closed!
   * 
   * @param target the {@link OutputStream} this object shall be written into.
   * @throws IOException if {@link #writeTo(OutputStream, String)} fails.
   */
  public void writeTo(OutputStream target) throws IOException {
    // The platform default charset is used, so the bytes produced can differ from one JVM setup to
    // another.
    this.writeTo(target, Charset.defaultCharset().name());
  }

  /**
   * Writes this {@link JSONObject} into the given {@link OutputStream} encoded
   * with the given charset.
   * The stream <em>will not</em> be closed!
   * 
   * @param target the {@link OutputStream} this object shall be written into.
   * @param charsetName the NAME of the charset used to encode written contents in the {@link OutputStream}
   * @throws IOException if writing fails
   */
  public void writeTo(OutputStream target, String charsetName) throws IOException {

    // The wrapper makes sure that closing the writer chain below flushes the buffered text to
    // target without closing target.
    OutputStream notCloseable = new NotCloseableOutputStreamWrapper(target);
    Writer bufferedWriter = null;

    try {
      // An unknown charsetName makes the OutputStreamWriter constructor throw, leaving
      // bufferedWriter null for the finally block.
      bufferedWriter = new BufferedWriter(new OutputStreamWriter(notCloseable, charsetName));
      this.jsonMapper.writeValue(bufferedWriter, this.jsonObject);
    } finally {
      // This close is a no-op, so target stays open.
      notCloseable.close();

      if (bufferedWriter != null) {
        try {
          // Closing the BufferedWriter flushes its remaining characters into target; any
          // IOException thrown here is discarded.
          bufferedWriter.close();
        } catch (IOException ex) {
          // nothing to do
        }
      }

    }
  }

  /**
   * Writes this {@link JSONObject} into the given {@link Writer}.
   * The writer <em>will not</em> be closed!
   * 
   * @param target the {@link Writer} this object is to be written into
   * @throws IOException if writing fails.
   */
  public void writeTo(Writer target) throws IOException {

    // Jackson would otherwise close target at the end of writeValue, so the caller's writer is
    // wrapped first.
    Writer notCloseable = new NotCloseableWriterWrapper(target);

    try {
      this.jsonMapper.writeValue(notCloseable, this.jsonObject);
    } finally {
      notCloseable.close();
    }
  }

  @Override
  public String toString() {
    try {
      // Each call serializes the wrapped object again, so the result reflects any changes made to
      // the JSONObject since construction.
      return this.jsonMapper.writeValueAsString(this.jsonObject);
    } catch (JsonProcessingException e) {
      // Serialization failures surface as an unchecked exception because toString cannot declare
      // checked ones.
      throw new RuntimeException("failed to parse JSONObject to String using Jackson", e);
    }
  }

}
