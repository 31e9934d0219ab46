/*
 * Empty class; each OrderPresenter creates one for its model field.
 */
package data.fleet;

public class OrderModel {
}
