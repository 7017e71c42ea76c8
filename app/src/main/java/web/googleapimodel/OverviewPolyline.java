package web.googleapimodel;

/**
 * Overview path of a route; kept on each of its legs.
 */
public class OverviewPolyline {
}
