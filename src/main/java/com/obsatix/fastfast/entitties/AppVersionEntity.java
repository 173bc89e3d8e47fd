/*
 * Groups per-platform version information into an android block and an ios block, each a nested
 * static class with the same four fields: a download link, a forced-update flag, a message and a
 * version. The two nested classes share no code, so a field added to one must be added to the
 * other by hand.
 */
package com.obsatix.fastfast.entitties;

public class AppVersionEntity {

    /**
     * Refers to the nested AppVersionEntity.AndroidEntity, not the top-level AndroidEntity in the
     * same package, because a member class shadows a same-named type for code inside the enclosing
     * class.
     */
    private AndroidEntity android;
    private IosEntity ios;

    public AndroidEntity getAndroid() {
        return android;
    }

    public IosEntity getIos() {
        return ios;
    }

    public void setAndroid(AndroidEntity android) {
        this.android = android;
    }

    public void setIos(IosEntity ios) {
        this.ios = ios;
    }

    public static class AndroidEntity {

        private String download_url;
        private boolean force_update;
        private String message;
        /**
         * The version is stored as text, so no numeric ordering is defined here; compared as
         * strings, "10" sorts before "9".
         */
        private String version;

        public String getDownload_url() {
            return download_url;
        }

        public boolean getForce_update() {
            return force_update;
        }

        public String getMessage() {
            return message;
        }

        public String getVersion() {
            return version;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setForce_update(boolean force_update) {
            this.force_update = force_update;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    public static class IosEntity {

        private String download_url;
        private boolean force_update;
        private String message;
        private String version;

        public String getDownload_url() {
            return download_url;
        }

        public boolean getForce_update() {
            return force_update;
        }

        public String getMessage() {
            return message;
        }

        public String getVersion() {
            return version;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setForce_update(boolean force_update) {
            this.force_update = force_update;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
