/*
 * Supplies ViewPager pages, one per drawable resource id in the given array, each inflated from
 * list_pager and filled by Glide. instantiateItem adds the page to the container and returns the
 * page view itself as its key, which isViewFromObject compares by identity and destroyItem
 * removes.
 */
package videoto.getdollar.Adapater;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import videoto.getdollar.R;

public class ViewPagerAdapter extends PagerAdapter {
    Context context;
    int[] imgArryData;
    LayoutInflater inflater;

    // Constructor
    public ViewPagerAdapter(Context context, int []imgData) {
        this.context = context;
        this.imgArryData = imgData;

    }

    @Override
    public int getCount() {
        // The page count is fixed by the array passed to the constructor; an empty array gives no
        // pages.
        return imgArryData.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_pager, container,
                false);

        ImageView imgPager = itemView.findViewById(R.id.imgPager);


        Glide.with(context).load(imgArryData[position]).into(imgPager);


        // Add the page view to the ViewPager
        container.addView(itemView);
        return itemView;
    }


    /**
     * The cast requires the root view of list_pager to be a LinearLayout.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page view from the ViewPager
        container.removeView((LinearLayout) object);

    }
}
