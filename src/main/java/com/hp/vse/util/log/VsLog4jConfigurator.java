/*
 * Configures log4j for the whole application: the root logger is switched off behind a null
 * appender, the debug loggers are set up once from an XML file that is then watched for changes,
 * and the "app" logger gets its own rolling file appender. VsLog calls these methods each time it
 * builds a logger backed by log4j, so each method must be safe to call repeatedly.
 */
package com.hp.vse.util.log;

import com.hp.vse.util.prop.VsServerProperty_t;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.varia.NullAppender;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * 
 * controls some VSE-wide configuration of Logging.
 * 
 */
public class VsLog4jConfigurator {
	
	private static final String DEFAULT_CONFIG_FILE="/etc/opt/vse/vsedebug.xml";
	private static final String FILE_APPENDER_LAYOUT = "%-4r [%t] %-5p %c %x - %m%n";
	private static final String APP_LOG_APPENDER_NAME = "vsAppLogRollingFileAppender";
	private static final String APPLICATION_LOG_NAME = "app";

	/**
	 * Limits attaching the application file appender to three calls; each call decrements it,
	 * whether or not the attempt succeeds.
	 */
	private static int ourAppLoggerTryCount = 3;

	private static boolean isDebugConfigured = false;
	
	private static String Synch = "synch this";
	
	
	/**
	 * Set us up so that anything can call the configure methods without errors.
	 */
	public static void configureRootLogger() 
	{
		NullAppender nullAppender = new NullAppender();
		nullAppender.setName("NULL");
		Logger rootLogger = Logger.getRootLogger();
		rootLogger.setLevel(Level.OFF);
		// Adds the appender only if none named "NULL" is present, so repeated calls never stack
		// duplicates.
		if (null == rootLogger.getAppender("NULL"))
		{
			rootLogger.addAppender(nullAppender);
		}
	}
	
    public static void configureDebugLogger()
    {
    	if (!isDebugConfigured)
    	{
    		synchronized(Synch) {
    			// Checked again under the lock so that two threads racing past the first check run
    			// configureAndWatch only once.
    			if (!isDebugConfigured)
    			{
    		        DOMConfigurator.configureAndWatch(DEFAULT_CONFIG_FILE);	  
    		        isDebugConfigured = true;
    			}
    		}
    	}
    }
    
    public static void configureApplicationLogger()
    {
    	Logger appenderLog = LogManager.getLogger(APPLICATION_LOG_NAME);

		// Without this, application messages would also reach the root logger's appenders.
		appenderLog.setAdditivity(false);
    	appenderLog.setLevel(Level.INFO);
    	
    	if (ourAppLoggerTryCount > 0)
    	{
    		ourAppLoggerTryCount--;
    		if (null == appenderLog.getAppender(APP_LOG_APPENDER_NAME))
        	{
        	    try {
        	    	RollingFileAppender fileAppender = new RollingFileAppender(new PatternLayout(FILE_APPENDER_LAYOUT), new File(VsServerProperty_t.APPLICATION_LOG_FILE.getValue()).getAbsolutePath(), true);
        			fileAppender.setMaxFileSize(VsServerProperty_t.LOG_MAX_FILE_SIZE.getValue());
        			fileAppender.setMaxBackupIndex(VsServerProperty_t.LOG_MAX_BACKUP_INDEX.getIntValue());
        			fileAppender.setThreshold(Priority.toPriority(Integer.MIN_VALUE));
        			fileAppender.setName(APP_LOG_APPENDER_NAME);
        			
        			appenderLog.addAppender(fileAppender);
        		}
        		catch(IOException ne) 
        		{
        			// The counter has already been decremented, so a later call retries only while
        			// tries remain.
        			System.out.println(ne.getLocalizedMessage());
        		}
        	}
    	}
    }
}
