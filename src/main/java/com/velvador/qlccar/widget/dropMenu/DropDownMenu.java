/*
 * A vertical menu widget: a row of tabs, a divider, then a frame that stacks the caller's content,
 * a translucent mask and a popup container. maskView and popupContainer exist only after
 * setupMenu, which also builds the tabs that trigger handleTabClick. Tabs and vertical dividers
 * alternate in tabLayout, so tab k is child 2k and its popup is child k of popupContainer.
 * handleTabClick opens, switches or closes popups and records the open tab in currentTab;
 * dismissMenu and a tap on the mask close it.
 */
package com.velvador.qlccar.widget.dropMenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvador.qlccar.R;

import app.widget.dropmenu.DropMenuClickListener;

import java.util.List;

/**
 * 整个弹出菜单的容器
 */
public class DropDownMenu extends LinearLayout {
    /**
     * 顶部菜单布局
     */
    public LinearLayout tabLayout;
    /**
     * 底部容器，包含popupMenuViews，maskView
     */
    public FrameLayout contentLayout;
    /**
     * 弹出菜单父布局
     */
    public FrameLayout popupContainer;
    /**
     * Full-size view that covers the content while a popup is open; tapping it dismisses the menu.
     * It is null until setupMenu runs.
     */
    public View maskView;


    /**
     * tabLayout child index of the open tab, always even because dividers sit between tabs, or -1
     * when no tab is open; the third tab is index 4.
     */
    public int currentTab = -1;
    public int dividerColor = 0xFFcccccc;
    public int selectedColor = 0xff890c85;
    public int unselectedColor = 0xff111111;
    /**
     * ARGB colour whose 0x88 alpha byte makes the mask about half transparent over the content.
     */
    public int maskColor = 0x88888888;
    /**
     * Applied as a pixel size in setupMenu, so the default of 14 means 14 px unless the XML
     * attribute supplies a dimension.
     */
    public int tabTextSize = 14;
    public int selectedIconRes;
    public int unselectedIconRes;
    /**
     * Fraction of the display height given to the popup container.
     */
    public float menuHeightPercent = 0.5f;//弹窗默认占屏幕50%

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setOrientation(VERTICAL);

