package com.hp.vse.exception;

/**
 * Exception thrown when data is invalid.
 */
public class VsInvalidDataException extends VsException {

    protected final static String DEFAULT_MESSAGE = 
        "Invalid data. (default)";

    /**
     * Constructor that takes the invalid data.
     */
    public VsInvalidDataException(String data) {
        // This exception reports the internal-error exit code (2), not the general error code.
        super(DEFAULT_MESSAGE, INVALID_DATA_MESSAGE_KEY, EXIT_CODE_INTERNAL_ERROR);
	// The invalid data becomes parameter {0}.
	setMessageParameterList(new String[] {data});  
    }
}
