package base.ui;

public class BasePresenter<V extends LifecycleProvider> {
    public V view;

    /**
     * 判断当前是否已关联view
     */
    public boolean isViewAttached(){
        // Presenter code checks this before using view; the fragment clears view in onDestroyView.
        return view != null;
    }
}
