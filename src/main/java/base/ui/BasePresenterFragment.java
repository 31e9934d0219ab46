package base.ui;

import androidx.lifecycle.Lifecycle;

public abstract class BasePresenterFragment<T extends BasePresenter> extends BaseLazyFragment implements LifecycleProvider {
    public T p;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (p != null) {
            // Detaching the view makes isViewAttached() false once the fragment's view is gone.
            p.view = null;
        }
        super.onDestroyView();
    }

    @Override
    public <T> f.u.a.d_2<T> bindUntilDestroy() {
        // Tied to the fragment's ON_DESTROY, not to its view.
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        Lifecycle lifecycle = getLifecycle();
        f.u.a.r.b.a.a_2 untilEvent = new f.u.a.r.b.a.a_2(event);
        return f.q.a.e.a.i(new f.u.a.r.b.a(lifecycle, untilEvent));
    }
}
