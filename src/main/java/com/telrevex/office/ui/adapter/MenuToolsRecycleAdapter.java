package com.telrevex.office.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevex.office.R;
import com.telrevex.office.bean.MenuItem;

import java.util.List;

/**
 * Tiles of the tools grids. A tap on a tile reaches the item child listener with the tile's position.
 */
public class MenuToolsRecycleAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    private Context context;

    public MenuToolsRecycleAdapter(List<MenuItem> data, Context context) {
        super(R.layout.item_menu, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItem item) {
        helper.addOnClickListener(R.id.ll_menu_item);
        helper.setText(R.id.tv_menu_item, item.getName());
        helper.setImageResource(R.id.iv_menu_item, item.getIcon());
    }
}
