package com.galnonor.ltech.islamickotha;

import android.graphics.Bitmap;

/**
 * One home tile: its icon and its label.
 */
public class Item {
	private final Bitmap image;
	private final String title;

	public Item(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
