/*
 * Abstraction over a random source that fills char or byte arrays and creates random character
 * salts.
 */
package de.syrazo.runtime.service.usermanagement.impl.random;

public interface RandomNumberGeneratorProxy {
  public abstract void fillWithRandom(final char[] array);
  
  public abstract void fillWithRandom(final byte[] array);
  
  public abstract char[] createSalt(final int digits);
}
