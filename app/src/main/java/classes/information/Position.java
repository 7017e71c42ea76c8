package classes.information;

import java.io.Serializable;

/**
 * Position of an Address. Serializable because Address is.
 */
public class Position implements Serializable {
}
