/*
 * Second home-screen page, showing six tiles for qibla, calendar, video, zakat, the names page and
 * settings. onCreateView decodes the icons, fills gridArray in display order, binds it through
 * CustomGridViewAdapter and installs a listener that turns the tapped position into an activity
 * launch. The list order and the position checks must match one to one. Only the settings tile
 * also finishes the hosting activity, so returning from settings needs a fresh start of the host.
 */
package com.galnonor.ltech.islamickotha.home_fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.CustomGridViewAdapter;
import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.Settings;
import com.galnonor.ltech.islamickotha.hijrIcaLActivity;
import com.galnonor.ltech.islamickotha.name.nameofallah;
import com.galnonor.ltech.islamickotha.QiblaActivity;
import com.galnonor.ltech.islamickotha.youtube_activity;
import com.galnonor.ltech.islamickotha.zakat.ZakatActivity;

import java.util.ArrayList;

public class page_02 extends Fragment {
    private static String MY_PREFS = "My_Preference";
    GridView gridView;
    CustomGridViewAdapter customGridAdapter;
    TextView prayer_time;
    RelativeLayout relativeLayout;
    Button button_01;
    TextView prayer_name;
    String azan_flag="";

    SharedPreferences sharedPreferences;
    /**
     * Lives as long as the fragment, not the view, so it keeps its items between view rebuilds and
     * must be cleared before it is refilled.
     */
    ArrayList<com.galnonor.ltech.islamickotha.Item> gridArray=new ArrayList<>();
    /**
     * Returns a new page_02 with no arguments attached.
     */
    public static Fragment newInstance(Context context) {
        page_02 f = new page_02();

        return f;
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root to the
        // container.
        ViewGroup root = (ViewGroup) inflater.inflate(
                R.layout.home_page, null);

        // Each bitmap is decoded afresh every time the view is created.
        Bitmap qibla = BitmapFactory.decodeResource(getResources(), R.drawable.qibla);
        Bitmap calendar = BitmapFactory.decodeResource(getResources(), R.drawable.calendar);
        Bitmap video = BitmapFactory.decodeResource(getResources(), R.drawable.video);
        Bitmap zakat = BitmapFactory.decodeResource(getResources(), R.drawable.zakat);
        Bitmap nameofallah = BitmapFactory.decodeResource(getResources(), R.drawable.nameofallah);
        Bitmap  setting= BitmapFactory.decodeResource(getResources(), R.drawable.setting);


        // The pager can build this view again on the same fragment, so start from an empty list.
        gridArray.clear();
        // Indexes 0 to 5 here must line up with QiblaActivity, hijrIcaLActivity, youtube_activity,
        // ZakatActivity, nameofallah and Settings in the listener.
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(qibla,"কিবলা"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(calendar,"ক্যালেন্ডার"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(video,"ভিডিও"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(zakat,"যাকাত"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(nameofallah,"৯৯ নাম"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(setting,"সেটিংস"));



        // gridView1 comes from the shared home_page layout, the same layout the other pages
        // inflate.
        gridView = (GridView) root.findViewById(R.id.gridView1);
        customGridAdapter = new CustomGridViewAdapter(getActivity(), R.layout.row_grid, gridArray);
        gridView.setAdapter(customGridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Each position matches at most one check, so a tap launches a single activity;
                // any index without a check does nothing.
                if(position==0){
                    Intent i = new Intent(getActivity(),QiblaActivity.class);
                    startActivity(i);
                }
                if(position==1){
                    Intent i = new Intent(getActivity(),hijrIcaLActivity.class);
                    startActivity(i);

                }

                if(position==2){
                    Intent i = new Intent(getActivity(),youtube_activity.class);
                    startActivity(i);

                }

                if(position==3){
                    Intent i = new Intent(getActivity(),ZakatActivity.class);
                    startActivity(i);

                }

                if(position==4){
                    // nameofallah here is the imported activity class, not the local Bitmap with
                    // the same name declared inside onCreateView.
                    Intent i = new Intent(getActivity(),nameofallah.class);
                    startActivity(i);

                }

                if(position==5){
                    Intent i = new Intent(getActivity(),Settings.class);
                    startActivity(i);
                    // Finishing the host after starting Settings removes this host activity from
                    // the back stack, so back from Settings does not land here.
                    getActivity().finish();

                }




            }
        });


        // The unattached root is given back for the fragment manager to place.
        return root;
    }


}
