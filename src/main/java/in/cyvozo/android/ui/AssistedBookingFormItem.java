/*
 * Lists the fields of an assisted booking form, each paired with a lowercase key returned by
 * toString. For example, SEAT_CLASS gives "level" and NUMBER_OF_SEATS gives "count", so
 * concatenating a constant yields its key, not its name.
 */
package in.cyvozo.android.ui;

public enum AssistedBookingFormItem {
    CITY("cities"),
    MOVIE("movies"),
    DATE("dates"),
    DAY("days"),
    FIRSTS("firsts"),
    TIME("times"),
    THEATRE("theatres"),
    ADVANCE_TOKEN("advance"),
    VISUAL_EXPERIENCE("visualExperiences"),
    ACCESSIBILITY_EXPERIENCE("accessibilityExperiences"),
    AUDIO_EXPERIENCE("audioExperiences"),
    SEAT_CLASS("level"),
    NUMBER_OF_SEATS("count"),
    MAXIMUM_AMOUNT("max"),
    INCLUSIONS("inclusions"),
    EXCLUSIONS("exclusions"),
    EMAIL("email"),
    PHONE("phone");

    private final String text;

    AssistedBookingFormItem(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

}
