/*
 * Shows the user's delivery addresses and lets them add, edit or delete one, or make one the
 * default. Every change goes through submit, which calls getAddress again on success, so the list
 * always shows the server's state. The adapter reports row actions back by position through the
 * OnChildListener callbacks. showEditDialog serves both adding (null bean) and editing. Each
 * request treats code 200 as success and 8001 as an expired login that opens the login screen. Any
 * other code counts as an error whose data is shown as the message.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.adapter.AddressAdapter;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.AddressBean;
import com.prinevia.dept.http.BaseResponse;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 收货地址：列表、新增、编辑、删除、设为默认。新增和编辑在同一个表单对话框里 (activity_add_address)。
 */
public class AddressActivity extends BaseAppActivity implements AddressAdapter.OnChildListener {

    /**
     * Holds the rows last loaded by getAddress; the callbacks look items up in it by position.
     */
    private AddressAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        setToolBar();

        mAdapter = new AddressAdapter(this);
        mAdapter.setListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycle_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // A null bean tells showEditDialog to open an empty form for a new address.
        findViewById(R.id.btn_add).setOnClickListener(view -> showEditDialog(null));

        getAddress();
    }

    public void getAddress() {
        HttpModule.getInstance().getAddress().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // The data field carries the list as JSON text, parsed here into AddressBean
                // items.
                List<AddressBean> list = new Gson().fromJson(baseResponse.getData(),
                        new TypeToken<List<AddressBean>>() {
                        }.getType());
                mAdapter.setData(list);
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }

    @Override
    public void onChildDefault(int position) {
        AddressBean bean = mAdapter.getItem(position);
        // Tapping the default action on a row that is already the default sends nothing.
        if (!bean.isDefault()) {
            submit(HttpModule.getInstance().setAddressDefault(bean.getId()), null);
        }
    }

    @Override
    public void onChildEdit(int position) {
        showEditDialog(mAdapter.getItem(position));
    }

    @Override
    public void onChildDelete(int position) {
        // Deletes at once, with no confirmation; the reloaded list then drops the row.
        submit(HttpModule.getInstance().deleteAddress(mAdapter.getItem(position).getId()), null);
    }

    /**
     * The form for a new address (bean null) or for editing bean. Name, phone and address are
     * required; the dialog stays open until the server accepts.
     */
    private void showEditDialog(AddressBean bean) {
        BaseDialog.Builder<?> builder = new BaseDialog.Builder<>(this)
                .setContentView(R.layout.activity_add_address);
        TextView tvTitle = builder.findViewById(R.id.tv_title);
        EditText etName = builder.findViewById(R.id.et_name);
        EditText etPhone = builder.findViewById(R.id.et_phone);
        EditText etAddress = builder.findViewById(R.id.et_address);
        // For a new address the fields start empty and the title keeps its layout text.
        if (bean != null) {
            tvTitle.setText("编辑地址");
            etName.setText(bean.getName());
            etPhone.setText(bean.getPhone());
            etAddress.setText(bean.getAddress());
        }
        builder.findViewById(R.id.tv_ui_cancel).setOnClickListener(view -> builder.dismiss());
        builder.findViewById(R.id.tv_ui_confirm).setOnClickListener(view -> {
            // Values are trimmed before the check, so a field holding only spaces counts as empty.
            HashMap<String, String> map = new HashMap<>();
            map.put("name", etName.getText().toString().trim());
            map.put("phone", etPhone.getText().toString().trim());
            map.put("address", etAddress.getText().toString().trim());
            if (TextUtils.isEmpty(map.get("name")) || TextUtils.isEmpty(map.get("phone"))
                    || TextUtils.isEmpty(map.get("address"))) {
                Toast.makeText(this, "请填写收货人、电话和详细地址", Toast.LENGTH_SHORT).show();
                return;
            }
            if (bean == null) {
                submit(HttpModule.getInstance().addAddressData(map), builder);
            } else {
                // Only an edit carries the id, which names the address the server should change.
                map.put("id", bean.getId());
                submit(HttpModule.getInstance().editAddressData(map), builder);
            }
        });
        builder.show();
    }

    /**
     * Sends one change; on success closes the form (if any) and reloads the list.
     */
    private void submit(Observable<BaseResponse> request, BaseDialog.Builder<?> form) {
        // form is null for the default and delete actions, which have no dialog to close.
        request.subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                if (form != null) {
                    form.dismiss();
                }
                getAddress();
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> Log.e("baseResponse", throwable.toString()));
    }
}
