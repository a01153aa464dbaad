package com.cn.lordavo.view.see;

/**
 * Download helper handed to CompleteImageView; the viewer needs nothing from it yet.
 */
public class FileDownLoader {
}
