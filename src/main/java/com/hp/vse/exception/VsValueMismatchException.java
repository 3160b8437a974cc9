package com.hp.vse.exception;

/**
 * Exception thrown when the value in a property file does not match the expected value.
 */
public class VsValueMismatchException extends VsRuntimeException {

    protected final static String DEFAULT_MESSAGE =
        "The property value does not match the value in the property file.  (default)";

    /**
     * Constructor that takes the value.
     * @param value Value that is not in the property file
     */
    public VsValueMismatchException(String value) {
	    // Runtime exception; the exit code comes from the internal wrapper.
	    super(DEFAULT_MESSAGE, VALUE_MISMATCH_MESSAGE_KEY);
	    // The mismatched value becomes parameter {0}.
	    setMessageParameterList(new String[] {value});
	}
}
