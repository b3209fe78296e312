package com.galnonor.ltech.islamickotha.customlistviewvolley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.galnonor.ltech.islamickotha.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows images by URL in list rows: a placeholder at once, then the bitmap, fetched off the UI
 * thread and kept in a memory cache for as long as this loader lives.
 */
public class ImageLoader {

    private Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
    final int stub_id = R.drawable.image_placeholder;

    public ImageLoader(Context context) {
    }

    public void DisplayImage(String url, ImageView imageView) {
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(stub_id);
            new PhotoLoader(imageView).execute(url);
        }
    }

    private class PhotoLoader extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        PhotoLoader(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
                InputStream is = conn.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                // A failed fetch or decode keeps the placeholder and is tried again next time.
                if (bitmap != null) {
                    memoryCache.put(urls[0], bitmap);
                }
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
