/*
 * Shows two grids of partner units, the type "0" list and the type "1" list, each filled by its
 * own call to getUnits. Every call builds a separate adapter, click handler and request for its
 * RecyclerView. The two lists therefore load independently, and an error response for one leaves
 * the other intact. A tapped unit opens ContentDetailActivity with its link if it has one, and
 * otherwise with its article id.
 */
package com.prinevia.dept.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.R;
import com.prinevia.dept.app.AppAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.http.HttpModule;

import java.util.List;

/**
 * 合作单位: the partner banks (type 0) and the mediation bodies (type 1), two columns each. A unit
 * opens its link or article in ContentDetailActivity.
 */
public class CooperationUnitActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cooperation_unit);
        setToolBar();
        // The type code sent to the server decides which list lands in which RecyclerView.
        getUnits("0", findViewById(R.id.recycle_one));
        getUnits("1", findViewById(R.id.recycle_two));
    }

    //合作单位列表
    public void getUnits(String type, RecyclerView recycle) {
        // Two columns per grid, and each grid gets its own layout manager.
        recycle.setLayoutManager(new GridLayoutManager(this, 2));
        UnitAdapter adapter = new UnitAdapter(this);
        // The listener reads from this call's own adapter, so a tap in one grid never looks up
        // items of the other.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            HomeDataBean item = adapter.getItem(position);
            Intent intent = new Intent(this, ContentDetailActivity.class);
            // A link takes precedence over an article id; a unit with neither returns before
            // starting anything.
            if (!TextUtils.isEmpty(item.getLinkUrl())) {
                intent.putExtra("linkUrl", item.getLinkUrl());
            } else if (item.getArticleId() != null) {
                // Sent as a String, matching how ContentDetailActivity reads the id extra.
                intent.putExtra("id", String.valueOf(item.getArticleId()));
            } else {
                return;
            }
            startActivity(intent);
        });
        recycle.setAdapter(adapter);
        HttpModule.getInstance().cooperationsByType(type).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // The data field holds the list as JSON text; on any other code it is shown as the
                // error message.
                List<HomeDataBean> list = new Gson().fromJson(baseResponse.getData(),
                        new TypeToken<List<HomeDataBean>>() {}.getType());
                adapter.addData(list);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    private static final class UnitAdapter extends AppAdapter<HomeDataBean> {

        UnitAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The holder inflates item_cooperation_unit in its constructor, so parent and viewType
            // go unused.
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter.ViewHolder {
            private final ImageView ivUnit;
            private final TextView tvTitle;

            ViewHolder() {
                super(R.layout.item_cooperation_unit);
                ivUnit = (ImageView) findViewById(R.id.iv_unit);
                tvTitle = (TextView) findViewById(R.id.tv_title);
            }

            @Override
            public void onBindView(int position) {
                HomeDataBean item = getItem(position);
                Glide.with(getContext()).load(item.getImgUrl()).into(ivUnit);
                tvTitle.setText(item.getTitle());
            }
        }
    }
}
