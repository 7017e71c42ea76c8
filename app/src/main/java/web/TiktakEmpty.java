package web;

/**
 * Route list placeholder that takes the on-demand ride's slot while a ride already exists.
 */
public class TiktakEmpty extends BaseRouteModel {

    public TiktakEmpty() {
    }
}
