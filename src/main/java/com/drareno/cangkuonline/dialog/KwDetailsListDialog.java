/*
 * Shows a DiaoboDetailsItem's list of KwinfosBean entries in a RecyclerView dialog. Each row shows
 * the entry's kws text and its msl number, and the OK button dismisses the dialog. The list is
 * stored at construction and only handed to the adapter in onCreate, after the layout is set, the
 * views are bound and initRecleView has created the adapter.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.DiaoboDetailsItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

import java.util.List;

public class KwDetailsListDialog extends BaseDialog{

    private List<DiaoboDetailsItem.KwinfosBean> dataList;

    private KwDetailsListAdapter adapter;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_ok)
    Button btOk;

    public KwDetailsListDialog(@NonNull Context context, List<DiaoboDetailsItem.KwinfosBean> dataList,int themeResId) {
        super(context, themeResId);
        // mContext is inherited from BaseDialog; it is set here so initRecleView can build the
        // layout manager.
        mContext = context;
        this.dataList = dataList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        ButterKnife.bind(this);
        initRecleView();
        // Has to come after initRecleView, because adapter stays null until that call.
        adapter.setNewInstance(dataList);
    }

    private void initRecleView(){
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new KwDetailsListAdapter();
        list.setAdapter(adapter);
    }

    @OnClick({R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                dismiss();
                break;
        }
    }

    public class KwDetailsListAdapter extends BaseQuickAdapter<DiaoboDetailsItem.KwinfosBean, BaseViewHolder> {
        public KwDetailsListAdapter() {
            // Starts with no data; the rows arrive through setNewInstance in onCreate.
            super(R.layout.item_simple_name_value, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, DiaoboDetailsItem.KwinfosBean kwinfosBean) {
            // kws falls back to "" through DataValueHelper, and msl is turned into a String before
            // DecimalsHelper.subZeroAndDot formats it for tv_num.
            baseViewHolder.setText(R.id.tv_name, DataValueHelper.getDataValue(kwinfosBean.getKws(),"")).setText(R.id.tv_num, DecimalsHelper.subZeroAndDot(String.valueOf(kwinfosBean.getMsl())));
        }
    }
}
