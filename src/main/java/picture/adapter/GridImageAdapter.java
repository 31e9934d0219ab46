/*
 * RecyclerView adapter that shows the selected media as a grid, with a trailing add cell while
 * there are fewer than maxSelectNum items. The item count and the view type both come from
 * medias.size(): the position equal to the size is the add cell, which calls the
 * OnAddClickListener. Every other position binds a LocalMedia with a delete button, a duration
 * badge and a Glide thumbnail. Deleting edits medias in place and notifies the changed range. The
 * click and long-click listeners receive the holder's current adapter position, and both cell
 * kinds share one layout and one holder.
 */
package picture.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.velvador.qlccar.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;
import app.ui.listener.ItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater mInflater;

    /**
     * getData returns this same list, not a copy, so callers see the deletions made by the delete
     * button.
     */
    public List<LocalMedia> medias = new ArrayList<>();
    /**
     * Cap at which the add cell disappears: three items give a count of 4, while nine items give
     * exactly 9.
     */
    public int maxSelectNum = 9;

    public ItemClickListener itemLongClickListener;


    public OnAddClickListener mOnAddClickListener;

    public GridImageAdapter(Context context, OnAddClickListener mOnAddClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddClickListener = mOnAddClickListener;
    }

    public void setItemLongClickListener(ItemClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        //当前条目是否为最后一个Item
        boolean addItem = (position == (medias.size() == 0 ? 0 : medias.size()));
        return addItem ? TYPE_ADD : TYPE_PICTURE;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same holder, and onBindViewHolder tells the kinds apart by
        // type.
        return createViewHolder(parent);
    }

    public MediaViewHolder createViewHolder(ViewGroup parent) {
        View view = this.mInflater.inflate(R.layout.item_list_pictures, parent, false);
        MediaViewHolder holder = new MediaViewHolder(view);
        return holder;
    }

    public List<LocalMedia> getData() {
        return medias == null ? new ArrayList<>() : medias;
    }

    private static final int TYPE_PICTURE = 2;

    private static final int TYPE_ADD = 1;


    @Override
    public int getItemCount() {
        return medias.size() < maxSelectNum ? medias.size() + 1 : medias.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        int itemViewType = this.getItemViewType(position);
        // The add cell hides delete and shows the tag, which is the reverse of a media cell.
        if (itemViewType == TYPE_ADD) {
            mediaViewHolder.picture.setImageResource(R.mipmap.ic_add_image);
            mediaViewHolder.picture.setOnClickListener(v -> mOnAddClickListener.onAddClick());
            mediaViewHolder.deleteView.setVisibility(View.INVISIBLE);
            mediaViewHolder.tagView.setVisibility(View.VISIBLE);

        } else {
            mediaViewHolder.tagView.setVisibility(View.INVISIBLE);
            mediaViewHolder.deleteView.setVisibility(View.VISIBLE);
            mediaViewHolder.deleteView.setOnClickListener(v -> {
                // The position is read at click time, not at bind time, because earlier removals
                // shift indices. Removing index 1 of 4 calls notifyItemRemoved(1) and then
                // notifyItemRangeChanged(1, 3) to rebind the shifted cells.
                int index = mediaViewHolder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界异常
                if (index != RecyclerView.NO_POSITION && this.medias.size() > index) {
                    medias.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, medias.size());
                }
            });

            LocalMedia media = medias.get(position);
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                // A null item or one with an empty path keeps its delete button but gets no image
                // and no click listeners.
                return;
            }
            int mediaType = media.getChooseModel();
            final String path;
            // Path choice: the cut path when cut and not compressed, the compress path whenever
            // compressed, otherwise the path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else {
                path = media.isCompressed() ? media.getCompressPath() : (media.isCut() && media.isCompressed()) ? media.getCompressPath() : media.getPath();
            }
            if (media.isCompressed()) {
                long length = new File(media.getCompressPath()).length() / 1024;
            }
            TextUtils.isEmpty(media.getAndroidQToPath());
            long videoDuration = media.getDuration();
            // Visibility first follows PictureMimeType.isHasVideo. The chooseModel branch below
            // can force it visible and picks the badge icon.
            mediaViewHolder.durationView.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (mediaType == 3) {
                mediaViewHolder.durationView.setVisibility(View.VISIBLE);
                mediaViewHolder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_video, 0, 0, 0);
            } else {
                mediaViewHolder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gif, 0, 0, 0);
            }
            mediaViewHolder.durationView.setText(DateUtils.formatDurationTime(videoDuration));

            if (mediaType == 3) {
                mediaViewHolder.picture.setImageResource(R.drawable.ic_audio);
            } else {
                // The path becomes a Uri only when PictureMimeType.isContent accepts it and the
                // media is neither cut nor compressed; otherwise the string itself is the model.
                RequestBuilder<Drawable> requestBuilder = Glide.with(mediaViewHolder.itemView.getContext())
                        .as(Drawable.class);
                // 本地content路径转为Uri加载
                requestBuilder.load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(2131099684)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mediaViewHolder.picture);
            }

            // Listeners are attached only if they were set before this bind; setting one later
            // affects only cells bound afterwards.
            if (itemClickListener != null) {
                mediaViewHolder.itemView.setOnClickListener(v -> {
                    int adapterPosition = mediaViewHolder.getAdapterPosition();
                    itemClickListener.onItemClick(v, adapterPosition);
                });
            }

            if (itemLongClickListener != null) {
                mediaViewHolder.itemView.setOnLongClickListener(v->{
                    int adapterPosition = mediaViewHolder.getAdapterPosition();
                    // Returning true consumes the long press, so no normal click follows it.
                    itemLongClickListener.onItemClick(mediaViewHolder,adapterPosition,v);
                    return true;
                });
            }

        }
    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemChildClickListener(OnItemClickListener itemClickListener) {

    }

    /**
     * Looks up the four child views once for each inflated item_list_pictures layout, for both
     * cell kinds.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {

        public ImageView picture;
        public ImageView deleteView;

        public TextView tagView;

        public TextView durationView;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.pic_camera);
            deleteView = itemView.findViewById(R.id.img_delete);
            durationView = itemView.findViewById(R.id.iv_durition);
            tagView = itemView.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Called from the add cell's picture click. The adapter itself does not change medias on this
     * click.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }
}
