/*
 * Supplies pages for a ViewPager. Each page inflates item_layout, decodes one image file from the
 * app's assets, and shows it in the page's ZoomableImageView while the plain ImageView is hidden.
 * The list of file names and the category are fixed at construction: the category picks the asset
 * folder and each position indexes the list. instantiateItem returns the page view itself, which
 * is why isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

	private Context context;
	private ArrayList<String> items;
	private int count = 0;

	private static String logTag = ImagePagerAdapter.class.getSimpleName();

	private static String currentStep = "";
	private int categoryId = 1;

	public ImagePagerAdapter(Context context, ArrayList<String> items,
			int categoryId) {
		this.context = context;
		this.items = items;
		// The count is taken once, so items added to or removed from the list later are not seen
		// by getCount.
		this.count = this.items.size();
		this.categoryId = categoryId;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		currentStep = "instantiateItem";
		Log.i(logTag, currentStep);
		InputStream stream = null;
		View view = null;

		try {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.item_layout, null);

			ImageView imgView = view.findViewById(R.id.imgview_Pager);
            imgView.setVisibility(View.GONE);
			ZoomableImageView zoomableImg = view.findViewById(R.id.imgTouchZoom);

			// Category 1 reads from "loveimages" and categories 2 to 9 read from "categoryN". For
			// example, category 3 with the name "a.jpg" at that position opens "category3/a.jpg".
			// A missing asset throws IOException, which is caught below.
			if (categoryId == 1)
				stream = context.getAssets().open(
						"loveimages/" + items.get(position));
			if (categoryId == 2)
				stream = context.getAssets().open(
						"category2/" + items.get(position));
			if (categoryId == 3)
				stream = context.getAssets().open(
						"category3/" + items.get(position));
			if (categoryId == 4)
				stream = context.getAssets().open(
						"category4/" + items.get(position));
			if (categoryId == 5)
				stream = context.getAssets().open(
						"category5/" + items.get(position));
			if (categoryId == 6)
				stream = context.getAssets().open(
						"category6/" + items.get(position));
			if (categoryId == 7)
				stream = context.getAssets().open(
						"category7/" + items.get(position));
			if (categoryId == 8)
				stream = context.getAssets().open(
						"category8/" + items.get(position));
			if (categoryId == 9)
				stream = context.getAssets().open(
						"category9/" + items.get(position));

			// With no stream, bitmap is null. ZoomableImageView.setImageBitmap then throws, and the
			// catch below runs before addView.
			Bitmap bitmap = BitmapFactory.decodeStream(stream);

			Log.i(logTag, currentStep + " bitmap>>>" + bitmap);

			imgView.setImageBitmap(bitmap);
			zoomableImg.setImageBitmap(bitmap);

			// Reached only when decoding and display succeeded, so a failed page is returned
			// without being attached to the container.
			container.addView(view);

		} catch (Exception e) {
			e.printStackTrace();
			Log.e(logTag, currentStep + " error " + e.toString());
		} finally {
			// The stream is closed whether or not decoding threw. A failure to close is only
			// logged.
			try {
				if (stream != null)
					stream.close();
			} catch (IOException e) {
				Log.e(logTag, currentStep + " error " + e.toString());
			}
		}

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
