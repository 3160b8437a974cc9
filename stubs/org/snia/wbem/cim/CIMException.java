/*
 * Stand-in for the CIMException of an outside WBEM client, which no
 * registry here serves. It holds only what this library calls: the CIM
 * error ID and a message.
 */
package org.snia.wbem.cim;

/**
 * Exception reported by a WBEM client, carrying a CIM error ID such as
 * "CIM_ERR_ACCESS_DENIED".
 */
public class CIMException extends Exception {

    /**
     * CIM error ID.
     */
    private final String myID;

    /**
     * Constructor.
     * @param anID CIM error ID
     * @param aMessage message describing the error
     */
    public CIMException(String anID, String aMessage) {
        super(aMessage);
        myID = anID;
    }

    /**
     * Return the CIM error ID.
     * @return CIM error ID
     */
    public String getID() {
        return myID;
    }
}