        int dividerColor = 0xFFcccccc;
        int backgroundColor = 0xFFFFFFFF;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);

        // Indices are positions in the R.styleable.DropDownMenu array. This local colour, from
        // index 9, paints the line under the tabs, while the field read from index 0 paints the
        // vertical lines between tabs.
        dividerColor = a.getColor(9, dividerColor);

        this.dividerColor = a.getColor(0, this.dividerColor);
        this.selectedColor = a.getColor(7, this.selectedColor);
        this.unselectedColor = a.getColor(8, this.unselectedColor);
        backgroundColor = a.getColor(2, backgroundColor);
        this.maskColor = a.getColor(1, this.maskColor);
        // getDimensionPixelSize converts the attribute's dimension to whole pixels.
        this.tabTextSize = a.getDimensionPixelSize(5, this.tabTextSize);
        this.selectedIconRes = a.getResourceId(4, selectedIconRes);
        this.unselectedIconRes = a.getResourceId(6, unselectedIconRes);

        menuHeightPercent = a.getFloat(3, menuHeightPercent);

        // The TypedArray must be recycled after reading; nothing is read from it afterwards.
        a.recycle();

        //Tab页
        tabLayout = new LinearLayout(context);
        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(backgroundColor);
        tabLayout.setLayoutParams(params);
        // Children go in at fixed indices: tabs at 0, divider at 1, content frame at 2.
        addView(tabLayout, 0);

        //tab下边的分割线
        View dividerView = new View(getContext());
        dividerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1)));
        dividerView.setBackgroundColor(dividerColor);
        addView(dividerView, 1);

        //管理FrameLayout，你可以按照层级添加视图(在顶部添加的视图会覆盖之前的视图)。
        contentLayout = new FrameLayout(context);
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(contentLayout, 2);
    }

    /**
     * 点击tab时打开或关闭对应的弹出菜单
     */
    public static void handleTabClick(DropDownMenu dropDownMenu, View view) {
        if (dropDownMenu == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        System.out.println(dropDownMenu.currentTab);
        // Stepping by 2 visits only the tabs and skips the dividers. Every tab other than the
        // clicked one is reset to unselected and its popup hidden, so after the loop only the
        // clicked tab's popup can be visible.
        for (int i = 0; i < dropDownMenu.tabLayout.getChildCount(); i += 2) {
            if (view == dropDownMenu.tabLayout.getChildAt(i)) {
                //判断是否已开启
                if (dropDownMenu.currentTab == i) {
                    //关闭并重置
                    dropDownMenu.dismissMenu();
                } else {
                    // The container and mask animate in only when nothing was open; switching tabs
                    // just shows the new popup, because the loop hides the old one.
                    if (dropDownMenu.currentTab == -1) {
                        dropDownMenu.popupContainer.setVisibility(VISIBLE);
                        dropDownMenu.popupContainer.setAnimation(AnimationUtils.loadAnimation(dropDownMenu.getContext(), R.anim.dd_menu_in));
                        dropDownMenu.maskView.setVisibility(VISIBLE);
                        dropDownMenu.maskView.setAnimation(AnimationUtils.loadAnimation(dropDownMenu.getContext(), R.anim.dd_mask_in));
                        // i / 2 turns a tab child index into its popup index; for example, child 4
                        // becomes popup 2.
                        dropDownMenu.popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    } else {
                        dropDownMenu.popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    }
                    dropDownMenu.currentTab = i;
                    ((TextView) dropDownMenu.tabLayout.getChildAt(dropDownMenu.currentTab)).setTextColor(dropDownMenu.selectedColor);
                    ((TextView) dropDownMenu.tabLayout.getChildAt(dropDownMenu.currentTab)).setCompoundDrawablesWithIntrinsicBounds(null, null, dropDownMenu.getResources().getDrawable(dropDownMenu.selectedIconRes), null);
                }
            } else {
                ((TextView) dropDownMenu.tabLayout.getChildAt(i)).setTextColor(dropDownMenu.unselectedColor);
                ((TextView) dropDownMenu.tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, dropDownMenu.getResources().getDrawable(dropDownMenu.unselectedIconRes), null);
                dropDownMenu.popupContainer.getChildAt(i / 2).setVisibility(GONE);
            }
        }
    }

    public void dismissMenu() {
        // Does nothing when no tab is open. The open popup keeps its own visibility, and hiding
        // popupContainer hides it.
        if (currentTab != -1) {
            ((TextView) tabLayout.getChildAt(currentTab)).setTextColor(unselectedColor);
            ((TextView) tabLayout.getChildAt(currentTab)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconRes), null);
            popupContainer.setVisibility(GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            currentTab = -1;
        }
    }

    /**
     * Whether a tab's popup is open, i.e. a tab has been opened and not dismissed since.
     */
    public boolean isShowing() {
        return currentTab != -1;
    }

    /**
     * dp转px
     */
    public int dpToPx(float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 0.5 dp at density 3 is 1.5 + 0.5
        // = 2 px, and at density 2 it is 1.0 + 0.5 = 1 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * 初始化控件
     *
     * @param tabTexts     顶部文字
     * @param popupViews   下面弹出菜单view
     * @param contentLayout 除了菜单外其它view
     */
    public void setupMenu(List<String> tabTexts, List<View> popupViews, View contentLayout) {
        // Each tab needs one popup; a mismatch throws before any view is added.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        for (int i = 0; i < tabTexts.size(); i++) {
            //tab
            TextView tab = new TextView(getContext());
            tab.setSingleLine();
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setGravity(Gravity.CENTER);

            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            // Zero width with weight 1 splits the row equally between the tabs.
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
            tab.setTextColor(unselectedColor);
            //添加图标
            tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconRes), null);


            tab.setText(tabTexts.get(i));
            tab.setPadding(dpToPx(5), dpToPx(12), dpToPx(5), dpToPx(12));

            //这里添加监听
            tab.setOnClickListener(new DropMenuClickListener(this, tab));

            tabLayout.addView(tab);

            //add vertical divider 竖线
            if (i < tabTexts.size() - 1) {
                // Dividers go only between tabs, so n tabs give 2n - 1 children and tab k stays at
                // index 2k.
                View view = new View(getContext());
                view.setLayoutParams(new LayoutParams(dpToPx(0.5F), LayoutParams.MATCH_PARENT));
                view.setBackgroundColor(dividerColor);
                tabLayout.addView(view);
            }
        }

        //类似于容器的作用，管理里面of视图，这里是把自定义的View添加到此布局里面
        this.contentLayout.addView(contentLayout, 0);
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropDownMenu.this.dismissMenu();
            }
        });
        // contentLayout is a FrameLayout, so later children draw above earlier ones: caller
        // content at 0, mask at 1, popups at 2 on top.
        this.contentLayout.addView(maskView, 1);
        //init maskView
        maskView.setVisibility(GONE);


        //添加弹窗内容view
        if (this.contentLayout.getChildAt(2) != null) {
            // Reached only if index 2 already holds a view; getChildAt returns null for an index
            // with no child, so a first call skips this.
            this.contentLayout.removeViewAt(2);
        }
        popupContainer = new FrameLayout(getContext());
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display localDisplay = windowManager.getDefaultDisplay();
        Point localPoint = new Point();
        localDisplay.getSize(localPoint);
        // Popup height is the display height times menuHeightPercent; for example, 2000 px × 0.5
        // gives 1000 px, truncated to an int.
        popupContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (localPoint.y * menuHeightPercent)));
        popupContainer.setVisibility(GONE);
        this.contentLayout.addView(popupContainer, 2);
        for (int i = 0; i < popupViews.size(); i++) {
            // All popups stack in the container at their list index; handleTabClick hides the ones
            // not chosen.
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            popupContainer.addView(popupViews.get(i), i);
        }
    }

    public void setTabClickable(boolean clickable) {
        // Even indices are the tabs; the dividers are skipped.
        for (int i = 0; i < tabLayout.getChildCount(); i = i + 2) {
            tabLayout.getChildAt(i).setClickable(clickable);
        }
    }

    public void setTabText(String text) {
        // Only the open tab's text changes; with no tab open the call does nothing.
        if (currentTab != -1) {
            ((TextView) tabLayout.getChildAt(currentTab)).setText(text);
        }
    }
}
