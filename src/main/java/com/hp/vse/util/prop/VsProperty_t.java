package com.hp.vse.util.prop;

import com.hp.vse.util.VsFileLocator;
import com.hp.vse.util.log.VsLog;

import java.io.File;

/**
 * Class <code>VsProperty_t</code> is an abstract base type for all the types
 * of properties used by the VSE.  This type provides the key and default
 * value to be used along with the syntax to be used when retrieving the
 * value depending on the type of value being returned (i.e. int, boolean,
 * file, etc.)
 *
 * By using this type, the VSE always has a default value provided.
 * Since this type is abstract, a final class would need to be derived from to
 * provide access to the project related properties
 *
 */
public abstract class
VsProperty_t
{
   private static final VsLog DEBUG = VsLog.getDebugInstance(VsProperty_t.class);

   /** handle to VSE properties */
   private final VsPropertyFile myProp;

   /** name of property */
   private String myKey;

   /** default value for property */
   private String myDefault;

   protected
   VsProperty_t(VsPropertyFile prop,
                final String   szDefKey,
                final String   szDefValue)
   {
      myProp = prop;
      myKey = szDefKey;
      myDefault = szDefValue;

      // Registering in the constructor guarantees a default before any lookup. A second property
      // with the same key on the same file throws VsDefinedPropertyException.
      myProp.addDefault(szDefKey, szDefValue);
   }

   public String
   getKey()
   {
      return myKey;
   }

   public String
   getValue()
   {
      return myProp.getProperty(getKey());
   }

   public void
   setValue(final String szValue)
   {
      // Reloads and rewrites the file immediately.
      myProp.setProperty(getKey(), szValue);
   }

   public int
   getIntValue()
   {
      return myProp.getIntProperty(getKey());
   }


   public boolean
   getBoolValue()
   {
      return myProp.getBoolProperty(getKey());
   }
    
   public File
   getFileValue()
   {
      DEBUG.log("key = "+getKey());
      String szName = myProp.getProperty(getKey());
      DEBUG.log("fileName = "+szName);
      // Null if nothing is located. A located file may still not exist; that case is only logged.
      File file2Find = VsFileLocator.locateExisting(szName);

      if( file2Find == null )
      {
          DEBUG.warn("File: "+szName+" not found.");
          return null;
      }
      else
      {
          if( !file2Find.exists() )
          {
              DEBUG.warn( "File not found:"+file2Find.getAbsolutePath() );
          }
          else
          {
              DEBUG.log( "found this file: "+file2Find.getAbsolutePath() );
          }
      }

      return file2Find;
   }

   // the default value will not always be the initial value
   public void
   restoreDefault()
   {
      // Writes the default into the file as an explicit value. File values take precedence, so
      // later changes to the default no longer show.
      myProp.setProperty(getKey(), myDefault);
   }
}
