/*
 * Binds an endlessly repeating list of withdrawal entries. It reports Integer.MAX_VALUE rows
 * whenever data exists and maps each row back onto the real list by remainder, so the same entries
 * cycle in order.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.CashWithdrawalBean;

import java.util.List;

/**
 * 提现滚动条：一行一条“某某 成功提现 x元”。行数不设上限，列表循环显示，
 * 所以页面可以一直向下滚。
 */
public class TX_List_Adapter extends RecyclerView.Adapter<TX_List_Adapter.ViewHolder> {

    private Context mContext;
    private List<CashWithdrawalBean> dataList;

    public TX_List_Adapter(Context context, List<CashWithdrawalBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tx_name, tx_num;

        public ViewHolder(View itemView) {
            super(itemView);
            tx_name = itemView.findViewById(R.id.tx_name);
            tx_num = itemView.findViewById(R.id.tx_num);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tx_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position modulo the list size: with 3 entries, rows 0, 3 and 6 show the first entry and
        // row 4 shows the second.
        CashWithdrawalBean bean = dataList.get(position % dataList.size());
        holder.tx_name.setText(bean.getName());
        holder.tx_num.setText(bean.getAmount());
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, which also keeps the remainder above from dividing by
        // zero.
        return dataList == null || dataList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
