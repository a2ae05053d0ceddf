package in.cyvozo.android.jtutils;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import in.cyvozo.android.model.Filter;
import in.cyvozo.android.model.Seat;
import in.cyvozo.android.util.Exception.JTNullPointerException;

import java.util.ArrayList;

/**
 * util class providing generic utility function
 */
public class JtUtils {
    /**
     * Check not null t.
     *
     * @param <T>       the type parameter
     * @param reference the reference
     * @return the t
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new JTNullPointerException();
        }
        return reference;
    }

    /**
     * Convert filter to string list string array list.
     *
     * @param filter the filter
     * @return the array list
     */
    public static ArrayList<String> convertFilterToStringList(Filter filter) {
        ArrayList<String> filterString = new ArrayList<>();
        filterString.add(filter.getMovie());
        filterString.add(filter.getDate());
        filterString.add(filter.getTime());
        filterString.add(filter.getTheatre());
        filterString.add(filter.getOffer());
        filterString.add(filter.getShowtime());
        filterString.add(filter.getScreen());
        return filterString;
    }

    /**
     * Compute seat label string.
     *
     * @param isCount   the is count
     * @param seatArray the seat array
     * @return the string
     */
    public static String computeSeatLabel(boolean isCount, ArrayList<Seat> seatArray) {

        String seatLabel = "";
        ArrayList<String> classes = new ArrayList<>();
        ArrayMap<String, Integer> classCount = new ArrayMap<>();
        for (Seat seat : seatArray) {
            if (!classes.contains(seat.getClassName())) {
                classes.add(seat.getClassName());
                classCount.put(seat.getClassName(), 0);
            }
            if (isCount) {
                Integer integer = classCount.get(seat.getClassName()) + 1;
                classCount.remove(classes);
                classCount.put(seat.getClassName(), integer);
            }
        }
        for (String className : classes) {
            seatLabel = seatLabel + (TextUtils.isEmpty(seatLabel) ? className + " - " : ", " + className + " - ");
            String numSeatLabel = "";
            for (Seat seat : seatArray) {
                if (className.equals(seat.getClassName())) {
                    if (isCount) {
                        numSeatLabel = "" + classCount.get(className);
                    } else {
                        numSeatLabel = TextUtils.isEmpty(numSeatLabel) ? seat.getLabel() : numSeatLabel + ", " + seat.getLabel();
                    }
                }

            }
            seatLabel = seatLabel + numSeatLabel;
        }
        return seatLabel;
    }

    /**
     * Compute price int.
     *
     * @param seatArray the seat array
     * @return the int
     */
    public static int computePrice(ArrayList<Seat> seatArray) {

        int price = 0;
        ArrayList<String> classes = new ArrayList<>();
        for (Seat seat : seatArray) {
            if (!classes.contains(seat.getClassName())) {
                classes.add(seat.getClassName());
            }
        }
        for (String className : classes) {
            for (Seat seat : seatArray) {
                if (className.equals(seat.getClassName())) {
                    price += seat.getPrice();
                }
            }
        }
        return price;
    }
}
