package com.hp.vse.exception;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Runtime exception that wraps VsException for internationalization purposes.
 */
public abstract class VsRuntimeException extends RuntimeException 
	implements VsMsgBundleKeys, VsExitCodes {

	/**
	 * Wrapped exception.
	 */
	private final InternalException myException;
	
    /**
     * Constructor that uses the default message and no cause.
     * @param message Message describing the exception
     * @param messageKey Message key for exception's message
     */
	public VsRuntimeException(String message, String messageKey) {
	    // The runtime class cannot extend VsException, so the message logic is delegated to a
	    // private checked exception.
	    super(message);
	    // The internal exception always carries EXIT_CODE_INTERNAL_ERROR, so every subclass
	    // reports exit code 2.
	    myException = new InternalException(message, messageKey);
	}
	
    /**
     * Constructor that uses the default message and a cause.
     * @param message Message describing the exception
     * @param messageKey Message key for exception's message
     * @param cause Throwable to wrap
     */
    public VsRuntimeException(String message, String messageKey, Throwable cause) {
        super(message, cause);
        // The internal exception carries the cause too, for its localized message.
        myException = new InternalException(message, messageKey, cause);
    }
	
	/**
	 * Get the localized message.
	 * @return Localized message
	 */
	public String getLocalizedMessage() {
		// Delegates to the catalog lookup; getMessage is not overridden and returns only the plain
		// message.
		return myException.getLocalizedMessage();
	}
	
	/**
	 * Return exit code associated with exception.
	 * @return Exit code
	 */
	public int getExitCode() {
		return myException.getExitCode();
	}
	
	/**
	 * Return the key into the resource bundle.
	 * @return Message key for exception's message
	 */
	public String getMessageKey() {
		return myException.getMessageKey();
	}

	/**
	 * Return the message parameters with which to format the message.
     * @return Array of message parameters
     */
    public String[] getMessageParameterList() {
    	return myException.getMessageParameterList();
    }
    
    /**
     * Set the message parameters to use for formatting.
     * @param messageParameters Array of parameters to use for message
     */
    public void setMessageParameterList(String[] messageParameters) {
		myException.setMessageParameterList(messageParameters);
    }
    
    /**
     * Return the default resource bundle.
     * @return Default resource bundle
     * @throws MissingResourceException if the bundle cannot be found
     */
    protected ResourceBundle getResourceBundle()
    	throws MissingResourceException {
    	// Returns the bundle for the internal exception's locale and throws
    	// MissingResourceException if it cannot be loaded.
    	return myException.getResourceBundle();
    }
    
    /**
	 * Set the locale to use for the exception's message text.
     * @param locale Locale to use for message
     */
    public void setLocale(Locale locale) {
    	myException.setLocale(locale);
    }
    
    /**
     * Return the locale currently in use for the exception's message text.
     * @return Current locale
     */
    public Locale getLocale() {
    	return myException.getLocale();
    }
	
    /**
     * Private exception class used to implement functionality.
     */
	private class InternalException extends VsException {
		/**
		 * Inner class so it can reach the protected VsException constructors and bundle access.
		 */
		private InternalException(String message, String messageKey) {
		    super(message, messageKey, EXIT_CODE_INTERNAL_ERROR);
		}
		
		private InternalException(String message, String messageKey, Throwable cause) {
		    super(message, messageKey, cause, EXIT_CODE_INTERNAL_ERROR);
		}
	}
}
