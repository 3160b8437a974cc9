package com.hp.vse.exception;

import org.snia.wbem.cim.CIMException;

/**
 * Exception thrown when an error occurs communicating with WBEM.
 */
public class VsWbemException extends VsException {

    final static String DEFAULT_MESSAGE = 
        "An exception occurred communicating with WBEM.  (default)";

    /**
     * Constant indicating connection failure.
     */
    public final static int WBEM_ERR_CONNECTION_FAILED = 1;

    /**
     * Constant indicating unknown error.
     */
    public final static int WBEM_ERR_FAILED = 2;
    
    /**
     * Constant indicating access denied error.
     */
    public final static int WBEM_ERR_ACCESS_DENIED = 3;
    
    /**
     * Constant indicating HTTP error.
     */
    public final static int WBEM_ERR_HTTP_ERROR = 4;
    
    /**
     * Get the cause code.
     * @return Cause code
     */
    public int getWbemErr() {
        // Always set by the constructors; only this constructor form can store a value outside the
        // constants.
        return myCause;
    }
    
    /**
     * Get CIM Exception.
     * @return CIMException
     */
    public CIMException getCIMException() {
        return myCIMException;
    }
    
    private final int myCause;
    
    /**
     * Wrapped CIM exception, if any.
     */  
    private final CIMException myCIMException;
    

    /**
	 * Constructor that uses default error message and no cause.
	 */
	public VsWbemException() {
        super(DEFAULT_MESSAGE, WBEM_EXCEPTION_MESSAGE_KEY, EXIT_CODE_GENERAL_ERROR);
        myCause = WBEM_ERR_FAILED;
        myCIMException = null;
	}
	
	/**
	 * Constructor that takes an error cause code and uses the default error message.
     * @param cause Cause for exception
     */
	public VsWbemException(int cause) {
        super(DEFAULT_MESSAGE, WBEM_EXCEPTION_MESSAGE_KEY, EXIT_CODE_GENERAL_ERROR);
        // Stored unchecked; VsCollectionException maps unknown values to its generic failure.
        myCause = cause;
        myCIMException = null;
	}

	/**
	 * Constructor that takes a specific error message but uses default error
	 * code.
    * @param host Host with WBEM exception
	 */
	public VsWbemException(String host) {
		super(DEFAULT_MESSAGE, WBEM_EXCEPTION_HOST_MESSAGE_KEY, 
            EXIT_CODE_GENERAL_ERROR);
        setMessageParameterList(new String[] {host});
		myCause = WBEM_ERR_FAILED;
        myCIMException = null;
	}
	
    /**
     * Constructor that takes a specific host and user but uses default error
     * code.
    * @param host Host with WBEM exception
     * @param userName User with WBEM exception
     */
    public VsWbemException(String host, String userName) {
        super(DEFAULT_MESSAGE, WBEM_EXCEPTION_HOSTUSER_MESSAGE_KEY, 
            EXIT_CODE_GENERAL_ERROR);
        setMessageParameterList(new String[] {host, userName});
        myCause = WBEM_ERR_FAILED;
        myCIMException = null;
    }

    /**
	 * Constructor that takes a wrapped exception but uses default error code.
	 * @param cause Throwable to use as cause
	 */
	public VsWbemException(Throwable cause) {
		super(DEFAULT_MESSAGE, WBEM_EXCEPTION_MESSAGE_KEY, cause, 
            EXIT_CODE_GENERAL_ERROR);
        myCause = WBEM_ERR_FAILED;
        myCIMException = null;
	}
    /**
     * Constructor that takes an WBEM exception.
     * @param cause Throwable to use as cause
     */
    public VsWbemException(CIMException cause) {
        // The CIM exception is kept as a field and is not set as the Java cause, so its text
        // reaches the message only through the parameter set below.
        super(DEFAULT_MESSAGE, WBEM_EXCEPTION_CIM_MESSAGE_KEY, 
            EXIT_CODE_GENERAL_ERROR);
        myCIMException = cause;
        // A null cause throws NullPointerException here.
        String causeID = cause.getID();
        
        
        // Timeouts count as connection failures.
        if ("CIMCLIENT_ERR_CONNECTION_FAILED".equals(causeID) || 
            "CIMCLIENT_ERR_TIMED_OUT".equals(causeID)) {
            
            myCause = WBEM_ERR_CONNECTION_FAILED;
        } else if ("CIMCLIENT_ERR_HTTP_ERROR".equals(causeID) ||
            "CIMCLIENT_ERR_SSL_HANDSHAKE_FAILED".equals(causeID)) {
            
            myCause = WBEM_ERR_HTTP_ERROR;
        } else if ("CIM_ERR_NOT_SUPPORTED".equals(causeID)) {
            // CIM_ERR_NOT_SUPPORTED is also treated as a connection failure.
            myCause = WBEM_ERR_CONNECTION_FAILED;
        } else if ("CIM_ERR_ACCESS_DENIED".equals(causeID)) {
            myCause = WBEM_ERR_ACCESS_DENIED;
        } else {
            myCause = WBEM_ERR_FAILED;
        }
        String causeMessage = cause.getLocalizedMessage();
        // Parameter {0} is the ID plus the message after one space, e.g. "CIM_ERR_ACCESS_DENIED
        // denied", or just the ID when the message is null or empty.
        setMessageParameterList(new String[] {causeID + ((null != causeMessage && causeMessage.length() > 0) ? " " + causeMessage : "")});
    }
	
}
