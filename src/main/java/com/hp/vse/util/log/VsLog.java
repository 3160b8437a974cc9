package com.hp.vse.util.log;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.logging.impl.Jdk14Logger;
import org.apache.commons.logging.impl.Log4JLogger;

/**
 * VERY simple class to encapsulate logging.  This class may be used to log exceptions,
 * collections and method entry/exit as well as write simple strings to a file.
 * 
 * Messages go to a debug log and, unless the instance is debug only,
 * info and higher levels also go to the application log.
 */
public class VsLog{
    private Log appLog = null;
    private Log debugLog = null;
    
    private static final String APP_LOG_NAME = "app";
    private static final String DEBUG_LOG_NAME_BASE = "debug.";
    
    /**
     * constructor 
     * @param aStrDebugLogName the debug log name.
     * @param debugOnly whether to only instantiate the debug logger. 
     */
    private VsLog(String aStrDebugLogName, boolean debugOnly){
    		// The asserts only run with assertions enabled; otherwise a null name becomes part of
    		// the log name as "debug.null".
    		assert aStrDebugLogName != null;
    		assert 0 != aStrDebugLogName.length();
    		
        if ( !debugOnly ){
            // Every non-debug instance shares the one "app" logger.
            appLog = LogFactory.getLog(APP_LOG_NAME);
            configureLog(appLog);
        }
        
        // Debug loggers are named "debug." plus the given name, for example
        // "debug.com.hp.vse.util.VsPlatformConfig".
        debugLog = LogFactory.getLog( DEBUG_LOG_NAME_BASE + aStrDebugLogName );
        configureLog(debugLog);
    }
    
    private VsLog(Class aDebugLogTarget, boolean debugOnly)
    {
        assert aDebugLogTarget != null;
        
        if ( !debugOnly ){
            appLog = LogFactory.getLog(APP_LOG_NAME);
            configureLog(appLog);
        }
        
        // Uses the class's full name, so the logger name matches what the String constructor gives
        // for the same name.
        debugLog = LogFactory.getLog( DEBUG_LOG_NAME_BASE + aDebugLogTarget.getName() );
        configureLog(debugLog);    	
    }
    
    /**
     * Configure the logger if it defaulted to an instance of Log4J.
     * @param aLog the logger to configure.
     */
    private void configureLog(Log aLog)
    {
    	assert aLog != null;
    	
    	if ( aLog instanceof Log4JLogger )
    	{
    		try{
    		  // Runs on every Log4J logger creation; configureRootLogger only adds the NULL
    		  // appender once, but it sets the root level to OFF each time.
    		  VsLog4jConfigurator.configureRootLogger();
    		  // Identity test against the fields, so the appLog and debugLog fields must be
    		  // assigned before configureLog is called.
    		  if ( aLog == this.debugLog ) {
    			  VsLog4jConfigurator.configureDebugLogger();
    		  }
    		  else if ( aLog == this.appLog ){
    			  VsLog4jConfigurator.configureApplicationLogger();
    		  }
    		}
    		catch(NoClassDefFoundError ne) {
    			// attempted to log before the log4j classes are available.
    		}
    	}
    	else if (aLog instanceof Jdk14Logger)
    	{
    		
    	}
    }
    
    /**
     * creation routine
     * @param aLogName the name of the log file for this instance.  this is the debug log
     */
    public static VsLog getInstance(String aLogName)
    {
        return new VsLog(aLogName, false);
    }
    
    /**
     * creation routine
     * @param aName the name of the log file for this instance.  this is the debug log
     */
    public static VsLog getDebugInstance(String aName)
    {
        return new VsLog(aName, true);
    }

    /**
     * creation routine
     * @param aDebugLogTarget the class whose name names the debug log
     */
    public static VsLog getInstance(Class aDebugLogTarget)
    {
        return new VsLog(aDebugLogTarget, false);
    }
    
