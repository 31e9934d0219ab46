/*
 * Replaces Robolectric's TabHost and TabSpec shadows with ones that pass every shadowed call
 * straight to the Android framework's own code. Each @Implementation method builds a reflector
 * proxy over the real object and calls the matching @Direct method, which runs the framework's
 * original body rather than a shadow. The real TabHost therefore keeps its tabs in its own fields
 * and finds its TabWidget in its own view tree. The Spec shadow does the same for TabSpec, so that
 * specs carry the indicator and content that the framework's addTab reads.
 */
package com.velvador.qlccar;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Lets TabHost run its own framework code under Robolectric. Robolectric's default shadow keeps
 * the tabs in a list of its own and looks the TabWidget up through the activity, which finds
 * nothing while a fragment builds its view (the home page sets its tabs up there). Its tab specs
 * go back to the framework too ({@link Spec}).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowTabHost {

    /**
     * Robolectric injects the TabHost this shadow belongs to; every proxy below is built over it.
     */
    @RealObject
    private TabHost tabHost;

    private Framework framework() {
        // The shadow holds no tab state of its own: all of it lives in the real TabHost's fields,
        // reached through this proxy.
        return reflector(Framework.class, tabHost);
    }

    @Implementation
    @Override
    protected TabHost.TabSpec newTabSpec(String tag) {
        // Calling tabHost.newTabSpec here would enter this shadow again and recurse without end;
        // the @Direct path avoids that.
        return framework().newTabSpec(tag);
    }

    @Implementation
    @Override
    protected void addTab(TabHost.TabSpec tabSpec) {
        framework().addTab(tabSpec);
    }

    @Implementation
    @Override
    protected void setCurrentTab(int index) {
        // The framework's own switch runs, so a listener set through setOnTabChangedListener is
        // called and the content view is swapped as on a device.
        framework().setCurrentTab(index);
    }

    @Implementation
    @Override
    protected void setCurrentTabByTag(String tag) {
        framework().setCurrentTabByTag(tag);
    }

    @Implementation
    @Override
    protected int getCurrentTab() {
        return framework().getCurrentTab();
    }

    @Implementation
    @Override
    protected String getCurrentTabTag() {
        return framework().getCurrentTabTag();
    }

    @Implementation
    @Override
    protected void setOnTabChangedListener(TabHost.OnTabChangeListener listener) {
        framework().setOnTabChangedListener(listener);
    }

    @Implementation
    @Override
    protected View getCurrentView() {
        return framework().getCurrentView();
    }

    @Implementation
    @Override
    protected TabWidget getTabWidget() {
        // The TabWidget the framework found among its own children, not one looked up through an
        // activity.
        return framework().getTabWidget();
    }

    @ForType(TabHost.class)
    interface Framework {
        @Direct
        TabHost.TabSpec newTabSpec(String tag);

        @Direct
        void addTab(TabHost.TabSpec tabSpec);

        @Direct
        void setCurrentTab(int index);

        @Direct
        void setCurrentTabByTag(String tag);

        @Direct
        int getCurrentTab();

        @Direct
        String getCurrentTabTag();

        @Direct
        void setOnTabChangedListener(TabHost.OnTabChangeListener listener);

        @Direct
        View getCurrentView();

        @Direct
        TabWidget getTabWidget();
    }

    /** TabSpec as the framework has it, so that the framework's TabHost can build the tabs. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec extends ShadowTabSpec {

        @RealObject
        private TabHost.TabSpec spec;

        /**
         * Proxy over the real TabSpec, used the same way as the TabHost one.
         */
        private SpecFramework framework() {
            return reflector(SpecFramework.class, spec);
        }

        @Implementation
        @Override
        protected String getTag() {
            return framework().getTag();
        }

        @Implementation
        @Override
        protected TabHost.TabSpec setIndicator(View view) {
            // The framework setters return the spec itself, so chained calls such as
            // setIndicator(...).setContent(...) keep going through these shadow methods on the
            // same spec.
            return framework().setIndicator(view);
        }

        @Implementation
        @Override
        protected TabHost.TabSpec setIndicator(CharSequence label) {
            return framework().setIndicator(label);
        }

        @Implementation
        @Override
        protected TabHost.TabSpec setIndicator(CharSequence label, Drawable icon) {
            return framework().setIndicator(label, icon);
        }

        @Implementation
        @Override
        protected TabHost.TabSpec setContent(Intent intent) {
            return framework().setContent(intent);
        }

        @Implementation
        @Override
        protected TabHost.TabSpec setContent(TabHost.TabContentFactory factory) {
            return framework().setContent(factory);
        }

        @Implementation
        @Override
        protected TabHost.TabSpec setContent(int viewId) {
            return framework().setContent(viewId);
        }
    }

    /**
     * Same signature rule as Framework, here for TabSpec's methods.
     */
    @ForType(TabHost.TabSpec.class)
    interface SpecFramework {
        @Direct
        String getTag();

        @Direct
        TabHost.TabSpec setIndicator(View view);

        @Direct
        TabHost.TabSpec setIndicator(CharSequence label);

        @Direct
        TabHost.TabSpec setIndicator(CharSequence label, Drawable icon);

        @Direct
        TabHost.TabSpec setContent(Intent intent);

        @Direct
        TabHost.TabSpec setContent(TabHost.TabContentFactory factory);

        @Direct
        TabHost.TabSpec setContent(int viewId);
    }
}
