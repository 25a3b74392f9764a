package com.hh.cmzq.map;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hh.cmzq.utils.AppManager;

/**
 * Base of the map screens: sets the layout that setContentView() gives, registers with
 * AppManager, then calls initView.
 */
public abstract class SuperActivity extends AppCompatActivity {

    /**
     * Returns the layout resource id. It shares only the name with the framework's
     * setContentView(int).
     */
    abstract int setContentView();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView, so initView can look up its views.
        setContentView(setContentView());
        AppManager.getInstance().addActivity(this);
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);
    }
}
