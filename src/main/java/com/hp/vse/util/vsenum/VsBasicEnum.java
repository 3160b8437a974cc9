package com.hp.vse.util.vsenum;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Enumeration base class that registers the values of each enumeration
 * class, so that a value can be found by its class and ordinal or label.
 */
public class VsBasicEnum extends VsEnum {

    /**
     * Construct an enumerator and register it under its own class.
     * @param  aLabel  Enumerator label
     * @param  anOrdinal  Enumerator ordinal
     */
    protected VsBasicEnum (String aLabel, int anOrdinal) {
        super (aLabel, anOrdinal);
        // Values are registered under the concrete subclass, so lookups must name that class. An
        // ordinal already in that class's map is replaced by the newer value.
        synchronized (ourOrdinalMaps) {
            createOrdinalMap (getClass ());
            ((Map) ourOrdinalMaps.get (getClass ())).put (new Integer (anOrdinal), this);
        }
    }

    /**
     * Construct an enumerator with an ordinal that no other label-only
     * enumerator holds, handed out in order of construction.
     * @param  aLabel  Enumerator label
     */
    protected VsBasicEnum (String aLabel) {
        // One counter serves every label-only enumerator of every class, so a class's ordinals
        // need not start at 0 or be consecutive. A label-only ordinal can also equal an explicit
        // one in the same class, and then replaces it in the registry.
        this (aLabel, nextOrdinal ());
    }

    /**
     * Ready the registry of the given enumeration class.
     * @param  anEnumClass  Enumeration class
     */
    public static void createOrdinalMap (Class anEnumClass) {
        synchronized (ourOrdinalMaps) {
            if (!ourOrdinalMaps.containsKey (anEnumClass)) {
                ourOrdinalMaps.put (anEnumClass, new HashMap ());
            }
        }
    }

    /**
     * Find the registered value of a class by its ordinal.
     * @param  anEnumClass  Enumeration class
     * @param  anOrdinal  Ordinal of the value
     * @return the registered value
     * @throws IllegalArgumentException if the class has no such value
     */
    public static VsBasicEnum getByClassAndOrdinal (Class anEnumClass, int anOrdinal) {
        // An unknown class and a missing ordinal both leave rc null and end in the same exception,
        // thrown outside the lock.
        VsBasicEnum rc = null;
        synchronized (ourOrdinalMaps) {
            Map values = (Map) ourOrdinalMaps.get (anEnumClass);
            if (values != null) {
                rc = (VsBasicEnum) values.get (new Integer (anOrdinal));
            }
        }
        if (rc == null) {
            throw new IllegalArgumentException (
                "No value of " + anEnumClass + " with ordinal " + anOrdinal + ".");
        }
        return rc;
    }

    /**
     * Find the registered value of a class by its label.
     * @param  anEnumClass  Enumeration class
     * @param  aLabel  Label of the value
     * @return the registered value
     * @throws IllegalArgumentException if the class has no such value
     */
    public static VsBasicEnum getByClassAndLabel (Class anEnumClass, String aLabel) {
        synchronized (ourOrdinalMaps) {
            Map values = (Map) ourOrdinalMaps.get (anEnumClass);
            if (values != null) {
                // Values are matched by their toString() text. HashMap order is unspecified, so if
                // two values share a label either one may be returned.
                Iterator iterator = values.values ().iterator ();
                while (iterator.hasNext ()) {
                    VsBasicEnum value = (VsBasicEnum) iterator.next ();
                    if (value.toString ().equals (aLabel)) {
                        return value;
                    }
                }
            }
        }
        throw new IllegalArgumentException (
            "No value of " + anEnumClass + " with label " + aLabel + ".");
    }

    /**
     * Hand out the next ordinal for a label-only enumerator.
     * @return  int A unique ordinal
     */
    private static synchronized int nextOrdinal () {
        // Synchronized on the class, so concurrent constructions never get the same ordinal; after
        // Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE.
        return ourNextOrdinal++;
    }

    /**
     * Registered values: each enumeration class to a Map of Integer ordinals
     * to values.
     */
    private static final Map ourOrdinalMaps = new HashMap ();

    /**
     * Next ordinal for a label-only enumerator.
     */
    private static int ourNextOrdinal = 0;

} // Class VsBasicEnum
