/*
 * Checks platform detection against the running JVM's os.name, the mapping of OS names and keys to
 * platform IDs, file lookup through the class path, and that successive GUIDs differ.
 */
package com.hp.vse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * Platform detection, file location and unique ids.
 */
public class VsUtilTest {

    @Test
    public void detectsThePlatformFromOsName() {
        // The expected platform comes from the same os.name lookup, so the test passes on any OS.
        // On an OS that maps to DEFAULT, all three is-checks must be false.
        VsPlatformId_t expected = VsPlatformId_t.getInstance(System.getProperty("os.name"));
        assertEquals(expected.getKey(), VsPlatformConfig.getPlatformID());
        assertTrue(VsPlatformConfig.isPlatform(expected));
        assertEquals(expected == VsPlatformId_t.LINUX, VsPlatformConfig.isLinux());
        assertEquals(expected == VsPlatformId_t.WINDOWS, VsPlatformConfig.isWindows());
        assertEquals(expected == VsPlatformId_t.HPUX, VsPlatformConfig.isHPUX());
    }

    @Test
    public void platformIdFromKeysAndOsNames() {
        // Lookup trims blanks and accepts both short keys such as WinNT and full names such as
        // "Windows XP" or "HP-UX B.11". Unknown names and null fall back to DEFAULT.
        assertSame(VsPlatformId_t.WINDOWS, VsPlatformId_t.getInstance(" WinNT "));
        assertSame(VsPlatformId_t.WINDOWS, VsPlatformId_t.getInstance("Windows XP"));
        assertSame(VsPlatformId_t.HPUX, VsPlatformId_t.getInstance("HP-UX B.11"));
        assertSame(VsPlatformId_t.LINUX, VsPlatformId_t.getInstance("Linux"));
        assertSame(VsPlatformId_t.DEFAULT, VsPlatformId_t.getInstance("SunOS"));
        assertSame(VsPlatformId_t.DEFAULT, VsPlatformId_t.getInstance(null));
    }

    @Test
    public void locatesFilesOnTheClassPath() {
        // For a resource on the class path, locateExisting and locate return the same file.
        File found = VsFileLocator.locateExisting("com/hp/vse/util/message.properties");
        assertTrue(found.isFile());
        assertEquals(found, VsFileLocator.locate("com/hp/vse/util/message.properties"));

        // For a path that does not exist, locateExisting gives null, while locate still returns
        // the path as a plain relative File.
        assertNull(VsFileLocator.locateExisting("no/such/file.txt"));
        assertEquals(new File("no/such/file.txt"), VsFileLocator.locate("no/such/file.txt"));
    }

    @Test
    public void guidsDiffer() {
        // Two calls in a row must give different, non-empty strings.
        String first = VsGUID.getGUID();
        assertTrue(first.length() > 0);
        assertFalse(first.equals(VsGUID.getGUID()));
    }
}
