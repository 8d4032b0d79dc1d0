/*
 * Binds a list of HomeDataBean items to rows that each show one image, which Glide loads from the
 * item's image URL.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.HomeDataBean;

/**
 * 合作伙伴列表适配器
 */
public class PartnerListAdapter extends AppAdapter<HomeDataBean> {
    /**
     * Kept so the inner holder can pass the adapter's Context to Glide when it binds a row.
     */
    private Context context;
    public PartnerListAdapter(Context context) {
        super(context);
        this.context=context;
    }
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so viewType is ignored.
        return new ViewHolder();
    }
    private final  class ViewHolder extends AppAdapter.ViewHolder{
        private final ImageView item_bg;
        ViewHolder() {
            super(R.layout.partner_item_view);
            item_bg = (ImageView)findViewById(R.id.item_bg);
        }
        @Override
        public void onBindView(int position) {
            // Looks up the item again on each bind, so the shown image always follows the current
            // item at this position.
            Glide.with(context).load(getItem(position).getImgUrl()).into(item_bg);

        }
    }
}
