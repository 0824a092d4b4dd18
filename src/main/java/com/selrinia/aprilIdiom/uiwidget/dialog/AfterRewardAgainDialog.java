/*
 * A full-screen dialog fragment shows a reward coin amount, an ad and buttons that report back
 * through an AgainBtnClick listener. onCreateView inflates the layout, initView finds the views
 * and wires the clicks, and then AdManager shows an ad in adContainer. If isAgainBtnShow is false,
 * missAgainButton turns the dialog into a single claim button that only calls exit. setRewardCoin
 * works before or after the view exists, because initView reads the stored field. onResume and
 * onPause start and stop a scale animation on the visible button.
 */
package com.selrinia.aprilIdiom.uiwidget.dialog;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.hjq.toast.ToastUtils;
import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.R;
import com.selrinia.aprilIdiom.uiwidget.dialog.jumpDialog.JumpCountDown;
import com.selrinia.aprilIdiom.util.ActivityHolder;
import com.selrinia.base.view.MaxHeightFrameLayout;

import app.sdk.AdManager;

public class AfterRewardAgainDialog extends DialogFragment {
    /**
     * click receives the current rewardCoin when the again button is pressed. exit is called by
     * the close icon, by the underlined text and, after missAgainButton, by the button itself.
     */
    public interface AgainBtnClick {
        void click(int rewardCoin);

        void exit();
    }

    private AgainBtnClick againBtnClick;

    private MaxHeightFrameLayout adContainer;


    private Button mBtnAfterRewardAgain;
    private TextView mTvBelowLine;
    private ImageView ivClose;
    private TextView mTvAfterRewardGoldQuantity;

    /**
     * Only the one-argument constructor sets this flag. Under the no-argument constructor it stays
     * false, so initView hides the again button.
     */
    private boolean isAgainBtnShow;
    /**
     * Stays 0 until setRewardCoin is called.
     */
    private int rewardCoin;
    private AnimationUtils animationUtils;
    private JumpCountDown mCountDownTimer;
    private Integer global;
    /**
     * Assigned in onCreateView before initView runs; initView reads it through getFragmentView.
     */
    private View mFragmentView;


    /**
     * The fragment manager recreates the dialog through this one when the screen is recreated.
     */
    public AfterRewardAgainDialog() {
    }

    public AfterRewardAgainDialog(boolean isAgainBtnShow) {
        this.isAgainBtnShow = isAgainBtnShow;
    }

    private void showAd() {
        // Depends on initView having already looked up adContainer, which is why onCreateView
        // calls it after initView.
        AdManager.INSTANCE.show(adContainer);
    }

    public void addAgainBtnClick(AgainBtnClick againBtnClick) {
        this.againBtnClick = againBtnClick;
    }

    @Override
    public void dismiss() {
        // This dismiss path also calls AdManager.dismiss; dismissAllowingStateLoss below only
        // logs.
        super.dismiss();
        AdManager.INSTANCE.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        LogUtil.i("dismissAllowingStateLoss");
    }

    public View getFragmentView() {
        return mFragmentView;
    }

    @Override
    public int getTheme() {
        return R.style.NoBackDialog;
    }

    public void initView() {
        View fragmentView = getFragmentView();
        // The view is null only when this runs before onCreateView. The toast then appears and the
        // view fields stay null, so the null checks in the setters skip their work.
        if (fragmentView == null) {
            ToastUtils.show("系统异常, 请稍后重试");
            return;
        }
        mBtnAfterRewardAgain = fragmentView.findViewById(R.id.btn_again_reward);
        mTvBelowLine = fragmentView.findViewById(R.id.tv_below_Line);
        ivClose = fragmentView.findViewById(R.id.img_before_dialog_cancel);
        adContainer = fragmentView.findViewById(R.id.frm_container);


        mTvBelowLine.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mTvBelowLine.setOnClickListener(v -> {
            // Copying the field into a local means the null check and the call use the same
            // reference. Because the listener is read at click time, it may be set after the view
            // is built.
            AgainBtnClick click = againBtnClick;
            if (click != null) {
                click.exit();
            }
        });
        mTvAfterRewardGoldQuantity = fragmentView.findViewById(R.id.tv_after_reward_gold_quantity);

        LogUtil.w("globalTest", "setText-----------------------" + rewardCoin);

        mBtnAfterRewardAgain.setOnClickListener(v -> {
            AgainBtnClick click = againBtnClick;
            if (click != null) {
                // rewardCoin is read at click time, so a setRewardCoin call made after initView is
                // reflected. For example, setRewardCoin(80) after showing makes a click pass 80.
                click.click(rewardCoin);
            }
        });
        ivClose.setOnClickListener(v -> {
            AgainBtnClick click = againBtnClick;
            if (click != null) {
                click.exit();
            }
        });

        // Applies any value stored by setRewardCoin before the view existed, or 0 if it was never
        // set.
        mTvAfterRewardGoldQuantity.setText(String.valueOf(rewardCoin));
        if (mBtnAfterRewardAgain != null) {

            if (!isAgainBtnShow) {
                //如果不展示 则移除
                missAgainButton();
            }
        }
    }

