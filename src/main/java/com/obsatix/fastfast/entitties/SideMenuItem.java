package com.obsatix.fastfast.entitties;

import java.util.ArrayList;
import java.util.List;

public class SideMenuItem {

  /**
   * The class does not implement Serializable, so this constant has no effect on any
   * serialization.
   */
  private static final long serialVersionUID = -4409430353043288927L;
    private int id;
    private String label;
    private int iconRes;
    private int type;
    private int notificationNo;
    private boolean isExpand;
    private List<String> subItems;
    private HeaderItem headerItem;
    private boolean isEnabled;
    private boolean isSelected;

    public HeaderItem getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(HeaderItem headerItem) {
        this.headerItem = headerItem;
    }

    /**
     * isExpand always starts false and subItems always starts as an empty list. headerItem stays
     * null and isSelected stays false unless set later.
     */
    public SideMenuItem(int id, String label, int iconRes, int type, int notificationNo, boolean isEnabled) {
        this.id = id;
        this.label = label;
        this.iconRes = iconRes;
        this.type = type;
        this.notificationNo = notificationNo;
        isExpand = false;
        this.isEnabled = isEnabled;
        subItems = new ArrayList<String>();
    }

    /**
     * Same setup as the shorter constructor, plus the selected flag and header item.
     */
    public SideMenuItem(int id, String label, int iconRes, int type, int notificationNo, boolean isEnabled, boolean isSelected, HeaderItem headerItem) {
        this.id = id;
        this.label = label;
        this.iconRes = iconRes;
        this.type = type;
        this.notificationNo = notificationNo;
        isExpand = false;
        this.isEnabled = isEnabled;
        subItems = new ArrayList<String>();
        this.setSelected(isSelected);
        this.headerItem = headerItem;
    }

    /**
     * @return the subItems
     */
    public List<String> getSubItems() {
        return subItems;
    }

    /**
     * @param subItems the subItems to set
     */
    public void setSubItems(List<String> subItems) {
        // Keeps the caller's list itself, not a copy, so later changes to either side are shared.
        // Passing null makes addSubItem throw a NullPointerException.
        this.subItems = subItems;
    }

    /**
     * @param subItem the subItem to add
     */
    public void addSubItem(String subItem) {
        // Duplicates are kept. The item goes on whatever list setSubItems last supplied.
        this.subItems.add(subItem);
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @param label the label to set
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @return the iconRes
     */
    public int getIconRes() {
        return iconRes;
    }

    /**
     * @param iconRes the iconRes to set
     */
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the notificationNo
     */
    public int getNotificationNo() {
        return notificationNo;
    }

    /**
     * @param notificationNo the notificationNo to set
     */
    public void setNotificationNo(int notificationNo) {
        this.notificationNo = notificationNo;
    }

    /**
     * @return the isExpand
     */
    public boolean getIsExpand() {
        return isExpand;
    }

    /**
     * @param isExpand the isExpand to set
     */
    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    /**
     * @return the isEnabled
     */
    public boolean getIsEnabled() {
        return isEnabled;
    }

    /**
     * @param isEnabled the isEnabled to set
     */
    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
