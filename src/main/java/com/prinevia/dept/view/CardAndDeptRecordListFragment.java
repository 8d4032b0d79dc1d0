/*
 * Lists the user's card and debt records in a vertical RecyclerView and opens DebtDetailsActivity
 * for a tapped row. onViewCreated sets up the adapter and then calls getUserCard. getUserCard
 * parses the reply into DeptBean, adds its list to the adapter and shows llEmpty when the adapter
 * ends up with no data. The request is held in disposables, which onDestroyView clears before it
 * drops the binding.
 */
package com.prinevia.dept.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.adapter.DeptRecordAdapter;
import com.prinevia.dept.bean.DeptBean;
import com.prinevia.dept.databinding.FraCardAndDeptRecordListBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import io.reactivex.disposables.CompositeDisposable;

public class CardAndDeptRecordListFragment extends Fragment {
    private DeptRecordAdapter adapter;
    private FraCardAndDeptRecordListBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CardAndDeptRecordListFragment() {
    }

    public static CardAndDeptRecordListFragment newInstance() {
        return new CardAndDeptRecordListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FraCardAndDeptRecordListBinding.inflate(inflater,container,false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recycle.setLayoutManager(manager);
        adapter = new DeptRecordAdapter(getContext(),false);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent = new Intent(getContext(), DebtDetailsActivity.class);
                // The id comes from the adapter's current data at the tapped position, not from a
                // copy taken when the list loaded.
                intent.putExtra("id", adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        binding.recycle.setAdapter(adapter);
        // Called after setAdapter, so the reply always has an adapter to fill.
        getUserCard();
    }

    //卡贷记录
    public void getUserCard() {
        disposables.add(HttpModule.getInstance().applyList().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                DeptBean deptBean = null;
                // A parse failure shows the exception text and stops. A null bean also stops, and
                // in both cases the empty view is left as it was.
                try {
                    Gson gson = new Gson();
                    deptBean = gson.fromJson(baseResponse.getData(), DeptBean.class);
                } catch (Exception e) {
                    ToastUtils.showShort(e.toString());
                    return;
                }
                if (deptBean == null) return;
                adapter.addData(deptBean.getList());
                // The empty state is judged on the adapter's data after the add, not on the reply
                // alone.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.llEmpty.setVisibility(View.GONE);
                }
            } else if (baseResponse.getCode() == 8001) {
                // Code 8001 opens login through the host activity; any other non-200 code toasts
                // the response data.
                PhoneUtil.startLoginActivity(getActivity());
            } else {
                Toast.makeText(getContext(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        },throwable -> Log.e("baseResponse", throwable.toString())));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding because the fragment can outlive its view; a list reply still
        // pending is dropped with it.
        disposables.clear();
        binding = null;
    }
}
