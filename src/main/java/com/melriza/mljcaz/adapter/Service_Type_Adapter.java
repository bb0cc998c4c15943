/*
 * Binds selectable type tags over the caller's ServiceTypeBean list. A tag's selected look mirrors
 * its bean's flag, and a tap flips that flag in the list and rebinds only that tag. getData
 * returns the same list object, so the page reads back exactly the flags set here.
 */
package com.melriza.mljcaz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.ServiceTypeBean;

import java.util.List;

/**
 * 反馈类型: one tag per type; a tap selects or unselects it (several may be chosen).
 */
public class Service_Type_Adapter extends RecyclerView.Adapter<Service_Type_Adapter.ViewHolder> {
    private final List<ServiceTypeBean> data;

    public Service_Type_Adapter(List<ServiceTypeBean> data) {
        this.data = data;
    }

    public List<ServiceTypeBean> getData() {
        return data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceTypeBean bean = data.get(position);
        holder.tv_item_service.setText(bean.getName());
        holder.tv_item_service.setSelected(bean.isSelectFlag());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Flips the flag on the bean itself, so the choice stays in the shared list; a
                // second tap returns it to its first state.
                data.get(pos).setSelectFlag(!data.get(pos).isSelectFlag());
                // Rebinding just this position is enough to update its selected look.
                notifyItemChanged(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_service;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_service = itemView.findViewById(R.id.tv_item_service);
        }
    }
}
