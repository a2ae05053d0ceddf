/*
 * Collects pages in insertion order, each pairing a drawable icon, a title string and a fragment,
 * and hands them out by index, by count or by iteration, so a tab or pager setup can walk them in
 * order.
 */
package in.cyvozo.android.util;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

public class JTPagerBuilder implements Iterable<JTPagerBuilder.Page> {
    private final ArrayList<Page> pages;

    /**
     * The argument only presets the list's capacity, so size() stays 0 until pages are added.
     */
    public JTPagerBuilder(int size) {
        pages = new ArrayList<>(size);
    }

    public int size() {
        return pages.size();
    }

    public void add(Page page) {
        pages.add(page);
    }

    public Page get(int index) {
        // An index outside 0 to size() - 1 throws IndexOutOfBoundsException from the list.
        return pages.get(index);
    }

    @NonNull
    @Override
    public Iterator<Page> iterator() {
        return pages.iterator();
    }

    public static class Page {
        public final int iconRes;
        public final String titleRes;
        public final Fragment fragment;

        public Page(@DrawableRes int iconRes, String titleRes, Fragment fragment) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.fragment = fragment;
        }
    }
}
