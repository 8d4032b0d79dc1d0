/*
 * Base activity that registers itself with EventBus in onCreate only when its runtime class
 * declares a @Subscribe method, and unregisters in onDestroy. It also offers setToolBar for the
 * status bar.
 */
package com.prinevia.dept.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.prinevia.dept.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's screens. A screen that declares @Subscribe methods is registered with
 * EventBus for its lifetime; EventBus refuses classes without any.
 */
public class BaseAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDeclaredMethods covers only the concrete class, so @Subscribe methods inherited from
        // a superclass do not trigger registration. The break makes it register once.
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                EventBus.getDefault().register(this);
                break;
            }
        }
    }

    /**
     * Lays the status bar over the layout's title bar (R.id.title_bar); its back arrow closes the
     * screen.
     */
    public void setToolBar() {
        View titleBar = findViewById(R.id.title_bar);
        ImmersionBar.with(this).titleBar(titleBar).statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        // This check mirrors the conditional register, so screens that never registered skip
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
