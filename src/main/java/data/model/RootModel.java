/*
 * Empty class; each RootPresenter creates one for its model field.
 */
package data.model;

public class RootModel {
}
