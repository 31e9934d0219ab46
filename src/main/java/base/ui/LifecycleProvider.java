package base.ui;

/**
 * Lets presenters tie work to their view owner's destruction.
 */
public interface LifecycleProvider {

    <T> f.u.a.d_2<T> bindUntilDestroy();
}
