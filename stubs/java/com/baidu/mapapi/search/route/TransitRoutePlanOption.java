// Stand-in for the Baidu search SDK's TransitRoutePlanOption (not served on Maven): a transit query, always unanswered.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {
    /**
     * Arguments are ignored; the real option keeps them.
     */
    public TransitRoutePlanOption from(PlanNode from) { return this; }

    public TransitRoutePlanOption to(PlanNode to) { return this; }

    public TransitRoutePlanOption city(String city) { return this; }
}
