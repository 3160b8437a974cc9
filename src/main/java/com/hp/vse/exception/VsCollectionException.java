package com.hp.vse.exception;

/**
 * Exception thrown when an error occurred trying to collect data from a target
 * machine.
 */
public class VsCollectionException extends VsException {

    static final long serialVersionUID = 8258907926659949230L;
    final static String DEFAULT_MESSAGE = 
        "An error occurred collecting data.  (default)";

	/**
	 * Constant indicating connection error.
	 */
	public final static int COLLECTION_ERR_SOURCE_CONNECTION_FAILED = 0;
	
	/**
	 * Constant indicating enumeration error.
	 */	
    public final static int COLLECTION_ERR_QUERY_FAILED = 1;

	/**
	 * Constant indicating unknown error.
	 */
	public final static int COLLECTION_ERR_FAILED = 2;

	/**
	 * Constant indicating tool execution error.
	 */
	public final static int COLLECTION_ERR_TOOL_EXECUTION_FAILED = 3;
    
    /**
     * Constant indicating timeout (or no answer) error.
     */
    public final static int COLLECTION_ERR_TIMEOUT = 4;
    
    /**
     * Constant indicating parked workload error.
     */
    public final static int COLLECTION_ERR_PARKED_WORKLOAD = 5;

    /**
     * Constant indicating access denied error.
     */
    public final static int COLLECTION_ERR_ACCESS_DENIED = 6;

    /**
     * Constant indicating HTTP error.
     */
    public final static int COLLECTION_ERR_HTTP_ERROR = 7;

    /**
     * Constant indicating unsupport operating system for the client
     */
    public final static int COLLECTION_ERR_UNSUPPOTED_OS = 8;
    /**
     * Error message keys given cause code.
     */
    private final static String[] ourMessageKeys = {
    	COLLECTION_ERR_SOURCE_CONNECTION_FAILED_MESSAGE_KEY,
    	COLLECTION_ERR_QUERY_FAILED_MESSAGE_KEY,
    	COLLECTION_ERR_FAILED_MESSAGE_KEY,
    	COLLECTION_ERR_TOOL_EXECUTION_FAILED_MESSAGE_KEY,
        COLLECTION_ERR_TIMEOUT_MESSAGE_KEY,
        COLLECTION_ERR_PARKED_WORKLOAD_MESSAGE_KEY,
        COLLECTION_ERR_ACCESS_DENIED_MESSAGE_KEY,
        COLLECTION_ERR_HTTP_ERROR_MESSAGE_KEY,
        COLLECTION_ERR_UNSUPPORTED_OS_KEY
    };
	
	/**
	 * Get the cause code.
     * @return Cause code
     */
    public int getCollectionErr() {
		// Always one of the cause constants, never an arbitrary caller value, because the
		// constructors normalize it.
		return myCause;
	}
	
	private final int myCause;
	
	/**
	 * Constructor that uses default error message and no cause.
	 */
	public VsCollectionException() {
        super(DEFAULT_MESSAGE, COLLECTION_ERR_FAILED_MESSAGE_KEY, EXIT_CODE_GENERAL_ERROR);
        myCause = COLLECTION_ERR_FAILED;
	}
	
	/**
	 * Constructor that uses given cause code and error message.
	 * @param theCause Cause of exception
	 * @param theWrapped Exception to use as cause
	 */
	public VsCollectionException(int theCause, Throwable theWrapped) {
		// Out-of-range codes, such as -1 or 9, pick the generic failure key so the array index
		// never throws.
		super(DEFAULT_MESSAGE, 
            theCause >= 0 && theCause < ourMessageKeys.length 
                ? ourMessageKeys[theCause]
                : ourMessageKeys[COLLECTION_ERR_FAILED], 
            theWrapped, 
            EXIT_CODE_GENERAL_ERROR);
		
		// The cause constants are kept; any other code is stored as COLLECTION_ERR_FAILED, like
		// the message key chosen above.
		switch (theCause) {
			case COLLECTION_ERR_SOURCE_CONNECTION_FAILED :
			case COLLECTION_ERR_QUERY_FAILED :
			case COLLECTION_ERR_TOOL_EXECUTION_FAILED :
            case COLLECTION_ERR_TIMEOUT :
            case COLLECTION_ERR_PARKED_WORKLOAD :
            case COLLECTION_ERR_ACCESS_DENIED :
            case COLLECTION_ERR_HTTP_ERROR :
            case COLLECTION_ERR_UNSUPPOTED_OS :
				myCause = theCause;
				break;
			default :
			    myCause = COLLECTION_ERR_FAILED;
		}
		
	}
	
	/**
	 * Constructor that uses given cause code and no error message.
     * @param theCause Cause of exception
     */
    public VsCollectionException(int theCause) {
		// Delegates with a null cause, so the message carries no appended cause text.
		this(theCause, null);
	}
	
	/**
	 * Constructor that takes an cause but uses default error message.
	 * @param theWrapped Exception to use as cause
	 */
	public VsCollectionException(Throwable theWrapped) {
		super(DEFAULT_MESSAGE, COLLECTION_ERR_FAILED_MESSAGE_KEY, theWrapped, 
            EXIT_CODE_GENERAL_ERROR);
		myCause = COLLECTION_ERR_FAILED;
	}

    /**
     * Constructor that takes a WBEM exception and converts the error.
     * @param theExc WbemException to use as cause
     */
    public VsCollectionException(VsWbemException theExc) {
        // getCause always returns 0, 2, 1, 6 or 7, all valid indexes into ourMessageKeys; it runs
        // twice because a field cannot be set before super.
        super(DEFAULT_MESSAGE, ourMessageKeys[getCause(theExc)], theExc, 
            EXIT_CODE_GENERAL_ERROR);
        // Same mapping as the key above, so cause code and message key agree.
        myCause = getCause(theExc);
    }
    
    /**
     * Extracts cause from WBEM exception.
     * @param theWbemException Wbem exception
     * @return Cause code
     */
    private static int getCause(VsWbemException theWbemException) {
        int errCode;
        // A null exception maps to the generic failure instead of throwing.
        if (null == theWbemException) {
            errCode = COLLECTION_ERR_FAILED;
        } else {
            // Connection failures, query failures, access denied and HTTP errors map to matching
            // collection codes; anything else, including unknown values, becomes the generic
            // failure.
            switch (theWbemException.getWbemErr()) {
                case VsWbemException.WBEM_ERR_CONNECTION_FAILED :
                    errCode = COLLECTION_ERR_SOURCE_CONNECTION_FAILED;
                    break;
                case VsWbemException.WBEM_ERR_FAILED :
                    errCode = COLLECTION_ERR_QUERY_FAILED;
                    break;
                case VsWbemException.WBEM_ERR_ACCESS_DENIED :
                    errCode = COLLECTION_ERR_ACCESS_DENIED;
                    break;
                case VsWbemException.WBEM_ERR_HTTP_ERROR :
                    errCode = COLLECTION_ERR_HTTP_ERROR;
                    break;
                default :
                    errCode = COLLECTION_ERR_FAILED;
            }
        }
        
        return errCode;
    }
}
