// Stand-in for AMap's RouteRailwayItem (AMap search SDK): a train taken in a route step; holds what it is given.
package com.amap.api.services.route;

public class RouteRailwayItem {
    private String trip;
    private RailwayStationItem departurestop;
    private RailwayStationItem arrivalstop;

    public String getTrip() { return trip; }
    public RailwayStationItem getDeparturestop() { return departurestop; }
    public RailwayStationItem getArrivalstop() { return arrivalstop; }
}
