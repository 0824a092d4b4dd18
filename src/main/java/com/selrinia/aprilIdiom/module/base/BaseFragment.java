/*
 * Base fragment that builds its view once, reuses it, and defers data loading until the page is
 * both created and visible. onCreateView inflates the layout from getLayoutId, or falls back to
 * getContentView when the id is 0, then calls initView and initListeners and marks the view as
 * created. lazyLoad is reached from both onCreateView and setUserVisibleHint: whichever of the two
 * arrives second on the first visible showing triggers initData once. Later calls only pass
 * visibility on to onVisible or onInvisible. onHiddenChanged feeds the same callbacks for
 * fragments that are shown and hidden rather than paged.
 */
package com.selrinia.aprilIdiom.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selrinia.apiutils.util.LogUtil;

import java.util.UUID;

public abstract class BaseFragment extends Fragment {

    private View contentView;

    public String tag = this.getClass().getSimpleName();
    /**
     * Last value passed to setUserVisibleHint; it stays false until the host reports the page as
     * visible.
     */
    public Boolean userVisibleHint = false;
    private Boolean viewCreated = false;
    /**
     * Cleared the first time lazyLoad runs initData, so initData runs at most once per fragment
     * instance.
     */
    private Boolean firstShow = true;
    protected String uuid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new random id for each created instance, so a re-created fragment gets a different
        // value.
        uuid = UUID.randomUUID().toString();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //contentView尚未创建时才需要创建
        if (contentView == null) {
            int layoutId = getLayoutId();
            // A layout id of 0 means the subclass supplies the view by overriding getContentView;
            // the base version returns the still-null field, which ends in the exception below.
            if (layoutId == 0) {
                contentView = getContentView();
            } else {
                contentView = inflater.inflate(layoutId, container, false);
            }
            if (contentView == null) {
                throw new RuntimeException("content view is null.");
            }
            //加载并绑定控件
            initView(contentView);
            //初始化事件
            initListeners();
            viewCreated = true;

            lazyLoad();
        }

        //因为共用同一个contentView,所以要判断contentView是否已经有父控件
        //如果已经有父控件必须先remove，否则会报错
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        return contentView;
    }

    protected View getContentView() {
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
            // A page that is shown again also gets onResumeView, after onVisible.
            onResumeView();
        }
    }


    /**
     * 加载layout 布局
     *
     * @return int
     */
    public abstract int getLayoutId();

    /**
     * 初始化布局
     */
    public abstract void initView(View rootView);

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化监听器
     */
    public abstract void initListeners();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleHint = isVisibleToUser;

        lazyLoad();
    }



    private void lazyLoad() {

        // Example: setUserVisibleHint(true) before the view exists does nothing here, and the
        // later call from onCreateView meets all three conditions and runs initData and then
        // onVisible. After that, setUserVisibleHint(false) takes the second branch and calls
        // onInvisible.
        if (userVisibleHint && viewCreated && firstShow) {
            firstShow = false;
            initData();
            dispatchUserVisible(true);
            LogUtil.debug("onPageStart" + tag);

        }else if (viewCreated && !firstShow) {
            dispatchUserVisible(userVisibleHint);
        }
    }

    public void onResumeView() {

    }

    public void onInvisible() {

    }

    public void onVisible() {

    }

    /**
     * Routes a visibility flag to onVisible or onInvisible; onHiddenChanged calls those two
     * directly instead.
     */
    public void dispatchUserVisible(boolean userVisible) {
        if (userVisible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

}
