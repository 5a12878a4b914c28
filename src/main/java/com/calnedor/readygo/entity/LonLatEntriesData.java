/*
 * Holds one segment of a track as an ordered list of points, each with position, speed, heart
 * rate, altitude, accuracy and a timestamp string. The class keeps the order it is given and
 * checks nothing. Primitive fields left unset read as 0.
 */
package com.calnedor.readygo.entity;

import java.util.List;

/**
 * One unbroken stretch of a run's track: the GPS points recorded between two pauses, in order.
 */
public class LonLatEntriesData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One GPS point. speed is in m/s, heartRate is 0 when no strap was connected, timestamp is
     * "yyyy-MM-dd HH:mm:ss:SSS".
     */
    public static class DataBean {

        /**
         * Coordinates default to 0.0 when unset, which is a real position, so a blank point cannot
         * be told apart from one at 0,0.
         */
        private double latitude;
        private double longitude;
        /**
         * In m/s: 3.0 m/s is 10.8 km/h (× 3.6), or about 5:33 per km (1000 / 3 ≈ 333 s).
         */
        private double speed;
        /**
         * Because 0 marks "no strap", averages must skip it: 150 and 0 average to 75 if the 0 is
         * counted.
         */
        private int heartRate;
        private double altitude;
        /**
         * A float, unlike the other measures, which are doubles.
         */
        private float horizontalAccuracy;
        /**
         * The milliseconds follow a colon, not a dot, so a parser needs the exact pattern ending
         * in ":SSS".
         */
        private String timestamp;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getSpeed() {
            return speed;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public double getAltitude() {
            return altitude;
        }

        public void setAltitude(double altitude) {
            this.altitude = altitude;
        }

        public float getHorizontalAccuracy() {
            return horizontalAccuracy;
        }

        public void setHorizontalAccuracy(float horizontalAccuracy) {
            this.horizontalAccuracy = horizontalAccuracy;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
