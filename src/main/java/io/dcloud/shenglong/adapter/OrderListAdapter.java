/*
 * RecyclerView adapter that draws order rows from a list of PayOrderBean entries. The state given
 * at construction fixes the status label for every row. setNewData swaps the list and redraws all
 * rows.
 */
package io.dcloud.shenglong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.bean.PayOrderBean;

import java.util.List;

/**
 * Order rows: name, price and the state given here (1 已支付, 2 待支付).
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private final int state;
    /**
     * The wildcard type lets subclasses pass lists of a subtype, as NoOrderListAdapter does with
     * NoPayOrderBean entries.
     */
    private List<? extends PayOrderBean.DateBean.ListBean> data;

    public OrderListAdapter(int state, List<? extends PayOrderBean.DateBean.ListBean> data) {
        this.state = state;
        this.data = data;
    }

    public void setNewData(List<? extends PayOrderBean.DateBean.ListBean> data) {
        this.data = data;
        // notifyDataSetChanged redraws every row, since the new list's positions have no tie to
        // the old ones.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PayOrderBean.DateBean.ListBean bean = data.get(position);
        holder.name.setText(bean.getName());
        // The price is shown with a ¥ prefix as it comes, e.g. 99 shows as ¥99.
        holder.price.setText("¥" + bean.getPrice());
        // Any state other than 1 shows 待支付, e.g. 0 or 2.
        holder.state.setText(state == 1 ? "已支付" : "待支付");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final TextView state;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            state = view.findViewById(R.id.state);
        }
    }
}
