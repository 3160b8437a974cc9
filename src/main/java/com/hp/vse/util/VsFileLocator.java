package com.hp.vse.util;

import java.io.File;
import java.net.URL;

/** 
 * This utility class contains helper methods for locating files.
 */
public class VsFileLocator 
{
    /**
     * Looks the named resource up on the class path. The method
     * converts "%20" escape sequences in the resource location
     * back to spaces.
     * 
     * @param resource  name of a resource to find
     * @return A File corresponding to the named resource or null if the resource 
     * cannot be located.  If the file does not exist, this method returns null.
     */
    public static File locateExisting(String resource)
    {
    	if (null == resource)
    	{
    		return null;
    	}
    	
    	File retval = null;
    	// The leading slash makes the lookup absolute from the class path root rather than
    	// relative to this class's package.
    	URL resourceURL = VsFileLocator.class.getResource("/" + resource);
    	
    	if (null != resourceURL)
    	{
    		String filename = resourceURL.getFile();
    		// Only "%20" is turned back into a space; other percent escapes in the URL path stay
    		// as they are.
    		String trimmed = filename.replaceAll("%20", " ");
    		File testExists = new File(trimmed);
    		// A resource inside a jar yields a path that is not a plain file, so it fails this
    		// check and null is returned.
    		if (testExists.exists())
    		{
    		    retval = testExists;
    		}
    	}
    	
    	return retval;
    }

    /**
     * Looks the named resource up on the class path. The method
     * converts "%20" escape sequences in the resource location
     * back to spaces. If the resource is not found, the name itself
     * is used as the file path.
     * 
     * @param resource  name of a resource to find
     * @return A File corresponding to the named resource.
     */
    public static File locate(String resource)
    {
    	if (null == resource)
    	{
    		return null;
    	}
    	
    	// Starts from the bare name so a resource missing from the class path still gives a File
    	// relative to the working directory.
    	File retval = new File(resource);
    	URL resourceURL = VsFileLocator.class.getResource("/" + resource);
    	
    	if (null != resourceURL)
    	{
    		String filename = resourceURL.getFile();
    		String trimmed = filename.replaceAll("%20", " ");
    		// Unlike locateExisting, this File is returned whether or not it exists.
    		retval = new File(trimmed);
    	}
    	
    	return retval;
    }
}
