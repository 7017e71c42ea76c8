package web.googleapimodel;

/**
 * Map bounds of a route; kept on each of its legs.
 */
public class Bounds {
}
