package com.hp.vse.util;

import com.hp.vse.util.vsenum.VsBasicEnum;

import java.io.InvalidObjectException;

/*
 * This class represents Vse's enumination of
 * Hp ux's hyperthreading status strings.
 */
public class VsHyperThread_t extends VsBasicEnum
{
    /**
     * fully qualified class name for our resource bundle (for localization purposes.)
     */
    public static final String OUR_RESOURCE_BUNDLE_NAME = "com.hp.vse.util.message";
    static final long serialVersionUID = 8127073973331323871L;
   
    /**
     * The class under which the values are registered.
     */
    private static Class ourClass = VsHyperThread_t.class;

    /*
     * static constructor
     */
    static { 
        // Runs before the constants below are created, because static initializers run in source
        // order; createOrdinalMap must be ready for them to be registered.
        VsBasicEnum.createOrdinalMap(ourClass);
    }

    /**
     * Holds a key into the resource bundle, not display text; each key needs an entry in that
     * bundle.
     */
    private String myMessageLabel;
    
    
    /**
     * Off - hyperthreading is off and is available 
     */
    public static final VsHyperThread_t NONE = new VsHyperThread_t("NONE", "HYPERTHREAD_OFF", 0);
    
    /**
     * On partial - Some processors have hyperthreading turned off 
     */
    public static final VsHyperThread_t PARTIAL = new VsHyperThread_t("PARTIAL", "HYPERTHREAD_PARTIAL", 1);
    
    /**
     * Fully on - Hyperthreading  is on for all processors.
     */
    public static final VsHyperThread_t FULL = new VsHyperThread_t("FULL", "HYPERTHREAD_ON", 2);
    
    /**
     * ERROR - unkown data.
     */
    public static final VsHyperThread_t ERROR = new VsHyperThread_t("ERROR", "HYPERTHREAD_UNKNOWN", 3);
    
    /**
     * Return a label from a properties file to be used for display.
     * 
     * You must create an entry in the properties file for each enum you create.
     * @return the message label that should be used for display of this enum.
     */
    public String getMessageLabel() {
    	
    	return this.myMessageLabel;
    }
    
	/**
	 * Return an <code>VsHyperThread_t</code> based on the integer value of the enum.
	 * @param aValue the integer value of the hyperthreading enum. 0-3
	 * @return the hyperthreading enum if it exists, <code>ERROR</code> if it doesn not exist.
	 */
	public static VsHyperThread_t getByValue(int aValue)
	{
	    VsHyperThread_t retval = VsHyperThread_t.ERROR;
	    
	    try
	    {
	        // An ordinal outside 0 to 3, or any RuntimeException from the lookup, gives ERROR; for
	        // example getByValue(7) returns ERROR.
	        retval = (VsHyperThread_t) VsBasicEnum.getByClassAndOrdinal(ourClass, aValue);
	    }
    	catch(RuntimeException re){
    		retval = VsHyperThread_t.ERROR;
    	}
	    
	    
	    return retval;
	}
	
    /**
     * 
     * @return an instance of this class for the deserialized object.
     * @throws InvalidObjectException
     */
    protected Object readResolve() throws InvalidObjectException
    {
        // Maps a deserialized copy back to the shared constant of the same ordinal, so identity
        // comparisons such as == FULL keep working.
        return getByValue(getOrdinal());
    }

    /**
     * Return a hyperthreading enum based on the label for that enum.
     * @param aLabel the label string of the hyperthreading enum.
     * @return the <code>VsHyperThread_t</code> enum if it exists, <code>ERROR</code> if it does not.
     */
    public static VsHyperThread_t getByLabel(String aLabel)
    {
        VsHyperThread_t retval = null;
        
        try {
        // Any RuntimeException from the label lookup, for example on an unknown label, yields
        // ERROR.
        retval = (VsHyperThread_t) VsBasicEnum.getByClassAndLabel(ourClass, aLabel);
        }
	    catch(RuntimeException re){
    		retval = VsHyperThread_t.ERROR;
    	}
    	
        return retval;
    }

    /**
     * Constructor for internal use only.
     * @param aName the logical name of this hyperthreading enum.
     * @param messageLabel the messageg label for this hyperthreading enum.
     * @param anOrdinal the ordinal of this hyperthreading enum.
     */
    private VsHyperThread_t(String aName, String messageLabel, int anOrdinal)
    {
        super(aName, anOrdinal);
        this.myMessageLabel = messageLabel;
    }

}
