/*
 * Checks message lookup through VsMessages by bundle name and key, with arguments filled in. Also
 * checks VsResourceBean, which reads a bundle either by class-path name or by a file path,
 * including its fallbacks for missing keys and its optional key suffix.
 */
package com.hp.vse.util.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.vse.util.VsHyperThread_t;

import java.io.File;
import java.io.FileWriter;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Resource bundles and messages: VsMessages and VsResourceBean.
 */
public class VsMessagesTest {

    @Rule
    public TemporaryFolder myFolder = new TemporaryFolder();

    @Test
    public void messagesWithAndWithoutArguments() {
        VsMessages labels = new VsMessages(VsHyperThread_t.OUR_RESOURCE_BUNDLE_NAME, Locale.ENGLISH);
        // The key comes from the enumerator's getMessageLabel, which ties FULL to the text "On". A
        // missing key gives text containing the key instead of an exception.
        assertEquals("On", labels.getMessage(VsHyperThread_t.FULL.getMessageLabel()));
        assertTrue(labels.getMessage("NO_SUCH_KEY").contains("NO_SUCH_KEY"));

        VsMessages errors = new VsMessages("com.hp.vse.exception.messages", Locale.ENGLISH);
        // Both a string and a long fill parameter {0}; 42L must print as "42".
        assertEquals("Invalid data: x=1", errors.getMessage("INVALID_DATA_MESSAGE", "x=1"));
        assertEquals("Invalid data: 42", errors.getMessage("INVALID_DATA_MESSAGE", 42L));
    }

    @Test
    public void resourceBeanByBundleName() {
        // getString and get both return the bundle text. A missing key gives the supplied default,
        // or an empty string when no default is given.
        VsResourceBean bean = new VsResourceBean(Locale.ENGLISH, VsHyperThread_t.OUR_RESOURCE_BUNDLE_NAME);
        assertEquals("Unknown", bean.getString("HYPERTHREAD_UNKNOWN"));
        assertEquals("Off", bean.get("HYPERTHREAD_OFF"));
        assertEquals("none", bean.getString("NO_SUCH_KEY", "none"));
        assertEquals("", bean.getString("NO_SUCH_KEY"));
    }

    @Test
    public void resourceBeanByPathToABundleFile() throws Exception {
        File bundle = myFolder.newFile("greetings.properties");
        FileWriter out = new FileWriter(bundle);
        // A small bundle with a one-parameter message, a two-parameter message and a key that has
        // a ".short" variant.
        out.write("HELLO=Hello {0}\nPAIR={0} and {1}\nTITLE=Title\nTITLE.short=T\n");
        out.close();

        // The bundle is named by its path without the .properties extension.
        VsResourceBean bean = new VsResourceBean(Locale.ENGLISH,
            new File(myFolder.getRoot(), "greetings").getPath());
        assertEquals("Hello Ann", bean.getPlusOne("HELLO", "Ann"));
        assertEquals("Ann and Bob", bean.getPlusTwo("PAIR", "Ann", "Bob"));

        assertEquals("Title", bean.getStringEx("TITLE"));
        // Once the suffix is set, getStringEx tries the key plus suffix first, so TITLE becomes T.
        // HELLO has no suffixed key and falls back to its plain text. A key missing in both forms
        // gives "".
        bean.setStringEx(".short");
        assertEquals("T", bean.getStringEx("TITLE"));
        assertEquals("Hello {0}", bean.getStringEx("HELLO"));
        assertEquals("", bean.getStringEx("NO_SUCH_KEY"));

        // A second bundle with the same base name in another folder must be read on its own, not
        // served from the first file's contents.
        File other = new File(myFolder.newFolder("other"), "greetings.properties");
        out = new FileWriter(other);
        out.write("HELLO=Hi {0}\n");
        out.close();
        VsResourceBean otherBean = new VsResourceBean(Locale.ENGLISH,
            new File(other.getParentFile(), "greetings").getPath());
        assertEquals("Hi Ann", otherBean.getPlusOne("HELLO", "Ann"));
    }
}
