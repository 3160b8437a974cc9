/*
 * Loads one resource bundle per instance and answers string lookups from it, with defaults when
 * lookups fail. A plain name goes through init, which prefixes the runtime class's package. A name
 * with a path separator is loaded from the file's parent directory through a temporary
 * URLClassLoader. Both routes go through myGetBundle, which caches every result, including
 * failures, in one static map shared by all instances. Until a bundle loads, m_rb stays null, so
 * getString returns its default and getStringEx returns "".
 */
package com.hp.vse.util.prop;

import com.hp.vse.util.log.VsLog;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class <code>VsResourceBean</code> loads and caches resource bundles
 * and provides string lookup and formatting.
 *
 */
public class VsResourceBean {
    private static final VsLog LOG = VsLog.getInstance(VsResourceBean.class);
    protected ResourceBundle    m_rb = null;
    protected String            m_szRbName = null;
    protected String extension="";
    /**
     * Each value is either a loaded ResourceBundle or a bare Object that marks an earlier failed
     * load for the same key.
     */
    protected static Map        m_hashBundles = new Hashtable();

	protected static ResourceBundle
   myGetBundle(String bundleName, Locale locale, ClassLoader loader)
      throws MissingResourceException
	{
      // For example, "Messages" with Locale("fr") gives "Messages_fr". A directory loader prefixes
      // its URL list, as in "[file:/opt/res/]Messages_fr", so same-named bundles from different
      // directories get separate entries.
      String hashKey      = bundleName + "_" + locale;
      // a bundle read from a directory is cached under that directory as well
      if (loader instanceof java.net.URLClassLoader)
      {
         hashKey = java.util.Arrays.asList(((java.net.URLClassLoader)loader).getURLs()) + hashKey;
      }
      Object possibleHit  = m_hashBundles.get(hashKey);
      ResourceBundle retVal = null;

      if ((possibleHit != null) && (possibleHit instanceof ResourceBundle))
      {
         retVal = (ResourceBundle)possibleHit;
      }

      // a non-bundle entry marks a bundle that failed to load earlier
      if ((possibleHit != null) && !(possibleHit instanceof ResourceBundle))
      {
         // A failure is cached for good, so a later request with the same key throws at once and
         // never retries the load.
         throw new MissingResourceException(bundleName + " failed to load earlier", bundleName, "");
      }

      if (possibleHit == null)
      {
         try
         {
            if (loader != null)
            {
               retVal =
                  ResourceBundle.getBundle(bundleName, locale, loader);
            }
            else
            {
               retVal = ResourceBundle.getBundle(bundleName, locale);


            }

            // fall back to the base bundle if the obtained language does not match
            if (!areLocalesCompatible(locale, retVal.getLocale()))
            {
               // Example: "fr" is requested, no French bundle exists, and a "de" bundle is
               // returned. The languages differ, so the bundle is reloaded with the empty locale.
               if (loader != null)
               {
                  retVal =
                     ResourceBundle.getBundle(bundleName, new Locale(""), loader);
               }
               else
               {
                  retVal = ResourceBundle.getBundle(bundleName, new Locale(""));
               }
            }

            // This throws only if the bundle in hand still carries a non-empty language other than
            // the one requested.
            if (!areLocalesCompatible(locale, retVal.getLocale()))
            {
               throw new MissingResourceException(bundleName + " not available for " +
                                                  locale.toString(),
                                                  bundleName,
                                                  "");
            }
         }
         catch (MissingResourceException exc)
         {
            // This marks both a getBundle failure and the incompatibility thrown above, so the
            // next lookup fails fast at the marker check.
            m_hashBundles.put(hashKey, new Object());

            throw exc;
         }

         m_hashBundles.put(hashKey, retVal);
      }

		return retVal;
	}

   public
   VsResourceBean()
   {
   }

