/*
 * Grid adapter for recharge tiers. A single delegate, chosen for every item, shows each
 * QuotaModel's loveMoney and money and attaches a BuyClickListener to its input_text view.
 */
package com.ellera.chuangyiyalive.view.me.wallet;

import android.content.Context;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.quota.QuotaModel;
import com.ellera.lib_common_ui.recyclerview.MultiItemTypeAdapter;
import com.ellera.lib_common_ui.recyclerview.base.ItemViewDelegate;
import com.ellera.lib_common_ui.recyclerview.base.ViewHolder;

import java.util.List;

import app.wallet.pay.BuyClickListener;

public class QuotaAdapter extends MultiItemTypeAdapter<QuotaModel> {
    public OnItemClickListener onItemClickListener;

    public QuotaAdapter(Context context, List<QuotaModel> list) {
        super(context, list);
        // One delegate under view type 0x01; because isForViewType accepts every item, all rows
        // use this layout.
        addItemViewDelegate(0x01, new QuotaItemDelegate());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Declares no methods; the adapter only stores whatever instance is set.
     */
    public interface OnItemClickListener {
    }

    public class QuotaItemDelegate implements ItemViewDelegate<QuotaModel> {
        /**
         * Exposes the enclosing adapter so that code holding the delegate can reach it.
         */
        public final QuotaAdapter quotaAdapter = QuotaAdapter.this;

        @Override
        public int getItemViewLayoutId() {
            return R.layout.wallet_quota_item_view;
        }

        @Override
        public boolean isForViewType(QuotaModel item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, QuotaModel item, int position) {
            holder.setText(R.id.tv_loveCoin, String.valueOf(item.loveMoney));
            holder.setText(R.id.tv_amount, String.valueOf(item.money) + "");
            // Each bind creates a new listener that captures the current item and position, so a
            // recycled view acts on the row it now shows.
            holder.getView(R.id.input_text).setOnClickListener(new BuyClickListener(this, item, position));
        }

    }

}
