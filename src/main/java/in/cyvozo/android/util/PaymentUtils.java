/*
 * Classifies a card number by its prefix and checks card number, CVC and expiry values.
 * validateNumber strips spaces and hyphens, stores the detected type in the type field, then
 * requires a Luhn checksum and a length that fits that type. validateCVC reads the same field, so
 * its rule follows the last number validated, and calling it first allows three or four digits.
 * Expiry checks share no state with the card checks.
 */
package in.cyvozo.android.util;

/**
 * this class is responsible to verify and validate the card details
 */
public class PaymentUtils {
    public static final String[] PREFIXES_AMERICAN_EXPRESS = new String[]{"34", "37"};
    public static final String[] PREFIXES_DISCOVER = new String[]{"60", "62", "64", "65"};
    public static final String[] PREFIXES_JCB = new String[]{"35"};
    public static final String[] PREFIXES_DINERS_CLUB = new String[]{"300", "301", "302", "303",
            "304", "305", "309", "36", "38", "37", "39"};
    public static final String[] PREFIXES_VISA = new String[]{"4"};
    public static final String[] PREFIXES_MASTERCARD = new String[]{"50", "51", "52", "53",
            "54", "55"};
    public static final String[] PREFIXES_MAESTRO = new String[]{"5018", "5044", "5020", "5038",
            "603845", "6304", "6759", "6761", "6762", "6763", "6220", "504834", "504817"};
    private String type;

    public String getType(String number) {
        if (!JTTextUtils.isBlank(number)) {
            // Order matters because prefix lists overlap: "5018" matches Maestro before
            // MasterCard's "50", "6220" matches Maestro before Discover's "62", and "37" resolves
            // to American Express although Diners Club also lists it.
            if (JTTextUtils.hasAnyPrefix(number, PREFIXES_MAESTRO)) {
                return "Maestro";
            } else if (JTTextUtils.hasAnyPrefix(number, PREFIXES_AMERICAN_EXPRESS)) {
                return "American Express";
            } else if (JTTextUtils.hasAnyPrefix(number, PREFIXES_DISCOVER)) {
                return "Discover";
            } else if (JTTextUtils.hasAnyPrefix(number, PREFIXES_JCB)) {
                return "JCB";
            } else if (JTTextUtils.hasAnyPrefix(number, PREFIXES_DINERS_CLUB)) {
                return "Diners Club";
            } else if (JTTextUtils.hasAnyPrefix(number, PREFIXES_VISA)) {
                return "Visa";
            } else {
                return JTTextUtils.hasAnyPrefix(number, PREFIXES_MASTERCARD) ? "MasterCard" : "Unknown";
            }
        } else {
            // A blank number returns the type stored by the last validateNumber call, which is
            // null before any call.
            return this.type;
        }
    }

    public boolean validateCVC(String cvc) {
        if (JTTextUtils.isBlank(cvc)) {
            return false;
        }
        // With no stored type, 3 or 4 characters pass; American Express needs exactly 4; any other
        // type, including Unknown, needs exactly 3.
        boolean validLength = this.type == null && cvc.trim().length() >= 3 && cvc.trim().length() <= 4 || "American Express".equals(this.type) && cvc.trim().length() == 4 || !"American Express".equals(this.type) && cvc.trim().length() == 3;
        return JTTextUtils.isWholePositiveNumber(cvc.trim()) && validLength;
    }

    public boolean validateNumber(String number) {
        if (JTTextUtils.isBlank(number)) {
            return false;
        } else {
            // Removes whitespace and hyphens, so "4111-1111 1111 1111" becomes "4111111111111111"
            // before type detection and the length checks.
            number = number.trim().replaceAll("\\s+|-", "");
            this.type = this.getType(number);
            // Input made only of hyphens becomes empty here, and getType has already reassigned
            // the type field its previous value.
            if (JTTextUtils.isBlank(number)) {
                return false;
            } else if (JTTextUtils.isWholePositiveNumber(number) && this.isValidLuhnNumber(number)) {
                if ("American Express".equals(this.type)) {
                    return number.length() == 15;
                } else if ("Diners Club".equals(this.type)) {
                    return number.length() == 14;
                } else if ("Maestro".equals(this.type)) {
                    return 12 < number.length() && number.length() <= 19;
                } else if ("Visa".equals(this.type)) {
                    return number.length() == 13 || 16 == number.length();
                } else {
                    // Discover, JCB, MasterCard and Unknown all require exactly 16 digits.
                    return number.length() == 16;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Walks the digits from right to left, doubling every second one starting at the
     * second-to-last and subtracting 9 from doubled values above 9; e.g. "18": 8 stays, 1 doubles
     * to 2, the sum is 10, so it passes.
     */
    private boolean isValidLuhnNumber(String number) {
        boolean isOdd = true;
        int sum = 0;
        int len = number.length();

        for (int i = len - 1; i >= 0; --i) {
            char c = number.charAt(i);
            if (!Character.isDigit(c)) {
                return false;
            }

            int digit = Integer.parseInt("" + c);
            isOdd = !isOdd;
            if (isOdd) {
                digit *= 2;
            }

            if (digit > 9) {
                digit -= 9;
            }

            sum += digit;
        }

        return sum % 10 == 0;
    }

    public boolean validateExpiryDate(Integer currentYear, Integer currentMonth) {
        // Checks the month range first, then the year, then DateUtils.hasMonthPassed on the pair;
        // any failure short-circuits to false.
        return !this.validateExpMonth(currentMonth) ? false : (!this.validateExpYear(currentYear) ? false : !DateUtils.hasMonthPassed(currentYear, currentMonth));
    }

    public boolean validateExpMonth(Integer month) {
        return month == null ? false : month >= 1 && month <= 12;
    }

    public boolean validateExpYear(Integer year) {
        return year == null ? false : !DateUtils.hasYearPassed(year);
    }

    public int getMaxLength(String cardType) {
        if ("American Express".equalsIgnoreCase(cardType)) {
            return 15;
        } else if ("Diners Club".equalsIgnoreCase(cardType)) {
            return 14;
        } else {
            // Comparison ignores case; Visa and every unlisted type get 16.
            return "Maestro".equalsIgnoreCase(cardType) ? 19 : 16;
        }
    }
}
