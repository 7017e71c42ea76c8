/*
 * An empty public class that declares no fields, constructors or methods of its own.
 */
package adapter.planroute;

public class RouteInstructionsAdapter {
}
