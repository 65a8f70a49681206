package de.syrazo.deployment.plainjava;

/**
 * The Exception indicating that an error occurred during configuration
 */
public class ConfigurationException extends Exception
{
    
    /**
     * Fixed serial version so serialized instances stay compatible.
     */
    private static final long serialVersionUID = -3375494426857025899L;

    /**
     * Creates a new ConfigurationException
     *
     * @param message The message of the Exception
     * @param cause The cause of the Exception
     */
    public ConfigurationException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
}
