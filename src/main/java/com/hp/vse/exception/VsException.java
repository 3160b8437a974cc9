package com.hp.vse.exception;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Exception that provides localized message text.
 */
public abstract class VsException extends Exception 
    implements VsMsgBundleKeys, VsExitCodes {

    /**
     * Platform-dependent string used as line separator.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Name of the Resource bundle in which to look for error messages.
     */
    protected static final String OUR_RESOURCE_BUNDLE_NAME =
         "com.hp.vse.exception.messages";

    /**
     * Locale to use for the error message text.
     */
    private Locale myLocale = Locale.getDefault();
	
    /**
     * Reference to the resource bundle.
     */
    private transient ResourceBundle myResourceBundle;		
	
    /**
     * Name of the resource bundle for the exception.
     */
    private String myResourceBundleName = OUR_RESOURCE_BUNDLE_NAME;	
	
    /**
     * Key (in resource file) used for message text.
     */
    private String myMessageKey = DEFAULT_MESSAGE_KEY;

	/**
	 * Array of values that are used as message parameters.
	 */
	private String[] myMessageParameterList;
	
	/**
	 * Exit code associated with this exception.
     */
    private int myExitCode;
	
    /**
     * Constructor that uses the default message and message key.
     * @param message Message to use for exception
     * @param messageKey Message key for message catalog
     * @param exitCode to exit with
     */
    protected VsException(String message, String messageKey, int exitCode) {
		// The plain message is kept for getMessage and used as the fallback when the catalog
		// lookup fails.
		super(message);
		myMessageKey = messageKey;
		myExitCode = exitCode;
    }
    
	/**
	 * Constructor that takes a cause and a message key.
     * @param message Message to use for exception
     * @param messageKey Message key for message catalog
     * @param wrapped Throwable to wrap
     * @param exitCode to exit with
     */
    protected VsException(String message, String messageKey, Throwable wrapped, 
        int exitCode) {
		this(message, messageKey, exitCode);
		// initCause may only succeed once, so the cause must not be set again afterwards.
		initCause(wrapped);
	}

    /**
     * Try to get a message from catalog.
     * @return message
     */
     public String getMessage() {
         // Appends the cause's message, if any, on a new line; nested causes therefore chain
         // through their own getMessage.
         String message = super.getMessage();
         Throwable cause = getCause(); 
         if (null != cause) {
            String causeMessage = cause.getMessage();
             if (null != causeMessage) {
                message = message + LINE_SEPARATOR + causeMessage;
             }
         }
         return message;
     }

	/**
	 * Try to get a message from catalog.
     * @return message
     */
	 public String getLocalizedMessage() {
	     String message;
	     try {
			// The bundle is loaded lazily for the current locale; a missing bundle or key falls
			// back to the plain message.
			message = (String) getResourceBundle().getObject(myMessageKey);
		
			if (myMessageParameterList != null) {
				// Only formatted when parameters were set; with none, MessageFormat escaping such
				// as doubled quotes is left as written.
				message = new MessageFormat(message).format(myMessageParameterList);
			}
		
		} catch (MissingResourceException ex) {
		    // The plain message alone: the cause is appended below.
		    message = super.getMessage();
		}
	 
        Throwable cause = getCause(); 
        if (null != cause) {
            if (cause instanceof VsException) {
                ((VsException) cause).setLocale(myLocale);
            }
            String causeMessage = cause.getLocalizedMessage();
            if (null != causeMessage) {
                message = message + LINE_SEPARATOR + causeMessage;
            }
        }	 
	 
		return message;
	 } 	
    
    /**
     * Return exit code associated with exception.
     * @return Exit code
     */
    public int getExitCode() {
        return myExitCode;
    }
    
    /**
     * Return the key into the resource bundle.
     * @return Key for exception's message
     */
    public String getMessageKey() {
        return myMessageKey;
    }

    /**
     * Return the message parameters with which to format the message.
     * @return Array of message parameters
     */
    public String[] getMessageParameterList() {
        return myMessageParameterList;
    }
    
    /**
     * Set the message parameters to use for formatting.
     * @param theMessageParameterList Array of parameters for message
     */
    public void setMessageParameterList(String[] theMessageParameterList) {
        myMessageParameterList = theMessageParameterList;
    }

	/**
	 * Set the locale to use for the exception's message text.
    * @param theLocale Locale to use for exception's message
	 */
	public void setLocale(Locale theLocale) {
	
	    // Clear reference to current locale's resource bundle.
	    myResourceBundle = null;
		
		if (theLocale == null) {
			// Null resets to the JVM default locale instead of being stored.
			myLocale = Locale.getDefault();
		} else {
			myLocale = theLocale;
		}
		
	}

	/**
	 * Return the locale currently in use for the exception's message text.
    * @return Current locale
	 */
	public Locale getLocale() {
		return myLocale;
	}
	
	/**
	 * Return the default resource bundle.
    * @return Default resource bundle
	 */
	protected ResourceBundle getResourceBundle()
		throws MissingResourceException {
		// Cached until setLocale clears it, so a locale change reloads the bundle.
		if (myResourceBundle == null) {
			myResourceBundle = ResourceBundle.getBundle(myResourceBundleName, myLocale);
		}
		return myResourceBundle;
	}
		
	/**
	 * Set the resource bundle to use for the exception's messages.
	 * This method is protected because it is intended for use by derived
    * classes if they want to use a different message catalog
    * @param theName Name of resource bundle to use
	 */
	protected void setResourceBundleName(String theName) {
		// Does not clear the cached bundle, so call it before the first lookup.
		myResourceBundleName = theName;
	}
	
}
