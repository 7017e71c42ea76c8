package web.gtfsmodel;

/**
 * The stops route of a transit step, as handed to stop observers.
 */
public class GTFSRoute {
}
