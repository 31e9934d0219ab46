/*
 * Empty class; each VehiclePresenter creates one for its model field.
 */
package data.fleet;

public class VehicleModel {
}
