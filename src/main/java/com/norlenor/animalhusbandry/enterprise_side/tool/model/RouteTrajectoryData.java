/*
 * Bundles a route as a list of GeoFenceFarmBean points plus a separate last-address point. Both
 * start null, the list is stored by reference, and nothing keeps lastAddress equal to the list's
 * final element.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean;

import java.util.List;

public class RouteTrajectoryData {

    //路线轨迹
    private List<GeoFenceFarmBean> trailList;
    //路线轨迹的最后一个路线是光标位置
    private GeoFenceFarmBean lastAddress;

    public List<GeoFenceFarmBean> getTrailList() {
        return trailList;
    }

    public void setTrailList(List<GeoFenceFarmBean> trailList) {
        this.trailList = trailList;
    }

    public GeoFenceFarmBean getLastAddress() {
        return lastAddress;
    }

    public void setLastAddress(GeoFenceFarmBean lastAddress) {
        this.lastAddress = lastAddress;
    }
}
