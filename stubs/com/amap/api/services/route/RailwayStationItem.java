// Stand-in for AMap's RailwayStationItem (AMap search SDK): a station of a train trip; holds what it is given.
package com.amap.api.services.route;

public class RailwayStationItem {
    private String name;

    public String getName() { return name; }
}
