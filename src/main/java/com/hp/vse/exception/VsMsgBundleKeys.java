package com.hp.vse.exception;

/**
 * Interface for common keys used to look up messages in ListResources.
 */
public interface VsMsgBundleKeys {

    /**
     * Special test message key.
     */
    public final static String SPECIAL_TEST_MESSAGE_KEY = "SPECIAL_TEST_MESSAGE";

    /**
     * Special test message parameter key.
     */
    public final static String SPECIAL_TEST_PARM_MESSAGE_KEY = "SPECIAL_TEST_PARM_MESSAGE";

    /**
     * Default message key.
     */
    public final static String DEFAULT_MESSAGE_KEY = "DEFAULT_MESSAGE";
    
    /**
     * Attribute value was null message key.
     */
    public final static String ATTRIBUTE_NULL_VALUE_MESSAGE_KEY = "ATTRIBUTE_NULL_VALUE_MESSAGE";
   
    /**
     * Data import facade errors.
     */
    public final static String DATA_IMPORT_FACADE_MESSAGE_KEY = "DATA_IMPORT_FACADE_MESSAGE";
    
    /**
     * Invalid Attribute error with default message.
     */
    public final static String INVALID_ATTRIBUTE_DEFAULT_MESSAGE_KEY =
        "INVALID_ATTRIBUTE_DEFAULT_MESSAGE";
        
    /**
     * Invalid Attribute error.
     */
    public final static String INVALID_ATTRIBUTE_MESSAGE_KEY =
        "INVALID_ATTRIBUTE_MESSAGE";
    
    /**
     * Invalid property type message key.
     */
    public final static String INVALID_PROPERTY_TYPE_MESSAGE_KEY = "INVALID_PROPERTY_TYPE_MESSAGE";
    
    /**
     * Object creation error message key.
     */
    public final static String OBJECT_CREATION_MESSAGE_KEY = "OBJECT_CREATION_MESSAGE";

    /**
     * Property key not found error.
     */
    public final static String PROPERTY_NOT_FOUND_MESSAGE_KEY =
        "PROPERTY_NOT_FOUND_MESSAGE";
        
    /**
     * Property key not found error message key with default message.
     */
    public final static String PROPERTY_NOT_FOUND_DEFAULT_MESSAGE_KEY =
        "PROPERTY_NOT_FOUND_DEFAULT_MESSAGE";

    /**
     * Message key for unspecified WBEM errors.
     */
    public final static String WBEM_EXCEPTION_MESSAGE_KEY =
        "WBEM_EXCEPTION_MESSAGE";
 
    /**
     * Message key for specifying a host.
     */
    public final static String WBEM_EXCEPTION_HOST_MESSAGE_KEY =
        "WBEM_EXCEPTION_HOST_MESSAGE";

    /**
     * Message key for specifying a host and a user.
     */
    public final static String WBEM_EXCEPTION_HOSTUSER_MESSAGE_KEY =
        "WBEM_EXCEPTION_HOSTUSER_MESSAGE";

    /**
     * Message key for CIM exceptions, provides additional information about
     * underlying cause.
     */
    public final static String WBEM_EXCEPTION_CIM_MESSAGE_KEY =
        "WBEM_EXCEPTION_CIM_MESSAGE";

    /**
     * Message key for connection failures.
     */
    public final static String COLLECTION_ERR_SOURCE_CONNECTION_FAILED_MESSAGE_KEY =
        "COLLECTION_ERR_SOURCE_CONNECTION_FAILED_MESSAGE";
    
    /**
     * Message key for query failures.
     */
    public final static String COLLECTION_ERR_QUERY_FAILED_MESSAGE_KEY =
        "COLLECTION_ERR_QUERY_FAILED_MESSAGE";
        
    /**
     * Message key for other errors.
     */
    public final static String COLLECTION_ERR_FAILED_MESSAGE_KEY =
        "COLLECTION_ERR_FAILED_MESSAGE";
        
    /**
     * Message key for tool execution failure.
     */
    public final static String COLLECTION_ERR_TOOL_EXECUTION_FAILED_MESSAGE_KEY =
        "COLLECTION_ERR_TOOL_EXECUTION_FAILED_MESSAGE";

    /**
     * Message key for timeout error.
     */
    public final static String COLLECTION_ERR_TIMEOUT_MESSAGE_KEY =
        "COLLECTION_ERR_TIMEOUT_MESSAGE";
        
    /**
     * Message key for parked workload error.
     */
    public final static String COLLECTION_ERR_PARKED_WORKLOAD_MESSAGE_KEY =
        "COLLECTION_ERR_PARKED_WORKLOAD_MESSAGE";
        
    /**
     * Message key for access denied error.
     */
    public final static String COLLECTION_ERR_ACCESS_DENIED_MESSAGE_KEY =
        "COLLECTION_ERR_ACCESS_DENIED_MESSAGE";

