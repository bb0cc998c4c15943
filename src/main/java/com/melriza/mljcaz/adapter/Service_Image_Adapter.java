/*
 * Binds the picked pictures in a grid. Each cell loads the media's available path with Glide and
 * has a delete mark that reports the cell's current position to DeleteImage. The adapter never
 * changes its list itself, so removing the item and refreshing the grid are left to the listener.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.melriza.mljcaz.R;

import java.util.List;

/**
 * 反馈图片: the picked pictures in order, each with a delete mark that reports its position.
 */
public class Service_Image_Adapter extends RecyclerView.Adapter<Service_Image_Adapter.ViewHolder> {
    /**
     * The caller's list; getItemCount reads its size directly, so it must not be null.
     */
    private final List<LocalMedia> data;
    private final Context context;
    private DeleteImage deleteImage;

    public interface DeleteImage {
        void delete(int position);
    }

    public Service_Image_Adapter(List<LocalMedia> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setDeleteImage(DeleteImage deleteImage) {
        this.deleteImage = deleteImage;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocalMedia media = data.get(position);
        Glide.with(context).load(media.getAvailablePath()).centerCrop().into(holder.iv_item_service_image);
        holder.iv_item_image_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so a cell shifted by an earlier deletion
                // reports where it is now. NO_POSITION, returned while the holder has no place in
                // the adapter, is ignored.
                int pos = holder.getAdapterPosition();
                if (deleteImage != null && pos != RecyclerView.NO_POSITION) {
                    deleteImage.delete(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_item_service_image;
        ImageView iv_item_image_del;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_item_service_image = itemView.findViewById(R.id.iv_item_service_image);
            iv_item_image_del = itemView.findViewById(R.id.iv_item_image_del);
        }
    }
}
