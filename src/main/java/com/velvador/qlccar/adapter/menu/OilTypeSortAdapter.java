/*
 * Renders a string array as single-TextView rows, each shown with a trailing "#", and highlights
 * the row at selectedPosition. getView takes the recycled view and its tagged ViewHolder if one is
 * passed, and otherwise inflates the row layout and binds a new holder. Because each call sets
 * text, colour and background again, reused views show the state of their new row. The selection
 * starts at -1, meaning no highlight, until a caller sets an index and the list is redrawn.
 */
package com.velvador.qlccar.adapter.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lljjcoder.style.citypickerview.R;

import app.util.AppHelper;

/**
 * 筛选适配器
 */
public class OilTypeSortAdapter extends BaseAdapter {
    public Context context;
    //所用数据
    public String[] labels;
    //选中位置
    public int selectedPosition = -1;

    public OilTypeSortAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // The row count is the array length; a null array would fail here.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(2131493089, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // A label "B" appears as "B#".
        viewHolder.mText.setText(labels[position] + "#");
        //处理字体颜色
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                AppHelper.setTextColor(context, R.color.white, viewHolder.mText);
                viewHolder.mText.setBackgroundResource(2131230882);
            } else {
                AppHelper.setTextColor(context, 2131099829, viewHolder.mText);
                viewHolder.mText.setBackgroundResource(2131231306);
            }
        } else {
            AppHelper.setTextColor(context, 2131099829, viewHolder.mText);
            viewHolder.mText.setBackgroundResource(2131231306);
        }
        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.text)
        public TextView mText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
