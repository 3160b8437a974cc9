package com.hp.vse.exception;

/**
 * Exception thrown when the Property's name is undefined.
 */
public class VsUndefinedPropertyException extends VsRuntimeException {

    protected final static String DEFAULT_MESSAGE =
        "The specified property is undefined.  (default)";
  
    /**
     * Constructor that takes the property name.
     * @param propertyName Name of the property that is undefined
     */
    public VsUndefinedPropertyException(String propertyName) {
	    // Reuses the property-not-found key and text for undefined properties.
	    super(DEFAULT_MESSAGE, PROPERTY_NOT_FOUND_MESSAGE_KEY);
	    // The property name becomes parameter {0}.
	    setMessageParameterList(new String[] {propertyName});
    }
}
