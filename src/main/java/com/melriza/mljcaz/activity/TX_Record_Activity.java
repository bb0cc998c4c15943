/*
 * Shows the user's withdrawal records in a list, or an empty notice when there are none. initView
 * sets the title from Api's string table, prepares the list and hooks the back button; initData
 * asks OkHttpManager for the records. The reply's data array is kept as raw JSONObject rows in
 * recordList, which the adapter reads by field name when binding. Every outcome of the request
 * ends in show_list, which refreshes the list and picks which of the list and the empty notice is
 * visible.
 */
package com.melriza.mljcaz.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录：用户的提现记录（tx/records），新的在前；没有记录时显示空提示。
 * 打开方传 "index"（1 = 现金提现记录，后台只有这一种记录）。
 */
public class TX_Record_Activity extends BaseActivity {

    private RecyclerView recycle_view;
    private TextView tv_cash_recoed_null;
    /**
     * Rows stay as raw JSON; fields are read by name only when a row is bound.
     */
    private final List<JSONObject> recordList = new ArrayList<>();
    private Record_Adapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.tx_record_lay;
    }

    @Override
    protected void initView() {
        TextView tx_title = findViewById(R.id.tx_title);
        tx_title.setText(Api.getStringJson().get("withdrawal_record"));
        tv_cash_recoed_null = findViewById(R.id.tv_cash_recoed_null);
        recycle_view = findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Record_Adapter();
        recycle_view.setAdapter(adapter);
        // The back listener is set here, which is why setListener is empty.
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        OkHttpManager.getInstance().getTxRecords(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String body) {
                // Cleared first, so a non-200 reply or a parse error ends with an empty list. If a
                // row fails midway, the rows before it stay: a failure at the third row leaves two
                // shown.
                recordList.clear();
                try {
                    JSONObject json = new JSONObject(body);
                    if (json.getInt("code") == 200) {
                        // A missing or non-array data gives null, the loop is skipped and the
                        // empty notice shows.
                        JSONArray data = json.optJSONArray("data");
                        for (int i = 0; data != null && i < data.length(); i++) {
                            recordList.add(data.getJSONObject(i));
                        }
                    } else {
                        toast(json.optString("message"));
                    }
                } catch (JSONException e) {
                    toast(e.getMessage());
                }
                // Runs after every branch above, including the error toasts.
                show_list();
            }

            @Override
            public void onFailure(IOException e) {
                // A network failure does not clear the list, so any rows already shown stay.
                show_list();
            }
        });
    }

    private void show_list() {
        adapter.notifyDataSetChanged();
        // Exactly one of the empty notice and the list is visible at a time.
        tv_cash_recoed_null.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
        recycle_view.setVisibility(recordList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    private class Record_Adapter extends RecyclerView.Adapter<Record_Adapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tx_title, tx_num, tx_status, tx_time;

            ViewHolder(View itemView) {
                super(itemView);
                tx_title = itemView.findViewById(R.id.tx_title);
                tx_num = itemView.findViewById(R.id.tx_num);
                tx_status = itemView.findViewById(R.id.tx_status);
                tx_time = itemView.findViewById(R.id.tx_time);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JSONObject record = recordList.get(position);
            // optString shows "" for a record without the key.
            holder.tx_title.setText(record.optString("type"));
            holder.tx_num.setText(record.optString("amount"));
            holder.tx_status.setText(record.optString("status"));
            holder.tx_time.setText(record.optString("createTime"));
        }

        @Override
        public int getItemCount() {
            return recordList.size();
        }
    }
}
