package io.dcloud.shenglong.adapter;

import io.dcloud.shenglong.bean.NoPayOrderBean;

import java.util.List;

/**
 * The unpaid orders' rows, drawn as OrderListAdapter draws them.
 */
public class NoOrderListAdapter extends OrderListAdapter {

    public NoOrderListAdapter(int state, List<NoPayOrderBean.DateBean.ListBean> data) {
        super(state, data);
    }
}
