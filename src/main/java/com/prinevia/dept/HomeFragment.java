/*
 * Builds the home screen: onViewCreated wires the click handlers, then starts seven independent
 * requests that fill a banner, product, case and partner section, save user profile fields and a
 * content id in SPUtils preferences, and switch one section on or off. Every subscription goes
 * into one CompositeDisposable, so onDestroyView can drop pending replies before the binding is
 * nulled. Taps on banner, product and partner items all lead to startContentDetail, which maps the
 * item's link to an activity. Most actions first check for a saved "token" and open
 * LoginAppActivity when it is empty.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.adapter.ExampleListAdapter;
import com.prinevia.dept.adapter.PartnerListAdapter;
import com.prinevia.dept.adapter.ProductListAdapter;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.bean.UserInfoBean;
import com.prinevia.dept.databinding.FragmentHomeBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.CommonHelper;
import com.prinevia.dept.util.ConvertUtils;
import com.prinevia.dept.util.MenuDialog;
import com.prinevia.dept.util.MyUtils;
import com.prinevia.dept.view.BulkAddActivity;
import com.prinevia.dept.view.BusinessDebtAddActivity;
import com.prinevia.dept.view.CaseShowActivity;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.CooperationUnitActivity;
import com.prinevia.dept.view.FolkDebtAddActivity;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class HomeFragment extends Fragment {
    /**
     * String.valueOf turns a null reference into this exact text, so startContentDetail compares
     * against it to tell a missing article id from a real one.
     */
    public static final String CONTENT_NULL = "null";
    private FragmentHomeBinding binding;
    private String fourContentId;
    /**
     * Holds every request subscription so they can be dropped together; clear() disposes them but
     * leaves the container usable, so requests added by a later onViewCreated are still tracked.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(android.R.color.transparent);
        // setTitleBar adjusts the toolbar so its content sits below the status bar area.
        ImmersionBar.setTitleBar(this, binding.toolbar);
        //投诉
        binding.llComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到登录的界面
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                    startActivity(new Intent(getActivity(), LoginAppActivity.class));
                } else {
                    // A logged-in user gets CommonHelper's call dialog instead of the login
                    // screen.
                    CommonHelper.getInstance().showCallDialog(getActivity());
                }
            }
        });

        // 免费咨询
        binding.llConsu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到登录的界面
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                    startActivity(new Intent(getActivity(), LoginAppActivity.class));
                } else {
                    // Logged-in users get the bottom menu of four debt entry routes built by
                    // showDialog.
                    showDialog();
                }
            }
        });

        // 合作单位
        binding.tvUnitMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CooperationUnitActivity.class));
            }
        });

        // 案例展示
        binding.tvCaseMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CaseShowActivity.class));
            }
        });

        // 悬浮按钮
        MyUtils.floatActionButton(getContext(), binding.circleButton);

        // The requests are not chained, so replies can arrive in any order; each callback touches
        // only its own section of the layout or its own preference keys, and getUserInfo sends
        // nothing without a token.
        setBannerData();
        getProductList();
        getExampleList();
        getPartnerData();
        getUserInfo();
        setFourData();
        getIscs();
    }

    public void showDialog() {
        // The first two choices both open BulkAddActivity and differ only in the "type" extra, 0
        // or 1, the same values startContentDetail sends for the links ending in type=1 and
        // type=2.
        MenuDialog.Builder builder = new MenuDialog.Builder(getActivity(), true).setListener(new MenuDialog.OnListener() {
            @Override
            public void onSelectCard() {
                Intent intent = new Intent(getContext(), BulkAddActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }

            @Override
            public void onSelectDept() {
                Intent intent = new Intent(getContext(), BulkAddActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onFolkDept() {
                startActivity(new Intent(getContext(), FolkDebtAddActivity.class));
            }

            @Override
            public void onBusiness() {
                startActivity(new Intent(getContext(), BusinessDebtAddActivity.class));
            }
        });
        // The menu is anchored to the bottom edge with the matching bottom slide animation.
        builder.setGravity(Gravity.BOTTOM).setAnimStyle(BaseDialog.ANIM_BOTTOM).show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released here to stop it holding
        // the destroyed view tree. Replies still pending would fill that view, so they go too.
        disposables.clear();
        binding = null;
    }

    //设置banner数据
    public void setBannerData() {
        //type 0 banner，2 产品服务，3 其他
        disposables.add(HttpModule.getInstance().getHomeBanner("0").subscribe(baseResponse -> {
            // A 200 code means getData carries a JSON array; Gson needs the TypeToken because
            // List's element type is erased at run time. Any other code shows the getData text
            // itself as the toast.
            if (baseResponse.getCode() == 200) {
                Gson gson = new Gson();
                List<HomeDataBean> bannerList = gson.fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
                }.getType());
                showBanner(bannerList);
            } else {
                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            // Failures are only logged, so the banner simply stays empty.
            Log.e("baseResponse", throwable.toString());
        }));
    }

    //其他数据
    public void setFourData() {
        //type 0 banner，2 产品服务，3 其他
        disposables.add(HttpModule.getInstance().getHomeBanner("3").subscribe(baseResponse -> {
            int code = baseResponse.getCode();
            if (code == 200) {
                Gson gson = new Gson();
                List<HomeDataBean> otherList = gson.fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
                }.getType());
                // Only the first entry of the type "3" list is used; its article id is saved as
                // text under "fourContentId". An empty or null list leaves any id saved earlier in
                // place.
                if (otherList != null && otherList.size() > 0) {
                    HomeDataBean homeDataBean = otherList.get(0);
                    SPUtils.getInstance().put("fourContentId", String.valueOf(homeDataBean.getArticleId()));
                }
            } else {
                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        }));
    }

    public void showBanner(List<HomeDataBean> bannerList) {
        binding.xbanner.setBannerData(bannerList);
        // Autoplay needs at least two slides: a list of 3 turns it on, a list of 1, an empty list
        // or null leaves it off.
        if (bannerList != null && bannerList.size() > 1) {
            binding.xbanner.setAutoPlayAble(true);
        } else {
            binding.xbanner.setAutoPlayAble(false);
        }
        binding.xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                //加载图片
                // Banner images are cropped to 12dp rounded corners.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(12.0F)));
                // Each model is one HomeDataBean from bannerList; its getXBannerUrl value is cast
                // to String and loaded with the 12dp rounded-corner crop into the slide's
                // ImageView.
                Glide.with(getContext())
                    .load((String) ((HomeDataBean) model).getXBannerUrl())
                    .apply(requestOptions)
                    .into((ImageView) view);
            }
        });

        binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // position indexes the same bannerList handed to setBannerData, so the tapped
                // slide and its data match.
                startContentDetail(bannerList.get(position));
            }
        });
    }


    //获取产品列表
    public void getProductList() {
        // The section starts hidden and only setProductList can show it, so a failed request or an
        // empty list keeps it out of view.
        binding.llProduct.setVisibility(View.GONE);
        disposables.add(HttpModule.getInstance().getHomeBanner("2").subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                Gson gson = new Gson();
                List<HomeDataBean> productList = gson.fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
                }.getType());
                setProductList(productList);
            } else {
                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        }));
    }

    //获取经典案例
    public void getExampleList() {
        // Hidden here for the same reason as the product section; setExampleList shows it only
        // when the capped list has entries.
        binding.llExample.setVisibility(View.GONE);
        disposables.add(HttpModule.getInstance().cases().subscribe(baseResponse -> {
            int code = baseResponse.getCode();
            if (code == 200) {
                String data = baseResponse.getData();
                Gson gson = new Gson();
                List<HomeDataBean> exampleList = gson.fromJson(data, new TypeToken<List<HomeDataBean>>() {
                }.getType());
                if (exampleList != null && exampleList.size() > 0) {
                    // The cap counts positions, not kept items: with 6 cases where the second is
                    // null, indices 0 to 3 are checked, the null is skipped and 3 cases are shown.
                    List<HomeDataBean> listTemp = new ArrayList<>();
                    for (int i = 0; i < exampleList.size(); i++) {
                        int maxNum = 4;
                        if (i >= maxNum) {
                            break;
                        } else {
                            HomeDataBean example = exampleList.get(i);
                            if (example != null) {
                                listTemp.add(example);
                            }
                        }
                    }
                    setExampleList(listTemp);
                }
            } else {
                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        }));
    }

    //获取llFour的显示开关
    public void getIscs() {
        // The section stays hidden unless the server answers with an explicit true.
        binding.llFour.setVisibility(View.GONE);
        disposables.add(HttpModule.getInstance().getIscs().subscribe(baseResponse -> {
            int code = baseResponse.getCode();
            if (code == 200) {
                String data = baseResponse.getData();
                // parseBoolean ignores case and returns false for anything else, so "TRUE" shows
                // the section while "1", "yes" or a null body hide it.
                boolean isShow = Boolean.parseBoolean(data);
                binding.llFour.setVisibility(isShow ? View.VISIBLE : View.GONE);
                Log.e("isShow", "isShow  " + isShow);
            } else {
                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        }));
    }

    //获取合作伙伴数据
    public void getPartnerData() {
        disposables.add(HttpModule.getInstance().cooperations().subscribe(baseResponse -> {
            int code = baseResponse.getCode();
            if (code == 200) {
                String data = baseResponse.getData();
                Gson gson = new Gson();
                List<HomeDataBean> partnerList = gson.fromJson(data, new TypeToken<List<HomeDataBean>>() {
                }.getType());
                if (partnerList != null && partnerList.size() > 0) {
                    // Keeps at most the first five partners, so 8 entries become 5; unlike the
                    // case list, null entries are not filtered here.
                    List<HomeDataBean> listTemp = new ArrayList<>();
                    for (int i = 0; i < partnerList.size(); i++) {
                        int maxNum = 5;
                        if (i >= maxNum) {
                            break;
                        } else {
                            listTemp.add(partnerList.get(i));
                        }
                    }
                    setPartnerList(listTemp);
                }
            } else {
                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        }));
    }

    /**
     * 产品列表
     */
    public void setProductList(List<HomeDataBean> list) {
        if (list != null && list.size() > 0) {
            binding.llProduct.setVisibility(View.VISIBLE);
        }
        // Products lay out in a three-column grid. A new adapter is built on each call, so a
        // second load replaces the shown items instead of appending to them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.recycleProduct.setLayoutManager(gridLayoutManager);
        ProductListAdapter productListAdapter = new ProductListAdapter(getActivity());
        productListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            // Product taps are gated by login; other partner and banner taps go straight to
            // startContentDetail.
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                //跳转到登录的界面
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                    startActivity(new Intent(getActivity(), LoginAppActivity.class));
                } else {
                    // list is the same list given to the adapter, so position maps directly to the
                    // tapped product.
                    startContentDetail(list.get(position));
                }
            }
        });
        binding.recycleProduct.setAdapter(productListAdapter);
        productListAdapter.addData(list);
    }

    /**
     * 合作伙伴列表
     */
    public void setPartnerList(List<HomeDataBean> list) {
        if (list != null & list.size() > 0) {
            binding.llPartner.setVisibility(View.VISIBLE);
        }
        // Partners scroll in one horizontal row, left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclePartner.setLayoutManager(linearLayoutManager);
        PartnerListAdapter partnerListAdapter = new PartnerListAdapter(getActivity());
        partnerListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Partner taps skip the login check and go straight to startContentDetail.
                startContentDetail(list.get(position));
            }
        });
        binding.recyclePartner.setAdapter(partnerListAdapter);
        partnerListAdapter.addData(list);
    }

    /**
     * 案例列表
     */
    public void setExampleList(List<HomeDataBean> list) {
        if (list != null & list.size() > 0) {
            binding.llExample.setVisibility(View.VISIBLE);
        }
        // Cases lay out in a two-column grid, so the four-item cap from getExampleList fills two
        // rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.recycleExample.setLayoutManager(gridLayoutManager);
        ExampleListAdapter exampleListAdapter = new ExampleListAdapter(getActivity());
        exampleListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Case taps use CommonHelper's own detail route instead of startContentDetail.
                CommonHelper.getInstance().startExampleContentDetail(getActivity(), list.get(position));
            }
        });
        binding.recycleExample.setAdapter(exampleListAdapter);
        exampleListAdapter.addData(list);
    }


    //获取个人信息
    public void getUserInfo() {
        // Without a token no request is sent, and any profile values saved in preferences earlier
        // stay as they were.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            return;
        }
        disposables.add(HttpModule.getInstance().getUserInfo().subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                // Each profile field is copied into preferences under its own key, overwriting the
                // values from any earlier call.
                UserInfoBean infoBean = new Gson().fromJson(baseResponse.getData(), UserInfoBean.class);
                SPUtils.getInstance().put("phone", infoBean.getPhone());
                // Stores true whenever inadmissible arrives as a Boolean, whatever that Boolean's
                // value, and false for any other type or for null.
                if (infoBean.getInadmissible() instanceof Boolean) {
                    SPUtils.getInstance().put("inadmissible", true);
                } else {
                    SPUtils.getInstance().put("inadmissible", false);
                }
                SPUtils.getInstance().put("realname", infoBean.getRealname());
                SPUtils.getInstance().put("idcard", infoBean.getIdcard());
                SPUtils.getInstance().put("realNameStatus", infoBean.getRealNameStatus());
            } else {
                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        }));
    }

    // 跳转页面
    public void startContentDetail(HomeDataBean homeDataBean) {
        // Checks run in a fixed order: the four exact debt links and the about-platform link
        // first, then any other non-empty link, then the article id. For example, a null link with
        // article id 42 reaches the last branch and opens ContentDetailActivity with "id" set to
        // "42".
        String linkUrl = homeDataBean.getLinkUrl();
        // Calling equals on the constant also handles a null linkUrl, which simply falls through
        // to the later branches.
        if ("/userDebt/type=1".equals(linkUrl)) {
            // 批量添加，type 0
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                startActivity(new Intent(getActivity(), LoginAppActivity.class));
            } else {
                Intent intent = new Intent(getContext(), BulkAddActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        } else if ("/userDebt/type=2".equals(linkUrl)) {
            // 批量添加，type 1
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                startActivity(new Intent(getActivity(), LoginAppActivity.class));
            } else {
                Intent intent = new Intent(getContext(), BulkAddActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        } else if ("/userDebt/type=3".equals(linkUrl)) {
            // 企业债务
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                startActivity(new Intent(getActivity(), LoginAppActivity.class));
            } else {
                startActivity(new Intent(getContext(), BusinessDebtAddActivity.class));
            }
        } else if ("/userDebt/type=4".equals(linkUrl)) {
            // 民间债务
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                startActivity(new Intent(getActivity(), LoginAppActivity.class));
            } else {
                startActivity(new Intent(getContext(), FolkDebtAddActivity.class));
            }
        } else if (!TextUtils.isEmpty(linkUrl) && linkUrl.equals("/pagesSub/other-about/index=1")) {
            //关于平台，弹出选择
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                startActivity(new Intent(getActivity(), LoginAppActivity.class));
            } else {
                // Instead of opening a page, this link shows the same four-choice menu as the free
                // consultation button.
                showDialog();
            }
        } else if (!TextUtils.isEmpty(linkUrl)) {
            //按照链接跳转
            Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
            intent.putExtra("linkUrl", linkUrl);
            startActivity(intent);
        } else {
            // If getArticleId returns null, String.valueOf gives the text "null", which the
            // CONTENT_NULL check catches, so nothing opens for an item with neither link nor id.
            String articleId = String.valueOf(homeDataBean.getArticleId());
            if (!TextUtils.isEmpty(articleId) && !CONTENT_NULL.equals(articleId)) {
                Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
                intent.putExtra("id", String.valueOf(homeDataBean.getArticleId()));
                startActivity(intent);
            }
        }
    }
}
