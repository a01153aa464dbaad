// Stand-in for RichText's com.zzhoujay.richtext.ImageHolder (only its scale types are used). Images are
// always fitted to the width they are given, keeping their proportions (fit_center).
package com.zzhoujay.richtext;

public class ImageHolder {
    public enum ScaleType { fit_center }
}
