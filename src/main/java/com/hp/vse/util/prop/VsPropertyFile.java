package com.hp.vse.util.prop;

import com.hp.vse.exception.VsDefinedPropertyException;
import com.hp.vse.exception.VsSynchronizationException;
import com.hp.vse.exception.VsUndefinedPropertyException;
import com.hp.vse.exception.VsValueMismatchException;
import com.hp.vse.util.VsFileLocator;
import com.hp.vse.util.VsPlatformConfig;
import com.hp.vse.util.VsPlatformId_t;
import com.hp.vse.util.log.VsLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Class <code>VsPropertyFile</code> purpose is to maintain the VSE's
 * configuration properties.  This class is the single master of such
 * configuration information.
 *
 */
public abstract class VsPropertyFile extends Properties
{
   private static final VsLog DEBUG = VsLog.getDebugInstance(VsPropertyFile.class);

   /** identifying header used when saving the file */
   public static final String PROPERTY_HEADER = "--- Product Property Definitions ---";

   /** default product property file */
   public static final String DEFAULT_FILENAME = "vse.props";

   /** the product's property file */
   protected File myFile;

   /**
    * cached time stamp of the file's modification.  The cached values
    * are used to prevent instantaneous simultaneous updates.
    *
    * @see #isCurrent()
    * @see #load()
    */
   protected long myCachedModTime;

   /**
    * cached file size used to detect simultaneous modifications to the
    * product properties file.
    *
    * @see #isCurrent()
    * @see #load()
    */
   protected long myCachedFileSize;

   /** identifying header used when saving the file */
   protected String myHeader = PROPERTY_HEADER;

   /** default values */
   protected Map myDefaults = new HashMap();

   protected VsPropertyFile()
   {
      // Falls back to DEFAULT_FILENAME, which is resolved through VsFileLocator like any other
      // name.
      this(DEFAULT_FILENAME);
   }
   
   protected VsPropertyFile(String filespec)
   {
      DEBUG.enter();
      
      if( null == filespec )
      {
         filespec = DEFAULT_FILENAME;
         // The NullPointerException is only built so the warning carries a stack trace; it is
         // never thrown.
         DEBUG.warn( "Given filename was null, using default filename.", new NullPointerException() );
      }

      DEBUG.log("filespec = " + filespec);

      // If no existing file is located, the name is kept as given so that store() can create it
      // later.
      File file = VsFileLocator.locateExisting(filespec);

      if( file != null )
      {
         DEBUG.log("URL name = " + file.getAbsolutePath());
         setFile( file );
      }
      else
      {
         DEBUG.log("File name = " + filespec);
         setFile( new File(filespec) );
      }

      DEBUG.exit();
   }

   protected VsPropertyFile(File propertyFile)
   {
      // The null check has to be inline because this(...) must come first. The delegated
      // constructor therefore never sees null, and this warning is logged afterwards.
      this(null == propertyFile ? DEFAULT_FILENAME : propertyFile.getAbsolutePath());

      if( null == propertyFile )
      {
         DEBUG.warn( "Given filename was null, using default filename.",
                     new NullPointerException() );
      }      
   }

   /**
    * method to explicitly (re)set the map of defaults
    * @param defaults
    *    map of current default values for the properties.
    */
   protected void
   setDefaults(final Map defaults)
   {
      myDefaults = defaults;
   }

   protected Map
   getDefaults()
   {
      return myDefaults;
   }

   /**
    * method to explicitly set which file to use
    * @param filename of file to use.
    */
   protected void
   setFile(final File filename)
   {
      myFile = filename;
   }

   public File
   getFile()
   {
      return myFile;
   }

   /**
    * method to explicitly set the comment header
    * to identify the file when printed or saved to disk
    * @param header to use.
    */
   protected void
   setHeader(final String header)
   {
      myHeader = header;
   }

   protected String
   getHeader()
   {
      return myHeader;
   }

