/*
 * Fetches the user's feedback entries and shows them in a list, each with its chosen types, time,
 * status, description, any reply and a row of pictures. initView sets up the list with its
 * adapter; initData asks OkHttpManager for the entries and, on code 200, parses the data array
 * with Gson into FeedbackBean objects. The new entries replace the contents of feedbackList, the
 * one list the adapter reads, after which the empty notice is shown or hidden. Each row turns its
 * feedbackType code into names with typeNames and gets its own horizontal image adapter.
 */
package com.melriza.mljcaz.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.entity.FeedbackBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈: the user's submitted feedback from the backend, newest first, with the types chosen,
 * the pictures, the status and the reply once there is one.
 */
public class Customer_Service_List_Activity extends BaseActivity {

    /**
     * The same list object stays bound to the adapter; replies refill it instead of replacing it.
     */
    private final List<FeedbackBean> feedbackList = new ArrayList<>();
    private FeedbackAdapter feedbackAdapter;
    /**
     * Shown only when a successful reply holds no entries.
     */
    private View lin_null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_customer_service_list;
    }

    @Override
    protected void initView() {
        lin_null = findViewById(R.id.lin_null);
        RecyclerView rv_feedback_list = findViewById(R.id.rv_feedback_list);
        rv_feedback_list.setLayoutManager(new LinearLayoutManager(this));
        feedbackAdapter = new FeedbackAdapter();
        rv_feedback_list.setAdapter(feedbackAdapter);
    }

    @Override
    protected void initData() {
        OkHttpManager.getInstance().getFeedbackList(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                toast("请求失败，请稍后再试");
            }

            @Override
            public void onResponse(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A code other than 200 toasts the server's message and leaves the list as it
                    // was.
                    if (jsonObject.getInt("code") != 200) {
                        toast(jsonObject.optString("message"));
                        return;
                    }
                    // getJSONArray throws if data is missing or not an array, which ends in the
                    // failure toast below.
                    List<FeedbackBean> list = new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                            new TypeToken<List<FeedbackBean>>() {
                            }.getType());
                    // Clearing and refilling the same list keeps the adapter's reference valid
                    // before notifyDataSetChanged.
                    feedbackList.clear();
                    feedbackList.addAll(list);
                    feedbackAdapter.notifyDataSetChanged();
                    lin_null.setVisibility(feedbackList.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (JSONException e) {
                    toast("请求失败，请稍后再试");
                }
            }
        });
    }

    @Override
    protected void setListener() {
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * The names of the chosen types of a feedbackType code, in the form's order (see
     * Customer_Service_Activity), e.g. "100001" gives "应用体验、其他问题".
     */
    static String typeNames(String code) {
        // The order here must match the positions in the code; the second name is read from Api's
        // string table.
        String[] names = {"应用体验", Api.getStringJson().get("d_red_envelopes"), "等级咨询", "VIP咨询", "短剧问题", "其他问题"};
        StringBuilder sb = new StringBuilder();
        // Stops at the shorter of the code and the six names, and a null code gives an empty
        // string; e.g. "1000001" gives only "应用体验", since the seventh character has no name. Any
        // character other than '1' counts as not chosen.
        for (int i = 0; code != null && i < code.length() && i < names.length; i++) {
            if (code.charAt(i) == '1') {
                // The separator goes only between names, never before the first.
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(names[i]);
            }
        }
        return sb.toString();
    }

    private class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FeedbackBean bean = feedbackList.get(position);
            holder.tv_feedback_type.setText(typeNames(bean.getFeedbackType()));
            holder.tv_create_time.setText(bean.getCreateTime());
            holder.tx_status.setText(bean.getStatus());
            holder.tv_description.setText(bean.getDescription());
            if (TextUtils.isEmpty(bean.getReply())) {
                holder.ll_customer_reply.setVisibility(View.GONE);
            } else {
                holder.ll_customer_reply.setVisibility(View.VISIBLE);
                holder.tv_customer_reply.setText(bean.getReply());
            }
            // A new image adapter is made on every bind, so a recycled row never shows another
            // entry's pictures.
            holder.rv_list_image.setAdapter(new ImageAdapter(bean.getImageUrl()));
        }

        @Override
        public int getItemCount() {
            return feedbackList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_feedback_type, tv_create_time, tx_status, tv_description, tv_customer_reply;
            View ll_customer_reply;
            RecyclerView rv_list_image;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_feedback_type = itemView.findViewById(R.id.tv_feedback_type);
                tv_create_time = itemView.findViewById(R.id.tv_create_time);
                tx_status = itemView.findViewById(R.id.tx_status);
                tv_description = itemView.findViewById(R.id.tv_description);
                tv_customer_reply = itemView.findViewById(R.id.tv_customer_reply);
                ll_customer_reply = itemView.findViewById(R.id.ll_customer_reply);
                rv_list_image = itemView.findViewById(R.id.rv_list_image);
                // Each row's picture strip scrolls sideways; the layout manager is set once per
                // holder.
                rv_list_image.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
        }
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
        private final List<String> urls;

        ImageAdapter(List<String> urls) {
            // A null picture list becomes an empty one, so the strip shows nothing instead of
            // failing.
            this.urls = urls == null ? new ArrayList<>() : urls;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_list_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Tying Glide to the item view ties each picture load to the view it fills.
            Glide.with(holder.itemView).load(urls.get(position)).centerCrop().into(holder.iv_image);
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_image;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
            }
        }
    }
}