    /**
     * Message key for HTTP error.
     */
    public final static String COLLECTION_ERR_HTTP_ERROR_MESSAGE_KEY = 
        "COLLECTION_ERR_HTTP_ERROR_MESSAGE";
        
    /**
     * Message key for unsupported operating system error.
     */
    public final static String COLLECTION_ERR_UNSUPPORTED_OS_KEY =
        "COLLECTION_ERR_UNSUPPORTED_OS";

    /**
     * Message key for defined property error.
     */
    public final static String DEFINED_PROPERTY_MESSAGE_KEY = "DEFINED_PROPERTY_MESSAGE";

    /**
     * Message key for synchronization problem.
     */
    public final static String SYNCHRONIZATION_MESSAGE_KEY = "SYNCHRONIZATION_MESSAGE";
    
    /**
     * Message key for value mismatch exception.
     */
    public final static String VALUE_MISMATCH_MESSAGE_KEY = "VALUE_MISMATCH_MESSAGE";
    
    /**
     * Message key for workload repository error.
     */	
    public final static String WORKLOAD_REPOSITORY_MESSAGE_KEY =
        "WORKLOAD_REPOSITORY_MESSAGE";
    
    /**
     * Message key for error prohibiting deletion of "other" workload.
     */
    public final static String WORKLOAD_REPOSITORY_INVALID_OTHER_DELETE_KEY =
        "WORKLOAD_REPOSITORY_INVALID_OTHER_DELETE";
    
    /**
     * Message key for error prohibiting deletion of "default" workload.
     */
    public final static String WORKLOAD_REPOSITORY_INVALID_DEFAULT_DELETE_KEY =
        "WORKLOAD_REPOSITORY_INVALID_DEFAULT_DELETE";

    /**
     * Message key for error prohibiting modification of predefined workload.
     */
    public final static String WORKLOAD_REPOSITORY_INVALID_MODIFY_KEY =
        "WORKLOAD_REPOSITORY_INVALID_MODIFY";

    /**
     * Message key for method not implemented error.
     */
    public final static String METHOD_NOT_IMPLEMENTED_MESSAGE_KEY =
        "METHOD_NOT_IMPLEMENTED_MESSAGE";

    /**
     * Message key for authorization check error.
     */
    public final static String AUTHORIZATION_CHECK_MESSAGE_KEY =
        "AUTHORIZATION_CHECK_MESSAGE";

    /**
     * Message key for authorization check unauthorization error.
     */
    public final static String AUTHORIZATION_CHECK_UNAUTHORIZED_MESSAGE_KEY =
        "AUTHORIZATION_CHECK_UNAUTHORIZED_MESSAGE";

    /**
     * Message key for workload in repository error.
     */
    public final static String WORKLOAD_REPOSITORY_DUPLICATE_ADD_KEY =
        "WORKLOAD_REPOSITORY_DUPLICATE_ADD";

    /**
     * Message key for workload not found error.
     */
    public final static String WORKLOAD_REPOSITORY_NOT_FOUND_KEY =
        "WORKLOAD_REPOSITORY_NOT_FOUND";

    /**
     * Message key for workload name ambiguous error.
     */
    public final static String WORKLOAD_REPOSITORY_AMBIGUOUS_NAME_KEY =
        "WORKLOAD_REPOSITORY_AMBIGUOUS_NAME";

    /**
     * Message key invalid add to VmHost error.
     */
    public final static String WORKLOAD_REPOSITORY_INVALID_ADD_TO_VMHOST_KEY =
        "WORKLOAD_REPOSITORY_INVALID_ADD_TO_VMHOST";

    /**
     * Message key for parent not valid host error.
     */
    public final static String WORKLOAD_REPOSITORY_PARENT_NOT_VALID_HOST_KEY =
        "WORKLOAD_REPOSITORY_PARENT_NOT_VALID_HOST";

    /**
     * Message key for invalid add to host with fss or psets.
     */
    public final static String WORKLOAD_REPOSITORY_INVALID_ADD_TO_HOST_WITH_FSS_OR_PSETS_KEY =
        "WORKLOAD_REPOSITORY_INVALID_ADD_TO_HOST_WITH_FSS_OR_PSETS";

    /**
     * Message key for workload names are required.
     */
    public final static String WORKLOAD_REPOSITORY_WORKLOAD_NAME_REQUIRED_KEY =
        "WORKLOAD_REPOSITORY_WORKLOAD_NAME_REQUIRED";

    /**
     * Message key for command failed.
     */
    public final static String COMMAND_FAILED_MESSAGE_KEY = "COMMAND_FAILED_MESSAGE";
    
    /**
     * Message key for invalid data.
     */
    public final static String INVALID_DATA_MESSAGE_KEY = "INVALID_DATA_MESSAGE";
}
