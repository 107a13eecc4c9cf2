/*
 * Base activity that stores itself as ctx and then calls the subclass's doInit from onCreate, so
 * subclasses build their views after super.onCreate. Helpers start an activity by class and show
 * toasts: showTip shows only when AdApplication's debug flag is on, showTip2 always shows.
 */
package com.lanveza.mobaddemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

public abstract class BaseActivity extends Activity {
    private Context ctx;

    protected abstract void doInit();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;//为了方便获取context
        doInit();
    }

    /**
     * 统计，pv或uv
     *
     * @param isPV 是否是PV（页面浏览量）
     * @return 是否需要统计
     */
    public boolean needStatistics(boolean isPV) {
        // The default counts every view; GongGaoActivity overrides this using its start count.
        return true;
    }

    protected void startActivity(Class<? extends Activity> clz) {
        Intent intent = new Intent(ctx, clz);
        startActivity(intent);
    }

    protected void showTip(String tip) {
        if (AdApplication.game_app_isDebug) {

            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showTip2(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }

}
