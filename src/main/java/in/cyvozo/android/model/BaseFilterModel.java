/*
 * A mutable node in a tree of selectable filter options. Each node carries an id, a display label
 * and a selection flag, and may hold a list of child nodes of the same type. Whether a node has
 * children depends only on that list being set, not on its size. The parent and single-dimensional
 * flags are plain markers that callers set.
 */
package in.cyvozo.android.model;

import java.util.ArrayList;

public class BaseFilterModel {

    private String label;
    private String id;
    private boolean userSelected;
    /**
     * Defaults to true, so a node counts as a parent until setParent(false) is called.
     */
    private boolean isParent = true;
    private boolean isSingleDimensional = false;

    /**
     * Stays null until setBaseFilterModels is called; hasChildren reads this null check.
     */
    private ArrayList<BaseFilterModel> baseFilterModels = null;

    public BaseFilterModel(String id, String label, boolean userSelected) {
        this.id = id;
        this.label = label;
        this.userSelected = userSelected;
    }

    /**
     * True whenever a list has been set, even an empty one, and false only while the list is null.
     */
    public boolean hasChildren() {
        return baseFilterModels != null;
    }

    public String getLabel() {
        return label;
    }

    public boolean isUserSelected() {
        return userSelected;
    }

    public void setUserSelected(boolean userSelected) {
        this.userSelected = userSelected;
    }

    public String getId() {
        return id;
    }

    public boolean isParent() {
        return isParent;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public ArrayList<BaseFilterModel> getBaseFilterModels() {
        return baseFilterModels;
    }

    public void setBaseFilterModels(ArrayList<BaseFilterModel> baseFilterModels) {
        this.baseFilterModels = baseFilterModels;
    }

    public boolean isSingleDimensional() {
        return isSingleDimensional;
    }

    public void setSingleDimensional(boolean singleDimensional) {
        isSingleDimensional = singleDimensional;
    }
}
