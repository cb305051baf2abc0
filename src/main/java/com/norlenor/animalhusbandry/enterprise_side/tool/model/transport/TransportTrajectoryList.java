/*
 * Gson target for one track point: a longitude and latitude with collect time, plus device,
 * satellite, height, speed and insert values typed Object. The coordinates are boxed Doubles and
 * stay null if absent, so check them before unboxing.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transport;

import com.google.gson.annotations.SerializedName;

public class TransportTrajectoryList {

        @SerializedName("deviceCode")
        public Object deviceCode;
        @SerializedName("longitude")
        public Double longitude;
        @SerializedName("latitude")
        public Double latitude;
        @SerializedName("collectTime")
        public String collectTime;
        @SerializedName("satelliteCount")
        public Object satelliteCount;
        @SerializedName("height")
        public Object height;
        @SerializedName("speed")
        public Object speed;
        @SerializedName("insertTime")
        public Object insertTime;
}
