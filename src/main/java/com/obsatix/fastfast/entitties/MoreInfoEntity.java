/*
 * Holds a parcel type's extra settings: a title, a helping text and four boolean flags. The
 * getters for the flags use the get prefix rather than is, and every field stays at its default
 * until set.
 */
package com.obsatix.fastfast.entitties;

public class MoreInfoEntity
{
    /**
     * Unset boolean flags default to false, so a missing value reads the same as an explicit
     * false.
     */
    private boolean description_optional;
    private String helping;
    private boolean require_image_mobile;
    private boolean require_image_web;
    private boolean show_fragile;
    /**
     * title and helping are null until set.
     */
    private String title;

    public boolean getDescription_optional() {
        return description_optional;
    }

    public String getHelping() {
        return helping;
    }

    public boolean getRequire_image_mobile() {
        return require_image_mobile;
    }

    public boolean getRequire_image_web() {
        return require_image_web;
    }

    public boolean getShow_fragile() {
        return show_fragile;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription_optional(boolean description_optional) {
        this.description_optional = description_optional;
    }

    public void setHelping(String helping) {
        this.helping = helping;
    }

    public void setRequire_image_mobile(boolean require_image_mobile) {
        this.require_image_mobile = require_image_mobile;
    }

    public void setRequire_image_web(boolean require_image_web) {
        this.require_image_web = require_image_web;
    }

    public void setShow_fragile(boolean show_fragile) {
        this.show_fragile = show_fragile;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
