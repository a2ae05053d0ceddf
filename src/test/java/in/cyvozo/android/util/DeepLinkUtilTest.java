/*
 * Checks the deep-link helpers on sample URLs. separateIdFromUri turns a URL into its path
 * segments, isFromFoodPage and isFoodOrder judge that segment list, and getBlockCode reads the
 * URL's query string.
 */
package in.cyvozo.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The path rules SplashActivity.router rests on when a deep link opens the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeepLinkUtilTest {

    @Test
    public void splitsPathIntoSegmentsDroppingExtensionDotsAndBlanks() {
        // Scheme and host are dropped, and the dot before the extension splits like a slash, so
        // "AB12.html" yields two segments; a bare root gives an empty list.
        ArrayList<String> parts = DeepLinkUtilKt.separateIdFromUri("https://cyvozo.in/orders/AB12.html");
        assertEquals(Arrays.asList("orders", "AB12", "html"), parts);
        assertTrue(DeepLinkUtilKt.separateIdFromUri("https://cyvozo.in/").isEmpty());
    }

    @Test
    public void tellsFoodLinksApartAndReadsTheBlockCode() {
        ArrayList<String> fromPage = DeepLinkUtilKt.separateIdFromUri("https://cyvozo.in/food-select/x");
        ArrayList<String> fromOrder = DeepLinkUtilKt.separateIdFromUri("https://cyvozo.in/food-order/BC9");
        ArrayList<String> other = DeepLinkUtilKt.separateIdFromUri("https://cyvozo.in/mumbai/movie");
        // A food-select path counts both as the food page and as a food order, a food-order path
        // only as a food order, and any other path as neither.
        assertTrue(DeepLinkUtilKt.isFromFoodPage(fromPage) && DeepLinkUtilKt.isFoodOrder(fromPage));
        assertTrue(!DeepLinkUtilKt.isFromFoodPage(fromOrder) && DeepLinkUtilKt.isFoodOrder(fromOrder));
        assertFalse(DeepLinkUtilKt.isFoodOrder(other));
        // The block code comes from the blockCode query parameter; without one the helper returns
        // an empty string, not null.
        assertEquals("BC9", DeepLinkUtilKt.getBlockCode("https://cyvozo.in/food-select?blockCode=BC9"));
        assertEquals("", DeepLinkUtilKt.getBlockCode("https://cyvozo.in/food-select"));
    }
}
