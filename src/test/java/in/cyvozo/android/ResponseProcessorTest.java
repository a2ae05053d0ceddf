/*
 * Feeds ResponseProcessor raw response bodies and checks that malformed, incomplete or null
 * answers come back as null or false rather than throwing.
 */
package in.cyvozo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazon.pwain.sdk.PWAINProcessPaymentRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the app reads its purchase server's answers to the Amazon Pay sign and verify calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResponseProcessorTest {

    /**
     * JUnit builds a fresh test instance for each test, so each test gets its own processor.
     */
    private final ResponseProcessor processor = new ResponseProcessor();

    @Test
    public void signAnswerBecomesThePaymentRequestOrNothing() {
        PWAINProcessPaymentRequest request =
                processor.processSignAndEncryptResponse("{\"payload\":\"cGF5\",\"iv\":\"iv-1\",\"key\":\"key-1\"}");
        assertEquals("cGF5", request.getPayload());
        // The body's iv field becomes the request's tag.
        assertEquals("iv-1", request.getTag());
        assertEquals("key-1", request.getKey());
        // Without iv the whole request is refused, as is a non-JSON error page or a null body.
        assertNull(processor.processSignAndEncryptResponse("{\"payload\":\"cGF5\",\"key\":\"key-1\"}"));
        assertNull(processor.processSignAndEncryptResponse("<html>502</html>"));
        assertNull(processor.processSignAndEncryptResponse(null));
    }

    @Test
    public void verifyAnswerIsValidOnlyWhenTheServerSaysSo() {
        assertTrue(processor.processVerifySignatureResponse("{\"verification\":true}"));
        assertFalse(processor.processVerifySignatureResponse("{\"verification\":false}"));
        // A body without a verification field counts as not verified, like an explicit false or an
        // HTML error page.
        assertFalse(processor.processVerifySignatureResponse("{}"));
        assertFalse(processor.processVerifySignatureResponse("<html>502</html>"));
    }
}
