package com.hp.vse.exception;

/**
 * Exception defined with reference to not being able to gather attribute results from 
 * azn authorization.
 */
public class VsAuthorizationCheckException extends VsException {

    final public static String DEFAULT = 
        "An error occurred trying to check a user authorization. (default)";
	
    final public static String DEFAULT_UNAUTHORIZED = 
        "The user is not authorized to change this system. (default)";

    /**
     * Constructor.
     * @param wrapped Exception to wrap 
     */
    public VsAuthorizationCheckException(Throwable wrapped) {
        // Uses the general check key with no parameters; the wrapped cause supplies the detail.
        super(DEFAULT, AUTHORIZATION_CHECK_MESSAGE_KEY, wrapped, EXIT_CODE_GENERAL_ERROR);
    }	

    /**
     * This form reports a refused user rather than a failed check.
     */
    public VsAuthorizationCheckException(String userName) {
        super(DEFAULT_UNAUTHORIZED, AUTHORIZATION_CHECK_UNAUTHORIZED_MESSAGE_KEY, 
            EXIT_CODE_GENERAL_ERROR);
        // The user name becomes parameter {0} in the unauthorized message text.
        setMessageParameterList(new String[] {userName});
    }	

}
