/*
 * Pairs a fragment with a presenter. In onDestroyView it clears presenter.view so the presenter
 * stops holding the view, and bindUntilDestroy gives an AutoDispose converter that ends
 * subscriptions at the lifecycle's ON_DESTROY event.
 */
package base.ui;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BasePresenterFragment<T extends BasePresenter> extends BaseLazyFragment implements LifecycleProvider {
    public T presenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.view = null;
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindUntilDestroy() {
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        Lifecycle lifecycle = getLifecycle();
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, event));
    }
}
