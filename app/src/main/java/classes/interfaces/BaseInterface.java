/*
 * Declares an empty interface with no methods for types to implement.
 */
package classes.interfaces;

public interface BaseInterface
{
}
