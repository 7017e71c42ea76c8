/*
 * Callback contract through which a single selected GTFS route is handed to a listener.
 */
package classes.routsmodel;

import web.gtfsmodel.GTFSRoute;

public interface OnStopsFecthed
{
	void setStopGTFSRoutes(GTFSRoute mSelectedGtfsRoute);
}