   /**
    * method to determine that members in the property hashtable
    * represents what is on disk.
    * @return true if up to date, else false.
    */
   public boolean
   isCurrent()
   {
      long modTime = myFile.lastModified();
      long fileSize  = myFile.length();
      // Current only if the file exists (lastModified() is 0 otherwise), is no newer than the last
      // load/store, and has the same size. The size check catches writes inside one timestamp
      // tick. Example: cached time 1000 and size 512, file now at 1000 and 530 bytes, so not
      // current.
      return(0 < modTime && modTime <= myCachedModTime && fileSize == myCachedFileSize);
   }

   public void resetCacheTime() {
       // A zero cached time makes isCurrent() false for any existing file, so store() throws until
       // load() or store() refreshes the cache.
       myCachedModTime = 0L;
   }
    
   /**
    * method to load the property file.
    * Note:  this method uses the most recent file passed to the setFile() method
    * as the source of the properties.
    */
   public void
   load()
        throws SecurityException
   {
      assert( myFile != null );

      // A missing file leaves the in-memory entries and the cached stamps untouched.
      if( !myFile.exists() )
      {
         DEBUG.log("Can't find prop file to load: "+myFile.getAbsolutePath() );
         return;
      }

      DEBUG.enter();

      FileInputStream fis = null;

      try
      {
         fis = new FileInputStream(myFile);
         // drop keys that were removed from the file since the last load
         clear();
         super.load(fis);
      }
      catch(IOException io)
      {
          // I/O failures are rethrown unchecked; only the message is kept.
          throw new SecurityException(io.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if( fis != null ) fis.close();
         }
         catch( Exception e )
         {

            DEBUG.exception(e);
            DEBUG.log("Ignoring exception");
         }

         // The cache is refreshed in finally, so it runs whether or not the read succeeded.
         myCachedModTime = myFile.lastModified();
         myCachedFileSize = myFile.length();

         DEBUG.exit();
      }
   }

   /**
    * Save the list of property definitions in the property file.
    *
    */
   public synchronized void
   store()
   {
      DEBUG.enter();

      assert( myFile != null );

      // If the file doesn't already exist, try to create it.
      if( !myFile.exists() )
      {
         try{
            // A failed create is ignored here; opening the output stream below then reports it as
            // a SecurityException.
            myFile.createNewFile();
         }
         catch(IOException io)
         { }
      }
      else
      {
         // Check to see if the file was modified since the last time
         // that the file information was read into the hash table.  If it
         // was then throw an exception.  This indicates that two or more
         // users were updating the property file simultaneously. 
         if( !isCurrent() )
         {
            DEBUG.log("The file was modified by another process : "+myFile );
            DEBUG.exit();
            throw new VsSynchronizationException( myFile.getAbsolutePath() );
         }
      }

      FileOutputStream fos = null;

      try
      {
         fos = new FileOutputStream(myFile);
         // Writes the whole table, not only changed keys. The header becomes a comment line,
         // followed by the date comment that Properties.store adds.
         super.store(fos, myHeader);
      }
      catch( FileNotFoundException io)
      {
         DEBUG.error("", io);
         throw new SecurityException(io.getLocalizedMessage());
      }
      catch( IOException io )
      {
         DEBUG.error("", io);
         throw new SecurityException(io.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if( fos != null ) fos.close();
         }
         catch( Exception e )
         {
            DEBUG.exception(e);
            DEBUG.log("Ignoring exception: "+e.getLocalizedMessage() );
         }

         // Refreshing the cache after our own write stops the next isCurrent() from treating it as
         // a foreign change.
         myCachedModTime = myFile.lastModified();
         myCachedFileSize = myFile.length();

         DEBUG.exit();
      }
   }

   public void
   deleteFile(  )
   {
      myFile.delete();
   }

    public Map
    getProperties( )
    {
      load();
      // Reloads first, then returns a copy of the file-backed table only. System-property
      // overrides and registered defaults are not included.
      return (Map)(super.clone());
    }

