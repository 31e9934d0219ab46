/*
 * Contract for views that supply an AutoDispose converter ending at destroy.
 */
package base.ui;

import com.uber.autodispose.AutoDisposeConverter;

public interface LifecycleProvider {

    <T> AutoDisposeConverter<T> bindUntilDestroy();
}
