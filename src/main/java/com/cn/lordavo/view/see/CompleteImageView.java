/*
 * Opens a full-screen dialog holding a ViewPager with one ImageView per URL, each loaded by Glide.
 * setUrls must run before create, because the adapter reads the list on every page request; the
 * list is used as passed, not copied.
 */
package com.cn.lordavo.view.see;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen image viewer: swipes through the URLs, a tap closes it.
 */
public class CompleteImageView {

    private final Activity activity;
    private List<String> urls;
    private int position;

    public CompleteImageView(Activity activity, FileDownLoader downLoader) {
        this.activity = activity;
    }

    public void setUrls(List<String> urls, int position) {
        this.urls = urls;
        this.position = position;
    }

    public void create() {
        // The dialog is final so that each page's click listener can close it.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // An empty list gives a pager with no pages.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView iv = new ImageView(activity);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                Glide.with(activity).load(urls.get(i)).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so the pager has pages to move to; ViewPager clamps a position
        // outside 0 to count minus one into that range.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
