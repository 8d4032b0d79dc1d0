/*
 * Shows home-page product items as rows with a title and an image loaded from the item's imgUrl,
 * one HomeDataBean per product_view_item row.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.HomeDataBean;

/**
 * 产品服务列表适配器
 */
public class ProductListAdapter extends AppAdapter<HomeDataBean> {

    public ProductListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter.ViewHolder {
        private final ImageView itemBg;
        private final TextView itemName;

        ViewHolder() {
            super(R.layout.product_view_item);
            itemBg = (ImageView) findViewById(R.id.item_bg);
            itemName = (TextView) findViewById(R.id.item_name);
        }

        @Override
        public void onBindView(int position) {
            HomeDataBean bean = getItem(position);
            itemName.setText(bean.getTitle());
            // Glide loads the image asynchronously, and calling into on a reused ImageView
            // replaces the request started for that view's previous item, so a late image does not
            // land on the wrong row.
            Glide.with(getContext()).load(bean.getImgUrl()).into(itemBg);
        }
    }
}
