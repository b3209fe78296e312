/*
 * Home-screen page with nine icon tiles: the six tiles of page_01 followed by qibla, calendar and
 * video from page_02, in the same order and with the same targets. onCreateView decodes nine
 * icons, refills the fragment's gridArray, binds it to the grid through CustomGridViewAdapter and
 * sets a listener that starts the activity for the tapped index. Index n in the list must match
 * the check for position n in the listener. Only the prayer-time tile at index 0 also finishes the
 * hosting activity.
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
import com.galnonor.ltech.islamickotha.PrayTimeActivity;
import com.galnonor.ltech.islamickotha.R;
import com.galnonor.ltech.islamickotha.duaToththo.dua_activity;
import com.galnonor.ltech.islamickotha.googleplacesdetail.GooglePlacesActivity;
import com.galnonor.ltech.islamickotha.hijrIcaLActivity;
import com.galnonor.ltech.islamickotha.namajshikha.NamajActivity;
import com.galnonor.ltech.islamickotha.QiblaActivity;
import com.galnonor.ltech.islamickotha.sura.sura_activity;
import com.galnonor.ltech.islamickotha.thotho.thotho_activity;
import com.galnonor.ltech.islamickotha.youtube_activity;

import java.util.ArrayList;

public class page_03 extends Fragment {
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
     * Belongs to the fragment, so it keeps its items across view rebuilds; onCreateView empties it
     * before adding the nine tiles.
     */
    ArrayList<com.galnonor.ltech.islamickotha.Item> gridArray=new ArrayList<>();
    /**
     * Returns a plain new page_03 with no arguments set.
     */
    public static Fragment newInstance(Context context) {
        page_03 f = new page_03();

        return f;
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflated with a null parent, so the root is returned unattached for the fragment manager
        // to add.
        ViewGroup root = (ViewGroup) inflater.inflate(
                R.layout.home_page, null);

        // Nine icons are decoded on every view creation; none are kept between calls.
        Bitmap namaj = BitmapFactory.decodeResource(getResources(), R.drawable.praytime);
        Bitmap dua = BitmapFactory.decodeResource(getResources(), R.drawable.dua);
        Bitmap toththo = BitmapFactory.decodeResource(getResources(), R.drawable.toththo);
        Bitmap namajshikha = BitmapFactory.decodeResource(getResources(), R.drawable.namjshikha);
        Bitmap Sura = BitmapFactory.decodeResource(getResources(), R.drawable.kalema);
        Bitmap mosjid = BitmapFactory.decodeResource(getResources(), R.drawable.mosque);
        Bitmap qibla = BitmapFactory.decodeResource(getResources(), R.drawable.qibla);
        Bitmap calendar = BitmapFactory.decodeResource(getResources(), R.drawable.calendar);
        Bitmap video = BitmapFactory.decodeResource(getResources(), R.drawable.video);


        // The pager can build this view again on the same fragment, so start from an empty list.
        gridArray.clear();
        // Indexes 0 to 5 repeat page_01's order, and indexes 6 to 8 add page_02's first three
        // tiles. The listener below relies on exactly this ordering.
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(namaj,"ওয়াক্ত"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(dua,"দোয়া"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(toththo,"হাদিস"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(namajshikha,"শিক্ষা"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(Sura,"সূরা"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(mosjid,"মসজিদ"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(qibla,"কিবলা"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(calendar,"ক্যালেন্ডার"));
        gridArray.add(new com.galnonor.ltech.islamickotha.Item(video,"ভিডিও"));



        // Uses the same home_page layout and gridView1 as the other pages, so the grid's column
        // layout comes from there, not from the item count.
        gridView = (GridView) root.findViewById(R.id.gridView1);
        customGridAdapter = new CustomGridViewAdapter(getActivity(), R.layout.row_grid, gridArray);
        gridView.setAdapter(customGridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Separate ifs are checked in turn, but each position equals only one of them, so
                // one tap launches one activity. Positions 9 and above do nothing.
                if(position==0){
                    Intent i = new Intent(getActivity(),PrayTimeActivity.class);
                    startActivity(i);
                    // Only this branch closes the host, so back from PrayTimeActivity does not
                    // return to this host activity, while every other tile keeps it on the back
                    // stack.
                    getActivity().finish();
                }

                if(position==1){
                    Intent i = new Intent(getActivity(),dua_activity.class);
                    startActivity(i);

                }

                if(position==2){
                    Intent i = new Intent(getActivity(),thotho_activity.class);
                    startActivity(i);

                }

                if(position==3){
                    Intent i = new Intent(getActivity(),NamajActivity.class);
                    startActivity(i);

                }

                if(position==4){
                    Intent i = new Intent(getActivity(),sura_activity.class);
                    startActivity(i);

                }

                if(position==5){
                    Intent i = new Intent(getActivity(),GooglePlacesActivity.class);
                    startActivity(i);

                }

                // Indexes 6 to 8 open the same activities as positions 0 to 2 on page_02, and none
                // of them finishes the host.
                if(position==6){
                    Intent i = new Intent(getActivity(),QiblaActivity.class);
                    startActivity(i);
                }
                if(position==7){
                    Intent i = new Intent(getActivity(),hijrIcaLActivity.class);
                    startActivity(i);

                }

                // This is the last checked index. A tenth item added to gridArray needs a new
                // position check here, or tapping it has no effect.
                if(position==8){
                    Intent i = new Intent(getActivity(),youtube_activity.class);
                    startActivity(i);

                }

            }
        });


        // The unattached root is returned for the pager's container to hold.
        return root;
    }


}
