/*
 * Checks the enumeration base classes, using two ordered enumerations declared here and
 * VsHyperThread_t. It covers lookup by value and label with an ERROR fallback, identity kept
 * through Java serialization, ordering by ordinal up to the extreme int values, refusal to compare
 * across classes, equality by class and ordinal, and the little-endian byte form of an ordinal.
 */
package com.hp.vse.util.vsenum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.vse.util.VsHyperThread_t;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * Enumeration classes: VsEnum, VsBasicEnum through VsHyperThread_t, and VsOrderedEnum.
 */
public class VsEnumTest {

    /** An ordered enumeration with ordinals in order of construction. */
    static class Size extends VsOrderedEnum {
        /**
         * Label-only constructors take ordinals in construction order from one counter shared by
         * all such enumerators. SMALL therefore gets the lower ordinal and sorts first, but the
         * actual numbers depend on how many were made earlier in the JVM.
         */
        static final Size SMALL = new Size("SMALL");
        static final Size LARGE = new Size("LARGE");

        Size(String aLabel) {
            super(aLabel);
        }
    }

    /** An ordered enumeration with given ordinals. */
    static class Bound extends VsOrderedEnum {
        /**
         * The extreme ordinals check that compareTo keeps the right sign. A plain subtraction,
         * MAX_VALUE minus MIN_VALUE, would wrap to -1.
         */
        static final Bound LOW = new Bound("LOW", Integer.MIN_VALUE);
        static final Bound ONE = new Bound("ONE", 1);
        static final Bound HIGH = new Bound("HIGH", Integer.MAX_VALUE);

        Bound(String aLabel, int anOrdinal) {
            super(aLabel, anOrdinal);
        }
    }

    @Test
    public void hyperThreadByValueAndLabel() {
        // Known values and labels give their constants. The unknown value 7 and the unknown label
        // HALF give ERROR instead of throwing.
        assertSame(VsHyperThread_t.FULL, VsHyperThread_t.getByValue(2));
        assertSame(VsHyperThread_t.NONE, VsHyperThread_t.getByLabel("NONE"));
        // Value 1 is PARTIAL, whose message key is HYPERTHREAD_PARTIAL.
        assertEquals("HYPERTHREAD_PARTIAL", VsHyperThread_t.getByValue(1).getMessageLabel());
        assertSame(VsHyperThread_t.ERROR, VsHyperThread_t.getByValue(7));
        assertSame(VsHyperThread_t.ERROR, VsHyperThread_t.getByLabel("HALF"));
    }

    @Test
    public void hyperThreadKeepsIdentityThroughSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // The object read back must be the same constant, not merely an equal one, so identity
        // comparisons on the constants still hold.
        out.writeObject(VsHyperThread_t.PARTIAL);
        out.close();
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertSame(VsHyperThread_t.PARTIAL, copy);
    }

    @Test
    public void orderedEnumsFollowTheirOrdinals() {
        assertTrue(Size.SMALL.compareTo(Size.LARGE) < 0);
        // The cast selects the Object overload, which must agree with the typed one.
        assertTrue(Size.LARGE.compareTo((Object) Size.SMALL) > 0);
        assertEquals(0, Size.SMALL.compareTo(Size.SMALL));
        // Ordered values are registered under their own class, so lookup by class and ordinal
        // returns the constant itself.
        assertSame(Size.LARGE, VsBasicEnum.getByClassAndOrdinal(Size.class, Size.LARGE.getOrdinal()));

        assertTrue(Bound.LOW.compareTo(Bound.ONE) < 0);
        assertTrue(Bound.ONE.compareTo(Bound.LOW) > 0);
        assertTrue(Bound.HIGH.compareTo(Bound.LOW) > 0);
        assertTrue(Bound.LOW.compareTo(Bound.HIGH) < 0);
    }

    @Test
    public void orderedEnumsOfOtherClassesDoNotCompare() {
        try {
            // A value of another enumeration class, or an unrelated type through the Object
            // overload, must raise ClassCastException.
            Size.SMALL.compareTo(Bound.ONE);
            fail("compared across classes");
        } catch (ClassCastException expected) {
            // expected
        }
        try {
            Size.SMALL.compareTo((Object) "SMALL");
            fail("compared with a string");
        } catch (ClassCastException expected) {
            // expected
        }
    }

    @Test
    public void equalsNeedsTheSameClassAndOrdinal() {
        Bound one = Bound.ONE;
        // The label plays no part in equality. Building this Bound also registers it under ordinal
        // 1, so it replaces ONE in Bound's registry for the rest of the JVM.
        assertTrue(one.equals(new Bound("UNO", 1)));
        // PARTIAL also has ordinal 1, but it belongs to another class, so the two are not equal.
        assertFalse(one.equals(VsHyperThread_t.PARTIAL));
        assertFalse(one.equals(Bound.HIGH));
    }

    @Test
    public void bytesAreLittleEndian() {
        // 258 is 0x0102, so the low byte 2 comes first, then 1, then two zero bytes.
        assertArrayEquals(new byte[] {2, 1, 0, 0}, new Bound("B", 258).getBytes());
    }
}
