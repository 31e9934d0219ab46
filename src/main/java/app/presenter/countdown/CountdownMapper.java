package app.presenter.countdown;

import g.a.c0.n;

/**
 * 把计数换算成剩余值（60 减去计数）
 */
class CountdownMapper implements n {
    CountdownMapper(CountdownPresenter presenter) {
    }

    /**
     * Returns 60 minus the count: 0 gives 60, and 15 gives 45.
     */
    @Override
    public Object a(Object originVal) throws Exception {
        Long count = (Long) originVal;
        return 60l - count;
    }
}
