/*
 * Empty class; each AccountPresenter creates one for its model field.
 */
package data.fleet;

public class AccountModel {
}
