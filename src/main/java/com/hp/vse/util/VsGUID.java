package com.hp.vse.util;

import java.rmi.dgc.VMID;

/**
 * Class for generating a unique ID
 */
public class VsGUID 
{
	/**
	 * method for getting a GUID
	 * @return a GUID as a String.
	 */
	public static String getGUID()
	{
		VsGUID ident = null;
	    // The result is a VMID string; the local variable above is never used.
	    return new VMID().toString();
	}
}
