/*
 * Empty class; each TripPresenter creates one for its model field.
 */
package data.fleet;

public class TripModel {
}
