/*
 * Checks the single shared VsServerProperty instance and the VsServerProperty_t constants against
 * the file vse.props. It covers defaults, write-through of values, the rules and exceptions of
 * add, modify and remove, int and boolean parsing with fallbacks, system properties taking
 * precedence, and refusing to store over a file changed from outside. Because the instance is
 * shared by the whole JVM, each test starts by deleting the file and clearing memory. readFile
 * loads the file straight from disk, so its checks prove what was written rather than what is held
 * in memory.
 */
package com.hp.vse.util.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.vse.exception.VsDefinedPropertyException;
import com.hp.vse.exception.VsSynchronizationException;
import com.hp.vse.exception.VsUndefinedPropertyException;
import com.hp.vse.exception.VsValueMismatchException;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;

/**
 * The property file vse.props through VsServerProperty and VsServerProperty_t.
 */
public class VsServerPropertyTest {

    private VsServerProperty myProps;

    @Before
    public void startWithNoFile() {
        myProps = VsServerProperty.getInstance();
        myProps.deleteFile();
        myProps.clear();
    }

    private Properties readFile() throws Exception {
        Properties onDisk = new Properties();
        // Closed in finally so the file is not left open if loading fails.
        FileInputStream in = new FileInputStream(myProps.getFile());
        try {
            onDisk.load(in);
        } finally {
            in.close();
        }
        return onDisk;
    }

    @Test
    public void definedPropertiesHaveDefaults() {
        // Defaults are returned with no file present. LOG_MAX_BACKUP_INDEX is stored under the key
        // LOG_MAX_NUM_FILES, and its default parses to 2. An unknown name gives null.
        assertEquals("1MB", VsServerProperty_t.LOG_MAX_FILE_SIZE.getValue());
        assertEquals("LOG_MAX_NUM_FILES", VsServerProperty_t.LOG_MAX_BACKUP_INDEX.getKey());
        assertEquals(2, VsServerProperty_t.LOG_MAX_BACKUP_INDEX.getIntValue());
        assertNull(myProps.getProperty("NO_SUCH_PROPERTY"));
    }

    @Test
    public void setValueIsStoredAndRestoreDefaultWritesTheDefault() throws Exception {
        // setValue writes to disk at once, as the direct file read shows. restoreDefault writes
        // the default value into the file rather than removing the key.
        VsServerProperty_t.CHANGE_TOOL_NAME.setValue("Changer");
        assertEquals("vse.props", myProps.getFile().getName());
        assertEquals("Changer", readFile().getProperty("CHANGE_TOOL_NAME"));
        assertEquals("Changer", VsServerProperty_t.CHANGE_TOOL_NAME.getValue());

        VsServerProperty_t.CHANGE_TOOL_NAME.restoreDefault();
        assertEquals("VSE Management Suite", readFile().getProperty("CHANGE_TOOL_NAME"));
    }

    @Test
    public void addModifyAndRemoveProperties() throws Exception {
        // addProperty also takes an int and stores its text, so COUNT comes back later as "3".
        // Adding a key that already exists throws, with the key named in the message.
        myProps.addProperty("COLOR", "red");
        myProps.addProperty("COUNT", 3);
        assertEquals("red", readFile().getProperty("COLOR"));
        try {
            myProps.addProperty("COLOR", "blue");
            fail("added twice");
        } catch (VsDefinedPropertyException expected) {
            assertEquals("Property COLOR is already defined.", expected.getLocalizedMessage());
        }

        // modifyProperty returns the previous value and throws for an undefined key.
        assertEquals("red", myProps.modifyProperty("COLOR", "green"));
        assertEquals("green", readFile().getProperty("COLOR"));
        try {
            myProps.modifyProperty("SHAPE", "round");
            fail("modified an undefined property");
        } catch (VsUndefinedPropertyException expected) {
            // expected
        }

        try {
            // The two-argument remove succeeds only when the given value matches the current one,
            // here green. The one-argument form returns the removed text, then null once the key
            // is gone.
            myProps.removeProperty("COLOR", "red");
            fail("removed with the wrong value");
        } catch (VsValueMismatchException expected) {
            // expected
        }
        assertEquals("green", myProps.removeProperty("COLOR", "green"));
        assertEquals("3", myProps.removeProperty("COUNT"));
        assertNull(myProps.removeProperty("COUNT"));
        assertFalse(readFile().containsKey("COLOR"));
    }

    @Test
    public void intAndBoolValuesFallBack() {
        // A value that does not parse as a number makes getIntValue fall back to the default 2; a
        // numeric value is used as is.
        myProps.setProperty("LOG_MAX_NUM_FILES", "many");
        assertEquals(2, VsServerProperty_t.LOG_MAX_BACKUP_INDEX.getIntValue());
        myProps.setProperty("LOG_MAX_NUM_FILES", "5");
        assertEquals(5, VsServerProperty_t.LOG_MAX_BACKUP_INDEX.getIntValue());

        // An absent boolean reads as false. The capitalised "Yes" reads as true and "no" as false.
        assertFalse(myProps.getBoolProperty("ENABLED"));
        myProps.setProperty("ENABLED", "Yes");
        assertTrue(myProps.getBoolProperty("ENABLED"));
        myProps.setProperty("ENABLED", "no");
        assertFalse(myProps.getBoolProperty("ENABLED"));
    }

    @Test
    public void systemPropertyOverridesTheFile() {
        VsServerProperty_t.VIEW_TOOL_NAME.setValue("From file");
        // An empty system property does not override the file, but a non-empty one does. It is
        // cleared in finally so it cannot leak into later tests in the same JVM.
        System.setProperty("VIEW_TOOL_NAME", "");
        assertEquals("From file", VsServerProperty_t.VIEW_TOOL_NAME.getValue());
        System.setProperty("VIEW_TOOL_NAME", "From system");
        try {
            assertEquals("From system", VsServerProperty_t.VIEW_TOOL_NAME.getValue());
        } finally {
            System.clearProperty("VIEW_TOOL_NAME");
        }
    }

    @Test
    public void storeRefusesAFileChangedUnderIt() throws Exception {
        // setProperty writes the file, then a second writer appends a line. The file on disk now
        // differs from what the instance last wrote.
        myProps.setProperty("COLOR", "red");
        FileWriter other = new FileWriter(myProps.getFile(), true);
        other.write("SHAPE=round\n");
        other.close();
        try {
            // store must refuse with exit code 2 and a message giving the file's absolute path,
            // leaving the appended SHAPE line on disk.
            myProps.store();
            fail("stored over a changed file");
        } catch (VsSynchronizationException expected) {
            assertEquals(2, expected.getExitCode());
            assertTrue(expected.getLocalizedMessage().contains(myProps.getFile().getAbsolutePath()));
        }
        assertEquals("round", readFile().getProperty("SHAPE"));

        // After the file is rewritten from outside, the next setProperty works from the file's
        // content. COLOR, which was held only in memory, disappears from both memory and disk.
        FileWriter rewrite = new FileWriter(myProps.getFile());
        rewrite.write("SHAPE=round\n");
        rewrite.close();
        myProps.setProperty("SIZE", "3");
        assertFalse(myProps.hasProperty("COLOR"));
        assertFalse(readFile().containsKey("COLOR"));
    }
}
