/*
 * Checks which payment codes the payment page list holds for a config, and in what order, with the
 * last-minute flag off and on. The test swaps the static Constants.config for one parsed from
 * inline JSON and puts the loaded one back after each test, so later tests see the app's own
 * config again.
 */
package in.cyvozo.android.ui.payment;

import static org.junit.Assert.assertEquals;

import com.google.gson.GsonBuilder;

import in.cyvozo.android.Config;
import in.cyvozo.android.Constants;
import in.cyvozo.android.ExclusionMechanism;
import in.cyvozo.android.model.PaymentLineOption;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which payment modes the payment page lists for a config, and in what order. */
@RunWith(RobolectricTestRunner.class)
public class PaymentModeTest {
    /**
     * Captured when the test instance is built, before the test replaces the shared static.
     */
    private final Config loaded = Constants.config;

    @After
    public void restore() {
        Constants.config = loaded;
    }

    @Test
    public void theConfiguredModesShowInTheirOrderAndSimplOnlyAtTheLastMinute() {
        // read as the app reads its config; net banking is blank, the other modes are not configured
        Constants.config = new GsonBuilder().addDeserializationExclusionStrategy(new ExclusionMechanism())
                .addSerializationExclusionStrategy(new ExclusionMechanism()).create().fromJson(
                "{\"UPI_PAYMENT_CODE\":\"UP\",\"AMAZON_PAYMENT_CODE\":\"AP\",\"NETBANKING_PAYMENT_CODE\":\"\",\"SIMPL_ZERO_PAYMENT_CODE\":\"SZ\","
                        + "\"CARD_PAYMENT_CODE\":\"CC\",\"WALLET_PAYMENT_CODE\":\"WL\"}", Config.class);

        // The expected order differs from the JSON's key order, so the order comes from the list
        // builder. The blank net banking code leaves no entry, and SZ is absent while the flag is
        // false.
        assertEquals(List.of("WL", "CC", "AP", "UP"), ids(PaymentModeKt.generatePaymentList(RuntimeEnvironment.getApplication(), false)));
        // With the flag true, SZ sits between AP and UP and the other codes keep their places.
        assertEquals(List.of("WL", "CC", "AP", "SZ", "UP"), ids(PaymentModeKt.generatePaymentList(RuntimeEnvironment.getApplication(), true)));
    }

    private static List<String> ids(List<PaymentLineOption> options) {
        return options.stream().map(PaymentLineOption::getId).collect(Collectors.toList());
    }
}
