/*
 * Binds a list of ModelVideo entries to RecyclerView rows: a null entry becomes a progress row and
 * any other entry an item row, chosen through the ROW_TYPE ordinal that getItemViewType returns
 * and onCreateViewHolder reads back. Item rows load the thumbnail with Picasso, pass open and
 * delete taps to the registered OnClickListenerItem with the row position, and share the video
 * file directly. Sharing casts the context to Activity, so the adapter must be built with an
 * Activity.
 */
package videoto.getdollar.song.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import videoto.getdollar.R;
import videoto.getdollar.song.NEW.ModelVideo;
import videoto.getdollar.song.NEW.Utility;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.MainViewHolder> {

	private Context mContext;
	private ArrayList<ModelVideo> modelVideoLists;

	public void setOnClickListenerItem(OnClickListenerItem onClickListenerItem) {
		this.onClickListenerItem = onClickListenerItem;
	}

	private OnClickListenerItem onClickListenerItem;

	public DownloadAdapter(Context mContext, ArrayList<ModelVideo> modelVideoLists) {

		this.mContext = mContext;
		this.modelVideoLists = modelVideoLists;
	}

	@Override
	public void onBindViewHolder(MainViewHolder holder, final int position) {

		// Only item rows are bound; progress rows keep their inflated layout unchanged. The click
		// handlers capture this bind's position, so callbacks receive the index the row had when
		// it was bound.
		if (holder.getItemViewType() == ROW_TYPE.ITEM.ordinal()) {
			final ModelVideo modelVideoList = modelVideoLists.get(position);
			final ItemViewHeader mholder = (ItemViewHeader) holder;
			Picasso.with(mContext)
					.load(modelVideoList.getThumbImage())
					.into(mholder.imgThumbVideo);

			mholder.layoutItemClicked.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The listener field is read when the tap happens, so a listener set after
					// binding still works; with none set, taps are ignored.
					if (onClickListenerItem != null)
						onClickListenerItem.onClickedItem(position);
				}
			});


			mholder.imgDeleteVideo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (onClickListenerItem != null) {

						onClickListenerItem.onDeleteButtonClicked(position, mholder.imgDeleteVideo);
					}
				}
			});


			mholder.imgShareWhatsappListItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					System.out.println("modelVideo1...................." + modelVideoList.toString());
					System.out.println("modelVideo1...................." + modelVideoList.getVideoID());
					System.out.println("modelVideo1...................." + modelVideoList.getVideoPath());
					// Takes the text after the last '/', so "/x/y/clip.mp4" gives "clip.mp4"; a
					// path without '/' gives lastIndexOf -1 and the whole path is used.
					String fileName = modelVideoList.getVideoPath().substring(modelVideoList.getVideoPath().
							lastIndexOf('/') + 1);
					File file = Utility.createFile(fileName);
					// Nothing happens unless Utility.createFile returns a file that exists; a
					// context that is not an Activity throws ClassCastException here.
					if (file != null && file.exists()) {
						Utility.shareVideo((Activity) mContext, 6
								, fileName);
					}

				}
			});


		}
	}

	@Override
	public int getItemCount() {

		return modelVideoLists.size();
	}

	@Override
	public int getItemViewType(int position) {

		// Null entries stand for loading placeholders and map to ordinal 0, real entries to
		// ordinal 1.
		return modelVideoLists.get(position) != null ? ROW_TYPE.ITEM.ordinal() : ROW_TYPE.LOAD.ordinal();
	}

	@Override
	public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is the ordinal produced by getItemViewType, so values()[viewType] recovers the
		// constant; both constants are handled, leaving the null return unreached for those
		// values.
		switch (ROW_TYPE.values()[viewType]) {
			case LOAD:
				return new ProgressViewHolder(LayoutInflater.from(mContext).inflate(R.layout.screen_progress, parent, false));
			case ITEM:
				return new ItemViewHeader(LayoutInflater.from(mContext).inflate(R.layout.list_item_downloading, parent, false));
		}
		return null;
	}

	private enum ROW_TYPE {
		LOAD,
		ITEM
	}

	public interface OnClickListenerItem {

		void onClickedItem(int position);

		void onDeleteButtonClicked(int position, ImageView imageView);

	}

	public class MainViewHolder extends RecyclerView.ViewHolder {

		public MainViewHolder(View itemView) {
			super(itemView);

		}
	}

	public class ProgressViewHolder extends MainViewHolder {
		public ProgressBar progressBar;

		public ProgressViewHolder(View v) {
			super(v);
			progressBar = v.findViewById(R.id.progressBar);
		}
	}

	public class ItemViewHeader extends MainViewHolder {
		ImageView imgThumbVideo, imgShareWhatsappListItem, imgDeleteVideo;
		LinearLayout layoutItemClicked;
		private final int mHeight;
		private int mWidth;

		public ItemViewHeader(View v) {
			super(v);


			imgThumbVideo = v.findViewById(R.id.imgThumbVideo);
			imgShareWhatsappListItem = v.findViewById(R.id.imgShareWhatsappListItem);
			imgDeleteVideo = v.findViewById(R.id.imgDeleteVideo);
			layoutItemClicked = v.findViewById(R.id.layoutItemClicked);

			final int deviceWidth = itemView.getResources().getDisplayMetrics().widthPixels;
			final int deviceHight = itemView.getResources().getDisplayMetrics().heightPixels;
			int oddPadding = itemView.getResources().getDimensionPixelSize(R.dimen.inline_padding);  //total padding on top & bottom is 2*oddPadding

			// full screen width, height based on a quarter of the screen height
			mWidth = deviceWidth;
			// With heightPixels 1920 and oddPadding 16, mHeight is (1920 - 32) / 4 = 472.
			mHeight = (deviceHight - 2 * oddPadding) / 4;
			System.out.println("mHeight..................................." + mHeight + ":....." + mWidth);
			// Moves the height a third of the way toward the width: with width 1080, (472 - 1080)
			// / 3 truncates to -202, so newHeight is 472 + 202 = 674.
			int newHeight = mHeight - (mHeight - mWidth) / 3;

			ViewGroup.LayoutParams lp = layoutItemClicked.getLayoutParams();
			lp.height = newHeight;
			lp.width = mWidth;
			layoutItemClicked.setLayoutParams(lp);
		}
	}

}
