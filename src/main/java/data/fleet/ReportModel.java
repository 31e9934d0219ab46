/*
 * Empty class; each ReportPresenter creates one for its model field.
 */
package data.fleet;

public class ReportModel {
}
