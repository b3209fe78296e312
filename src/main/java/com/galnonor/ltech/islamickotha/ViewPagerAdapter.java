/*
 * Supplies the seven prayer-time pages of a ViewPager, creating each page's fragment through that
 * page class's newInstance with the context stored at construction.
 */
package com.galnonor.ltech.islamickotha;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galnonor.ltech.islamickotha.pyay_fragment.asr;
import com.galnonor.ltech.islamickotha.pyay_fragment.fajr;
import com.galnonor.ltech.islamickotha.pyay_fragment.isha;
import com.galnonor.ltech.islamickotha.pyay_fragment.maghrib;
import com.galnonor.ltech.islamickotha.pyay_fragment.sunrise;
import com.galnonor.ltech.islamickotha.pyay_fragment.sunset;
import com.galnonor.ltech.islamickotha.pyay_fragment.zuhr;

public class ViewPagerAdapter extends FragmentPagerAdapter {
	
	private Context _context;
	
	public ViewPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		_context = context;
	}

	/**
	 * Positions 0 to 6 map in order to fajr, sunrise, zuhr, asr, sunset, maghrib and isha; any
	 * other position returns a plain, empty Fragment.
	 */
	@Override
	public Fragment getItem(int position) {
		Fragment f = new Fragment();
		switch(position) {
			case 0: {
					f = fajr.newInstance(_context);
				}
				break;
			case 1: {
					f = sunrise.newInstance(_context);
				}
				break;
			case 2: {
					f = zuhr.newInstance(_context);
				}
				break;
			case 3: {
					f = asr.newInstance(_context);
				}
				break;
			case 4: {
					f = sunset.newInstance(_context);
				}
				break;
			case 5: {
					f = maghrib.newInstance(_context);
				}
				break;
			case 6: {
					f = isha.newInstance(_context);
				}
				break;
			default:
				break;
		}
		return f;
	}

	@Override
	public int getCount() {
		// Must match the number of cases in getItem, so that every position the pager requests has
		// its own page fragment.
		return 7;
	}

}
