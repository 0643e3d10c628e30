/*
 * Shows a list of BatchItem entries and keeps it in step with ObjectBatch events posted on the
 * default EventBus. The list passed to the constructor is shown first, and each event replaces the
 * adapter's data and is forwarded to OnUpdateBatchListener. Registration starts in onCreate and is
 * toggled by onStart and onStop, so events arrive only while the dialog is showing. OK only
 * notifies OnModfiyListener and leaves the dialog open, while cancel dismisses it.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChosedBatchListAdapter;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.eventbusBean.ObjectBatch;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChosedBatchListDialog extends Dialog {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;
    private ChosedBatchListAdapter adapter;
    private List<BatchItem> addedList;
    private Context mContext;
    private OnModfiyListener mOnModfiyListener;
    private OnUpdateBatchListener mOnUpdateBatchListener;

    public ChosedBatchListDialog(Context context, List<BatchItem> addedList, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.addedList = addedList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chosed_kwlist);
        // Paired with the unregister in onStop. onStart registers again on each later show.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initRecleView();

    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChosedBatchListAdapter(mContext);
        list.setAdapter(adapter);

        // The constructor's list stays on screen until the first ObjectBatch event swaps it out.
        adapter.setNewInstance(addedList);

    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the adapter can be updated directly even when
     * the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectBatch event) {
        List<BatchItem> addedList=event.getAddedList();
        adapter.setNewInstance(addedList);
        if (mOnUpdateBatchListener!=null){
            // The listener receives the same list that was just passed to the adapter, so the
            // caller can stay in step with what is shown.
            mOnUpdateBatchListener.OnUpdateKw(addedList);
        }

    }
    @OnClick({R.id.bt_cancel, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_ok:
                if (mOnModfiyListener!=null){
                    mOnModfiyListener.OnModfiy();
                }
                // There is no dismiss here. The dialog stays open after OK, and closing it is left
                // to the listener or to cancel.
                break;
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // On the first show, onCreate has already registered this dialog, and EventBus throws if
        // the same subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 修改数据后的监听
     */
    public interface OnModfiyListener {
        void OnModfiy();
    }

    public void setOnModfiyListener(OnModfiyListener onModfiyListener) {
        this.mOnModfiyListener = onModfiyListener;
    }

    /**
     * 修改数据后的监听
     */
    public interface OnUpdateBatchListener {
        void OnUpdateKw( List<BatchItem> batchList);
    }

    public void setOnUpdateKwListener(OnUpdateBatchListener onUpdateKwListener) {
        this.mOnUpdateBatchListener = onUpdateKwListener;
    }

}
