/*
 * Shows a list of orders, page by page, in a SwipeRecyclerView. The "paths" argument picks which
 * kind of order it shows. "0" requests NoPayOrderBean pages through MyOrderPresenter.noPay into a
 * NoOrderListAdapter, and "1" requests PayOrderBean pages through pay into an OrderListAdapter.
 * initData builds an Authorization header from the stored token and requests the first page. The
 * presenter answers through onScuess, which appends the page to the matching list and tells the
 * recycler whether more pages may follow. The load-more callback waits one second, then raises
 * that kind's page counter and requests the next page.
 */
package io.dcloud.shenglong.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.adapter.NoOrderListAdapter;
import io.dcloud.shenglong.adapter.OrderListAdapter;
import io.dcloud.shenglong.base.BaseFragment;
import io.dcloud.shenglong.bean.NoPayOrderBean;
import io.dcloud.shenglong.bean.PayOrderBean;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.MyPresenter.MyOrderPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragment extends BaseFragment implements Contract.BaseView {

    /**
     * Holds "0" or "1", the two values the branches check. Any other value leaves the list without
     * an adapter and sends no request.
     */
    private String path;
    /**
     * This is the page index for the "0" kind. It starts at 0 and only grows, in onLoadMore.
     */
    private int page = 0;
    /**
     * These request headers are shared by every presenter call. They hold only Authorization,
     * whose token is read once in initData.
     */
    private Map<String, Object> headmap;
    private MyOrderPresenter myOrderPresenter;

    private OrderListAdapter orderListAdapter;
    /**
     * Collects every PayOrderBean item loaded so far. It is never cleared, so each new page is
     * added after the earlier ones.
     */
    private List<PayOrderBean.DateBean.ListBean> list;
    /**
     * This is the page index for the "1" kind. It is kept separate from page so each kind counts
     * its own requests.
     */
    int page1 = 0;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;
    private NoOrderListAdapter noOrderListAdapter;
    private List<NoPayOrderBean.DateBean.ListBean> nolist;

    /**
     * Stores path under the "paths" key that initData reads back. Because it travels in the
     * fragment's arguments, Android restores it when the fragment is re-created.
     */
    public static OrderFragment newIntence(String path) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("paths", path);
        orderFragment.setArguments(bundle);

        return orderFragment;
    }

    @Override
    protected void initData() {
        nolist=new ArrayList<>();
        list = new ArrayList<>();
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        headmap = new HashMap<>();
        headmap.put("Authorization", token);
        // The default is null, so if the argument is absent the path.equals check below throws.
        // The fragment must therefore be created through newIntence.
        path = getArguments().getString("paths", null);
        myOrderPresenter = new MyOrderPresenter(this);
        if (path.equals("0")) {

            myOrderPresenter.noPay(headmap, page);
            noOrderListAdapter = new NoOrderListAdapter(2, nolist);
            recyclerView.setAdapter(noOrderListAdapter);
        } else if (path.equals("1")) {
            myOrderPresenter.pay(headmap, page1);
            orderListAdapter = new OrderListAdapter(1,list);
            recyclerView.setAdapter(orderListAdapter);
        }

    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {


        img.setBackgroundResource(R.mipmap.dingdan);
        // useDefaultLoadMore installs the library's footer, which the loadMoreFinish calls in
        // onScuess later update.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLoadMoreListener(loadMoreListener);
        refreshLayout.setOnRefreshListener(refreshListener);

    }

    @Override
    public void onScuess(Object object) {

        // The class of the response, not path, decides the branch. Each branch touches only its
        // own list and adapter.
        if (object instanceof PayOrderBean){

        PayOrderBean bean = (PayOrderBean) object;
        PayOrderBean.DateBean date= bean.getDate();
        // A non-empty page hides the empty-state image and text, appends the items, and gives the
        // whole accumulated list to the adapter. loadMoreFinish(false, true) reports that the data
        // is not empty and more may follow.
        if (date.getList()!=null&&date.getList().size()>0) {
            Log.e("tag","onScuess:ss ");
            img.setVisibility(View.GONE);
            shoucang.setVisibility(View.GONE);
            list.addAll(date.getList());
            orderListAdapter.setNewData(list);
            recyclerView.loadMoreFinish(false,true);
        }else {
            // An empty first page (page1 still 0) only changes the text. On a later page, for
            // example after page1 has reached 2, loadMoreFinish(false, false) marks the end of the
            // data.
            if (page1>0) {
                recyclerView.loadMoreFinish(false, false);
            }
            shoucang.setText("暂无订单");
        }
        }else if (object instanceof NoPayOrderBean){

            NoPayOrderBean bean= (NoPayOrderBean) object;
            NoPayOrderBean.DateBean date= bean.getDate();
            if (date.getList()!=null&&date.getList().size()>0) {

                img.setVisibility(View.GONE);
                shoucang.setVisibility(View.GONE);
                nolist.addAll(date.getList());
                noOrderListAdapter.setNewData(nolist);
                recyclerView.loadMoreFinish(false,true);
            }else {
                // This is the same rule for the "0" kind, checked against page.
                if (page!=0){
                    recyclerView.loadMoreFinish(false,false);
                }
                shoucang.setText("暂无订单");
            }
        }

    }


    @Override
    public void onFaile(String error) {

    }

    /**
     * Only clears the refresh indicator after 1000 ms. The null check covers the delayed task
     * running after unbind has cleared refreshLayout.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 1000);
        }
    };
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {

            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The counter is raised just before the request, so the first load-more for
                    // "0" moves page from 0 to 1 and asks for page 1. postDelayed already runs
                    // this on the main thread, where runOnUiThread runs the call at once.
                    if (path.equals("0")){page++;
                        getActivity().runOnUiThread(() -> myOrderPresenter.noPay(headmap,page));}
                    else if (path.equals("1")){page1++;
                        getActivity().runOnUiThread(() -> myOrderPresenter.pay(headmap,page1));
                   }

                }
            }, 1000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter reference so this fragment no longer keeps the presenter reachable.
        if (myOrderPresenter != null) {
            myOrderPresenter = null;
        }
    }
}
