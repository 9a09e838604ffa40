package com.galbetra.ZhangChengTongBus.model;

import java.util.List;

/**
 * Bus positions of a line (latestio.json by line and position).
 */
public class BusPositionBean {
    /**
     * Has no setter; getStatus returns null when the field was never filled.
     */
    private List<StatusBean> status;

    public List<StatusBean> getStatus() {
        return status;
    }

    /**
     * The buses at or before one stop; stop 1 means they stand at the stop.
     */
    public static class StatusBean {
        private int stop;
        private List<VehicleBean> vehicle;

        public int getStop() {
            return stop;
        }

        public List<VehicleBean> getVehicle() {
            return vehicle;
        }

        /**
         * pos is [longitude, latitude].
         */
        public static class VehicleBean {
            /**
             * A LatLng takes these the other way round: latitude is pos.get(1) and longitude is
             * pos.get(0).
             */
            private List<Double> pos;

            public List<Double> getPos() {
                return pos;
            }
        }
    }
}
