package base.ui;

public class BasePresenter<V extends LifecycleProvider> {
    public V view;

    /**
     * Ties the presenter to its view; the view's owner clears it again when it is destroyed.
     */
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 判断当前是否已关联view
     */
    public boolean isViewAttached(){
        // Presenter code checks this before using view; the fragment clears view in onDestroyView.
        return view != null;
    }
}
