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

/**
 * Pager over asset file names. Each page decodes one image from the folder picked by categoryId.
 */
public class ImagePagerAdapter extends PagerAdapter {

	private Context context;
	private ArrayList items;
	private int count = 0;

	private static String logTag = ImagePagerAdapter.class.getSimpleName();

	private static String currentStep = "";
	/**
	 * Takes the constructor's third argument. Only 1 to 9 map to a folder; any other value opens
	 * no stream.
	 */
	private int categoryId = 1;

	public ImagePagerAdapter(Context context, ArrayList items,
			int entitiesCount) {
		this.context = context;
		this.items = items;
		// The count is fixed here, so later changes to items are not seen by getCount.
		this.count = this.items.size();
		this.categoryId = entitiesCount;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (View) object;
	}

	/**
	 * Inflates one page and adds it to the container. On any exception the error is logged and the
	 * view is returned without being added, or null if inflation failed.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		currentStep = "instantiateItem";
		Log.i(logTag, currentStep);
		InputStream bitmap = null;
		View view = null;

		try {

			LayoutInflater minflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = minflater.inflate(R.layout.item_layout, null);

			ImageView imgView = (ImageView) view.findViewById(R.id.imgview_Pager);
            imgView.setVisibility(View.GONE);
			ZoomableImageView zoomableImg = (ZoomableImageView) view.findViewById(R.id.imgTouchZoom);

			// Category 1 reads from "loveimages/" and the others from "categoryN/", followed by
			// the file name at position.
			if (categoryId == 1)
				bitmap = context.getAssets().open(
						"loveimages/" + (String) items.get(position));
			if (categoryId == 2)
				bitmap = context.getAssets().open(
						"category2/" + (String) items.get(position));
			if (categoryId == 3)
				bitmap = context.getAssets().open(
						"category3/" + (String) items.get(position));
			if (categoryId == 4)
				bitmap = context.getAssets().open(
						"category4/" + (String) items.get(position));
			if (categoryId == 5)
				bitmap = context.getAssets().open(
						"category5/" + (String) items.get(position));
			if (categoryId == 6)
				bitmap = context.getAssets().open(
						"category6/" + (String) items.get(position));
			if (categoryId == 7)
				bitmap = context.getAssets().open(
						"category7/" + (String) items.get(position));
			if (categoryId == 8)
				bitmap = context.getAssets().open(
						"category8/" + (String) items.get(position));
			if (categoryId == 9)
				bitmap = context.getAssets().open(
						"category9/" + (String) items.get(position));

			// With no stream, bit is null. ZoomableImageView.setImageBitmap then throws, and the
			// catch below runs before addView.
			Bitmap bit = BitmapFactory.decodeStream(bitmap);

			Log.i(logTag, currentStep + " bitmap>>>" + bit);

			// The plain ImageView is hidden above; the zoomable view is the one shown.
			imgView.setImageBitmap(bit);
			zoomableImg.setImageBitmap(bit);

			// Runs last, so a page is added only after its image is set.
			container.addView(view);

		} catch (Exception e) {
			e.printStackTrace();
			Log.e(logTag, currentStep + " error " + e.toString());
		} finally {
			try {
				if (bitmap != null)
					bitmap.close();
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
