/*
 * Lets the user pick one entry from a list of strings, along with two copy options, and hands the
 * result to a listener. The constructors store the initial choice, the list and optional labels.
 * onCreate binds the views, builds the adapter and sets up the options row from that initial
 * value. Each item click then rebuilds the row from the adapter's current result. isShowCopyJe
 * decides whether the ckJe box appears, based on a rights check, shared preferences and the
 * isMyself flag. On OK, the adapter's result and position plus both checkbox states go to
 * OnSaveListener, and the dialog closes.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChoseBottomDialogAdapter;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.List;

public class ChoseListCopyDjBottomDialog extends Dialog{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.layout_ck)
    RelativeLayout layoutCk;
    @BindView(R.id.ck_je)
    CheckBox ckJe;
    @BindView(R.id.ck_fj)
    CheckBox ckFj;
    private ChoseBottomDialogAdapter mChoseBottomDialogAdapter;
    private Context mContext;
    private List<String> valueAry;
    private String chosedValue;
    /**
     * Empty by default, so onCreate keeps the layout's own OK label unless a non-empty text is
     * supplied.
     */
    private String btOkStr="";
    private String titleStr;
    /**
     * Only the seven-argument constructor sets this flag, and only when it is true do the "my"
     * preference keys in isShowCopyJe count.
     */
    private boolean isMyself=false;

    public ChoseListCopyDjBottomDialog(Context context) {
        super(context);
    }

    /**
     * This constructor leaves btOkStr empty and isMyself false. The OK button keeps its layout
     * text, and only the history preference keys can make ckJe visible.
     */
    public ChoseListCopyDjBottomDialog(Context context, String titleStr, String mode, List<String> value, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.chosedValue = mode;
        this.valueAry = value;
        this.titleStr=titleStr;
    }



    public ChoseListCopyDjBottomDialog(@NonNull Context context, String titleStr, String chosedMode, List<String> value,String btOkStr,boolean isMy, int themeResId) {
        super(context,themeResId);
        this.mContext = context;
        this.chosedValue = chosedMode;
        this.valueAry = value;
        this.titleStr=titleStr;
        this.btOkStr=btOkStr;
        this.isMyself=isMy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_chose_copy_dj);
        ButterKnife.bind(this);
        title.setText(titleStr);
        if (!TextUtils.isEmpty(btOkStr)){
            btOk.setText(btOkStr);
        }
        initRecleView();
        // The options row starts hidden when the initial value equals the order_diaobo string.
        // ckJe's visibility is still set below, but a child of a gone row is not shown either way.
        if (mContext.getResources().getString(R.string.order_diaobo).equals(chosedValue)){
            layoutCk.setVisibility(View.GONE);
        }
        if (isShowCopyJe(chosedValue)){
            ckJe.setVisibility(View.VISIBLE);
        }else{
            ckJe.setVisibility(View.INVISIBLE);
        }


    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mChoseBottomDialogAdapter = new ChoseBottomDialogAdapter(chosedValue,valueAry);
        // A click moves the selection in the adapter and then rebuilds the options row from the
        // adapter's new result, so the row tracks the current choice rather than the initial
        // value. Unlike onCreate, this path also makes layoutCk visible again after leaving
        // order_diaobo.
        mChoseBottomDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mChoseBottomDialogAdapter.setChosed(position);
                if (mContext.getResources().getString(R.string.order_diaobo).equals(mChoseBottomDialogAdapter.getResult())){
                    layoutCk.setVisibility(View.GONE);
                }else {
                    layoutCk.setVisibility(View.VISIBLE);
                    if (isShowCopyJe(mChoseBottomDialogAdapter.getResult())){
                        ckJe.setVisibility(View.VISIBLE);
                    }else{
                        ckJe.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        list.setAdapter(mChoseBottomDialogAdapter);
    }

    @OnClick({R.id.bt_cancel, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_ok:
                if (mOnSaveListener!=null){
                    // isShown is false when ckJe or any ancestor such as layoutCk is not visible,
                    // so a box left checked but hidden reports false. ckFj's checked state is
                    // passed as is, even while its row is gone.
                    mOnSaveListener.onSave(mChoseBottomDialogAdapter.getResult(),mChoseBottomDialogAdapter.getPosition(),ckJe.isShown()?ckJe.isChecked():false,ckFj.isChecked());
                }
                dismiss();
                break;
        }
    }
    /**
     * 是否显示复制金额选项
     */
    private boolean isShowCopyJe(String djType){
        // A true IsManageMsl result hides the option for every order type, before any preference
        // is read.
        if (RightsHelper.IsManageMsl()){
            return false;
        }
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        if (mContext.getResources().getString(R.string.order_inbound).equals(djType)){
            // Every preference read here defaults to true, so when none of these keys is stored,
            // ckJe shows for the four listed types. Example for inbound: IS_RK_EDIT true,
            // IS_HISTORY_RK_SHOW false and IS_MY_RK_SHOW true give true only when isMyself is
            // true.
            if (sharedPreferences.getBoolean(ShareprefenceBean.IS_RK_EDIT,true)){
                if (sharedPreferences.getBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW,true)
                        || (sharedPreferences.getBoolean(ShareprefenceBean.IS_MY_RK_SHOW,true)&& isMyself)) {
                    return true;
                }
            }
        }else if (mContext.getResources().getString(R.string.order_outbound).equals(djType)){
            if (sharedPreferences.getBoolean(ShareprefenceBean.IS_CK_EDIT,true)){
                if (sharedPreferences.getBoolean(ShareprefenceBean.IS_HISTORY_CK_SHOW,true)
                        || (sharedPreferences.getBoolean(ShareprefenceBean.IS_MY_CK_SHOW,true)&& isMyself)) {
                    return true;
                }
            }
        }else if (mContext.getResources().getString(R.string.order_purchase).equals(djType)){
            if (sharedPreferences.getBoolean(ShareprefenceBean.IS_CG_EDIT,true)){
                if (sharedPreferences.getBoolean(ShareprefenceBean.IS_HISTORY_CG_SHOW,true)
                        || (sharedPreferences.getBoolean(ShareprefenceBean.IS_MY_CG_SHOW,true)&& isMyself)) {
                    return true;
                }
            }
        }else if (mContext.getResources().getString(R.string.order_sales).equals(djType)){
            if (sharedPreferences.getBoolean(ShareprefenceBean.IS_SALE_EDIT,true)){
                if (sharedPreferences.getBoolean(ShareprefenceBean.IS_HISTORY_SALE_SHOW,true)
                        || (sharedPreferences.getBoolean(ShareprefenceBean.IS_MY_SALE_SHOW,true)&& isMyself)) {
                    return true;
                }
            }
        }else if (mContext.getResources().getString(R.string.order_recipients).equals(djType)){
            // The recipients type returns false directly, the same result as any string that
            // matches no branch.
            return false;
        }

        return false;
    }

    /**
     * 监听事件
     */
    private OnSaveListener mOnSaveListener;

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.mOnSaveListener = onSaveListener;
    }

    public interface OnSaveListener {
        /**
         * result and position are read from the adapter at the moment OK is tapped. isCopyJe is
         * already false whenever ckJe was hidden.
         */
        void onSave(String result,int position,boolean isCopyJe,boolean isCopyFj);
    }

}