    public int
    getIntProperty(final String szProperty)
    {
      DEBUG.enter();
      DEBUG.log("Property = " + szProperty);

		  int iValue = 0;

      try
      {
			// Uses the full lookup, including system override and default. A null or non-numeric
			// value falls back to the default: "abc" with default "5" gives 5. With no default the
			// result is 0. A non-numeric default throws NumberFormatException.
			iValue = Integer.parseInt( getProperty(szProperty) );
      }
      catch (NumberFormatException e)
      {
        String szValue = getDefaultProperty(szProperty);

        if (null != szValue)
        {
			  iValue = Integer.parseInt( szValue );
        }
      }

      DEBUG.exit();
      return iValue;
    }

    public boolean
    getBoolProperty(final String szProperty)
    {
      DEBUG.enter();
      DEBUG.log("Property = " + szProperty);

      boolean bValue = false;
	   String szValue;

		szValue = getProperty(szProperty);

		if (null == szValue)
		{
			return false;
		}

		// Case-insensitive true/on/yes/ok only. Anything else, such as "1" or "y", gives false, as
		// does an undefined key.
		if (szValue.equalsIgnoreCase("true")
			 ||szValue.equalsIgnoreCase("on")
			 ||szValue.equalsIgnoreCase("yes")
			 ||szValue.equalsIgnoreCase("ok"))
		{
			bValue = true;
		}

		DEBUG.exit();
		return bValue;
    }

    /**
    * method to get the value for a given property.
    * A non-empty system property overrides the property file
    * definition; the default value is used if neither is defined.
    * @param szKey to desired value.
    * @return String value.
    * @throws SecurityException upon property retrieval errors.
    */
    public String
    getProperty(final String szKey)
    {
      DEBUG.enter();
      DEBUG.log("Property = " + szKey);

      String szValue = null;

      try
      {
         // use the propfile definition if there is one.
         if( hasProperty(szKey) )
         {
            // The super call reads the raw table; calling the override here would recurse.
            szValue = super.getProperty(szKey);
         }

         String  tmp   = getSystemProperty(szKey);

         // if the system property is defined, then use it.
         if ( null != tmp && ! tmp.equals(""))
         {
               szValue = tmp;
         }

         if( null == szValue )
         {
            // otherwise get the default value.
            szValue = getDefaultProperty(szKey);
         }
      }
      catch(SecurityException e)
      {
         DEBUG.exit();
         throw e;
      }

      DEBUG.log("Value    = " + szValue);
      DEBUG.exit();
      return szValue;
   }

   public String
   getSystemProperty(final String szKey)
   {
      DEBUG.enter();
      DEBUG.log("Property = " + szKey);

		String szValue = null;

      try
      {
         szValue = System.getProperty(szKey);
      }
      catch (SecurityException e)
      {
         DEBUG.exit();
         throw e;
      }

      DEBUG.log("Value    = " + szValue);
      DEBUG.exit();
      return szValue;
	}

	/**
	 * method to get the default property.
	 * @param szKey property key.
	 * @return the default value, or null if none is defined.
	 */
	public String
	getDefaultProperty( final String szKey )
	{
      DEBUG.enter();
      DEBUG.log("Property = " + szKey);

		String szValue;

		if( !myDefaults.containsKey(szKey) )
      {
        DEBUG.exit();
				return null;
		}

		// Defaults must hold String values; anything else fails the cast.
		szValue = (String) myDefaults.get(szKey);
      DEBUG.log("Value    = "+szValue);
      DEBUG.exit();
		return szValue;
	}

	/**
	 * method to verify that the key,value pair has been defined.
	 * @return true if they have been explicitly set in the property file.
	 * @param szKey key of the property to check.
	 * @param szValue value expected for the key.
	 */
	public boolean
	verifyProperty(final String szKey, final String szValue)
	{
      DEBUG.enter();
      DEBUG.log("key   = "+szKey);
      DEBUG.log("Value = "+szValue);

		boolean bVerified = false;
		String szSetValue;

		// see if it has been defined.
		if (hasProperty(szKey))
		{
			// Compares only the file's own value; system properties and defaults are ignored. A
			// null szValue never verifies.
			szSetValue = super.getProperty(szKey);
			if (szSetValue.equals(szValue))
			{
				bVerified = true;
			}
		}
      DEBUG.exit();
		return bVerified;
	}

