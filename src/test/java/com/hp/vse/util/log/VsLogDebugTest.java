/*
 * Exercises the debug logger with the real configuration copied to /etc/opt/vse, then reads back
 * the debug log file it writes. Setup creates the shared logger only after the configuration is in
 * place and any old log is gone. Teardown deletes only the configuration, so the log file is left
 * behind. All tests share one logger and read the whole file, so each one looks for its own lines
 * with contains rather than comparing exact content.
 */
package com.hp.vse.util.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The debug log as conf/vsedebug.xml sets it up. The configuration is put in place before any
 * VsLog exists in this JVM, and taken away afterwards.
 */
public class VsLogDebugTest {

    private static final File CONFIG = new File("/etc/opt/vse/vsedebug.xml");
    private static final File DEBUG_LOG = new File("/var/opt/vse/logs/vsedebug.log");

    private static VsLog ourLog;

    @BeforeClass
    public static void installTheConfiguration() throws Exception {
        // Creates the configuration directory if needed. The source file is found through the
        // basedir system property, which must be set when the tests run.
        CONFIG.getParentFile().mkdirs();
        Files.copy(new File(System.getProperty("basedir"), "conf/vsedebug.xml").toPath(),
            CONFIG.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Deleting the old log keeps lines from earlier runs out of the file the tests read.
        DEBUG_LOG.delete();
        ourLog = VsLog.getDebugInstance(VsLogDebugTest.class);
    }

    @AfterClass
    public static void removeTheConfiguration() {
        CONFIG.delete();
    }

    private static String debugLog() throws Exception {
        return new String(Files.readAllBytes(DEBUG_LOG.toPath()), "UTF-8");
    }

    @Test
    public void debugAndTraceLinesReachTheDebugLog() throws Exception {
        // enter must write a TRACE line naming the calling test method by its full class and
        // method name. log must write a DEBUG line. Both lines carry the logger name prefixed with
        // "debug.".
        ourLog.enter();
        ourLog.log("a debug line");
        String text = debugLog();
        assertTrue(text.contains(
            "TRACE debug.com.hp.vse.util.log.VsLogDebugTest  - Entering: "
            + "com.hp.vse.util.log.VsLogDebugTest.debugAndTraceLinesReachTheDebugLog"));
        assertTrue(text.contains("DEBUG debug.com.hp.vse.util.log.VsLogDebugTest  - a debug line"));
    }

    @Test
    public void exitThroughItsWrappersNamesTheCaller() throws Exception {
        // Both exit overloads must name this test method as the one being left, so the text
        // appears at two different positions. Neither line may name VsLog's own exit method as the
        // caller.
        ourLog.exit("leaving");
        ourLog.exit(new IllegalStateException("left"));
        String text = debugLog();
        String exiting = "Exiting: "
            + "com.hp.vse.util.log.VsLogDebugTest.exitThroughItsWrappersNamesTheCaller";
        assertTrue(text.indexOf(exiting) != text.lastIndexOf(exiting));
        assertFalse(text.contains("Exiting: com.hp.vse.util.log.VsLog.exit"));
    }

    @Test
    public void exceptionWithStackTraceLogsTheFrames() throws Exception {
        Throwable thrown = new IllegalStateException("thrown here");
        // With the trace flag set, the log must show the exception's toString, then the trace's
        // size and first frame. It must never show the default toString of the frame array.
        ourLog.exception(thrown, true);
        String text = debugLog();
        assertTrue(text.contains("java.lang.IllegalStateException: thrown here"));
        assertTrue(text.contains("(size=" + thrown.getStackTrace().length + "), "
            + thrown.getStackTrace()[0]));
        assertFalse(text.contains("[Ljava.lang.StackTraceElement;"));
    }
}
