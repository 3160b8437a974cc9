/*
 * Checks the exception classes through what callers see: localized messages built from bundle keys
 * and constructor arguments, exit codes, how a cause's text is appended after a line separator,
 * and how a locale set on an outer exception reaches its cause. It also checks how CIM error IDs
 * become WBEM codes, and how WBEM codes or raw numbers become collection codes. Each test builds
 * its exceptions directly and compares whole strings, so the expected English texts must change
 * whenever the bundle texts do.
 */
package com.hp.vse.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Locale;

import org.junit.Test;
import org.snia.wbem.cim.CIMException;

/**
 * Localized, parameterised messages and exit codes of the exceptions.
 */
public class VsExceptionTest {

    /**
     * Taken from VsException rather than written out, so the expected strings use the same
     * separator that the exceptions themselves put between their own text and their cause's text.
     */
    private static final String LS = VsException.LINE_SEPARATOR;

    @Test
    public void localizedMessagesFillInTheirParameters() {
        // The one constructor argument fills the user parameter of the authorization message.
        VsException unauthorized = new VsAuthorizationCheckException("bob");
        assertEquals("The user bob is not authorized to change this system.",
            unauthorized.getLocalizedMessage());
        // An authorization failure reports the general error code, while the value mismatch below,
        // a runtime exception, reports the internal error code.
        assertEquals(VsExitCodes.EXIT_CODE_GENERAL_ERROR, unauthorized.getExitCode());

        VsRuntimeException mismatch = new VsValueMismatchException("A=1");
        assertEquals("The property value A=1 does not match the value in the property file.",
            mismatch.getLocalizedMessage());
        assertEquals(VsExitCodes.EXIT_CODE_INTERNAL_ERROR, mismatch.getExitCode());
    }

    @Test
    public void missingKeyFallsBackToThePlainMessageAndItsCauseOnce() {
        // The test expects the plain message, then LS, then the cause's message, exactly once.
        // getMessage must return the same string as getLocalizedMessage.
        VsCommandException failed = new VsCommandException("boom", new IllegalStateException("inner"));
        assertEquals("boom" + LS + "inner", failed.getLocalizedMessage());
        assertEquals("boom" + LS + "inner", failed.getMessage());
        assertEquals(VsExitCodes.EXIT_CODE_GENERAL_ERROR, failed.getExitCode());
        // The one-argument constructor gives the same general exit code as the constructor that
        // takes a cause.
        assertEquals(VsExitCodes.EXIT_CODE_GENERAL_ERROR, new VsCommandException("boom").getExitCode());

        // A cause without a message adds nothing, not even the separator.
        assertEquals("boom", new VsCommandException("boom", new IllegalStateException()).getLocalizedMessage());

        IllegalStateException inner = new IllegalStateException("inner");
        // The empty anonymous subclass only lets the test build one; the check is that the cause
        // passed in comes back as the very same object.
        VsRuntimeException runtime = new VsRuntimeException("outer", VsMsgBundleKeys.DEFAULT_MESSAGE_KEY, inner) { };
        assertSame(inner, runtime.getCause());
    }

    @Test
    public void localeIsHandedToTheCause() {
        // The outer exception wraps a second exception of the same type, so the expected text is
        // the same sentence twice, joined by LS.
        VsException cause = new VsAttributeNullValueException();
        VsException outer = new VsAttributeNullValueException(cause);
        // Setting the locale on the outer exception must pass it down to the cause. The expected
        // text is still English under the French locale.
        outer.setLocale(Locale.FRENCH);
        assertEquals("Attribute value was null." + LS + "Attribute value was null.",
            outer.getLocalizedMessage());
        assertEquals(Locale.FRENCH, cause.getLocale());
    }