   /**
    * method to add a property key,value pair to the property file.
    *
    * Retrieve the property file, make sure the property doesn't
    * already exist, then write the modifed file to disk.
    *
    * @throws VsSynchronizationException, VsDefinedPropertyException
    * @param szKey is the name of the new property.
    * @param szNewValue is the value of the new property.
    *
    */
   public synchronized void
   addProperty(final String szKey, final String szNewValue)
      throws VsSynchronizationException
   {
      DEBUG.enter();
      DEBUG.log("Property = " + szKey);
      DEBUG.log("Value    = " + szNewValue);

      // verify that this property hasn't already been defined.
      if( !hasProperty(szKey) )
      {
         DEBUG.log("Adding property " + szKey + " = " + szNewValue);
         super.setProperty( szKey, szNewValue );
         store();
         DEBUG.exit();
         return;
      }
      DEBUG.exit();
      throw new VsDefinedPropertyException( szKey );
  }

  /**
   * method to add a property key,value pair to the property file.
   *
   * Retrieve the property file, make sure the property doesn't
   * already exist, then write the modifed file to disk.
   *
   * @throws VsSynchronizationException, VsDefinedPropertyException
   * @param szKey is the name of the new property.
   * @param nNewValue is the value of the new property.
   */
   public synchronized void
   addProperty(final String szKey, final int nNewValue)
      throws VsSynchronizationException
   {
      DEBUG.enter();
      DEBUG.log("Property = " + szKey);
      DEBUG.log("Value    = " + nNewValue);

      // verify that this property hasn't already been defined.
      if( !hasProperty(szKey) )
      {
         DEBUG.log("Adding property " + szKey + " = " + nNewValue);
	      // Stored in decimal text form, for example -5 becomes "-5".
	      String szValue = "" + nNewValue;

         super.setProperty( szKey, szValue );
         store();
         DEBUG.exit();
         return;
      }

      DEBUG.exit();
      throw new VsDefinedPropertyException( szKey );
  }

    /**
    * method to change the value for the given property.
    * @exception VsSynchronizationException, VsUndefinedPropertyException
    * @return String old value.
    * @param szKey is the name of the property to change.
    * @param szNewValue to use in the change.
    */
   public synchronized String
   modifyProperty(final String szKey, final String szNewValue)
      throws VsSynchronizationException
   {
      DEBUG.enter();
      DEBUG.log("Property = " + szKey);
      DEBUG.log("Value    = " + szNewValue);

      String szOldValue = null;

      // check for it's existence.
      if( hasProperty(szKey)  )
      {
         DEBUG.log( "Changing value..." );
         // The previous value comes from the file as just reloaded by hasProperty.
         szOldValue = (String)super.setProperty( szKey, szNewValue );
         store();
         DEBUG.exit();
         return szOldValue;
      }
      DEBUG.exit();
      throw new VsUndefinedPropertyException( szKey );
   }

   /**
    * method to simply set/force the value of a property key to the given value.
    * @exception VsSynchronizationException upon file synchronization errors.
    * @return String the previous value for the given key.
    * @param szKey which value is to be set.
    * @param szNewValue to be set.
    */
    public synchronized Object
    setProperty(final String szKey, final String szNewValue)
        throws VsSynchronizationException
    {
      DEBUG.enter();
      DEBUG.log("Property = " + szKey);
      DEBUG.log("Value    = " + szNewValue);

      // Get the currently installed properties so that you can
      // make the new value known to all.
      load();

      String szOldValue = (String)super.setProperty( szKey, szNewValue );

      store();
      DEBUG.exit();
      return szOldValue;
    }
         
