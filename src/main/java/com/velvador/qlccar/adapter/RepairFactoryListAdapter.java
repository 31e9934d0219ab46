/*
 * Binds RepairFactoryList rows of a paged list, showing each factory's name and address.
 * LoadMoreModule lets the host attach the library's load-more footer.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.RepairFactoryList;

public class RepairFactoryListAdapter extends BaseQuickAdapter<RepairFactoryList, BaseViewHolder> implements LoadMoreModule {
    public RepairFactoryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, RepairFactoryList item) {

        holder.setText(R.id.tv_factory_name,item.getName());
        holder.setText(R.id.tv_factory_address,item.getAddress());
    }
}
