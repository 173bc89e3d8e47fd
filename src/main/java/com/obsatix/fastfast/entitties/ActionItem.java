package com.obsatix.fastfast.entitties;

/**
 * The model of one row in the choose-photo menu: an id, the label and
 * the drawable shown beside it.
 */
public class ActionItem {
    private int id;
    private String label;
    /**
     * A drawable resource id, so it must be a valid R.drawable value rather than an image object.
     */
    private int iconRes;

    public ActionItem(int id, String label, int iconRes) {
        this.id = id;
        this.label = label;
        this.iconRes = iconRes;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }
}