   /**
    * remove a the key,value pair given by the key.
    * @exception VsSynchronizationException upon error trying to use the file.
    * @return the value for the key along with removing completely.
    * @param szKey
    */
    public synchronized String
    removeProperty(final String szKey)
        throws VsSynchronizationException
    {
        DEBUG.enter();
        DEBUG.log("Property = "+szKey);
        String szOldValue = null;

        // Removing an absent key returns null and does not rewrite the file.
        if( hasProperty(szKey) )
        {
            szOldValue = (String)super.remove(szKey);
            store();
        }

        DEBUG.exit();
        return szOldValue;
    }

   /**
    * method to remove a given key,value pair given by a key and value.
    * The value is check for equivalance before removal.
    * @throws VsSynchronizationException,VsValueMismatchException
    */
    public synchronized String
    removeProperty(final String szKey, final String szValue)
        throws VsSynchronizationException
    {
      DEBUG.enter();
      DEBUG.log("Property = "+szKey);
      DEBUG.log("Value    = "+szValue);

      String szOldValue = null;

      if( hasProperty(szKey) )
      {
         // verify that the given value is valid.
         if( szValue.equals(getProperty(szKey)) )
         {
            szOldValue = (String)super.remove(szKey);
            store();
         }
         else
         {
            DEBUG.exit();
            throw new VsValueMismatchException( szKey+"="+szValue );
         }
      }

      DEBUG.exit();
      return szOldValue;
   }

    public synchronized boolean
    hasProperty(final String szKey)
    {
      DEBUG.log("Search for key = " + szKey);

		// reload before each query since the file may have been changed elsewhere.
		load();
      // Reflects file contents only, not defaults or system properties.
      return( containsKey(szKey) );
    }

    protected void
    addDefaults(final Map defs)
    {
      DEBUG.enter();

      if( defs.isEmpty() )
      {
         DEBUG.exit();
         return;
      }

      // The caller's map is adopted by reference, so later changes to it also change the defaults.
      if( myDefaults.isEmpty()  )
      {
         myDefaults = defs;
         DEBUG.exit();
         return;
      }

      Set values = defs.keySet();
      // A copy of the key set, so retainAll leaves myDefaults intact.
      Set temps  = new HashMap(myDefaults).keySet();

		DEBUG.log("orig1  map : "+myDefaults.toString());

      /*
       * retain only those elements in this set that are contained
       * in the specified collection (optional operation).
       */
      temps.retainAll( values );

      // Any overlap rejects the whole map and merges nothing. The message lists all new keys, not
      // just the clashing ones.
      if(!temps.isEmpty())
      {
        DEBUG.exit();
         throw new VsDefinedPropertyException( values.toString() );
        }
   
      DEBUG.log("orig2  map : "+myDefaults.toString());
      DEBUG.log("add    map : "+defs.toString());
      
      myDefaults.putAll(defs);

      DEBUG.log("result map : "+myDefaults.toString());
      DEBUG.exit();
   }

   protected void
   addDefault( final String szKey, final String szValue )
   {
      // Re-registering a key throws even when the value is the same.
      if( myDefaults.containsKey( szKey ) )
      {
         throw new VsDefinedPropertyException(szKey);
      }

      myDefaults.put(szKey, szValue );
   }

   protected void
   addDefault(final String szKey,
              final String szValue,
              VsPlatformId_t platformId )
   {
      DEBUG.enter();
      DEBUG.log( "Looking for OS = "+platformId.toString());

      // On other platforms the default is skipped without checks. Per-platform variants of one key
      // can therefore be registered in sequence, and only the matching one is kept.
      if( VsPlatformConfig.isPlatform( platformId ) )
      {
         if( myDefaults.containsKey( szKey ) )
         {
           DEBUG.exit();
           throw new VsDefinedPropertyException(szKey);
         }

         myDefaults.put(szKey, szValue );
      }

      DEBUG.exit();
   }
}
