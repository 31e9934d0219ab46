package base.ui;

/**
 * Lets presenters tie work to their view owner's destruction.
 */
public interface LifecycleProvider {

    <T> com.uber.autodispose.AutoDisposeConverter<T> bindUntilDestroy();
}
