// Stand-in for RichText (com.zzhoujay.richtext.RichText): renders HTML into a TextView through
// android.text.Html, loads the <img> pictures on a worker thread, and reports taps on them.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class RichText {
    public static boolean debugMode;

    private RichText() {
    }

    public static Builder from(String source) { return new Builder(source); }

    /** Pictures are not cached on disk here, so there is no cache folder to set up. */
    public static void initCacheDir(Context context) {
    }

    public static class Builder {
        private final String source;
        private int width = Integer.MAX_VALUE, height = Integer.MIN_VALUE;
        private boolean noImage, clickable;
        private OnImageClickListener imageClickListener;

        Builder(String source) { this.source = source == null ? "" : source; }

        /** Pictures always fit the width given by size(). */
        public Builder autoFix(boolean autoFix) { return this; }

        /** Animated pictures show their first frame. */
        public Builder autoPlay(boolean autoPlay) { return this; }

        /** Pictures are drawn without a border. */
        public Builder showBorder(boolean showBorder) { return this; }

        /**
         * The scale type is ignored here, while the library stores it and uses it to size each
         * picture.
         */
        public Builder scaleType(ImageHolder.ScaleType scaleType) { return this; }

        /** Integer.MAX_VALUE as width means the TextView's width; a height of 0 or less keeps the picture's proportions. */
        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder noImage(boolean noImage) { this.noImage = noImage; return this; }

        public Builder clickable(boolean clickable) { this.clickable = clickable; return this; }

        public Builder imageClick(OnImageClickListener listener) { imageClickListener = listener; return this; }

        public RichText into(final TextView textView) {
            final List<String> urls = new ArrayList<>();
            final List<Slot> slots = new ArrayList<>();
            Spanned html = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String src) {
                    Slot slot = new Slot();
                    urls.add(src);
                    slots.add(slot);
                    return slot;
                }
            }, null);
            SpannableStringBuilder text = new SpannableStringBuilder(html);
            if (clickable && imageClickListener != null) {
                for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
                    final int index = urls.indexOf(span.getSource());
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) { imageClickListener.imageClicked(urls, index); }
                    }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(text);
            if (!noImage && !urls.isEmpty()) load(textView, urls, slots);
            return new RichText();
        }

        private void load(final TextView textView, final List<String> urls, final List<Slot> slots) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < urls.size(); i++) {
                        final Bitmap bitmap;
                        try (InputStream in = new URL(urls.get(i)).openStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (Exception e) {
                            // A picture that fails to download or decode keeps its empty,
                            // zero-sized slot, so nothing shows in its place; the library draws an
                            // error image there instead.
                            continue;
                        }
                        if (bitmap == null || bitmap.getWidth() == 0) continue;
                        final Slot slot = slots.get(i);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                int avail = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                                int w = width == Integer.MAX_VALUE ? (avail > 0 ? avail : bitmap.getWidth()) : width > 0 ? width : bitmap.getWidth();
                                int h = height > 0 ? height : bitmap.getHeight() * w / bitmap.getWidth();
                                slot.image = new BitmapDrawable(textView.getResources(), bitmap);
                                slot.image.setBounds(0, 0, w, h);
                                slot.setBounds(0, 0, w, h);
                                textView.setText(textView.getText());
                            }
                        });
                    }
                }
            }).start();
        }
    }

    private static final class Slot extends Drawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) image.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
