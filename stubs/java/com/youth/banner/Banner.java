// Stand-in for Banner 1.x (com.youth.banner.Banner): swipeable pages, one image per page shown through
// the given ImageLoader; a tap on a page reports its position. Pages do not advance by themselves.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final List<ImageView> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) { images = imageUrls; return this; }

    public Banner setImageLoader(ImageLoader loader) { imageLoader = loader; return this; }

    public Banner setOnBannerListener(OnBannerListener listener) { this.listener = listener; return this; }

    public Banner start() {
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), images.get(i), iv);
            final int position = i;
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            pages.add(iv);
        }
        // The pager holds exactly one page per image and stops at the last one, unlike Banner 1.x,
        // which by default loops from the last page back to the first.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return pages.size(); }

            @Override
            public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        return this;
    }
}
