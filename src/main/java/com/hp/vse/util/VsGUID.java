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
	    return new VMID().toString();
	}
}
