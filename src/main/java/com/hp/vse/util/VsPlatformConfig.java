package com.hp.vse.util;

import com.hp.vse.util.log.VsLog;

/**
 *   Util class which looking in the system for the operation system
 */
public class VsPlatformConfig 
{
    /**
     * Built during class initialization, before the platform flags below are set, so it cannot
     * depend on them.
     */
    private static final VsLog LOG = VsLog.getDebugInstance(VsPlatformConfig.class);
    
    private static boolean isHPUX=false;
    private static boolean isWindows=false;
    private static boolean isLinux=false;
    private static VsPlatformId_t platformID = null;
    
    


    /**
     * Check what platform VSE is running on by looking at the system property "os.name".
     */
    private static synchronized void checkPlatform(){
        
        // Detection runs once; after platformID is set, later calls return the cached flags.
        if ( null == platformID ){
            // os.name is lowercased before matching, so "Windows XP" matches the windows pattern;
            // a missing property becomes "default" and falls through to DEFAULT.
            String t_platformJavaString =  System.getProperty ("os.name", "default");
            
            // Order matters: an os.name matching more than one pattern takes the first branch, and
            // only one flag is ever set to true.
            if (t_platformJavaString.toLowerCase().matches(VsPlatformId_t.HPUX_REGEXP)) {
                setPlatformID(VsPlatformId_t.HPUX);
                isHPUX=true;
            }
            else if (t_platformJavaString.toLowerCase().matches(VsPlatformId_t.LINUX_REGEXP)){
                setPlatformID(VsPlatformId_t.LINUX);
                isLinux=true;
            }
            else if (t_platformJavaString.toLowerCase().matches(VsPlatformId_t.WIN_JAVA_REGEXP)){
                setPlatformID(VsPlatformId_t.WINDOWS);
                isWindows=true;
            }
            else {
                // No flag is set here, so isHPUX, isLinux and isWindows all stay false.
                setPlatformID(VsPlatformId_t.DEFAULT);
            }
        }
    }
    

    /**
     * from the java command System.getProperty("os.name","default") this is where we decide what platform the code thinks it's running on. 
     * the acceptable platform id's are:
     * hpux
     * linux
     * winnt
     * default
     * @return string literal for platform
     */
    public static String getPlatformID(){
        checkPlatform();
        // Logs at debug level on every call, not only on the first detection.
        LOG.log("OS is " + VsPlatformConfig.platformID.getKey());
        return platformID.getKey();
    }
    

    /**
     * Set the platform id.
     * @param aNewPlatformID the platform id to set.
     */
    private static void setPlatformID(VsPlatformId_t aNewPlatformID){
        VsPlatformConfig.platformID = aNewPlatformID;
    }
    
    
    /**
     * check to see if the platform this vse is running on is windows
     * @return whether this is a windows vse   
     */
    public static boolean isWindows(){
        checkPlatform();
        return isWindows;
    }
    
    /**
     * check to see if the platform this vse is running on is hpux
     * @return whether this is a hpux vse   
     */
    public static boolean isHPUX(){
        checkPlatform();
        return isHPUX;
    }
    
    /**
     * check to see if the platform this vse is running on is linux
     * @return whether this is a linux vse   
     */
    public static boolean isLinux(){
        checkPlatform();
        return isLinux;
    }
    
    /**
     * Check to see if the platform this vse is running on is the
     * given platform.
     * @return the status of whether the current platform is what
     * we think it is.
     */
    public static boolean isPlatform(VsPlatformId_t aPlatform)
    {
    	// Compares keys rather than instances; a null aPlatform throws NullPointerException.
    	return getPlatformID().equals(aPlatform.getKey());
    }

    /**
     * Return the home for the current version of Tomcat.
     * @return String
     */
    public static final String getTomcatHome()
    {
        String retval = System.getProperty("tomcat.home");
        // If neither property is set the result is null.
        if (retval == null)
        {
        	// fall back to "catalina.home" when "tomcat.home" is not set.
        	retval = System.getProperty("catalina.home");
        }
        return retval;
    }

    
}
