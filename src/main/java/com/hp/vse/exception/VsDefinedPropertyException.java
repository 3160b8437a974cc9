package com.hp.vse.exception;

/**
 * Exception thrown when the Property's name is already defined.
 */
public class VsDefinedPropertyException extends VsRuntimeException {

    protected final static String DEFAULT_MESSAGE =
        "Property is already defined.  (default)";
  
    /**
     * Constructor that takes the property name.
     * @param propertyName Name of the property that is already defined
     */
    public VsDefinedPropertyException(String propertyName) {
	    // Runtime exception; the exit code comes from the internal wrapper.
	    super(DEFAULT_MESSAGE, DEFINED_PROPERTY_MESSAGE_KEY);
	    // The property name becomes parameter {0}.
	    setMessageParameterList(new String[] {propertyName});
    }
}
