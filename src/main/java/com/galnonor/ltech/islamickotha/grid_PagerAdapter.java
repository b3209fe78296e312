/*
 * Supplies the two home pages to a view pager. Position 0 builds page_01 and any other position
 * builds page_02, each through its newInstance with the stored context.
 */
package com.galnonor.ltech.islamickotha;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galnonor.ltech.islamickotha.home_fragment.page_01;
import com.galnonor.ltech.islamickotha.home_fragment.page_02;

/**
 * The home tile pager: page_01, then page_02.
 */
public class grid_PagerAdapter extends FragmentPagerAdapter {

	private Context _context;

	public grid_PagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		_context = context;
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			return page_01.newInstance(_context);
		}
		return page_02.newInstance(_context);
	}

	@Override
	public int getCount() {
		// Must stay in step with the positions getItem handles.
		return 2;
	}
}
