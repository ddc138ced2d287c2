package com.taltalia.core.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taltalia.core.R;
import com.taltalia.eye.publico.common.AppVariate;

import java.lang.ref.WeakReference;

/**
 * The main screen: the alarm list (/alarm/alarmList), and in its drawer the settings
 * (/setting/config). A fragment whose route is not in the app is left out. While no account is
 * logged in it opens the login screen (/account/login) for a result.
 */
public class MainActivity extends AppCompatActivity {
    public static final int REQUEST_LOGIN = 1;
    static WeakReference<MainActivity> current = new WeakReference<>(null);
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_main);
        drawerLayout = findViewById(R.id.main_drawer);
        current = new WeakReference<>(this);
        if (savedInstanceState == null) {
            showFragment(R.id.main_fl_content, "/alarm/alarmList");
            showFragment(R.id.main_fl_drawer, "/setting/config");
        }
        if (!AppVariate.isLoginSuccess()) {
            ARouter.getInstance().build("/account/login").navigation(this, REQUEST_LOGIN);
        }
    }

    private void showFragment(int containerId, String path) {
        Object fragment = ARouter.getInstance().build(path).navigation(this);
        if (fragment instanceof Fragment) {
            getSupportFragmentManager().beginTransaction().replace(containerId, (Fragment) fragment).commitNow();
        }
    }

    /** Shows a fragment route in place of the alarm list (Back returns to it) and closes the drawer. */
    public void showRoute(String path) {
        Object fragment = ARouter.getInstance().build(path).navigation(this);
        if (fragment instanceof Fragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fl_content, (Fragment) fragment)
                    .addToBackStack(path).commit();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    protected void onDestroy() {
        if (current.get() == this) {
            current.clear();
        }
        super.onDestroy();
    }

    /** A push opened through MainService brings this screen back with the alarm list in front. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
