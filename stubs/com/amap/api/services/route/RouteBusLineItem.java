// Stand-in for AMap's RouteBusLineItem (AMap search SDK): a bus line taken in a route step; holds what it is given.
package com.amap.api.services.route;

public class RouteBusLineItem {
    private String busLineName;

    public String getBusLineName() { return busLineName; }
}
