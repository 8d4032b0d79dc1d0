/*
 * Shows the platform's about-us text in a web view and links two rows to the protocol screen.
 * onCreate inflates the binding, opens ProtocolActivity with type 1 from llUser and type 0 from
 * llInfo, then calls getPlatformInfo. getPlatformInfo fetches JSON, parses it into AboutMeBean and
 * loads its HTML into binding.webView.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.AboutMeBean;
import com.prinevia.dept.databinding.ActivityAboutMeBinding;
import com.prinevia.dept.http.HttpModule;

public class AboutMeActivity extends BaseAppActivity {
    ActivityAboutMeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutMeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        binding.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutMeActivity.this,ProtocolActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        binding.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutMeActivity.this,ProtocolActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });
        // The request starts after setContentView, so binding is already set when the reply lambda
        // reaches webView.
        getPlatformInfo();
    }
    //获取关于我们
    public void getPlatformInfo(){
        // Code 200 counts as success. Any other code shows the response data as a toast, and a
        // thrown error is only logged.
        HttpModule.getInstance().getPlatformInfo().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200){
                Gson gson = new Gson();
                AboutMeBean bean = gson.fromJson(baseResponse.getData(), AboutMeBean.class);
                 // A null parse result leaves the web view blank and shows no message.
                 if (bean!=null) {
                     binding.webView.loadData(bean.getAboutUs(), "text/html;charset=UTF-8", "");
                 }

            }else {
                Toast.makeText(AboutMeActivity.this,baseResponse.getData(),Toast.LENGTH_SHORT).show();
            }
        },throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }
}
