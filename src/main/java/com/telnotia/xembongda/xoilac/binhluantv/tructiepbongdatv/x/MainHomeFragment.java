/*
 * Hosts a bottom navigation bar and swaps one of five tab fragments into a child container. The
 * layout holds two navigation views, and a "dark" flag in the "push" shared preferences decides
 * which one is made visible and what background it gets. Both views get the same mapping from
 * positions 0 to 4 to the Home, Football, Tv, Highlight and News fragments. Home is loaded first
 * each time the view is created.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.x;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.volcaniccoder.bottomify.BottomifyNavigationView;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.MainActivity;

public class MainHomeFragment extends Fragment {
    private MainActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        // Devices at API level 25 or lower get a separate layout; both layouts must contain the
        // ids that onViewCreated looks up.
        return inflater.inflate(Build.VERSION.SDK_INT <=25 ? R.layout.fragment_main_home_android4 : R.layout.fragment_main_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*BottomifyNavigationView*/
        BottomifyNavigationView bottomifyNavigationView = view.findViewById(R.id.bottomify_nav);
        BottomifyNavigationView bottomifyNavigationLight = view.findViewById(R.id.bottomify_nav_light);
        SharedPreferences sharedPref = activity.getSharedPreferences("push", Context.MODE_PRIVATE);
        // Defaults to false, so the light bar is shown when the preference was never written.
        boolean isNightMode = sharedPref.getBoolean("dark", false);
        // Only the chosen bar is made visible here; the other keeps whatever visibility the layout
        // gives it.
        if (isNightMode) {
            bottomifyNavigationView.setVisibility(View.VISIBLE);
            bottomifyNavigationView.setBackgroundColor(getResources().getColor(R.color.black_window_light));

        } else {
            bottomifyNavigationLight.setVisibility(View.VISIBLE);
            bottomifyNavigationLight.setBackgroundColor(getResources().getColor(R.color.white));
        }


        // Both bars start at index 0 with identical listeners, so whichever one is visible behaves
        // the same way.
        bottomifyNavigationView.setActiveNavigationIndex(0);
        bottomifyNavigationView.setOnNavigationItemChangedListener(navigationItem -> {
            // The fragment stays null for a position outside 0 to 4, and loadFragment then does
            // nothing.
            Fragment fragment = null;
            switch (navigationItem.getPosition()) {
                case 0: {
                    fragment = new HomeFragment();
                    break;
                }
                case 1: {
                    fragment = new FootballFragment();
                    break;
                }
                case 2: {
                    fragment =  new TvFragment();
                    break;
                }
                case 3: {
                    fragment =  new HighlightFragment();
                    break;
                }
                case 4: {
                    fragment = new NewsFragment() ;
                    break;
                }

            }
            loadFragment(fragment);
        });

        bottomifyNavigationLight.setActiveNavigationIndex(0);
        bottomifyNavigationLight.setOnNavigationItemChangedListener(navigationItem -> {

            Fragment fragment = null;
            switch (navigationItem.getPosition()) {
                case 0: {
                    fragment = new HomeFragment();
                    break;
                }
                case 1: {
                    fragment = new FootballFragment();
                    break;
                }
                case 2: {
                    fragment =  new TvFragment();
                    break;
                }
                case 3: {
                    fragment =  new HighlightFragment();
                    break;
                }
                case 4: {
                    fragment = new NewsFragment() ;
                    break;
                }

            }
            loadFragment(fragment);

        });


        // Shows Home at start, matching the active index 0 set on both bars.
        loadFragment(new HomeFragment());

    }

    /**
     * Uses the child fragment manager, so the tabs live inside this fragment's container, and
     * replace removes the current tab. The commit is asynchronous. The method returns false only
     * for a null fragment, and the callers ignore the result.
     */
    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            return true;
        }
        return false;

    }


}