    @Test
    public void cimErrorsMapToWbemCauses() {
        // The prefix is followed by the CIM ID, a space and the CIM message. CIM_ERR_ACCESS_DENIED
        // maps to WBEM_ERR_ACCESS_DENIED.
        VsWbemException denied = new VsWbemException(new CIMException("CIM_ERR_ACCESS_DENIED", "denied"));
        assertEquals(VsWbemException.WBEM_ERR_ACCESS_DENIED, denied.getWbemErr());
        assertEquals("An exception occurred communicating with WBEM: CIM_ERR_ACCESS_DENIED denied",
            denied.getLocalizedMessage());
        // With an empty CIM message, only the ID follows the prefix, with no trailing space.
        assertEquals("An exception occurred communicating with WBEM: CIMCLIENT_ERR_TIMED_OUT",
            new VsWbemException(new CIMException("CIMCLIENT_ERR_TIMED_OUT", "")).getLocalizedMessage());

        // A client time-out and CIM_ERR_NOT_SUPPORTED both map to connection-failed, a failed SSL
        // handshake maps to the HTTP error, and CIM_ERR_FAILED maps to the general failure. A null
        // CIM message is accepted in each case.
        assertEquals(VsWbemException.WBEM_ERR_CONNECTION_FAILED,
            new VsWbemException(new CIMException("CIMCLIENT_ERR_TIMED_OUT", null)).getWbemErr());
        assertEquals(VsWbemException.WBEM_ERR_CONNECTION_FAILED,
            new VsWbemException(new CIMException("CIM_ERR_NOT_SUPPORTED", null)).getWbemErr());
        assertEquals(VsWbemException.WBEM_ERR_HTTP_ERROR,
            new VsWbemException(new CIMException("CIMCLIENT_ERR_SSL_HANDSHAKE_FAILED", null)).getWbemErr());
        assertEquals(VsWbemException.WBEM_ERR_FAILED,
            new VsWbemException(new CIMException("CIM_ERR_FAILED", null)).getWbemErr());
    }

    @Test
    public void collectionCausesFollowWbemCauses() {
        // A denied WBEM cause becomes a denied collection cause with its own message key. The
        // localized text is the collection sentence followed by the WBEM exception's default text.
        VsCollectionException denied = new VsCollectionException(
            new VsWbemException(VsWbemException.WBEM_ERR_ACCESS_DENIED));
        assertEquals(VsCollectionException.COLLECTION_ERR_ACCESS_DENIED, denied.getCollectionErr());
        assertEquals(VsMsgBundleKeys.COLLECTION_ERR_ACCESS_DENIED_MESSAGE_KEY, denied.getMessageKey());
        assertEquals("Access to the system's data was denied." + LS
            + "An exception occurred communicating with WBEM.", denied.getLocalizedMessage());

        // A WBEM exception with no code becomes a query failure. An unknown WBEM code such as 99,
        // and a null cause, both become a general collection failure rather than throwing.
        assertEquals(VsCollectionException.COLLECTION_ERR_QUERY_FAILED,
            new VsCollectionException(new VsWbemException()).getCollectionErr());
        assertEquals(VsCollectionException.COLLECTION_ERR_FAILED,
            new VsCollectionException(new VsWbemException(99)).getCollectionErr());
        assertEquals(VsCollectionException.COLLECTION_ERR_FAILED,
            new VsCollectionException((VsWbemException) null).getCollectionErr());
    }

    @Test
    public void collectionCauseCodesAreKeptOrNormalized() {
        // Codes inside the accepted range are kept exactly as given.
        int[] kept = {
            VsCollectionException.COLLECTION_ERR_TOOL_EXECUTION_FAILED,
            VsCollectionException.COLLECTION_ERR_UNSUPPOTED_OS,
            VsCollectionException.COLLECTION_ERR_TIMEOUT
        };
        for (int i = 0; i < kept.length; i++) {
            assertEquals(kept[i], new VsCollectionException(kept[i]).getCollectionErr());
        }
        assertEquals("The system's operating system is not supported.",
            new VsCollectionException(VsCollectionException.COLLECTION_ERR_UNSUPPOTED_OS).getLocalizedMessage());

        // These two values lie outside the accepted codes and are normalized to
        // COLLECTION_ERR_FAILED. assertSame checks that the very same key object is used.
        int[] outOfRange = {-1, 9};
        for (int i = 0; i < outOfRange.length; i++) {
            VsCollectionException odd = new VsCollectionException(outOfRange[i]);
            assertEquals(VsCollectionException.COLLECTION_ERR_FAILED, odd.getCollectionErr());
            assertSame(VsMsgBundleKeys.COLLECTION_ERR_FAILED_MESSAGE_KEY, odd.getMessageKey());
        }
    }
}
