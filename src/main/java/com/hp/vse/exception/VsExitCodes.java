package com.hp.vse.exception;

/**
 * Interface for common error exit codes.
 */
public interface VsExitCodes {

    /**
     * Exit code for success.
     */
    public static final int EXIT_CODE_SUCCESS = 0;

    /**
     * Exit code for general error.
     */
    public static final int EXIT_CODE_GENERAL_ERROR = 1;

    /**
     * Exit code for programming error.
     */
    public static final int EXIT_CODE_INTERNAL_ERROR = 2;

    /**
     * Exit code for workload repository error.
     */
    public static final int EXIT_CODE_REPOSITORY_ERROR = 3;

}
