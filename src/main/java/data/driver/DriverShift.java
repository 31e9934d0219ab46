/*
 * Declares a class with no fields or methods, so instances hold no state.
 */
package data.driver;

public class DriverShift {
}
