/*
 * Holds Android update and maintenance settings: whether an update is forced, the message and
 * button label for it, the newest version code, a maintenance switch with its message, and a store
 * link. Values only enter through setters and leave through getters, and toString renders every
 * field for logging. This top-level class is separate from the nested
 * AppVersionEntity.AndroidEntity, which has different fields; inside AppVersionEntity the short
 * name resolves to the nested one.
 */
package com.obsatix.fastfast.entitties;

public class   AndroidEntity{
        private boolean  force_update ;
        private String force_update_btn ;
        private String force_update_msg ;
        /**
         * Stored as a long, so it can be compared directly with a numeric version code instead of
         * being parsed from text.
         */
        private long latest_version_code ;
        private boolean maintenance_mode ;
        private String maintenance_msg ;
        private String storelink;

         public String getForce_update_btn() {
             return force_update_btn;
         }

         public String getForce_update_msg() {
             return force_update_msg;
         }

         public long getLatest_version_code() {
             return latest_version_code;
         }

         public String getMaintenance_msg() {
             return maintenance_msg;
         }

         public String getStorelink() {
             return storelink;
         }

         public boolean isForce_update() {
             return force_update;
         }

         public boolean isMaintenance_mode() {
             return maintenance_mode;
         }

         public void setForce_update(boolean force_update) {
             this.force_update = force_update;
         }

         public void setForce_update_btn(String force_update_btn) {
             this.force_update_btn = force_update_btn;
         }

         public void setForce_update_msg(String force_update_msg) {
             this.force_update_msg = force_update_msg;
         }

         public void setLatest_version_code(long latest_version_code) {
             this.latest_version_code = latest_version_code;
         }

         public void setMaintenance_mode(boolean maintenance_mode) {
             this.maintenance_mode = maintenance_mode;
         }

         public void setMaintenance_msg(String maintenance_msg) {
             this.maintenance_msg = maintenance_msg;
         }

         public void setStorelink(String storelink) {
             this.storelink = storelink;
         }

         @Override
         public String toString() {
             // Quotes the string fields and leaves booleans and the number bare; a null string
             // prints as 'null' between quotes, so an unset field and the literal text "null" look
             // the same.
             return "AndroidEntity{" +
                     "force_update=" + force_update +
                     ", force_update_btn='" + force_update_btn + '\'' +
                     ", force_update_msg='" + force_update_msg + '\'' +
                     ", latest_version_code=" + latest_version_code +
                     ", maintenance_mode=" + maintenance_mode +
                     ", maintenance_msg='" + maintenance_msg + '\'' +
                     ", storelink='" + storelink + '\'' +
                     '}';
         }
     }
