/*
 * Binds each stock-movement record into one list row, showing order number, warehouse with its
 * location, unit, handler, price, total, entry person, entry time and batch code. For each row,
 * convert first writes all the text. It then picks between the full price, total and quantity
 * views and a quantity-only view. Outbound and inbound records get their own sign, color and
 * marker, and price and total may be masked with "**". Last, the action-type label is styled.
 * Preference flags read from MyApplication's shared preferences decide the visibility and masking,
 * and missing flags count as true.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HpMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class HpMovedAdapter extends BaseQuickAdapter<HpMovedItem, BaseViewHolder> {
	private Context mContext;
	public HpMovedAdapter(Context context) {
		// The null data list leaves the adapter empty until data is set later.
		super(R.layout.item_hp_moved, null);
		this.mContext = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, HpMovedItem item) {
		// Price and total are formatted with the price and amount decimal counts, so any "**"
		// masking further down must come after this step to replace them.
		helper.setText(R.id.tv_dh,item.getMvdh())
				.setText(R.id.tv_ckmc, getCkValue(item))
				.setText(R.id.tv_dwName,item.getDwName())
				.setText(R.id.tv_jbr,item.getJbr())
				.setText(R.id.tv_dj, DecimalsHelper.Transfloat(String.valueOf(item.getDj()), DecimalsHelper.getDjPoint(mContext)))
				.setText(R.id.tv_zj,DecimalsHelper.Transfloat(String.valueOf(item.getZj()), DecimalsHelper.getJePoint(mContext)))
				.setText(R.id.tv_lrr,item.getLrr())
				.setText(R.id.tv_lrsj, DataValueHelper.getDataValueDate(item.getLrsj(),"",16))
				.setText(R.id.tv_batchsl,DataValueHelper.getDataValue(item.getBatchcode(),""))
				.setGone(R.id.layout_batch,!RightsHelper.isBatchNo() || TextUtils.isEmpty(item.getBatchcode()));

		TextView djTextView = helper.getView(R.id.tv_dj);
		TextView mslTextView = helper.getView(R.id.tv_msl);
		TextView mslOnlyTextView = helper.getView(R.id.tv_msl_only);
		TextView zjTextView = helper.getView(R.id.tv_zj);

		// A direction of 2 is outbound; any other value is treated as inbound.
		int direction = item.getDirection();

		//控制显示权限
		if ((DecimalsHelper.subZeroAndDot(String.valueOf(item.getZj())).equals("0"))
				|| (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW, true)
				&& !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_RK_SHOW, true)
				&& direction == 1)
				|| (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CK_SHOW, true)
				&& !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CK_SHOW, true)
				&& direction == 2)
				|| RightsHelper.IsManageMsl()) {   //是否显示敏感数据（金额、单价）
			// Hidden when the total reduces to "0" by subZeroAndDot, or when both the history and
			// own-record flags are off for this direction, or when IsManageMsl is true; the
			// quantity alone is then shown.
			djTextView.setVisibility(View.GONE);
			zjTextView.setVisibility(View.GONE);
			mslTextView.setVisibility(View.GONE);
			mslOnlyTextView.setVisibility(View.VISIBLE);

		}else{
			djTextView.setVisibility(View.VISIBLE);
			zjTextView.setVisibility(View.VISIBLE);
			mslTextView.setVisibility(View.VISIBLE);
			mslOnlyTextView.setVisibility(View.GONE);
		}

		View tagView = helper.getView(R.id.tagView);

		if(direction==2){
			//出库
			//控制单价、总价敏感数据
			if(!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CK_SHOW, true)){
				// Reached only when history display is off. The values stay visible only if
				// own-record display is on and the entry person equals the stored USERNAME.
				// Example: flag on and entry person "li" with stored user "li" keeps them; with
				// user "wang" they become "**".
				if(!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CK_SHOW, true)
						||!item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))){
					djTextView.setText("**");
					zjTextView.setText("**");
				}
			}
			// The quantity uses the quantity decimal count and gets a "-" sign in both quantity
			// views, since either one may be the visible view.
			String value = DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext));

			helper.setText(R.id.tv_msl,"-"+value)
					.setTextColor(R.id.tv_msl, Color.parseColor("#2485EE"))
					.setText(R.id.tv_msl_only,"-"+value)
					.setTextColor(R.id.tv_msl_only, Color.parseColor("#2485EE"));
			tagView.setBackgroundResource(R.drawable.circle_ck);

		}else{
			//入库
			//控制单价、总价敏感数据
			if(!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW, true)){
				// Same masking rule as for outbound, using the inbound flags.
				if(!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_RK_SHOW, true)
						||!item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))){
					djTextView.setText("**");
					zjTextView.setText("**");
				}
			}
			String value = DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext));

			// Inbound quantities get a "+" sign and their own color in both views.
			helper.setText(R.id.tv_msl,"+"+value)
					.setTextColor(R.id.tv_msl, Color.parseColor("#FF9800"))
					.setText(R.id.tv_msl_only,"+"+value)
					.setTextColor(R.id.tv_msl_only, Color.parseColor("#FF9800"));
			tagView.setBackgroundResource(R.drawable.circle_rk);
		}

		//动作类型
		TextView titleView = helper.getView(R.id.tv_biaoqian);
		int dactType = item.getMdtype();
		// The label text comes from getDactType, but its style is chosen by getMdtype.
		titleView.setText(item.getDactType());

		//设置颜色
		if (dactType == 1) {
			titleView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rk_biaoqian));
			titleView.setTextColor(mContext.getResources().getColor(R.color.rk_color));
		} else if (dactType == 2) {
			titleView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ck_biaoqian));
			titleView.setTextColor(mContext.getResources().getColor(R.color.ck_color));
		} else if (dactType == 0) {
			titleView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_pd_biaoqian));
			titleView.setTextColor(mContext.getResources().getColor(R.color.pd_color));
		} else if (dactType == 3) {
			titleView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_db_biaoqian));
			titleView.setTextColor(mContext.getResources().getColor(R.color.db_color));
		}
	}
	/**
	 * Returns the warehouse name with the location appended in parentheses when there is one.
	 * Example: name "A" with KWS "B1" gives "A(B1)", and an empty KWS gives "A".
	 */
	private String getCkValue(HpMovedItem item) {
		String kws=DataValueHelper.getDataValue(item.getKWS(),"");
		if(kws.equals("")){
			return item.getCkName();
		}else{
			return item.getCkName()+"("+DataValueHelper.getDataValue(item.getKWS(),"")+")";
		}
	}
}
