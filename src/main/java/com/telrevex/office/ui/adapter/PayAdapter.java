/*
 * Shows product entries as item_pay rows and highlights one of them as the current choice. During
 * convert each row's layout position is compared with select. The matching row gets the selected
 * background and white text, and the others get the unselected background and theme-colored text.
 * setSelect stores a new index and rebinds every row, which clears the old highlight and draws the
 * new one in the same pass. getSelect lets the caller read the chosen index.
 */
package com.telrevex.office.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevex.office.R;
import com.telrevex.office.net.res.ProductRes;

import java.util.List;

public class PayAdapter extends BaseQuickAdapter<ProductRes.ListBean, BaseViewHolder> {


    private Context context;
    /**
     * Index of the highlighted row; it starts at 0, so the first product is selected before any
     * tap.
     */
    private int select;


    public PayAdapter(List<ProductRes.ListBean> data, Context context) {
        super(R.layout.item_pay, data);
        this.context = context;
        select = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductRes.ListBean item) {
        final int pos = helper.getLayoutPosition();
        if (pos == select) {
            helper.setBackgroundRes(R.id.rl_root, R.drawable.shape_matrix_pay_select_bac)
                    .setTextColor(R.id.tv_product_name, ContextCompat.getColor(context, R.color.white))
                    .setTextColor(R.id.tv_new_price, ContextCompat.getColor(context, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.rl_root, R.drawable.shape_matrix_pay_unselect_bac)
                    .setTextColor(R.id.tv_product_name, ContextCompat.getColor(context, R.color.colorTheme))
                    .setTextColor(R.id.tv_new_price, ContextCompat.getColor(context, R.color.colorTheme));
        }

        // The price goes through String.valueOf, so it shows as the number's default text with no
        // currency formatting.
        helper.setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_new_price, String.valueOf(item.getPrice()));
    }

    public int getSelect() {
        return select;
    }


    public void setSelect(int select) {
        this.select = select;
        // A full refresh is needed because both the previously selected row and the new one must
        // be rebound.
        notifyDataSetChanged();
    }

}
