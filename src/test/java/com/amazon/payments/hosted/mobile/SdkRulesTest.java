/*
 * Unit tests, run under Robolectric so the Android Uri and Base64 classes work, that pin down the
 * small helpers the hosted payment SDK builds on. Argument checks must throw
 * IllegalArgumentException with the missing value's name in the message. The response factory
 * turns a parsed redirect query into a payment response. The payload compressor gzips text and
 * Base64-encodes it, and the query parser splits a query into trimmed pairs.
 */
package com.amazon.payments.hosted.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.util.Base64;

import com.amazon.pwain.sdk.PWAINProcessPaymentRequest;
import com.amazon.pwain.sdk.PWAINProcessPaymentResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the Amazon Pay flow rests on: preconditions, the pay page's redirect, metrics payloads, query parsing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkRulesTest {

    /**
     * A pay-page return URL with every field the factory reads; the description is
     * percent-encoded, so decoding is part of the path under test.
     */
    private static final String REDIRECT = "amzn://amazonpay.amazon.in?status=FAILURE&reasonCode=Declined"
            + "&description=Payment%20declined&requestId=R-1&sellerOrderId=P42&amazonOrderId=S01"
            + "&orderTotalAmount=250.00&orderTotalCurrencyCode=INR&transactionDate=1700000000&signature=abc";

    @Test
    public void checkRejectsMissingValuesWithTheirName() {
        // Each rejection is matched by substring on the message; a whitespace-only string counts
        // as empty, just like null.
        assertRejected(() -> Check.notNull(null, "Payload"), "Payload");
        assertRejected(() -> Check.notEmpty(null, "status"), "status");
        assertRejected(() -> Check.notEmpty("  ", "status"), "status");
        assertRejected(() -> Check.isTrue(false, "Cannot form URL string with null endpoint"), "null endpoint");
        // Present values pass without throwing; Boolean.FALSE is a non-null value, so notNull
        // accepts it.
        Check.notNull(Boolean.FALSE, "isSuccess");
        Check.notEmpty("x", "status");
        Check.isTrue(true, "never");
        // the SDK's own objects refuse what the pay flow cannot go on without
        assertRejected(() -> new PWAINProcessPaymentRequest("payload", null, "key"), "InitializationVector");
        assertRejected(() -> new PWAINProcessPaymentResponse(false, null, null, "", null, "R-1", null, "FAILURE",
                null, null, null, null), "ReasonCode");
        // An empty URL is refused with the same message as a missing one.
        assertRejected(() -> HttpUtils.extractHost(""), "URL cannot be null");
    }

    @Test
    public void responseFactoryMakesAResponseOnlyFromACompleteRedirect() {
        // Uri.getQuery returns the decoded query, so the description reaches the parser already
        // reading Payment declined.
        Map<String, String> params = HttpUtils.parseQueryString(Uri.parse(REDIRECT).getQuery());
        PWAINProcessPaymentResponse declined = (PWAINProcessPaymentResponse)
                ResponseFactory.createResponse(params, Operation.SIGN_AND_PROCESS_PAYMENT);
        // Status FAILURE gives success false, while the other fields are copied from the matching
        // query keys.
        assertFalse(declined.success);
        assertEquals("Declined", declined.getReasonCode());
        assertEquals("Payment declined", declined.getDescription());
        assertEquals("R-1", declined.getRequestId());
        assertEquals("P42", declined.getSellerOrderId());
        assertEquals("250.00", declined.getAmount());
        assertEquals("abc", declined.getSignature());

        // A status spelled Success turns success on, here under a different operation than the
        // first call.
        params.put("status", "Success");
        assertTrue(ResponseFactory.createResponse(params, Operation.PROCESS_PAYMENT).success);

        for (String required : new String[] {"requestId", "status", "reasonCode"}) {
            // Each round removes one key from a copy, so params stays whole for the next round and
            // for the null checks below.
            Map<String, String> missing = new HashMap<>(params);
            missing.remove(required);
            assertRejected(() -> ResponseFactory.createResponse(missing, Operation.PROCESS_PAYMENT), required);
        }
        // A null operation or an empty map yields null rather than a rejection, so emptiness is
        // decided before the required-key checks.
        assertNull(ResponseFactory.createResponse(params, null));
        assertNull(ResponseFactory.createResponse(new HashMap<>(), Operation.PROCESS_PAYMENT));
    }

    @Test
    public void payloadCompressorGzipsIntoBase64() throws Exception {
        String payload = "{\"payload\":{\"events\":[{\"event\":\"713\",\"count\":\"2\"}]}}";
        // The result must be Base64 without line wraps over gzip bytes, and reading it back
        // through GZIPInputStream must give the original text.
        byte[] zipped = Base64.decode(PayloadCompressor.compress(payload), Base64.NO_WRAP);
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertEquals(payload, out.toString("UTF-8"));
        }
        assertNull(PayloadCompressor.compress(null));
    }

    @Test
    public void httpUtilsParsesQueryStringsIntoTrimmedPairs() {
        // Example: b loses its surrounding spaces, flag has no '=' and is dropped, c splits at its
        // first '=' only, and d keeps an empty value, which leaves four entries.
        Map<String, String> params = HttpUtils.parseQueryString("a=1&b= two &flag&c=x=y&d=");
        assertEquals("1", params.get("a"));
        assertEquals("two", params.get("b"));
        assertEquals("x=y", params.get("c"));
        assertEquals("", params.get("d"));
        assertFalse(params.containsKey("flag"));
        assertEquals(4, params.size());
        // Null or blank input yields null, not an empty map.
        assertNull(HttpUtils.parseQueryString(null));
        assertNull(HttpUtils.parseQueryString("  "));
    }

    /**
     * Only IllegalArgumentException is caught, so a call that throws nothing reaches fail, and any
     * other exception type escapes and fails the test.
     */
    private static void assertRejected(Runnable call, String messagePart) {
        try {
            call.run();
            fail("expected a rejection naming " + messagePart);
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(messagePart));
        }
    }
}
