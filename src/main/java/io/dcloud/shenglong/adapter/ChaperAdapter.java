/*
 * RecyclerView adapter for chapter rows that also acts as the view for its own collect requests.
 * Each bound row gets a click listener that opens DoExerciseActivity with the chapter id. It also
 * gets a collect listener that sends the token header and id through a new BankCollectPresenter.
 * Replies come back to this adapter's onScuess or onFaile as a toast.
 */
package io.dcloud.shenglong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.activity.bank.DoExerciseActivity;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.bean.TypeBean;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.QuestionPresenter.BankCollectPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chapter rows: a row opens DoExerciseActivity with its id, its 收藏 button collects it and shows
 * the server's msg.
 */
public class ChaperAdapter extends RecyclerView.Adapter<ChaperAdapter.ViewHolder> implements Contract.BaseView {
    private final Context context;
    /**
     * Held as given, not copied; getItemCount and onBindViewHolder read it directly, so changes to
     * the caller's list show only after a notify call.
     */
    private final List<TypeBean.DateBean.ListBean> list;

    public ChaperAdapter(Context context, List<TypeBean.DateBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TypeBean.DateBean.ListBean bean = list.get(position);
        holder.name.setText(bean.getName());
        // bean is captured at each bind, so a recycled holder gets listeners for its new position.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, DoExerciseActivity.class).putExtra("id", bean.getId())));
        holder.collect.setOnClickListener(v -> {
            Map<String, Object> headmap = new HashMap<>();
            // The token is read at click time, so a token stored after the adapter was made is
            // still used.
            headmap.put("Authorization", SharedPreferencesUtil.getInstance(context).getSP("token"));
            Map<String, Object> map = new HashMap<>();
            map.put("id", bean.getId());
            // Each click makes its own presenter with this adapter as the view, so every reply
            // shows as a toast even when several collects are in flight.
            new BankCollectPresenter(this).addCollect(map, headmap);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onScuess(Object object) {
        // Every reply's msg is shown as a toast, whatever its code.
        Toast.makeText(context, ((RegistBean) object).getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View collect;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            collect = view.findViewById(R.id.collect);
        }
    }
}
