/*
 * Declares a class with no fields or methods, so instances hold no state.
 */
package data.trip;

public class TripRecord {
}
