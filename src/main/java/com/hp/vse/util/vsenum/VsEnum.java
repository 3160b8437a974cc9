package com.hp.vse.util.vsenum;

import java.io.Serializable;

/**
 * Base class that allows to create enumeration classes
 * implemented as classes that inherit from this.
 * <p>Each enumerated object carries a human readable label and an ordinal
 * number. Two enumerated objects are equal when they are of the same class
 * and have the same ordinal.
 * <p>When specializing this class, subclasses provide protected
 * constructor(s) accepting following parameters:<ul>
 * 	<li>String : human readable label of the enumerated object
 * 	<li>int : enumerated object ordinal (subclasses are permitted to omit
 *                the latter parameter, but then it is up to the subclass
 *                constructor to ensure that a unique number is assigned)
 * </ul>
 */
public class VsEnum implements Serializable {

    /**
     *  Construct enumerator with given label and ordinal number
     *  @param  aLabel  Enumerator label
     *  @param  anOrdinal  Enumerator ordinal
     */
    protected VsEnum (String aLabel, int anOrdinal) {
        myLabel = aLabel;
        myOrdinal = anOrdinal;
    }

    /**
     * Compare enumerated values. Only enumerated values of the same type
     * are considered equal, as well as the enumerated values with
     * different type but returning same ordinal numbers cannot be equal.
     * @param   x   Object to compare with
     * @return  boolean     Comparison result.
     */
    public final boolean equals (Object x) {
        // Identity is checked first; other objects match only with the exact same runtime class,
        // so a subclass value never equals its parent even with the same ordinal.
        boolean rc = x == this;
        if (!rc && (x != null) && (x.getClass() == this.getClass())) {
            rc = ((VsEnum) x).myOrdinal == this.myOrdinal;
        }
        return rc;
    }
    
    /**
     * Getting hashcode for enumerated value, which is simply the 
     * ordinal number.
     * @return  int Hashcode of this enumerator
     */
    public final int hashCode()
    {
        // Consistent with equals, since equal values share an ordinal; values of different classes
        // with one ordinal share a hash but stay unequal.
        return myOrdinal;
    }

    /**
     * Get label of a enumerated object
     * @return the label
     */
    public String toString () {
        return myLabel;
    }

    /**
     * VsEnum stores myOrdinal value as an int, thus to serialize it as 
     * bytes we need an array of four bytes. The array is returned little-
     * endian.
     * @return Array of bytes defining this enumerator
     */
    public final byte[] getBytes() {
        byte[] value = new byte[4];
        int valueInt = myOrdinal;
        
        for (int i = 0; i < value.length; i++) {
            // A negative ordinal gives negative remainders, so its bytes differ from two's
            // complement; the arithmetic shift keeps the sign. For 258 the result is {2, 1, 0, 0}.
            value[i] = (byte) (valueInt % 256);
            valueInt >>= 8;
        }
        
        return value;
    }
    
    /**
     * Get ordinal number of a enumerated object
     * @return  int Ordinal number for enumerated value
     */
    public final int getOrdinal () {
        return myOrdinal; 
    }

    /**
     * Label to designate the enumerated value, suitable for human consumption
     */
    private final String myLabel;

    /**
     * Ordinal of the enumerated object
     */
    private final int myOrdinal;
}
