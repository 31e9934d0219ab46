/*
 * Declares an empty order model class that declares no fields or methods.
 */
package app.rental.core.mvp.model.order;

public class ReplaceCarOrderInfoModel {
}