    /**
     * creation routine
     * @param aName the class whose name names the debug log
     */
    public static VsLog getDebugInstance(Class aName)
    {
        return new VsLog(aName, true);
    }

    /**
     * Checks whether this this object is going to log debug messages, if it is configured.
     * @return whether this log will report debug messages if it has been configured to do so.
     */	
	public boolean isDebugEnabled()
	{
		if (null != debugLog)
		{
			return debugLog.isDebugEnabled();
		}
		return false;
	}
	
    /**
     * Checks whether this this object is going to log error messages, if it is configured.
     * @return whether this log will report error messages if it has been configured to do so.
     */	
	public boolean isErrorEnabled()
	{
		// Returns true if either logger would accept the level; debug and trace checks look only
		// at debugLog, because those levels are never sent to appLog.
		if (null != appLog && appLog.isErrorEnabled())
		{
			return true;
		}
		
		if (null != debugLog)
		{
			return debugLog.isErrorEnabled();
		}
		return false;
	}
	
    /**
     * Checks whether this this object is going to log fatal messages, if it is configured.
     * @return whether this log will report fatal messages if it has been configured to do so.
     */	
	public boolean isFatalEnabled()
	{
		if (null != appLog && appLog.isFatalEnabled())
		{
			return true;
		}
		
		if (null != debugLog)
		{
			return debugLog.isFatalEnabled();
		}
		return false;
	}
	
    /**
     * Checks whether this this object is going to log information messages, if it is configured.
     * @return whether this log will report information messages if it has been configured to do so.
     */	
	public boolean isInfoEnabled()
	{
		if (null != appLog && appLog.isInfoEnabled())
		{
			return true;
		}
		
		if (null != debugLog)
		{
			return debugLog.isInfoEnabled();
		}
		return false;
	}
	
    /**
     * Checks whether this this object is going to log trace messages, if it is configured.
     * @return whether this log will report trace messages if it has been configured to do so.
     */	
	public boolean isTraceEnabled() 
	{
		if (null != debugLog)
		{
			return debugLog.isTraceEnabled();
		}
		return false;
	}
	
    /**
     * Checks whether this this object is going to log warning messages, if it is configured.
     * @return whether this log will report warning messages if it has been configured to do so.
     */	
	public boolean isWarnEnabled()
	{
		if (null != appLog && appLog.isWarnEnabled())
		{
			return true;
		}
		
		if (null != debugLog)
		{
			return debugLog.isWarnEnabled();
		}
		return false;
	}
	
    /**
     * Record a trace-level message, if trace is enabled. 
     * @param aMessage the message.
     */	
	public void trace(Object aMessage)
	{
		if (null != debugLog)
		{
			debugLog.trace(aMessage);
		}
	}
	
	/**
     * Record a trace-level message, if trace is enabled.
     *
     * @param aMessage to log.
     * @param aThrowable to log.
     */
	public void trace(Object aMessage, Throwable aThrowable)
	{
		if (null != debugLog)
		{
			debugLog.trace(aMessage, aThrowable);
		}
	}
	
	/**
     * Record a debug-level message, if debug is enabled. 
     * @param aMessage the message.
     */	
	public void debug(Object aMessage)
	{
		if (null != debugLog)
		{
			debugLog.debug(aMessage);
		}
	}
	
	/**
     * Record a debug-level message, if debug is enabled. 
     * @param aMessage the message.
     * @param aThrowable to log.
     */
	public void debug(Object aMessage, Throwable aThrowable)
	{
		if (null != debugLog)
		{
			debugLog.debug(aMessage, aThrowable);
		}
	}
	
	/**
     * Record an informational message, if a log is enabled.
     * @param aMessage to print.
     */
	public void info(Object aMessage)
	{
		// Info and higher go to both loggers, so when both accept the level the message is
		// recorded twice, once per log.
		if (null != appLog)
		{
			appLog.info(aMessage);
		}
		
		if (null != debugLog)
		{
			debugLog.info(aMessage);
		}
	}
	
