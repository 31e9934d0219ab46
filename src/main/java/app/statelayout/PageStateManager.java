/*
 * Puts a status layer over an activity's content view or over any single view, and shows one
 * status view at a time inside it. PageStateManager only wraps the target and hands back a
 * PageState that is tied to its host and container. PageState.setStatus swaps the child shown in
 * that container. Status 1 gets the host's centred layout, and each other status gets a
 * StatusView. Views are cached by status and reused when their type fits.
 */
package app.statelayout;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.statusview.StatusView;
import app.widget.center.CenteredLayoutAdapter;

public class PageStateManager {
    public static volatile PageStateManager instance = null;
    public PageStateHost host;

    /**
     * Each call returns a new manager, and the shared instance field is left unchanged.
     */
    public static PageStateManager create(final PageStateHost pageStateHost) {
        PageStateManager pageStateManager = new PageStateManager();
        pageStateManager.host = pageStateHost;
        return pageStateManager;
    }

    /**
     * Lazily creates the shared manager with double-checked locking; the field is volatile so
     * other threads never see a half-built instance. Like the detail screens' managers, it is bound
     * to a CenteredLayoutAdapter host.
     */
    public static PageStateManager getInstance() {
        if (instance == null) {
            synchronized (PageStateManager.class) {
                if (instance == null) {
                    instance = create(new CenteredLayoutAdapter());
                }
            }
        }
        return instance;
    }

    public PageState wrapActivity(final Activity activity) {
        // The activity's content frame itself is the container, so status views are added next to
        // the existing content rather than wrapping it.
        ViewGroup container = (ViewGroup) activity.findViewById(android.R.id.content);
        return new PageState(host, activity, container);
    }

    // Puts the view inside a new FrameLayout that takes the view's place in its parent
    public PageState wrapView(final View view) {
        ViewGroup originalViewParent;
        FrameLayout container = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (null != layoutParams) {
            container.setLayoutParams(layoutParams);
        }
        // A view with no parent leaves the new container detached, and the caller must add it.
        // Otherwise the container takes the same index, e.g. a view at index 2 is replaced at
        // index 2, which keeps the sibling order.
        if (null != view.getParent()) {
            originalViewParent = ((ViewGroup) view.getParent());
            int index = originalViewParent.indexOfChild(view);
            originalViewParent.removeView(view);
            originalViewParent.addView(container, index);
        }
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return new PageState(host, view.getContext(), container);
    }

    /**
     * status starts at 0 and currentView at null. The first setStatus with any non-zero value
     * therefore always adds a view.
     */
    public static class PageState {
        public Runnable retryRunnable;
        public View currentView;
        public int status;
        public SparseArray<View> viewCache = new SparseArray<>(4);
        public PageStateHost host;
        public Context context;
        public ViewGroup container;

        private PageState(final PageStateHost pageStateHost, final Context context, final ViewGroup container) {
            this.host = pageStateHost;
            this.context = context;
            this.container = container;
        }

        public void setStatus(int status) {
            // Repeating the current status does nothing, even if its view has since been removed
            // from the container.
            if (this.status == status) {
                return;
            }
            // Without a host, context or container the call is ignored, and the status is not
            // recorded.
            boolean condition = null != this.host && null != this.context && null != this.container;
            if (!condition) {
                return;
            }
            this.status = status;
            // An uncached status falls back to the view now shown, which is reused only if its
            // type suits the new status.
            View targetView = viewCache.get(this.status);
            if (null == targetView) {
                targetView = this.currentView;
            }
            try {
                // Any exception, such as a host of another type, ends the call silently after
                // this.status has already taken the new value.
                CenteredLayoutAdapter layout = (CenteredLayoutAdapter) host;
                // Status 1 uses the host's own layout, every other status a StatusView
                if (status == 1) {
                    if (null == targetView || !(targetView instanceof CenteredLayoutAdapter.CenteredRelativeLayout)) {
                        targetView = layout.new CenteredRelativeLayout(context);
                    }
                    // The view is already shown and attached, so it is only raised to the top when
                    // some sibling sits above it.
                    if (targetView == this.currentView && container.indexOfChild(targetView) >= 0) {
                        if (container.indexOfChild(targetView) != container.getChildCount() - 1) {
                            targetView.bringToFront();
                        }
                    } else {
                        // The container shows one status view at a time: the old one is removed
                        // before the new one is added and stretched to fill it.
                        if (null != this.currentView) {
                            container.removeView(this.currentView);
                        }
                        container.addView(targetView);
                        ViewGroup.LayoutParams lp = targetView.getLayoutParams();
                        if (null != lp) {
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                    }
                    this.currentView = targetView;
                } else {
                    if (null == targetView || !(targetView instanceof StatusView)) {
                        // The retry action is captured only when the StatusView is built; cached
                        // views keep the runnable set at that time.
                        targetView = new StatusView(context, this.retryRunnable);
                    }
                    ((StatusView) targetView).setStatus(status);
                    if (targetView == this.currentView && this.container.indexOfChild(targetView) >= 0) {
                        if (this.container.indexOfChild(targetView) != this.container.getChildCount() - 1) {
                            targetView.bringToFront();
                        }
                    } else {
                        if (null != this.currentView) {
                            this.container.removeView(this.currentView);
                        }
                        this.container.addView(targetView);
                        ViewGroup.LayoutParams lp = targetView.getLayoutParams();
                        if (null != lp) {
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                    }
                    this.currentView = targetView;
                }
                // Both branches cache under the new status, so later calls for it reuse this view.
                viewCache.put(status, targetView);
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * It declares no methods. setStatus still needs the host to be a CenteredLayoutAdapter.
     */
    public interface PageStateHost {}
}
