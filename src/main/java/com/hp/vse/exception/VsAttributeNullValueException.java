package com.hp.vse.exception;

/**
 * Exception defined with reference to not being able to gather attribute results from 
 * azn authorization.
 */
public class VsAttributeNullValueException extends VsException {

    /**
     * Plain text returned by getMessage, and by getLocalizedMessage when the bundle or key is
     * missing.
     */
    final static String DEFAULT_MESSAGE = 
        "Attribute value was null. (default)";
	
    /**
     * Constructor.
     */
    public VsAttributeNullValueException() {
        // No message parameters are set, so the catalog text for this key is used without
        // formatting.
        super(DEFAULT_MESSAGE, ATTRIBUTE_NULL_VALUE_MESSAGE_KEY, EXIT_CODE_GENERAL_ERROR);
    }
    
    /**
     * Constructor.
     * @param wrapped Exception to wrap 
     */
    public VsAttributeNullValueException(Throwable wrapped) {
        // The wrapped exception's message is appended after a line separator by getMessage and
        // getLocalizedMessage.
        super(DEFAULT_MESSAGE, ATTRIBUTE_NULL_VALUE_MESSAGE_KEY, wrapped, EXIT_CODE_GENERAL_ERROR);
    }
}
