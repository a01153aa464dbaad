// Stand-in for RichText's com.zzhoujay.richtext.callback.OnImageClickListener.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
