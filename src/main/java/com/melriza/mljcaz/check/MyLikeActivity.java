/*
 * Loads the liked items from the server on each resume and shows them in a two-column grid.
 * likeList is the one list the load callback fills and the adapter reads. A tap picks the screen
 * by the item's type. For a video, the picture entry is copied field by field into an
 * ArtistImgBean.DataBean. For a picture, the entry itself is passed on. The empty-state view
 * lin_null is shown only when a successful load yields no items.
 */
package com.melriza.mljcaz.check;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.VestVideoPlayActivity;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.entity.ArtistImgBean;
import com.melriza.mljcaz.entity.FindListBean;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的喜欢: the videos and pictures the user liked, two a row. A video opens in
 * VestVideoPlayActivity, a picture in SearchDetailActivity; the list is read again on return, so
 * an item unliked there is gone.
 */
public class MyLikeActivity extends BaseActivity {
    /**
     * Cleared and refilled by get_like_list and read by Like_Adapter. Both use it on the main
     * thread through the adapter's notifications.
     */
    private final List<FindListBean.DataDTO> likeList = new ArrayList<>();
    private Like_Adapter adapter;
    private LinearLayout lin_null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_like;
    }

    @Override
    protected void initView() {
        lin_null = findViewById(R.id.lin_null);
        RecyclerView recycle_view = findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new Like_Adapter();
        recycle_view.setAdapter(adapter);
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows creation, so this one call covers both the first load and the
        // reload after returning from a detail screen.
        get_like_list();
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    private void get_like_list() {
        OkHttpManager.getInstance().getLikeList(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                FindListBean bean = new Gson().fromJson(response, FindListBean.class);
                // An unparsable or non-200 answer returns early and keeps the old list and the
                // empty-state view as they were.
                if (bean == null || bean.getCode() != 200) return;
                // Clearing before adding means repeated resumes replace the list rather than
                // append duplicates.
                likeList.clear();
                // A null data field is treated as an empty list, so lin_null becomes visible.
                if (bean.getData() != null) {
                    likeList.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
                lin_null.setVisibility(likeList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // A network failure also keeps whatever list is already on screen.
            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    /** Type 1 is a video, anything else a picture. */
    private void open_item(FindListBean.DataDTO item) {
        // Comparing through Integer.equals lets a null type fall into the picture branch instead
        // of failing on unboxing.
        if (Integer.valueOf(1).equals(item.getType())) {
            ArtistImgBean.DataBean video = new ArtistImgBean.DataBean();
            video.setVid(item.getVid());
            video.setVname(item.getVname());
            video.setImg(item.getImg());
            video.setDesp(item.getDesp());
            video.setType(item.getType());
            video.setTypeName(item.getTypeName());
            // Null like flags and counts are passed on as 0.
            video.setIsLike(item.getIsLike() == null ? 0 : item.getIsLike());
            video.setLikeCount(item.getLikeCount() == null ? 0 : item.getLikeCount());
            startActivity(new Intent(this, VestVideoPlayActivity.class).putExtra("video_bean", video));
        } else {
            startActivity(new Intent(this, SearchDetailActivity.class).putExtra("artClasDTO", item));
        }
    }

    private class Like_Adapter extends RecyclerView.Adapter<Like_Adapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView img_pic;
            final ImageView img_video;
            final TextView tx_name;

            ViewHolder(View itemView) {
                super(itemView);
                img_pic = itemView.findViewById(R.id.img_pic);
                img_video = itemView.findViewById(R.id.img_video);
                tx_name = itemView.findViewById(R.id.tx_name);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vest_imglist_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FindListBean.DataDTO item = likeList.get(position);
            Glide.with(MyLikeActivity.this).load(item.getImg()).into(holder.img_pic);
            // The video badge appears only for type 1, so a picture never shows it.
            holder.img_video.setVisibility(Integer.valueOf(1).equals(item.getType()) ? View.VISIBLE : View.GONE);
            holder.tx_name.setText(item.getVname());
            // A new listener is set on every bind, so a recycled holder opens the item now bound
            // to it, not an earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_item(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return likeList.size();
        }
    }
}