   public
   VsResourceBean(Locale loc, String szRbName)
   {
      //
      // a plain bundle name is looked up normally; a path name is
      // loaded from the directory containing the bundle file
      //
      if ((szRbName.indexOf('/') < 0) && (szRbName.indexOf('\\') < 0))
      {
         init(loc, szRbName);
      }
      else
      {
         m_szRbName = szRbName;
         java.net.URL url = null;

         try
         {
            // For "conf/Messages", the loader is given the canonical "conf" directory and the
            // bundle base name "Messages". Closing the loader afterwards leaves the bundle already
            // read and in use.
            java.io.File theFile = new java.io.File(szRbName).getCanonicalFile();

            url = theFile.getParentFile().toURL();

            java.net.URL[]        urls   =
            {
               url
            };
            java.net.URLClassLoader loader =
               new java.net.URLClassLoader(urls);

            try
            {
               m_rb = myGetBundle(theFile.getName(), loc, loader);
            }
            finally
            {
               loader.close();
            }
         }
         catch (Throwable th)
         {
            // Any failure here, including an I/O error, is only logged at debug level, and m_rb
            // stays null.
            if (url != null)
            {
               LOG.debug("VsResourceBean(" + url + ") : ", th);
            }
            else
            {
               LOG.debug("VsResourceBean : ", th);
            }
         }
      }
   }
   public void init(Locale loc, String szRbName)
   {
      if (m_rb == null)
      {
         m_szRbName = szRbName;

         // For example, "Msgs" in a subclass in package com.x becomes "com.x.Msgs". m_szRbName
         // keeps the unqualified name, so a repeated call with the same name takes no branch.
         if ((szRbName.indexOf('/') < 0) && (szRbName.indexOf('.') < 0))
         {
            szRbName = getClass().getPackage().getName() + "." + szRbName;
         }

         try
         {
            m_rb = myGetBundle(szRbName, loc, null);
         }
         catch (Throwable th)
         {
            printExceptionInfo(th, getClass());
         }
      }
      else if (!(m_szRbName.equals(szRbName)))
      {
         // A different name after a successful load is logged as an error, then honoured by
         // clearing m_rb and loading again.
         LOG.error("***************************************************************");
         LOG.error("VsResourceBean: init() called illegally with:");
         LOG.error("   " + szRbName);
         LOG.error("Already initialized for:");
         LOG.error("   " + m_szRbName);
         LOG.error("***************************************************************");
         // reinitialize with the newly requested bundle
         m_rb = null;
         init(loc, szRbName);
      }
   }

   public static void
   printExceptionInfo(Throwable th, Class theClass)
   {
      LOG.error(theClass.getName(), th);

      java.lang.StackTraceElement[] ste = th.getStackTrace();

      if (ste.length == 0)
      {
         return;
      }

      //
      // log the first stack frame that belongs to the given class
      //
      String szVSEclass = theClass.getName() + ".";
      boolean bInVSEClass = false;

      // The search stops at the first frame whose text contains the class name plus a dot. For
      // example, a match at frame 3 is logged, and frame 0 is then logged as "Actually at". A
      // match at frame 0 is logged once.
      for (int i = 0; i < ste.length; i++)
      {
         String szStackElement = ste[i].toString();

         if (szStackElement.indexOf(szVSEclass) >= 0)
         {
            LOG.error("  " + szStackElement);

            if (i == 0)
            {
               bInVSEClass = true;
            }

            break;
         }
      }

      if (!bInVSEClass)
      {
         LOG.error("  Actually at: " + ste[0]);
      }
   }

   public ResourceBundle
   getBundle()
   {
 		return m_rb;
	}

   public String
   getString( final String szKey )
   {
      return getString(szKey, "");
   }

   /**
    * method to return a String resource given by key.
    * @return String = resource content - note:
    *   if the key is not defined, then the given default is returned.
    */
   public String
   getString( final String szKey , final String szDefault )
   {
      String szStr = szDefault;

      try
      {
         // A missing key or a null m_rb both land in the catch. In either case szDefault is
         // returned, and a debug entry is written only when that default is non-null.
         szStr = m_rb.getString(szKey);
      }
      catch (Exception e)
      {
          if( szDefault != null )
          {
            LOG.debug("VsResourceBean: " + szKey, e);
          }
      }

      return szStr;
   }
   
   public String
   getStringEx( final String szKey )
   {
      String szStr = "";

      try
      {
         // With extension "_short", key "title" is tried as "title_short" first, then as "title",
         // and "" is returned if neither exists.
         szStr = m_rb.getString(szKey+extension);
      }
      catch (Exception e)
      {
        try {
            szStr = m_rb.getString(szKey );
        } catch (Exception e1) {
            szStr ="";
        }
      }

      return szStr;
   }

   public void setStringEx(String extension){
       if( extension==null ){
           this.extension="";
       } else {
           this.extension=extension;
       }
   }

   public String
   get(final String pattern, Object[] obj)
   {
      // A missing key gives an empty pattern, which formats to "". No locale is passed, so
      // MessageFormat uses the default locale.
      String       szFormat = getString(pattern, "");
      MessageFormat myFormat = new MessageFormat(szFormat);

      return myFormat.format(obj);
   }

   public String
   getPlusOne(final String pattern, final String szArg1)
   {
      return get(pattern, new java.lang.Object[] { szArg1 });
   }

   public String
   getPlusTwo(final String pattern,
              final String szArg1,
              final String szArg2)
   {
      return get(pattern, new java.lang.Object[] { szArg1, szArg2 });
   }

   /**
    * to get a string resource.
    * @return String bundle content.
    */
   public String
   get( final String szKey )
   {
      return getString( szKey );
   }

   /**
    * to get a string resource.
    * @return String bundle content, or the given default if not found.
    */
   public String
   get( final String szKey , final String szDefault )
   {
      return getString( szKey, szDefault );
   }

   public static boolean
   areLocalesCompatible(Locale locReq, Locale locObt)
   {
      // Countries are ignored. fr_CA and fr are compatible, fr and de are not, and an empty
      // language on either side matches anything.
      if (locReq.getLanguage().equals("") || locObt.getLanguage().equals(""))
      {
         return true;
      }

      return locReq.getLanguage().equals(locObt.getLanguage());
   }
}
