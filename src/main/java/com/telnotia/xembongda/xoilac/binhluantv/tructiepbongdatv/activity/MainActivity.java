/*
 * Opens the app's main screen: picks the light or dark theme from the "push" preferences before
 * super.onCreate, sets the toolbar as the action bar, and places MainHomeFragment in
 * main_container on a fresh start.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.x.MainHomeFragment;

/**
 * The launcher: a toolbar whose title the tabs set, over MainHomeFragment and its bottom bar.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in ViewMoreDetail, the theme is chosen before super.onCreate.
        SharedPreferences sharedPreferences = getSharedPreferences("push", MODE_PRIVATE);
        // With no saved choice, dark is false, so a first launch gets the light theme.
        boolean dark = sharedPreferences.getBoolean("dark", false);
        if (dark) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Only the light theme paints the toolbar with colorPrimary; in the dark theme it keeps
        // the layout's own background.
        if (!dark) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        setSupportActionBar(toolbar);
        // After a recreation the fragment manager restores the fragment itself; replacing it again
        // would discard that restored instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, new MainHomeFragment())
                    .commit();
        }
    }
}
