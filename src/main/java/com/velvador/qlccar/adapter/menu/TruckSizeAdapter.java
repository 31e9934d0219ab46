/*
 * Supplies list rows for a list of VehicleFiltrate items, each shown as its name in one TextView,
 * with the row at selectedPosition styled as selected. getView reuses a recycled view and its
 * tagged ViewHolder when one is passed, and otherwise inflates the row layout and binds a new
 * holder. Each call rewrites the text colour and background, so a reused row never keeps an
 * earlier highlight. selectedPosition starts at 0 and is changed directly by callers, and a new
 * value shows only when getView runs again.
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
import com.velvador.qlccar.bean.listdetails.VehicleFiltrate;

import app.util.AppHelper;

import java.util.List;

/**
 * 车辆筛选适配器
 */
public class TruckSizeAdapter extends BaseAdapter {
    public Context context;
    //所用数据
    public List<VehicleFiltrate> filtrates;
    //选中位置
    public int selectedPosition = 0;

    public TruckSizeAdapter(Context context, List<VehicleFiltrate> filtrates) {
        this.context = context;
        this.filtrates = filtrates;
    }

    @Override
    public int getCount() {
        // The list is held by reference and must not be null; its size at call time is the row
        // count.
        return filtrates.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not tied to an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflated without a parent, so the parent's layout params are not applied; the new
            // holder is stored in the tag and reused later.
            view = LayoutInflater.from(context).inflate(2131493089, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // The text is set on each call because recycled views keep the previous row's text.
        viewHolder.mText.setText(filtrates.get(position).getName());
        //处理字体颜色
        if (selectedPosition != -1) {
            // Example: with selectedPosition 3, row 3 gets R.color.white and the first background,
            // and every other row gets the second pair.
            if (selectedPosition == position) {
                AppHelper.setTextColor(context, R.color.white, viewHolder.mText);
                viewHolder.mText.setBackgroundResource(2131230882);
            } else {
                AppHelper.setTextColor(context, 2131099829, viewHolder.mText);
                viewHolder.mText.setBackgroundResource(2131231306);
            }
        } else {
            // A selection of -1 (the filters of the "more" panel, and after a reset) gives every
            // row the plain look.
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
