package com.hp.vse.exception;

/**
 * Exception thrown when a synchronization problem is encountered.
 */
public class VsSynchronizationException extends VsRuntimeException {

    protected final static String DEFAULT_MESSAGE =
        "The cached version of the file is no longer current.  (default)";

    /**
     * Constructor that takes the filename.
     * @param filename Name of the file with synchronization error
     */
    public VsSynchronizationException(String filename) {
	    // Runtime exception; the exit code comes from the internal wrapper.
	    super(DEFAULT_MESSAGE, SYNCHRONIZATION_MESSAGE_KEY);
	    // The file name becomes parameter {0}.
	    setMessageParameterList(new String[] {filename});
	}
}
