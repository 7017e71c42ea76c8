/*
 * Gives the StopModel list a named class, so a JSON parser can read each element as a StopModel.
 */
package web.gtfsmodel;

import java.util.ArrayList;

public class StopModelResponse extends ArrayList<StopModel> {
}
