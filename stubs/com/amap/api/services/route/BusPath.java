// Stand-in for AMap's BusPath (AMap search SDK): one public-transport route, as its steps; holds what it is given.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusPath {
    private final List<BusStep> steps = new ArrayList<>();

    public List<BusStep> getSteps() { return steps; }
}
