/*
 * Abstract base with only a public no-argument constructor and no state.
 */
package web;

public abstract class BaseRouteModel {

    public BaseRouteModel(){
    }
}
