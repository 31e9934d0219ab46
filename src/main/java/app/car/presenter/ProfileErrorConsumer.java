/*
 * Error handler bound to a ProfilePresenter2. When a Throwable arrives and the presenter's view is
 * non-null, it hides loading and calls onError on that view as a ViolationDetailView. A null view
 * makes it do nothing.
 */
package app.car.presenter;

import app.mvp.view.record.ViolationDetailView;
import io.reactivex.functions.Consumer;

public class ProfileErrorConsumer implements Consumer {
    public final ProfilePresenter2 presenter;

    public ProfileErrorConsumer(ProfilePresenter2 profilePresenter2) {
        this.presenter = profilePresenter2;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        // The view comes from the presenter at delivery time, so this handler keeps no view
        // reference of its own.
        ViolationDetailView violationDetailView = (ViolationDetailView) this.presenter.view;
        if (violationDetailView != null) {
            violationDetailView.hideLoading();
            ((ViolationDetailView) this.presenter.view).onError(th);
        }
    }
}
