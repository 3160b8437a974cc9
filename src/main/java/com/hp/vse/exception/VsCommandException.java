package com.hp.vse.exception;

/**
 * Exception thrown when a command fails.
 */
public class VsCommandException extends VsException {

    final static String DEFAULT_MESSAGE = 
        "Command failed.";
	
	/**
	 * Constructor that takes an error message.
	 * @param theMessage Error message for exception
	 */
	public VsCommandException(String theMessage) {
		// Uses an empty message key and a general error exit code; the catalog lookup for ""
		// normally misses, so getLocalizedMessage falls back to theMessage.
		super(theMessage, "", EXIT_CODE_GENERAL_ERROR);
	}
	
	/**
	 * Constructor that builds message.
	 * @param command           Command that failed.
	 * @param returnCode 		Return code of the command.
	 * @param output            Output from the command.
	 */
	public VsCommandException(String command, int returnCode, String output) {
		super(DEFAULT_MESSAGE, COMMAND_FAILED_MESSAGE_KEY, 
            EXIT_CODE_GENERAL_ERROR);
		// Order matters: the catalog text refers to command, return code and output as {0}, {1}
		// and {2}.
		setMessageParameterList(new String[]{
			command,
			Integer.toString(returnCode),
			output
		});
	}
	
	/**
	 * Constructor that takes an error message and a cause.
	 * @param theMessage Error message
	 * @param theWrapped Throwable to use with exception
	 */
	public VsCommandException(String theMessage, Throwable theWrapped) {
		// Same empty key and general error exit code as the single-message form, plus the appended
		// cause text.
		super(theMessage, "", theWrapped, EXIT_CODE_GENERAL_ERROR);
	}
}
