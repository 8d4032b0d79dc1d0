/*
 * Hosts the two-tab main screen: a pager with a home fragment and a profile fragment, switched by
 * two custom bottom-bar views. selectItem keeps the pager position and the bar's icons, text
 * colors and indicators in step. It also sends users with no saved token to the login screen when
 * they pick the second tab or the center button. On creation the screen asks the server for
 * version info. That reply either opens an update dialog or falls through to a one-time welcome
 * dialog, which offers the same add actions as the center menu.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.UpdateBean;
import com.prinevia.dept.databinding.ActivityMainBinding;
import com.prinevia.dept.dialog.HomeDialog;
import com.prinevia.dept.dialog.UpdateDialog;
import com.prinevia.dept.http.BaseResponse;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.MenuDialog;
import com.prinevia.dept.util.SpecialTab;
import com.prinevia.dept.view.BulkAddActivity;
import com.prinevia.dept.view.BusinessDebtAddActivity;
import com.prinevia.dept.view.FolkDebtAddActivity;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 首页
 */
public class MainAppActivity extends BaseAppActivity {

    /**
     * Holds fragment classes, not instances; the adapter builds each page from its position in
     * this list, so list order sets the pager positions used by selectItem, 0 for home and 1 for
     * profile.
     */
    private ArrayList<Class<? extends Fragment>> mFragments;
    private ActivityMainBinding binding;

