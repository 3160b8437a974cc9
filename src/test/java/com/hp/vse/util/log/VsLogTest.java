/*
 * Checks that a logger from getInstance writes info lines to the file named by the
 * APPLICATION_LOG_FILE system property, and that its debug lines do not reach that file.
 */
package com.hp.vse.util.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.vse.util.VsGUID;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The application log: the rolling file named by APPLICATION_LOG_FILE.
 */
public class VsLogTest {

    @Test
    public void infoReachesTheApplicationLogAndDebugDoesNot() throws Exception {
        // Fresh GUIDs make both lines unique, so text left in the log by earlier runs cannot
        // satisfy either check.
        String info = "info " + VsGUID.getGUID();
        String debug = "debug " + VsGUID.getGUID();
        VsLog log = VsLog.getInstance("VsLogTest");
        log.info(info);
        log.debug(debug);

        File appLog = new File(System.getProperty("APPLICATION_LOG_FILE"));
        String text = new String(Files.readAllBytes(appLog.toPath()), "UTF-8");
        // The expected line is the level, two spaces, the logger name app, two spaces, a dash and
        // the message.
        assertTrue(text.contains("INFO  app  - " + info));
        assertFalse(text.contains(debug));
    }
}
