/*
 * Shows the pictures picked for a post in a RecyclerView grid, followed by an add tile while fewer
 * than selectMax are picked. Picked items are LocalMedia objects held in a list that setList
 * stores by reference, so deleting a tile also removes it from the caller's list before the index
 * is posted on RxBus. Tapping the add tile calls onAddPicClickListener, and tapping a picture
 * calls OnItemClickListener with its current position. Each picture shows its cropped, compressed
 * or original file, with a duration badge for video and audio.
 */
package com.cn.lordavo.ui.community.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.lordavo.R;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ***************************************
 *
 * @explain : 选择照片适配器
 * ***************************************
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private         LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on pictures; once the list reaches this count the add tile is not shown.
     */
    private int selectMax = 9;
    private  onAddPicClickListener mOnAddPicClickListener;
    public static final String TAG = "PictureSelector";

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener){
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself and does not notify, so the grid refreshes only when a notify
     * method is called afterwards.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four items (the last is the add tile) and nine
        // pictures give nine items with no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // TYPE_CAMERA marks the add tile; both types inflate the same layout.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent,false);
        return new ViewHolder(view);
    }


    /**
     * 创建一个ViewHolder
     */

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            mIvDel = (ImageView) view.findViewById(R.id.iv_del);
            tvDuration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }

    /**
     * 判断是否需要添加更多图标
     *
     * @param position
     * @return
     */
    private boolean isShowAddItem(int position) {
        // The add tile sits right after the last picture, at position list.size(); with a full
        // list that position lies past the item count, so no tile appears.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,  int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.ic_add_image);
            // mOnAddPicClickListener is called with no null check, so the constructor must be
            // given a listener.
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE hides the delete icon but keeps its layout space.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> {
                // Reads the position at tap time, because earlier deletions shift rows after this
                // holder was bound.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // A full grid had no add tile; it comes back at the end.
                    if (list.size() == selectMax - 1) {
                        // With selectMax 9, deleting from nine pictures leaves eight, and the add
                        // tile is announced as inserted at position 8.
                        notifyItemInserted(list.size());
                    }
                    // Rebinds the rows from index onward so their images and positions follow the
                    // shifted list.
                    notifyItemRangeChanged(index, list.size());
                }
                LoggerUtils.e("删除了图片："+index);
                // The post sits outside the bounds check, so it runs on every tap of the delete
                // icon with whatever index was read.
                RxBus.getDefault().post(new RxBusBean(204, 204, index));

            });
            LocalMedia media = list.get(position);
            // When media is null or has no path, binding stops after the delete icon is set up;
            // the image, badge and item click are left untouched.
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int chooseModel = media.getChooseModel();
            String path = "";
            // A picture that is both cropped and compressed takes the compressPath branch, since
            // this first branch requires it to be uncompressed.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }


            Log.i(TAG, "原图地址::" + media.getPath());
            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // Size is printed in whole kilobytes by integer division, so 1536 bytes prints 1k.
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }

            long duration = media.getDuration();
            // The badge shows for video MIME types and is forced visible again for audio below, so
            // plain images hide it.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ?
                    View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            // The duration text is set even when the badge is hidden.
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                Glide.with(holder.itemView.getContext())
                        .load(!path.startsWith("content://") || media.isCut() || media.isCompressed() ? path : Uri.parse(path))
                        .centerCrop()
                        .placeholder( R.color.app_color_f6)
                        //使用磁盘缓存
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
            // The click listener is attached only if one was set before this row binds, so setting
            // it later affects only rows bound afterwards.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }
    }

    /**
     * 设置添加图片点击事件
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * ItemClick的回调接口
     *
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
    protected OnItemClickListener mItemClickListener;
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