    /**
     * Tab asked for by the latest new intent, read from its "index" extra.
     */
    private int index;
    //用户携带的token
    private String token;
    /**
     * Decoded only so its pixel height can size the bottom bar.
     */
    private Bitmap bitmap;
    /**
     * Holds the version request subscription so onDestroy can drop it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read here and again in onNewIntent; TextUtils.isEmpty treats both null and an empty
        // string as logged out in every check below.
        token = SPUtils.getInstance().getString("token");

        // With only two pages, a limit of 2 keeps both fragments alive whichever one is shown.
        binding.mainPager.setOffscreenPageLimit(2);

        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.home_bottom_bg);
        // 底部栏高度与背景图高度一致
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.llBottom.getLayoutParams();
        // BitmapFactory scales a resource bitmap to the screen density, so this pixel height
        // matches the background as drawn.
        params.height = bitmap.getHeight();
        binding.llBottom.setLayoutParams(params);

        // Must run before the adapter is set, because getItem and getCount read mFragments.
        createFragment();
        // Paints the bottom bar for the home tab; index 0 never triggers the login redirect, so
        // this works with or without a token.
        selectItem(0);
        binding.mainPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                try {
                    // Each call makes a fresh fragment through its public no-argument constructor;
                    // the state adapter restores saved state into it.
                    return mFragments.get(position).newInstance();
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public int getCount() {
                // Two here, matching the two bottom-bar entries.
                return mFragments.size();
            }
        });

        binding.llOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem(0);
            }
        });
        binding.llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem(1);
            }
        });
        // The center button opens the login screen and closes this one when there is no token;
        // otherwise it opens the add menu.
        binding.homeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(MainAppActivity.this, LoginAppActivity.class));
                    finish();
                } else {
                    showDialog();
                }
            }
        });

        //验证是否需要强制更新
        appVersionInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives 0, the home tab.
        index = intent.getIntExtra("index", 0);
        // Re-read because another screen may have changed the saved token.
        // PersonFragment.startMain, for example, clears it and asks for index 1, which makes
        // selectItem below open the login screen and finish this activity.
        token = SPUtils.getInstance().getString("token");
        binding.mainPager.setCurrentItem(index);
        selectItem(index);
    }

    @Override
    protected void onDestroy() {
        // A version reply still pending would show its dialog over a finished screen.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Builds a new list each time, so calling it again does not add duplicate pages.
     */
    public void createFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(HomeFragment.class);
        mFragments.add(PersonFragment.class);
    }

    /**
     * 生成特殊ITEM
     */
    private BaseTabItem newItemStart(int defaultDrawableId, int checkedDrawableId, String text) {
        // Builds a bottom tab item whose text is gray and turns to the opaque ARGB color
        // 0xff009688 when checked, with its margin on the start side.
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(defaultDrawableId, checkedDrawableId, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xff009688);
        mainTab.setStartMargin();
        return mainTab;
    }

    /**
     * 生成特殊ITEM
     */
    private BaseTabItem newItemEnd(int defaultDrawableId, int checkedDrawableId, String text) {
        // Same as newItemStart except that the margin goes on the end side.
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(defaultDrawableId, checkedDrawableId, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xff009688);
        mainTab.setEndMargin();
        return mainTab;
    }

    /**
     * Bottom-sheet add menu. The two batch options open the same BulkAddActivity and differ only
     * by the "type" extra, 0 for onSelectCard and 1 for onSelectDept; the other two open their own
     * add screens.
     */
    public void showDialog() {
        MenuDialog.Builder dialogBuilder = new MenuDialog.Builder(this, true);
        dialogBuilder
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelectCard() {
                        Intent intent = new Intent(MainAppActivity.this, BulkAddActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }

                    @Override
                    public void onSelectDept() {
                        Intent intent = new Intent(MainAppActivity.this, BulkAddActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onFolkDept() {
                        startActivity(new Intent(MainAppActivity.this, FolkDebtAddActivity.class));
                    }

                    @Override
                    public void onBusiness() {
                        startActivity(new Intent(MainAppActivity.this, BusinessDebtAddActivity.class));
                    }
                }).show();
    }

    /**
     * With no token, index 1 opens the login screen, finishes this activity and leaves the bar as
     * it was. Any index other than 0 is styled as the second tab.
     */
    public void selectItem(int index) {
        if (TextUtils.isEmpty(token) && index == 1) {
            startActivity(new Intent(this, LoginAppActivity.class));
            finish();
            return;
        }
        // Passing false skips the scroll animation, so the page changes at the same moment as the
        // bar.
        binding.mainPager.setCurrentItem(index, false);
        if (index == 0) {
            // Only one indicator shows at a time; the other is INVISIBLE rather than GONE, so the
            // layout keeps its space.
            binding.viewOne.setVisibility(View.VISIBLE);
            binding.viewTwo.setVisibility(View.INVISIBLE);

            binding.itemOne.setTextColor(getResources().getColor(R.color.comm_home_select_color));
            binding.itemImgOne.setBackgroundResource(R.mipmap.home_select);
            binding.itemImgTwo.setBackgroundResource(R.mipmap.person);
            binding.itemTwo.setTextColor(getResources().getColor(R.color.comm_home_unselect_color));
        } else {
            binding.viewOne.setVisibility(View.INVISIBLE);
            binding.viewTwo.setVisibility(View.VISIBLE);

            binding.itemOne.setTextColor(getResources().getColor(R.color.comm_home_unselect_color));
            binding.itemImgOne.setBackgroundResource(R.mipmap.home);
            binding.itemImgTwo.setBackgroundResource(R.mipmap.person_select);
            binding.itemTwo.setTextColor(getResources().getColor(R.color.comm_home_select_color));
        }
    }

    /**
     * The version check branches on updateStatus. 0 means no update and goes straight to the
     * welcome dialog. 1 gives an update the user may cancel (isForce false). Any other value, for
     * example 2, makes isForce true. A non-200 code, a null parsed bean or a request error also
     * fall back to the welcome dialog. The update dialog is the only path that waits, reaching the
     * welcome dialog only through onCancel.
     */
    public void appVersionInfo() {

        disposables.add(HttpModule.getInstance().appVersionInfo()
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResponse) throws Exception {
                                   if (baseResponse.getCode() == 200) {
                                       Gson gson = new Gson();
                                       // A null result here is treated the same as a failed check
                                       // below.
                                       UpdateBean updateBean = gson.fromJson(baseResponse.getData(), UpdateBean.class);
                                       if (updateBean != null) {
                                           if (updateBean.getUpdateStatus() == 0) {
                                               showFirstDialog();
                                           } else {
                                               boolean isForce = updateBean.getUpdateStatus() != 1;
                                               new UpdateDialog.Builder(MainAppActivity.this)
                                                       .setVersionName(updateBean.getVersion())
                                                       // 是否强制更新
                                                       .setForceUpdate(isForce)
                                                       .setUpdateLog(updateBean.getReason())
                                                       .setDownloadUrl(updateBean.getPath())
                                                       .setListener(new UpdateDialog.OnListener() {
                                                           @Override
                                                           public void onCancel(BaseDialog dialog) {
                                                               // Cancelling the update still lets the welcome
                                                               // dialog run.
                                                               showFirstDialog();
                                                           }
                                                       })
                                                       .show();
                                           }

                                       } else {
                                           showFirstDialog();
                                       }
                                   } else {
                                       showFirstDialog();
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The failure is only logged; the user sees no error, just the
                                // welcome dialog path.
                                Log.e("baseResponse", throwable.toString());
                                showFirstDialog();
                            }
                        }
                ));

    }

    /**
     * Shows the welcome dialog at most once for the saved preferences. The "first_dialog" flag is
     * written before the dialog appears, so closing it without a choice still keeps it from coming
     * back.
     */
    private void showFirstDialog() {
        boolean status = SPUtils.getInstance().getBoolean("first_dialog", false);
        if (!status) {
            SPUtils.getInstance().put("first_dialog", true);
            new HomeDialog.Builder(this)
                    .setGravity(Gravity.CENTER)
                    .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                    .setListener(new HomeDialog.OnListener() {
                        // The three choices mirror the center menu: onOne and onTwo open
                        // BulkAddActivity with type 0 and 1, and onThree opens the business debt
                        // screen.
                        @Override
                        public void onOne(BaseDialog dialog) {
                            SPUtils.getInstance().put("first_dialog", true);
                            Intent intent = new Intent(MainAppActivity.this, BulkAddActivity.class);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                        }

                        @Override
                        public void onTwo(BaseDialog dialog) {
                            SPUtils.getInstance().put("first_dialog", true);
                            Intent intent = new Intent(MainAppActivity.this, BulkAddActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }

                        @Override
                        public void onThree(BaseDialog dialog) {
                            SPUtils.getInstance().put("first_dialog", true);
                            startActivity(new Intent(MainAppActivity.this, BusinessDebtAddActivity.class));
                        }
                    }).show();

        }
    }
}
