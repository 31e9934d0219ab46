package data.vehicle;

/**
 * Model of SessionPresenter (accident detail). Declares no fields or methods, like the other
 * models of data.vehicle, so instances hold no state.
 */
public class AccidentDetailModel {}
