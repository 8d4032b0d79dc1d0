/*
 * Shows the user's debt records as a vertical list and opens a detail screen for the row that is
 * tapped. Once the view exists, onViewCreated attaches a layout manager and an adapter, then calls
 * getUserAdjustList. That method asks the server for the records, turns the reply's data into a
 * DeptBean, and adds its entries to the adapter. It then shows the empty view only when the
 * adapter holds nothing. A server code of 8001 sends the user to login, and any other non-200 code
 * shows the reply's data as a toast.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.adapter.DeptRecordAdapter;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.FraFolkDeptRecordListBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import io.reactivex.disposables.CompositeDisposable;

public class FolkDeptRecordListFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView, where it is set to null, so reply
     * handlers that touch the view need it to still be set.
     */
    private FraFolkDeptRecordListBinding binding;
    private DeptRecordAdapter adapter;
    /**
     * Collects the list request's subscription so that onDestroyView can clear it together with
     * the view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Takes no arguments, because the fragment needs nothing from its caller and loads its data
     * itself.
     */
    public static FolkDeptRecordListFragment newInstance() {
        return new FolkDeptRecordListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FraFolkDeptRecordListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recycle.setLayoutManager(linearLayoutManager);

        adapter = new DeptRecordAdapter(getContext(), true);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

                // The tapped row is passed to the detail screen as Gson JSON under the "data"
                // extra, which the detail screen has to parse back with the same bean type.
                Intent intent = new Intent(getContext(), FolkDebtDetailActivity.class);
                intent.putExtra("data", new Gson().toJson(adapter.getItem(position)));
                startActivity(intent);
            }
        });
        binding.recycle.setAdapter(adapter);

        // Runs once per view creation, after the adapter is set, so the reply always has an
        // adapter to fill.
        getUserAdjustList();

    }

    /**
     * 查询负债
     */
    public void getUserAdjustList() {


        disposables.add(HttpModule.getInstance().userAdjustList()
                .subscribe(baseResponse -> {
                    // 200 is the only code treated as success; every other code takes the else
                    // branch below.
                    if (baseResponse.getCode() == 200) {
                        DeptBean deptBean = null;
                        try {
                            // If parsing fails, the exception is shown as a toast and deptBean
                            // stays null, so the return below leaves the list untouched.
                            deptBean = new Gson().fromJson(baseResponse.getData(), DeptBean.class);
                        } catch (Exception e) {
                            ToastUtils.showShort(e.toString());
                        }
                        if (deptBean == null) {
                            return;
                        }

                        // addData appends, so calling this method again adds rows after the
                        // existing ones instead of replacing them.
                        adapter.addData(deptBean.getList());

                        // The check runs on the adapter's whole data, not on this reply, so an
                        // empty reply after earlier rows keeps the empty view hidden.
                        if (adapter.getData() != null && adapter.getData().size() != 0) {//有内容
                            binding.llEmpty.setVisibility(View.GONE);
                        } else {//没有内容
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // 8001 is the code handled as needing login, and no toast is shown for it.
                        if (baseResponse.getCode() == 8001) {
                            PhoneUtil.startLoginActivity(getActivity());
                        } else {
                            Toast.makeText(getContext(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable -> {
                    // Network or stream errors are only logged, so the list and the empty view
                    // stay as they were.
                    Log.e("baseResponse", throwable.toString());
                }));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the view tree, and the fragment can outlive its view, so the reference
        // is dropped here, with a list reply still pending.
        disposables.clear();
        binding = null;
    }


}
