package com.hp.vse.util.vsenum;

/**
 * Class extending base enumerator functionality to facilitate convenient
 * support of ordering.
 */
public abstract class VsOrderedEnum extends VsBasicEnum implements Comparable {

    /**
     * Construct ordered enumerator.
     * @param   label   Value label, suitable for human consumption
     * @param   ordinal Value ordinal number.
     */
    protected VsOrderedEnum (String label, int ordinal) {
        super (label, ordinal);
    }

    /**
     * Construct ordered enumerator.
     * @param   label   Value label, suitable for human consumption
     */
    protected VsOrderedEnum (String label) {
        super (label);
    }

    /**
     * Interface-compliant version of comparison method
     * @param   x   Object to compare with
     * @return  int Comparison result.
     */
    public int compareTo (Object x) {
        // A non-VsOrderedEnum argument throws ClassCastException here; null throws
        // NullPointerException in the typed version.
        return this.compareTo ((VsOrderedEnum) x);
    }

    /**
     * Strongly-typed version of comparison method
     * @param   x   Ordered Enumeration of this class to compare with.
     * @return  int Comparison result.
     */
    public int compareTo (VsOrderedEnum x) {
        int rc;
        // Only the exact same class can be ordered; sibling enum types throw instead of comparing
        // ordinals.
        if (x.getClass() == this.getClass()) {
            rc = Integer.compare (this.getOrdinal (), x.getOrdinal ());
        } else {
            throw new ClassCastException (
                "Attempted to compare an object of class " + x.getClass () +
                " to this object of class " + this.getClass () + "."
            );
        }
        return rc;
    }
    
} // Class VsOrderedEnum
