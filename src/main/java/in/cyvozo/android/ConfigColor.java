/*
 * Turns the colour strings in a Config into Android colour ints and colour state lists once, at
 * construction, and exposes them through getters. Some values are derived rather than configured:
 * a translucent primary, darker shades made by colorBurn, and state lists for tabs and grid text.
 */
package in.cyvozo.android;

import android.content.res.ColorStateList;
import android.graphics.Color;

public class ConfigColor {
    private int primaryColor;
    private int accentColor;
    private int seatAvailableColor;
    private int seatUnavailableColor;
    private int seatBlockedColor;
    private int primaryAlphaColor;
    private int statusBarColor;
    private int backgroundColor;
    private int textColor;
    private int unavailableColor;
    private int slowModeSeatAvailableColor;
    private ColorStateList tabColors;
    private int seatUnavailableTextColor;
    private ColorStateList gridTextColors;

    public int getPrimaryAlphaColor() {
        return primaryAlphaColor;
    }

    /**
     * Color.parseColor throws IllegalArgumentException if any configured colour string is not a
     * valid colour, so construction fails as a whole.
     */
    public ConfigColor(Config config) {
        setColors(config);
    }

    private void setColors(Config config) {
        this.primaryColor = Color.parseColor(config.getPrimaryColour());
        // Prepends alpha 0x32 (50 of 255) in #AARRGGBB form, e.g. a six-digit "#FF0000" becomes
        // "#32FF0000".
        this.primaryAlphaColor = Color.parseColor("#32" + config.getPrimaryColour().replace("#",""));
        this.accentColor = Color.parseColor(config.getAccentColour());
        this.seatAvailableColor = Color.parseColor(config.getAvailableColour());
        // Fixed colour, not read from the config.
        this.slowModeSeatAvailableColor = Color.parseColor("#57266D");
        this.seatUnavailableColor = Color.parseColor(config.getDisabledColour());
        // Unavailable-seat text is the unavailable seat colour darkened by 25%.
        this.seatUnavailableTextColor = colorBurn(this.seatUnavailableColor,0.25);
        this.seatBlockedColor = Color.parseColor(config.getBlockedColour());
        this.backgroundColor = Color.parseColor(config.getBackgroundColour());
        this.textColor = Color.parseColor(config.getTextColour());
        this.unavailableColor = Color.parseColor(config.getUnavailableColour());
        // The status bar uses the primary colour darkened by 10%.
        this.statusBarColor = colorBurn(this.primaryColor, 0.1);
        // State sets are matched in order and the empty set matches any state, so pressed or
        // selected tabs use the primary colour and every other state uses gray.
        this.tabColors = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_selected}, new int[]{}}, new int[]{primaryColor, primaryColor, Color.GRAY});
        this.gridTextColors = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_selected}, new int[]{}}, new int[]{primaryColor, primaryColor, primaryColor});
    }

    /**
     * Scales each RGB channel by 1 - ratio and floors it, e.g. channel 200 with ratio 0.25 gives
     * 150; the input alpha is dropped and the result is opaque.
     */
    public static int colorBurn(int color, double ratio) {
        int red = (int) Math.floor((color >> 16 & 0xFF) * (1.0 - ratio));
        int green = (int) Math.floor((color >> 8 & 0xFF) * (1.0 - ratio));
        int blue = (int) Math.floor((color & 0xFF) * (1.0 - ratio));
        return Color.rgb(red, green, blue);
    }

    public int getPrimaryColor() {
        return primaryColor;
    }
    public int getAccentColor() {
        return accentColor;
    }
    public int getSeatAvailableColor() {
        return seatAvailableColor;
    }
    public int getSeatUnavailableColor() {
        return seatUnavailableColor;
    }
    public int getBackgroundColor() {
        return backgroundColor;
    }
    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getTextColor() {
        return textColor;
    }
    public ColorStateList getGridTextColors() {
        return gridTextColors;
    }
}
