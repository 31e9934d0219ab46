/*
 * Binds ChooseCityAndShopActivity to its layout and wires up the search input. After each text
 * change the input's text is trimmed and stored in the activity's cityKeyword, and the presenter,
 * if one exists, is asked to fetch shops for it. The back view finishes the activity. The input
 * view and its watcher are kept in fields so unbind can remove the watcher. unbind clears
 * everything it set and throws on a second call.
 */
package com.velvador.qlccar.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kunminx.linkage.LinkageRecyclerView;
import com.velvador.qlccar.widget.ClearEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import base.ui.BasePresenter;
import app.presenter.detail.DetailCountPresenter;
import com.velvador.qlccar.R;

public class ChooseCityAndShopActivity_ViewBinding implements Unbinder {
    public ChooseCityAndShopActivity target;
    public View view2131296809;
    public TextWatcher view2131296809TextWatcher;
    public View view2131296368;

    public ChooseCityAndShopActivity_ViewBinding(final ChooseCityAndShopActivity chooseCityAndShopActivity, View view) {
        this.target = chooseCityAndShopActivity;
        View inputView = Utils.findRequiredView(view, R.id.input_city, "field 'inputCity' and method 'onAfterTextChange'");
        chooseCityAndShopActivity.inputCity = Utils.castView(inputView, R.id.input_city, "field 'inputCity'", ClearEditText.class);
        this.view2131296809 = inputView;
        // The watcher is held in a field because removeTextChangedListener needs the same instance
        // later.
        this.view2131296809TextWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                ChooseCityAndShopActivity activity = chooseCityAndShopActivity;
                // castParam narrows the Editable to the CharSequence the handler works with.
                CharSequence text = Utils.castParam(editable, "afterTextChanged", 0, "onAfterTextChange", 0, CharSequence.class);
                if (activity == null) {
                    throw null;
                }
                // Surrounding whitespace is trimmed, so " Abc " is sent as "Abc" and a box of only
                // spaces sends an empty string. A fetch runs on every edit, even when the trimmed
                // text is unchanged.
                String keyword = activity.cityKeyword = text.toString().trim();
                BasePresenter presenter = activity.presenter;
                // Until initView sets the presenter, edits update cityKeyword but fetch nothing.
                if (presenter != null) {
                    ((DetailCountPresenter) presenter).fetchCount(keyword);
                }
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            }
        };
        ((TextView) inputView).addTextChangedListener(this.view2131296809TextWatcher);
        chooseCityAndShopActivity.linkage = Utils.findRequiredViewAsType(view, R.id.linkage, "field 'linkage'", LinkageRecyclerView.class);
        chooseCityAndShopActivity.titleName = Utils.findRequiredViewAsType(view, R.id.title_name, "field 'titleName'", TextView.class);
        View backView = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        this.view2131296368 = backView;
        // Back finishes directly without a result, so the caller gets no shop data.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                chooseCityAndShopActivity.finish();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ChooseCityAndShopActivity chooseCityAndShopActivity = this.target;
        if (chooseCityAndShopActivity != null) {
            this.target = null;
            chooseCityAndShopActivity.inputCity = null;
            chooseCityAndShopActivity.linkage = null;
            chooseCityAndShopActivity.titleName = null;
            ((TextView) this.view2131296809).removeTextChangedListener(this.view2131296809TextWatcher);
            this.view2131296809TextWatcher = null;
            this.view2131296809 = null;
            this.view2131296368.setOnClickListener(null);
            this.view2131296368 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
