/*
 * Implements the random proxy on a SecureRandom. Char fills and salts draw each character
 * uniformly from a fixed 68-symbol alphabet, while byte fills take raw random bytes.
 */
package de.syrazo.runtime.service.usermanagement.impl.random;

import java.security.SecureRandom;
import java.util.Random;

public class SecureRandomNumberProxy implements RandomNumberGeneratorProxy {
  private final Random random = new SecureRandom();
  private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-.?:;,";
 
  public void fillWithRandom(final char[] array) {
    for (int i=0; i<array.length; i++) {
      array[i] = ALPHABET.charAt(this.random.nextInt(ALPHABET.length()));
    }
  }
  
  public void fillWithRandom(final byte[] array) {
    this.random.nextBytes(array);
  }
  
  /**
   * Returns a new array of length digits; zero gives an empty array and a negative count throws
   * NegativeArraySizeException.
   */
  public char[] createSalt(final int digits) {
    final char[] salt = new char[digits];
    
    for (int i=0; i<digits; i++) {
      salt[i] = ALPHABET.charAt(this.random.nextInt(ALPHABET.length()));
    }
    return salt;
  }
}
