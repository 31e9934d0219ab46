/*
 * Maps each tick count to a remaining value of 60 minus the count. For example, count 0 gives 60,
 * count 59 gives 1 and count 60 gives 0.
 */
package app.presenter.countdown;

import io.reactivex.functions.Function;

/**
 * 把计数换算成剩余值（60 减去计数）
 */
public class CountdownMapper implements Function {
    /**
     * The presenter argument is not kept.
     */
    public CountdownMapper(CountdownPresenter presenter) {
    }

    @Override
    public Object apply(Object originVal) throws Exception {
        // A non-Long item throws ClassCastException, and a larger count would give a negative
        // result, e.g. 61 gives -1.
        Long count = (Long) originVal;
        return 60l - count;
    }
}
