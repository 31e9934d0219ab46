/*
 * Base for screens that have a presenter: subclasses assign presenter. bindUntilDestroy gives
 * RxJava streams an AutoDispose converter that disposes them at ON_DESTROY.
 */
package com.velvador.qlccar.base;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import base.ui.BasePresenter;
import base.ui.LifecycleProvider;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseMvpActivity<T extends BasePresenter>
        extends BaseActivity
        implements LifecycleProvider {

    public T presenter;

    /**
     * 绑定页面生命周期，在 onDestroy 时自动解除订阅
     */
    @Override
    public <T> AutoDisposeConverter<T> bindUntilDestroy()  {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
    }

    @Override
    public void onDestroy() {
        if (presenter!=null){
            // The presenter's view reference is cleared before the base teardown, so the presenter
            // no longer holds this destroyed activity through view.
            presenter.view = null;
        }
        super.onDestroy();
    }
}
