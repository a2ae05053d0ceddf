/*
 * Gson model of one language entry: display name, IANA and ISO codes, and the URL and family name
 * of its font. Each is mapped from its snake_case JSON key and exposed through a read-only getter.
 */
package in.cyvozo.android.language;

import com.google.gson.annotations.SerializedName;

public class Language {
    @SerializedName("name")
    private String name;
    @SerializedName("iana_code")
    private String ianaCode;
    @SerializedName("iso_code")
    private String isoCode;
    @SerializedName("font_url")
    private String fontUrl;
    @SerializedName("font_family")
    private String fontFamily;

    public String getName() {
        return name;
    }

    public String getIanaCode() {
        return ianaCode;
    }

    public String getIsoCode() {
        return isoCode;
    }


    public String getFontUrl() {
        return fontUrl;
    }

    public String getFontFamily() {
        return fontFamily;
    }
}
