/*
 * Translates two-letter payment codes into display labels, lists those codes, and prunes an offer
 * list down to offers meant for this app. getPaymentMethods and getOfferType cover the same
 * thirteen codes, so the two change together.
 */
package in.cyvozo.android.jtutils;

import in.cyvozo.android.model.Offer;

import java.util.ArrayList;

public class OffersUtil {
    /**
     * One list shared by every caller. Each getPaymentMethods call clears and refills it and
     * returns it, which undoes any change a caller made.
     */
    private static ArrayList<String> paymentMethods = new ArrayList<>();

    /**
     * Unknown codes give an empty string. A null code throws NullPointerException, as any switch
     * on a null String does.
     */
    public static String getOfferType(String offerType) {
        switch (offerType) {
            case "CC":
                return "Credit/Debit Card";
            case "NB":
                return "Net Banking";
            case "PU":
                return "PayUmoney";
            case "MK":
                return "MobiKwik";
            case "OM":
                return "Ola Money";
            case "PT":
                return "Paytm";
            case "SP":
                return "Simpl";
            case "UP":
                return "UPI";
            case "WL":
                return "Wallet";
            case "AP":
                return "Amazon";
            case "PP":
                return "PhonePe / BHIM UPI";
            case "GP":
                return "Google Pay";
            case "PL":
                return "PayPal";
            default:
                return "";
        }
    }

    public static ArrayList<String> getPaymentMethods() {
        paymentMethods.clear();
        paymentMethods.add("CC");
        paymentMethods.add("NB");
        paymentMethods.add("PU");
        paymentMethods.add("MK");
        paymentMethods.add("OM");
        paymentMethods.add("PT");
        paymentMethods.add("SP");
        paymentMethods.add("UP");
        paymentMethods.add("WL");
        paymentMethods.add("AP");
        paymentMethods.add("PP");
        paymentMethods.add("GP");
        paymentMethods.add("PL");
        return paymentMethods;
    }

    /**
     * Edits the given list in place and returns that same list. An offer stays only if its
     * channels pass and then its platforms pass; an empty list passes.
     */
    public static ArrayList<Offer> filterOffersBySalesChannelAndSalesPlatform(ArrayList<Offer> allPaymentMethodsOfferResponses) {
        int i = 0;
        while (i < allPaymentMethodsOfferResponses.size()) {
            boolean matched = false;
            Offer offer = allPaymentMethodsOfferResponses.get(i);
            ArrayList<String> salesChannels = offer.getSalesChannels();
            if (salesChannels.size() == 0) {
                matched = true;
            }
            for (String channel : salesChannels) {
                // Substring test: the lowercased channel must occur inside this fixed string. So
                // "ANDROID" matches as "android", and an empty channel matches as well.
                if ("in.cyvozo.android".contains(channel.toLowerCase())) {
                    matched = true;
                }
            }
            if (!matched) {
                // Stepping i back lets the i++ below land on the offer that moved into this slot.
                // With [A, B, C] and B rejected, i goes from 1 to 0, A is rechecked and passes,
                // then i reaches 1, which now holds C.
                allPaymentMethodsOfferResponses.remove(i);
                i--;
            }
            // i is -1 only after the offer at index 0 was removed, and this check keeps get from
            // running with that index.
            if (i < allPaymentMethodsOfferResponses.size() && i != -1) {
                matched = false;
                offer = allPaymentMethodsOfferResponses.get(i);
                ArrayList<String> platforms = offer.getSalesPlatforms();
                if (platforms.size() == 0) {
                    matched = true;
                }
                for (String platform : platforms) {
                    // Case-sensitive: "ANDROID_APP" matches, "android" does not.
                    if (platform.contains("ANDROID")) {
                        matched = true;
                    }
                }
                if (!matched) {
                    allPaymentMethodsOfferResponses.remove(i);
                    i--;
                }
            }
            i++;
        }
        return allPaymentMethodsOfferResponses;
    }
}
