package com.hp.vse.util;

/**
 * Class the encodes the "platform id" that VSE is running on. 
 */
public class VsPlatformId_t 
{
    private String myPlatformID;

    public static final String HPSIM_HPUX_NAME="hpux";
    public static final String HPSIM_LINUX_NAME="linux";
    public static final String HPSIM_WINDOWS_NAME="winnt";
    
    /**
     * Patterns are matched against lowercased text and use matches, so they must cover the whole
     * string; the leading and trailing ".*" allow text around the keyword.
     */
    public static final String HPUX_REGEXP =".*hp\\-ux.*";
    public static final String LINUX_REGEXP =".*linux.*";
    public static final String WIN_JAVA_REGEXP =".*windows.*";
    
    
    public static final VsPlatformId_t DEFAULT = new VsPlatformId_t("default");
    public static final VsPlatformId_t HPUX = new VsPlatformId_t(HPSIM_HPUX_NAME);
    public static final VsPlatformId_t LINUX = new VsPlatformId_t(HPSIM_LINUX_NAME);
    public static final VsPlatformId_t WINDOWS = new VsPlatformId_t(HPSIM_WINDOWS_NAME);

    

    /**
     * constructor.
     * @param anID the platform id.
     */
    private VsPlatformId_t( String anID ){
        myPlatformID = anID;
    }
    
    /**
     * gets the platform id.
     * @return the string value of the platform 
     */
    public String getKey(){
        return myPlatformID;
    }

    /**
     * @return the string value of the platform
     */
    @Override
    public String toString(){
        return myPlatformID;
    }
    
    /**
     * Convert a passed in string into an instance of
     * this class.
     * @param anID the string to convert.
     * @return a valid instance of this class.
     */
    public static VsPlatformId_t getInstance(String anID) {
    	if (null == anID) return DEFAULT;
    	
    	// Lowercased and trimmed first, so " WinNT " matches the windows key.
    	String newID = anID.toLowerCase().trim();
    	
    	// Accepts either the short key or an os.name style string, for example "hp-ux" or "HP-UX
    	// B.11".
    	if (newID.equals(HPUX.getKey()) || newID.matches(HPUX_REGEXP))
    	{
    		return HPUX;
    	}
    	else if (newID.equals(LINUX.getKey()) || newID.matches(LINUX_REGEXP))
    	{
    		return LINUX;
    	}
    	else if (newID.equals(WINDOWS.getKey()) || newID.matches(WIN_JAVA_REGEXP))
    	{
    		return WINDOWS;
    	}
    	else
    		return DEFAULT;
    }

}
