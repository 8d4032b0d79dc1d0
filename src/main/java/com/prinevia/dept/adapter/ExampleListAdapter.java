/*
 * Shows home-page case items as title-and-content rows, building each row through the generated
 * ExampleViewItemBinding rather than through id lookups. onCreateViewHolder inflates the binding
 * against the parent without attaching it. The holder keeps the binding, so onBindView reaches
 * both text views directly on every rebind.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hjq.base.BaseAdapter;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.databinding.ExampleViewItemBinding;

/**
 * 经典案例列表适配器
 */
public class ExampleListAdapter extends AppAdapter<HomeDataBean> {

    public ExampleListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ExampleViewItemBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

    private final class ViewHolder extends AppAdapter.ViewHolder {
        private final ExampleViewItemBinding binding;

        ViewHolder(ExampleViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onBindView(int position) {
            HomeDataBean bean = getItem(position);
            binding.itemName.setText(bean.getTitle());
            binding.itemContent.setText(bean.getContent());
        }
    }
}
