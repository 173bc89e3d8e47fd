/*
 * Models a place search reply as a tree of plain beans: a list of results, each holding a geometry
 * that wraps a location with latitude and longitude. Every nested class has a no-arg constructor
 * and setters, so a field-mapping JSON parser can fill it and screens can assemble results
 * themselves; the static nesting lets each level be created without an outer instance.
 */
package com.obsatix.fastfast.entitties;

import java.util.List;

/**
 * The model of a nearby-search reply (Google Places style):
 * results[].id, name, vicinity and geometry.location.lat/lng. The screens also build results by
 * hand from bookmarks and recent places; bookMark, company, unit_no, recepient and contct are
 * only set there, never read from the reply.
 */
public class LocationNearByEntity {

    /**
     * There is no setter, so only field-level mapping fills this list; when nothing sets it, it
     * stays null and callers must check before iterating.
     */
    private List<ResultsEntity> results;

    public List<ResultsEntity> getResults() {
        return results;
    }

    public static class ResultsEntity {
        private String id;
        private String name;
        private String vicinity;
        private GeometryEntity geometry;
        /**
         * False unless set, so a parsed result counts as not bookmarked unless the data carries
         * the field.
         */
        private boolean bookMark;
        private String company;
        private String unit_no;
        private String recepient;
        private String contct;

        public ResultsEntity() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVicinity() {
            return vicinity;
        }

        public void setVicinity(String vicinity) {
            this.vicinity = vicinity;
        }

        public GeometryEntity getGeometry() {
            return geometry;
        }

        /**
         * A hand-built result has no geometry until this is called, so getGeometry().getLocation()
         * needs a null check on results that never got one.
         */
        public void setGeometry(GeometryEntity geometry) {
            this.geometry = geometry;
        }

        public boolean isBookMark() {
            return bookMark;
        }

        public void setBookMark(boolean bookMark) {
            this.bookMark = bookMark;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getUnit_no() {
            return unit_no;
        }

        public void setUnit_no(String unit_no) {
            this.unit_no = unit_no;
        }

        public String getRecepient() {
            return recepient;
        }

        public void setRecepient(String recepient) {
            this.recepient = recepient;
        }

        public String getContct() {
            return contct;
        }

        public void setContct(String contct) {
            this.contct = contct;
        }

        public static class GeometryEntity {
            private LocationEntity location;

            public GeometryEntity() {
            }

            public LocationEntity getLocation() {
                return location;
            }

            public void setLocation(LocationEntity location) {
                this.location = location;
            }

            public static class LocationEntity {
                /**
                 * Both default to 0.0, so an unset location reads as the point 0,0 rather than as
                 * missing.
                 */
                private double lat;
                private double lng;

                public LocationEntity() {
                }

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }
            }
        }
    }
}
