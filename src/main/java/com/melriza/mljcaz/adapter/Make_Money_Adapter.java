/*
 * Binds a grid of withdrawal amounts. Each cell shows one amount string, is marked selected when
 * its position equals sel_pos, and is coloured by whether the current balance covers it. A tap
 * only reports the position to Video_Money_Click; the selection changes only through notify_pos.
 * setAmount and notify_pos each rebind every cell.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.R;

import java.util.List;

/**
 * 提现金额宫格：一格一个可提现金额，选中的一格高亮；余额（setAmount）不够的金额显示为灰色。
 * 点击一格交给 Video_Money_Click，由页面决定是否选中（notify_pos）。
 */
public class Make_Money_Adapter extends RecyclerView.Adapter<Make_Money_Adapter.ViewHolder> {

    public interface Video_Money_Click {
        void video_money(int pos);
    }

    private Context mContext;
    /**
     * The caller's list is held without copying; null gives zero cells.
     */
    private List<String> moneyList;
    private String amount;
    /**
     * -1 means no cell is selected, since no position equals it.
     */
    private int sel_pos = -1;
    private Video_Money_Click video_money_click;

    public Make_Money_Adapter(Context context, List<String> moneyList) {
        this.mContext = context;
        this.moneyList = moneyList;
    }

    /** 当前余额 */
    public void setAmount(String amount) {
        this.amount = amount;
        notifyDataSetChanged();
    }

    public void setVideo_Money_Click(Video_Money_Click video_money_click) {
        this.video_money_click = video_money_click;
    }

    /** 选中第 pos 格 */
    public void notify_pos(int pos) {
        sel_pos = pos;
        notifyDataSetChanged();
    }

    /** 第 pos 格的金额 */
    public String getindex_num(int pos) {
        // Reads straight from the list, so a position outside it throws IndexOutOfBoundsException.
        return moneyList.get(pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tx_num;

        public ViewHolder(View itemView) {
            super(itemView);
            tx_num = itemView.findViewById(R.id.tx_num);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tx_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String money = moneyList.get(position);
        holder.tx_num.setText(money);
        holder.itemView.setSelected(position == sel_pos);
        // main_txt when the balance covers the amount, gray_del_tx otherwise.
        holder.tx_num.setTextColor(mContext.getColor(covered(money) ? R.color.main_txt : R.color.gray_del_tx));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video_money_click != null) {
                    // The position is read from the holder at tap time, not taken from the bind
                    // call.
                    video_money_click.video_money(holder.getAdapterPosition());
                }
            }
        });
    }

    // 余额够提这个金额
    private boolean covered(String money) {
        try {
            // Compares as floats. A balance of "10.5" covers "10" but not "20". An unset or empty
            // balance, or either string failing to parse, counts as not covered.
            return !TextUtils.isEmpty(amount) && Float.parseFloat(amount) >= Float.parseFloat(money);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return moneyList == null ? 0 : moneyList.size();
    }
}
