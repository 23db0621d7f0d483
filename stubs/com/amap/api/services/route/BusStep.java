// Stand-in for AMap's BusStep (AMap search SDK): one step of a public-transport route (bus lines or a railway); holds what it is given.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusStep {
    private final List<RouteBusLineItem> busLines = new ArrayList<>();
    private RouteRailwayItem railway;

    public List<RouteBusLineItem> getBusLines() { return busLines; }
    public RouteRailwayItem getRailway() { return railway; }
}
