/*
 * Lists case studies, fetched once from the server, in a vertical list where each row shows an
 * image, a title and text. Tapping a row opens its article only when the case has an article id;
 * rows without one do nothing. The adapter and its view holder belong to this screen only.
 */
package com.prinevia.dept.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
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
 * 案例展示: all cases; a case with an article opens it in ContentDetailActivity.
 */
public class CaseShowActivity extends BaseAppActivity {
    /**
     * Created in onCreate before the request is made, so the response always has an adapter to
     * fill.
     */
    private CaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_case_show);
        setToolBar();
        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CaseAdapter(this);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            // getArticleId returns an Integer, so null means the case has no article and the tap
            // is ignored.
            Integer articleId = adapter.getItem(position).getArticleId();
            if (articleId != null) {
                Intent intent = new Intent(this, ContentDetailActivity.class);
                // Passed as a String because ContentDetailActivity reads the id with
                // getStringExtra.
                intent.putExtra("id", String.valueOf(articleId));
                startActivity(intent);
            }
        });
        recycle.setAdapter(adapter);
        getCaseList();
    }

    //案例列表
    public void getCaseList() {
        HttpModule.getInstance().caseList().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // The data field holds the list as JSON text; on any code other than 200 it is
                // shown as the error message instead.
                List<HomeDataBean> list = new Gson().fromJson(baseResponse.getData(),
                        new TypeToken<List<HomeDataBean>>() {}.getType());
                adapter.addData(list);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    private static final class CaseAdapter extends AppAdapter<HomeDataBean> {

        CaseAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder inflates item_case_show in its own constructor, so parent and viewType
            // are not used.
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter.ViewHolder {
            private final ImageView ivImage;
            private final TextView tvTitle;
            private final TextView tvContent;

            ViewHolder() {
                super(R.layout.item_case_show);
                ivImage = (ImageView) findViewById(R.id.iv_image);
                tvTitle = (TextView) findViewById(R.id.tv_title);
                tvContent = (TextView) findViewById(R.id.tv_content);
            }

            @Override
            public void onBindView(int position) {
                HomeDataBean item = getItem(position);
                // Glide fetches the image by its URL and binds it to this row's ImageView.
                Glide.with(getContext()).load(item.getImgUrl()).into(ivImage);
                tvTitle.setText(item.getTitle());
                tvContent.setText(item.getContent());
            }
        }
    }
}