    /**
     * Record an information message, if a log is enabled.
     *
     * @param aMessage to print.
     * @param aThrowable to log.
     */
	public void info(Object aMessage, Throwable aThrowable)
	{
		if (null != appLog)
		{
			appLog.info(aMessage, aThrowable);
		}
		
		if (null != debugLog)
		{
			debugLog.info(aMessage, aThrowable);
		}
	}
	
	/**
     * Record a warning-level message.
     * @param aMessage to print.
     */
	public void warn(Object aMessage)
	{
		if (null != appLog)
		{
			appLog.warn(aMessage);
		}
	
		if (null != debugLog)
		{
			debugLog.warn(aMessage);
		}
	}
	
    /**
     * Record a warning level message.
     * @param aMessage to print.
     * @param aThrowable to print.
     */
	public void warn(Object aMessage, Throwable aThrowable)
	{
		if (null != appLog)
		{
			appLog.warn(aMessage, aThrowable);
		}
		
		if (null != debugLog)
		{
			debugLog.warn(aMessage, aThrowable);
		}
	}

	/**
     * Record an error-level message.
     * @param aMessage the string to report.
     */
	public void error(Object aMessage)
	{
		if (null != appLog)
		{
			appLog.error(aMessage);
		}
		
		if (null != debugLog)
		{
			debugLog.error(aMessage);
		}
	}
	
	/**
	 * Record an error-level message.
	 * @param aMessage the message.
	 * @param aThrowable the throwable.
	 */
	public void error(Object aMessage, Throwable aThrowable)
	{
		if (null != appLog)
		{
			appLog.error(aMessage, aThrowable);
		}
		
		if (null != debugLog)
		{
			debugLog.error(aMessage, aThrowable);
		}
	}
	
	/**
     * Record a fatal-level message.
     * @param aMessage the message to record.
     */
	public void fatal(Object aMessage)
	{
		if (null != appLog)
		{
			appLog.fatal(aMessage);
		}
		
		if (null != debugLog)
		{
			debugLog.fatal(aMessage);
		}
	}
	
	/**
     * Record a fatal-level message.
     * @param aMessage the message.
     * @param aThrowable the throwable.
     */
	public void fatal(Object aMessage, Throwable aThrowable)
	{
		if (null != appLog)
		{
			appLog.fatal(aMessage, aThrowable);
		}
		
		if (null != debugLog)
		{
			debugLog.fatal(aMessage, aThrowable);
		}
	}
	
	/**
     * Record an entry indication.  This method actually does its
     * work at the trace level.  The method prints an entry message
     * which includes the name of the class and method that are
     * being entered.
     */
    public void enter() {
    	if (null != debugLog && debugLog.isTraceEnabled())
    	{
            // Frame 0 is this method and frame 1 is its caller; calling this through another
            // wrapper would report the wrapper instead.
            Throwable throwable = new Throwable();
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            
            StringBuffer message = new StringBuffer();
            message.append("Entering: ");
            message.append(stackTrace[1].getClassName());
            message.append(".");
            message.append(stackTrace[1].getMethodName());
            
            debugLog.trace(message);
    	}
    }

    /**
     * Record an exit indication.  This method actually does its
     * work at the trace level.  The method prints an exit message
     * which includes the name of the class and method that are
     * being exited.
     * @param aThrowable the throwable to report.
     */
    public void exit(Throwable aThrowable) {
    	if (null != debugLog)
    	{
    		// Only the throwable's text is logged, at trace level, with no stack trace.
    		debugLog.trace(aThrowable);
    		
    		// this next call prints the class and method name.
    		exit();
    	}
    }
    
