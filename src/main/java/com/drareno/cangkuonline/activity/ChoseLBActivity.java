/*
 * Lets the user pick a goods category from a tree kept in the local SQLite table tb_hplbTree, then
 * returns the chosen name, id and index to the caller through setResult with code 1. When logged
 * in and online, firstLoadTask first downloads the whole tree, replaces the table and lists the
 * top level (pid "0"); otherwise the local table is read directly. Tapping a row drills into its
 * children and appends a breadcrumb to the flow layout, the back key goes up one level, and an
 * ElementBean delivered through EventBus jumps to that element. The fields pid, lbid, index and
 * lbs hold the level being shown and the current selection. Adding a category posts it to the
 * server and then reruns the load task.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.database.DataBaseManager;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.mulu.ElementBean;
import com.drareno.cangkuonline.mulu.MuLuFlowLayout;
import com.drareno.cangkuonline.mulu.MuluAdapter;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.WebserviceImport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择货品类型页面
 */
public class ChoseLBActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	private TextView backImgBtn;
	private TextView dingcengTxtView;
	private ListView mListView;
	/**
	 * Rows currently shown in the list; rows are read by the keys "id", "name", "lev" and
	 * "sindex".
	 */
	private List<Map<String, Object>> mlist = new ArrayList<>();
	private SimpleAdapter listItemAdapter;
	private MuluAdapter mMuluAdapter;
	private MuLuFlowLayout mMuLuFlowLayout;
	private HorizontalScrollView hScrollView;
	private DataBaseMethod dm = new DataBaseMethod(this);
	/**
	 * Id of the parent whose children are listed; "0" means the top level.
	 */
	private String pid = "0";
	/**
	 * Id returned by the server for a newly added category; "0" means none. firstLoadTask uses it
	 * to reopen the level holding the new item, then resets it.
	 */
	private String addId = "0";
	/**
	 * These names serve both as keys into each downloaded row map and as the column names of
	 * tb_hplbTree. webFields differs only in "ID".
	 */
	private String[] treeColumns = new String[] { "id", "name", "lev",
			"PID", "ord", "sindex" };
	private String[] webFields = new String[] { "ID", "name",
			"lev", "PID", "ord", "sindex" };
	private ProgressDialog pro_dialog;
	private TextView resetTxtView,confirmTxtView;
	private ImageButton addImgBtn;
	/**
	 * Display text of the current selection; when it is empty, confirm sends "未选择" instead.
	 */
	private String lbs="";
	private String lbid="";
	private String index = "";//类别索引值

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lb_chose);
		// Registered here and unregistered in onDestroy, so breadcrumb events arrive for the whole
		// life of the activity.
		EventBus.getDefault().register(this);
		initView();
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void initView() {
		backImgBtn = (TextView) findViewById(R.id.back);
		mListView = (ListView) findViewById(R.id.list);
		dingcengTxtView = (TextView) findViewById(R.id.dingcengTxtView);
		mMuLuFlowLayout = (MuLuFlowLayout) findViewById(R.id.firstLagFlowLayout);
		hScrollView = (HorizontalScrollView) findViewById(R.id.hScrollView);
		resetTxtView = (TextView)findViewById(R.id.resetView);
		confirmTxtView = (TextView)findViewById(R.id.confirmView);
		addImgBtn = (ImageButton)findViewById(R.id.add);
		mMuluAdapter = new MuluAdapter(this);
		mMuLuFlowLayout.setAdapter(mMuluAdapter);
		dingcengTxtView.setOnClickListener(this);
		backImgBtn.setOnClickListener(this);
		resetTxtView.setOnClickListener(this);
		confirmTxtView.setOnClickListener(this);
		addImgBtn.setOnClickListener(this);
		mListView.setOnItemClickListener(this);

	}

	public void init() {
		// Only logged-in users download the tree. When logged in but offline, nothing is listed
		// until the top-level view is tapped.
		if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1) {
			if (WebserviceImport.isOpenNetwork(this)) {
				// Dismissed in firstLoadTask.onPostExecute for each of its result codes.
				pro_dialog = ProgressDialog.show(this, null, "正在刷新数据");
				new firstLoadTask().execute();
			} else {
				Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
			}
		} else {
			mlist = dm.GetLB("0");
			if (mlist != null) {
				setAdapter(mlist);
			}
		}
	}

	/**
	 * Builds a new adapter on every call and binds only the "name" value to R.id.lbitem.
	 */
	public void setAdapter(List<Map<String, Object>> mlist) {
		listItemAdapter = new SimpleAdapter(this, mlist,
				R.layout.item_lbchose, new String[] { "name" },
				new int[] { R.id.lbitem });
		mListView.setAdapter(listItemAdapter);
	}

	/**添加类别对话框*/
	public void showAddTypeDialog() {
		// The new category is created under the current pid, so it becomes a sibling of the rows
		// being listed.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout typeLayout=new LinearLayout(this);
		typeLayout.setOrientation(LinearLayout.HORIZONTAL);
		typeLayout.setGravity(Gravity.CENTER);
		final EditText myEditText=new EditText(this);
		lp.setMargins(10, 10, 10, 10);
		lp.gravity=Gravity.CENTER;
		myEditText.setLayoutParams(lp);
		myEditText.setBackgroundResource(R.drawable.dare_edittext);
		myEditText.setPadding(10, 10, 10, 10);
		typeLayout.addView(myEditText);
		builder.setTitle("添加本级货品类型");
		builder.setView(typeLayout);
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setPositiveButton("确认",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String name = myEditText.getText().toString().trim();
						if (!name.equals("")) {
							if (WebserviceImport.isOpenNetwork(ChoseLBActivity.this)) {
								pro_dialog = ProgressDialog.show(ChoseLBActivity.this, null, "正在新增数据");
								// pid is passed as a string and parsed to an int inside the task.
								new addHplbAsynctask().execute(myEditText.getText().toString().trim(), pid);
							} else {
								Toast.makeText(ChoseLBActivity.this, "网络未连接", Toast.LENGTH_SHORT).show();
							}
							dialog.dismiss();
						} else {
							Toast.makeText(ChoseLBActivity.this, "内容不能为空",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
		builder.create().show();
	}

	@Override
	public void onClick(View v) {
		// Filled only by the confirm and reset branches.
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.dingcengTxtView:
				// Clears the breadcrumb and returns to the top level. lbid, index and lbs keep
				// their values, so confirm still returns the last choice.
				mMuluAdapter.addData(new ArrayList<ElementBean>());
				pid = "0";
				mlist = dm.GetLB("0");
				if (mlist != null) {
					setAdapter(mlist);
				}
				break;
			case R.id.add:
				if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1) {
					// Adding requires a unit name other than "测试", a TIYANZHANGHAO value other
					// than 1, and the system_config right.
					if (!MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.DWNAME_LOGIN, "").equals("测试") && MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.TIYANZHANGHAO, 0)!=1) {
						if (RightsHelper.isHaveRight(RightsHelper.system_config,MyApplication.getInstance().getSharedPreferences())) {
							showAddTypeDialog();
						} else {
							tips("对不起，您没有参数设置权限");
						}
					} else {
						tips("测试账户不能添加货品类型");
					}
				} else {
					tips("离线模式不能添加货品类型");
				}

				break;
			case R.id.confirmView: //确定
				if(lbs.equals("")){
					intent.putExtra("lb", "未选择");
					intent.putExtra("lbid", lbid);
					intent.putExtra("index", index);
				}else{
					intent.putExtra("lb", lbs);
					intent.putExtra("lbid", lbid);
					intent.putExtra("index", index);
				}
				setResult(1,intent);
				finish();
				break;
			case R.id.resetView: //重置
				// Reset returns empty strings under all three keys, distinct from confirm's "未选择".
				intent.putExtra("lb", "");
				intent.putExtra("lbid", "");
				intent.putExtra("index", "");
				setResult(1,intent);
				finish();
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(ElementBean event) {
		// The tapped breadcrumb element becomes both the listed parent and the current selection.
		// Its index comes from the database, and lbs is derived from that index.
		pid = event.getId();
		mlist= dm.GetLB(pid);
		if (mlist != null) {
			setAdapter(mlist);
		}
		lbid = event.getId().toString();
		index = dm.GetLBIndex(lbid);
		lbs = dm.GetLBS_index(index);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// position indexes mlist directly, because setAdapter is given this same list.
		Map<String,Object> map = mlist.get(position);
		lbid = map.get("id").toString(); //获得类型ID
		index = map.get("sindex").toString();//获得索引
		// Keeps at most one breadcrumb per level. For example, if the last breadcrumb has lev 2
		// and the tapped row also has lev 2, the old one is removed before the new one is added.
		if (mMuluAdapter.getCount() > 0
				&& mMuluAdapter.getLastElementBean().getLev() == Integer
				.parseInt(map.get("lev").toString())) {
			mMuluAdapter.removeLastElementBean();
		}
		ElementBean bean = new ElementBean();
		bean.setId(map.get("id").toString());
		bean.setName(map.get("name").toString());
		bean.setLev(Integer.parseInt(map.get("lev").toString()));
		mMuluAdapter.addData(bean);
		// Children are fetched before mlist is cleared. mlist is then refilled in place rather
		// than replaced.
		List<Map<String, Object>> children = dm.GetLB(lbid);
		pid = map.get("id").toString();
		mlist.clear();
		mlist.addAll(children);
		setAdapter(mlist);
		// An empty child list marks a leaf. The list shows nothing, but the leaf stays selected.
		if (children == null || children.size() <= 0) {
			tips("没有下级类型了");
		}
		// Posted so the scroll runs after the new breadcrumb item has been laid out.
		hScrollView.post(new Runnable() {
			@Override
			public void run() {
				hScrollView.fullScroll(View.FOCUS_RIGHT);
			}
		});
		// An index of odd length is rejected, and in that case lbs keeps its previous value.
		if(index.length()%2 == 1){//判断类型索引值
			tips("货品类型索引值错误");
		}else{
			lbs = dm.GetLBS_index(index);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 ignores the auto-repeat events from a held key.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			if (!pid.equals("0")) {
				// Moves up by looking up the parent of the current pid in tb_hplbTree.
				pid = dm.gettb_hplbtreePid(Integer.parseInt(pid));
				mlist = dm.GetLB(pid);
				setAdapter(mlist);
				mMuluAdapter.removeLastElementBean();
				// At the top level the selection is cleared; otherwise the parent that is now
				// listed becomes the selection.
				if(pid.equals("0")){
					lbid = "";
					index = "";
					lbs = "";
				}else{
					lbid = pid;
					index = dm.GetLBIndex(lbid);
					lbs = dm.GetLBS_index(index);
				}

			} else {
				finish();
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns 1 on success, -2 when the download has no rows and -1 on any exception.
	 */
	class firstLoadTask extends AsyncTask<Void, Void, Integer> {
		@Override
		protected Integer doInBackground(Void... params) {
			int re = 1;
			try {
				// This local mlist shadows the field, so the visible list changes only in
				// onPostExecute.
				List<Map<String, Object>> mlist = WebserviceImport.GetHPLB(-1, "0", treeColumns, webFields, MyApplication.getInstance().getSharedPreferences());
				// One array is reused for every row; each row overwrites all of its slots before
				// being inserted.
				String[] value = new String[treeColumns.length];
				DataBaseManager databasemanager = DataBaseManager
						.getInstance(ChoseLBActivity.this);
				SQLiteDatabase db = databasemanager.openDataBase();
				// The table is emptied before the download result is checked, so a download with
				// no rows leaves it empty.
				dm.del_tableContent("tb_hplbTree");
				if (mlist != null && mlist.size() != 0) {
					for (int i = 0; i < mlist.size(); i++) {
						for (int j = 0; j < treeColumns.length; j++) {
							// Each value is cast to String, so every downloaded field must be a
							// String or null.
							value[j] = (String) mlist.get(i).get(treeColumns[j]);
						}
						dm.insert_into_fromfile("tb_hplbTree",
								treeColumns, value,db);
					}
				} else {
					re = -2;
				}
				databasemanager.closeDataBase();
			} catch (Exception e) {
				re = -1;
			}
			return re;
		}

		@Override
		protected void onPostExecute(Integer re) {
			super.onPostExecute(re);
			switch (re) {
			case -1:
				pro_dialog.dismiss();
				Toast.makeText(ChoseLBActivity.this, "获取数据异常", Toast.LENGTH_SHORT)
						.show();
				break;
			case -2:
				pro_dialog.dismiss();
				Toast.makeText(ChoseLBActivity.this, "没有获得新数据", Toast.LENGTH_SHORT)
						.show();
				break;
			case 1:
				pro_dialog.dismiss();
				// After an add, addId points at the new item, and its parent's children are shown
				// instead of the top level.
				if(addId.equals("0")){
					mlist = dm.GetLB("0");
					pid="0";
				}else{
					pid=dm.gettb_hplbtreePid(Integer.parseInt(addId));
					mlist=dm.GetLB(pid);
					addId = "0";
				}
				
				if (mlist != null) {
					setAdapter(mlist);
				}
				break;
			default:
				break;
			}
		}
	}
	
	class addHplbAsynctask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			// params[0] is the new name and params[1] the parent id.
			return WebserviceImport.AddHpType_1_0(params[0],
					Integer.parseInt(params[1]), MyApplication.getInstance().getSharedPreferences());
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// The response is expected to be a JSON object whose Status is 1 on success, whose
				// Data holds the new id and whose Message holds text for the user.
				JSONObject json = new JSONObject(result);
				if (json.getInt("Status") == 1) {
					if (WebserviceImport.isOpenNetwork(ChoseLBActivity.this)) {
						addId = json.getString("Data");
						// The progress dialog stays open here and is dismissed by the reload
						// task's onPostExecute.
						new firstLoadTask().execute();
						Toast.makeText(ChoseLBActivity.this, json.getString("Message"), Toast.LENGTH_SHORT).show();
					} else {
						pro_dialog.dismiss();
						Toast.makeText(ChoseLBActivity.this, "网络未连接,没有刷新成功", Toast.LENGTH_SHORT).show();
					}
				} else {
					pro_dialog.dismiss();
					Toast.makeText(ChoseLBActivity.this,
							json.getString("Message"), Toast.LENGTH_SHORT)
							.show();
				}
			} catch (JSONException e) {
				// A response that is not valid JSON only closes the dialog, without telling the
				// user.
				pro_dialog.dismiss();
				e.printStackTrace();
			}
		}

	}
	
}
