package io.dcloud.shenglong.presenter;

/**
 * Views get every result as onScuess (a parsed bean) or onFaile (the error's message); presenters
 * start their own requests.
 */
public interface Contract {
    interface BaseView {
        void onScuess(Object object);

        void onFaile(String error);
    }

    interface BasePresenter {
        void start();
    }
}