    /**
     * Record an exit indication.  This method actually does its
     * work at the trace level.  The method prints an exit message
     * which includes the name of the class and method that are
     * being exited.
     * @param aString the string to report.
     */
    public void exit(String aString) {
    	if (null != debugLog)
    	{
    		debugLog.trace(aString);
    		
    		// this next call prints the class and method name.
    		exit();
    	}
    }
    
    /**
     * Record an exit indication.  This method actually does its
     * work at the trace level.  The method prints an exit message
     * which includes the name of the class and method that are
     * being exited.
     */
    public void exit() {
    	if (null != debugLog && debugLog.isTraceEnabled())
    	{
            Throwable throwable = new Throwable();
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            // Reached through exit(String) or exit(Throwable), frame 1 is that wrapper and
            // frame 2 is the method being exited.
            int frame = VsLog.class.getName().equals(stackTrace[1].getClassName()) ? 2 : 1;
            
            StringBuffer message = new StringBuffer();
            message.append("Exiting: ");
            message.append(stackTrace[frame].getClassName());
            message.append(".");
            message.append(stackTrace[frame].getMethodName());
            
            debugLog.trace(message);
    	}
    }

    /**
     * Same as "enter" except it reports a visit instead of an entry.
     */
    public void visit(){
    	if (null != debugLog && debugLog.isTraceEnabled())
    	{
            Throwable throwable = new Throwable();
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            
            StringBuffer message = new StringBuffer();
            message.append("Visiting: ");
            message.append(stackTrace[1].getClassName());
            message.append(".");
            message.append(stackTrace[1].getMethodName());
            
            debugLog.trace(message);
    	}
    }
    
    /**
     * Writes a string to the debug log at the debug level.
     * @param aString  string to write to the log.
     */
    public void log( String aString ){
    	if (null != debugLog)
    	{
    		debugLog.debug(aString);
    	}
    }

    /**
     * Prints out a collection.
     * @param aCollection to log.
     */
    public void log(Collection aCollection) {
    	// A null collection logs nothing, not even an empty list.
    	if (null != debugLog && aCollection != null)
    	{
            StringBuffer message = new StringBuffer();
            message.append("[");
            message.append("(size=" + aCollection.size() + ")");
            
            Iterator iterator = aCollection.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                
                if (next != null)
                {
                    // Output has the form "[(size=2), a, null]"; elements follow the size after a
                    // comma.
                    message.append(", " + next.toString());
                }
                else 
                {
                    message.append(", null");
                }
            }
            message.append("]");
            
            debugLog.debug(message.toString());
    	}
    }
    
    /**
     * Writes an exception to the debug log.
     * @param aThrowable to write to the log.
     */
    public void exception( Throwable aThrowable ){
    	if (null != debugLog)
    	{
            // The null message leaves only the throwable's own text and stack trace in the log.
            debugLog.debug(null, aThrowable);
    	}
    }
    
    /**
     * Writes an exception to the debug log.
     * @param aThrowable to write to the log.
     * @param printStackTrace whether to also log the stack trace elements.
     */
    public void exception( Throwable aThrowable, boolean printStackTrace )
	{
		// The throwable is logged first, then its frames as a separate debug message.
		exception( aThrowable );
		if (null != debugLog && true == printStackTrace) {
			StackTraceElement[] stackTrace = aThrowable.getStackTrace();
		    log(Arrays.asList(stackTrace));
		}
	}
    
    /**
     * Reports at the info level that the calling method is not implemented.
     */
    public void methodNotImplemented()
    {
        // Checks debugLog, not appLog, and writes only to the debug log despite the info level.
        if (null != debugLog && debugLog.isInfoEnabled() )
        {
            Throwable throwable = new Throwable();
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            
            StringBuffer message = new StringBuffer();
            message.append(stackTrace[1].getClassName());
            message.append(".");
            message.append(stackTrace[1].getMethodName());
            message.append(" method is not implemented.");
            
            // Frame 1 is the method that called methodNotImplemented.
            debugLog.info( message );
        }
    }
}