    /**
     * Gives the button the claim image and text, and hides the exit text and the close icon. It
     * also replaces the button's listener so that it calls exit instead of click(rewardCoin). It
     * needs initView to have set all three views.
     */
    public void missAgainButton() {
        mBtnAfterRewardAgain.setBackgroundResource(R.mipmap.icon_after_reward_get);
        // the placeholder art carries no word: the button's word follows its image
        mBtnAfterRewardAgain.setText("领取");
        mTvBelowLine.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        mBtnAfterRewardAgain.setOnClickListener((v) -> {
            AgainBtnClick click = againBtnClick;
            if (click != null) {
                click.exit();
            }

        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("onCreate");
        // The same window sizing and immersive flags are also applied in onCreateView and onStart,
        // each time only if getDialog is non-null.
        setStyle(STYLE_NORMAL, R.style.ProgressDialog);
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //允许内容延伸到刘海区域
                WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
                // SHORT_EDGES exists from API 28 (P), hence the version check above.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getDialog().getWindow().setAttributes(lp);
            }
            View decorView = getDialog().getWindow().getDecorView();
            //全屏沉浸, 隐藏导航栏
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("onCreateView");
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View decorView = getDialog().getWindow().getDecorView();
            //全屏沉浸, 隐藏导航栏
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        mFragmentView = inflater.inflate(R.layout.after_reward_again_dialog, container, false);
        // initView must come before showAd, since showAd uses the adContainer that initView looks
        // up.
        initView();
        showAd();
        return mFragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("onDestroy");
        // Both helpers are released and nulled, so a recreated dialog starts with no timer and no
        // animation.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (animationUtils != null) {
            animationUtils.destroy();
            animationUtils = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The animation is stopped only while the button is visible. animationUtils is not nulled,
        // so onResume reuses the same instance.
        if (mBtnAfterRewardAgain != null) {
            if (mBtnAfterRewardAgain.getVisibility() == View.VISIBLE) {
                if (animationUtils != null) {
                    animationUtils.destroy();
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBtnAfterRewardAgain != null) {
            if (mBtnAfterRewardAgain.getVisibility() == View.VISIBLE) {
                // Created lazily, and the scale restarts on every resume while the button is
                // visible.
                if (animationUtils == null) {
                    animationUtils = new AnimationUtils();
                }
                animationUtils.scale(mBtnAfterRewardAgain);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.i("onStart");
        if (getDialog() != null) {
            // Size and immersive flags are reapplied on each start, not only at creation.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            View decorView = getDialog().getWindow().getDecorView();

            //全屏沉浸, 隐藏导航栏
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Only hides the button: passing true restores nothing, and the field is left unchanged.
     * Before the view exists the call does nothing.
     */
    public void setAgainBtnShow(boolean isAgainBtnShow) {
        if (mBtnAfterRewardAgain != null) {
            if (!isAgainBtnShow) {
                missAgainButton();
            }
        }
    }

    /**
     * For example, setRewardCoin(50) before show stores 50, and initView later sets the text to
     * "50". After the view exists, the text is updated here directly.
     */
    public void setRewardCoin(int rewardCoin) {
        this.rewardCoin = rewardCoin;
        if (mTvAfterRewardGoldQuantity != null) {
            mTvAfterRewardGoldQuantity.setText(rewardCoin + "");
        }
    }

    public void show() {
        try {
            // ActivityHolder.activity must be an AppCompatActivity, or the cast fails and the last
            // catch only logs. On IllegalStateException the fragment is added again with
            // commitAllowingStateLoss.
            super.show(((AppCompatActivity) ActivityHolder.activity).getSupportFragmentManager(), "");
        } catch (IllegalStateException e) {
            LogUtil.logThrowable(e);
            ((AppCompatActivity) ActivityHolder.activity).getSupportFragmentManager().beginTransaction().add(this, "").commitAllowingStateLoss();
        } catch (Throwable e) {
            LogUtil.logThrowable(e);
        }
        LogUtil.i("show");
    }
}
