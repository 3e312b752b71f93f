/*
 * Reduces a geocoding answer to one point per result: each result leads through geometry and
 * location to a latitude and longitude.
 */
package com.belnero.merchant.model;

import java.util.List;

/**
 * The part of a geocoding answer that is read: results[].geometry.location.{lat, lng}.
 */
public class AddressBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private GeometryBean geometry;

        public GeometryBean getGeometry() {
            return geometry;
        }
    }

    public static class GeometryBean {
        private LocationBean location;

        public LocationBean getLocation() {
            return location;
        }
    }

    public static class LocationBean {
        /**
         * These are primitives, so a location without them reads as 0.0 rather than null.
         */
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
