package com.hp.vse.util.prop;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This is a general class to provide generic
 * VS messages from the program resources.
 */

 
public class VsMessages
{
   /**
    * Platform line separator, so text built with it matches the host's line endings.
    */
   public static final String NEWLINE = System.getProperty("line.separator");
   public static final String INDENT  = "  ";
   public static final String SPACE   = " ";

   private ResourceBundle   myResourceBundle;
   private Locale           myLocale;

	/**
	 * Constructor
	 * @param szResource the name of the resource bundle
	 * @param locale the locale used to load the bundle and format messages
	 */
	public
   VsMessages(final String szResource, Locale locale)
	{
      myResourceBundle = ResourceBundle.getBundle(szResource, locale);
      myLocale  = locale;
	}

   /**
    * Looks up a raw message. A missing key does not throw; the exception's message text is
    * returned in place of the message.
    */
   public String 
   getMessage(String key)
   {
		String szMessage = null;

		try 
      {
		    szMessage = myResourceBundle.getString(key); 
		} 
      catch ( MissingResourceException excp)
      {
			szMessage = excp.getLocalizedMessage();
		}

		return szMessage;
   }

   public String
   getMessage(String key, Object[] objs)
   {
		String szMessage;
      String pattern;

      pattern = getMessage(key);

      // With no arguments the pattern is returned unformatted, so quotes and braces in it stay
      // exactly as written.
      if (objs != null && objs.length > 0)
      {
   		// Formats with the bundle's locale, so numbers and dates follow that locale rather than
   		// the JVM default.
   		MessageFormat messageFormat = new MessageFormat(pattern, myLocale);
         szMessage = messageFormat.format(objs);
      }
      else
      {
         szMessage = pattern;
      }

		return szMessage;
   }

   public String 
   getMessage(String key, long value)
   {
      Object[] args = new Object[1];
      args[0]   = new Long(value);

		return getMessage(key, args);
   }

   public String 
   getMessage(String key, String value)
   {
      Object[] args = new Object[1];
      args[0]   = value;

		return getMessage(key, args);
   }

}
