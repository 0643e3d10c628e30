/*
 * Renders the read-only detail screen for one order, filling it from a JSON string that arrives on
 * the EventBus as an ObjectOrderMain rather than fetching anything itself. The order's own fields
 * shown include a purchase type, a required date, a total, up to twelve custom columns,
 * attachments and an operation log. The call order matters: getInstance stores mid in the
 * arguments, onCreate reads it and registers for events, onCreateView binds the views, creates the
 * three adapters and applies column configuration, onMessageEvent then fills views and adapters,
 * and onDestroy unregisters. The adapters are the shared state linking view setup to event
 * handling, so they must exist before the first event is handled.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.DocViewActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PicDjAdapter;
import com.drareno.cangkuonline.adapter.ProgressOrderAdapter;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.entity.ProgressOrderItem;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderMain;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseRequirementDetailsMovemFragment extends BaseFragment {


    /**
     * Value views that onMessageEvent fills from keys of the order JSON; each has a layout* row
     * below so the label and value can be hidden together.
     */
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_type)
    TextView tvType;
    TextView tvNameReqdt;
    @BindView(R.id.tv_reqdt)
    TextView tvReqdt;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    @BindView(R.id.tv_resd)
    TextView tvResd;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    @BindView(R.id.tv_resf)
    TextView tvResf;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;

    /**
     * tvDh and tvBz take orderIndex and note; layoutBz is the row that setGoneView hides for the
     * bz column.
     */
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    @BindView(R.id.layout_reqdt)
    LinearLayout layoutReqdt;
    /**
     * Row containers for the custom columns; setRes and setGoneView both change their visibility,
     * and whichever hides a row last wins.
     */
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    @BindView(R.id.layout_resd)
    LinearLayout layoutResd;
    @BindView(R.id.layout_resd2)
    LinearLayout layoutResd2;
    @BindView(R.id.layout_resf)
    LinearLayout layoutResf;
    @BindView(R.id.layout_resf2)
    LinearLayout layoutResf2;
    /**
     * Amount section, shown or hidden once in onCreateView from the IsShowJe_RequirementPurchase
     * config flag, default hidden.
     */
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    /**
     * Label views whose text setRes replaces with a configured column name when one differs from
     * the built-in label.
     */
    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;
    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;
    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;
    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;
    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;
    @BindView(R.id.tv_name_res7)
    TextView tvNameRes7;
    @BindView(R.id.tv_name_res8)
    TextView tvNameRes8;
    @BindView(R.id.tv_name_resd)
    TextView tvNameResd;
    @BindView(R.id.tv_name_resd2)
    TextView tvNameResd2;
    @BindView(R.id.tv_name_resf)
    TextView tvNameResf;
    @BindView(R.id.tv_name_resf2)
    TextView tvNameResf2;
    /**
     * Project row, visible only when RightsHelper.isProject() is true and the order's projectid is
     * not negative.
     */
    @BindView(R.id.layout_project)
    LinearLayout layoutProject;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_bz_details)
    TextView tvBzDetails;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_depName)
    TextView tvDepName;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.tv_lrsj)
    TextView tvLrsj;
    @BindView(R.id.layout_create)
    LinearLayout layoutCreate;
    @BindView(R.id.tv_Name_dw)
    TextView tvNameDw;

    /**
     * Operation log list, fed a newest-first list of ProgressOrderItem by onMessageEvent.
     */
    @BindView(R.id.progressList)
    RecyclerView progressList;
    /**
     * Icons and captions for the five progress steps (create, check, pending transfer, partial
     * transfer, complete); initProgress resets and recolors them for each status.
     */
    @BindView(R.id.state_create)
    ImageView stateCreate;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.state_check)
    ImageView stateCheck;
    @BindView(R.id.tv_checked)
    TextView tvChecked;
    @BindView(R.id.state_zhixingzhong)
    ImageView stateZhixingzhong;
    @BindView(R.id.tv_zhixingzhong)
    TextView tvZhixingzhong;
    @BindView(R.id.state_daizhixing)
    ImageView stateDaizhixing;
    @BindView(R.id.tv_daizhixing)
    TextView tvDaizhixing;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.state_complete)
    ImageView stateComplete;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Connectors between the five steps; initProgress only ever paints them blue, from line1 up to
     * the highest step reached.
     */
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    /**
     * picAdapter holds image attachments in a grid and docAdapter holds every other attachment in
     * a list; both are PicDjAdapter, created in initWidget.
     */
    private PicDjAdapter picAdapter;
    private PicDjAdapter docAdapter;
    private ProgressOrderAdapter progressAdapter;
    /**
     * Order id read from the fragment arguments in onCreate; -1 when the key is absent.
     */
    private int mid;

    /**
     * Reads the arguments set by getInstance and registers for EventBus delivery; getArguments()
     * is dereferenced directly, so the fragment must be built through getInstance or otherwise
     * given arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mid = getArguments().getInt("mid", -1);
        // Registering here pairs with the unregister in onDestroy, so the subscription lasts for
        // the fragment's whole lifetime rather than just its view.
        EventBus.getDefault().register(this);
    }

    /**
     * Factory that stores mid in an arguments Bundle; the framework keeps arguments across
     * re-creation, which is why onCreate reads the id from there rather than from a constructor.
     */
    public static PurchaseRequirementDetailsMovemFragment getInstance(int mid) {
        PurchaseRequirementDetailsMovemFragment f = new PurchaseRequirementDetailsMovemFragment();
        Bundle args = new Bundle();
        args.putInt("mid", mid);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without attaching to container, as the fragment manager attaches it
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_purchaserequirement_details_movem, container, false);
        ButterKnife.bind(this, inflate);
        // Missing config yields false, so the amount section stays hidden unless the flag is
        // explicitly on.
        if (ConfigUtils.getInstance().getDataBoolean(Constant.IsShowJe_RequirementPurchase, false)) {
            layoutCw.setVisibility(View.VISIBLE);
        } else {
            layoutCw.setVisibility(View.GONE);
        }
        // Both adapter setups run before any event can fill them, since onMessageEvent calls
        // setList and setNewInstance on these adapters without null checks.
        initProgressRecleView();
        initWidget();

        // setRes runs before setGoneView, so a column that the config marks invisible stays
        // hidden even when it has a custom name.
        setRes();
        setGoneView();
        return inflate;
    }

    /**
     * Runs on the main thread, so it can touch views directly; it turns one order JSON into header
     * text, custom-column values, a status bar, a log list and attachment lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectOrderMain objectClass) {
        JSONObject json = null;
        try {
            // An unparsable string throws JSONException at once and nothing on screen changes; a
            // key missing later throws part way, leaving the views already set with their new
            // text.
            json = new JSONObject(objectClass.getJsonStr());
            tvDh.setText(DataValueHelper.getDataValueByJsonObject(json, "orderIndex"));
            tvBz.setText(DataValueHelper.getDataValueByJsonObject(json, "note"));
            tvLrr.setText(DataValueHelper.getDataValueByJsonObject(json, "creater"));
            // replaceAll swaps every T in the timestamp for a space, so a value of the form
            // dateTtime displays as date time.
            tvLrsj.setText(DataValueHelper.getDataValueByJsonObject(json, "createtime").replaceAll("T", " "));
            // mvdt and reqDate are passed through getDataValueDate with an empty second argument
            // before display.
            tvDate.setText(DataValueHelper.getDataValueDate(DataValueHelper.getDataValueByJsonObject(json, "mvdt"), ""));
            tvCk.setText(DataValueHelper.getDataValueByJsonObject(json, "ckName"));
            tvDepName.setText(DataValueHelper.getDataValueByJsonObject(json, "depName"));
            tvDw.setText(DataValueHelper.getDataValueByJsonObject(json, "dwName"));
            tvType.setText(DataValueHelper.getDataValueByJsonObject(json, "purtype"));
            tvReqdt.setText(DataValueHelper.getDataValueDate(DataValueHelper.getDataValueByJsonObject(json, "reqDate"), ""));
            tvZje.setText(DataValueHelper.getDataValueByJsonObject(json, "zj"));

            if (RightsHelper.isProject()) {
                // projectid defaults to 0 when absent, and 0 passes the >= 0 test, so an order
                // with no projectid still shows the row; only a negative id such as -1 hides it.
                if (DataValueHelper.getDataValueByJsonObjectInt(json, "projectid", 0) >= 0) {
                    layoutProject.setVisibility(View.VISIBLE);
                    tvProject.setText(DataValueHelper.getDataValueByJsonObject(json, "projectname"));
                } else {
                    layoutProject.setVisibility(View.GONE);
                }
            } else {
                layoutProject.setVisibility(View.GONE);
            }

            // Values for the eight text columns are set unconditionally; whether their rows show
            // was already decided by setRes and setGoneView, not by whether the value is empty.
            tvRes1.setText(DataValueHelper.getDataValueByJsonObject(json, "res1"));
            tvRes2.setText(DataValueHelper.getDataValueByJsonObject(json, "res2"));
            tvRes3.setText(DataValueHelper.getDataValueByJsonObject(json, "res3"));
            tvRes4.setText(DataValueHelper.getDataValueByJsonObject(json, "res4"));
            tvRes5.setText(DataValueHelper.getDataValueByJsonObject(json, "res5"));
            tvRes6.setText(DataValueHelper.getDataValueByJsonObject(json, "res6"));
            tvRes7.setText(DataValueHelper.getDataValueByJsonObject(json, "res7"));
            tvRes8.setText(DataValueHelper.getDataValueByJsonObject(json, "res8"));
            // The two date columns go through getDataValueByJsonObjectDate, and the two number
            // columns through DecimalsHelper.subZeroAndDot, rather than the plain string getter.
            tvResd.setText(DataValueHelper.getDataValueByJsonObjectDate(json, "resd1"));
            tvResd2.setText(DataValueHelper.getDataValueByJsonObjectDate(json, "resd2"));
            tvResf.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValueByJsonObject(json, "resf1")));
            tvResf2.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValueByJsonObject(json, "resf2")));


            // A missing status reads as 0, which initProgress draws as the check step in progress.
            int status = DataValueHelper.getDataValueByJsonObjectInt(json, "status", 0);
            initProgress(status);
//            更新操作日志
            JSONArray arr = json.getJSONArray("docProcessInfos");
            List<ProgressOrderItem> list = new ArrayList<>();
            // Walks the array from last index to first, so the list ends up in reverse JSON order;
            // with three entries A, B, C the adapter shows C, B, A.
            for (int i = arr.length() - 1; i >= 0; i--) {
                JSONObject jsonObject = arr.getJSONObject(i);
                ProgressOrderItem item = new ProgressOrderItem();
                item.setCreateUser(DataValueHelper.getDataValueByJsonObject(jsonObject, "creatMan"));
                item.setLogDesc(DataValueHelper.getDataValueByJsonObject(jsonObject, "message"));
                item.setLogTime(DataValueHelper.getDataValueByJsonObject(jsonObject, "createTime").replaceAll("T", " "));
                list.add(item);
            }
            // setList replaces the previous log entries rather than appending, so a repeated event
            // shows only the latest log.
            progressAdapter.setList(list);
//            图片、文件
            JsonParser parser = new JsonParser();
            // pics is read as a string and reparsed with Gson's JsonParser into a JsonArray, so
            // Gson can map each element straight onto DocDjItem.
            String strjson = json.getString("pics");
            JsonArray array = parser.parse(strjson).getAsJsonArray();
            List<DocDjItem> imgList = new ArrayList<>();
            List<DocDjItem> docList = new ArrayList<>();
            for (JsonElement json_fj : array) {
                DocDjItem itemFj = new Gson().fromJson(json_fj, new TypeToken<DocDjItem>() {
                }.getType());
                // Classification uses only the file name via FileHelper.isImage; anything it
                // rejects, including a file with no extension, lands in the document list.
                if (FileHelper.isImage(itemFj.getFileName())) {
                    imgList.add(itemFj);
                } else {
                    docList.add(itemFj);
                }
            }
            // setNewInstance gets these ArrayList objects, which the image click handler later
            // relies on when it casts getData() to ArrayList.
            picAdapter.setNewInstance(imgList);
            docAdapter.setNewInstance(docList);
            // Visibility worked example: two images and no documents give imglist visible, doclist
            // gone and the section visible; an empty pics array hides the whole section and leaves
            // both lists as they were.
            if (array.size() > 0) {
                if (imgList.size() > 0) {
                    imglist.setVisibility(View.VISIBLE);
                } else {
                    imglist.setVisibility(View.GONE);
                }
                if (docList.size() > 0) {
                    doclist.setVisibility(View.VISIBLE);
                } else {
                    doclist.setVisibility(View.GONE);
                }
                layoutImgDoc.setVisibility(View.VISIBLE);
            } else {
                layoutImgDoc.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Sets up the image grid and the document list and their click handlers; it must run after
     * ButterKnife.bind, since it uses the bound RecyclerViews.
     */
    private void initWidget() {
//            图片
        picAdapter = new PicDjAdapter(getActivity());
        // Image attachments are laid out five per row.
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglist.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        // setHasFixedSize only tells RecyclerView that adapter changes do not alter the view's own
        // size.
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Opens a full-screen preview of every image in the adapter, starting at the
                // clicked position i; only the title bar's preview delete background is styled,
                // using a transparent rounded shape.
                PictureSelectorStyle style = new PictureSelectorStyle();
                TitleBarStyle titleBarStyle = new TitleBarStyle();
                titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                style.setTitleBarStyle(titleBarStyle);
                PictureSelector.create(getActivity())
                        .openPreview()
                        .setSelectorUIStyle(style)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(i, true, ConvertHelper.docDjItemToLocalMedia((ArrayList<DocDjItem>) baseQuickAdapter.getData()));
            }
        });
//        文档
        docAdapter = new PicDjAdapter(getActivity());
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // getItem(i) is cast to DocDjItem because docAdapter only ever receives DocDjItem
                // lists from onMessageEvent.
                DocDjItem docItem = (DocDjItem) baseQuickAdapter.getItem(i);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                // The image server base comes from shared preferences each click, so a changed
                // setting applies without rebuilding the fragment.
                String imageServer = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "");
                // The full path is server base, a slash, then the item's image URL: base S and URL
                // P give S/P; with no stored server the path starts with a bare slash.
                intent.putExtra("path", imageServer + "/" + docItem.getImageURL());
                intent.putExtra("docName", docItem.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up the operation log list; the adapter is created here, before the first event reaches
     * onMessageEvent.
     */
    private void initProgressRecleView() {
        progressList.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressAdapter = new ProgressOrderAdapter(true);
        // New log rows animate in by sliding from the bottom.
        progressAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        progressList.setAdapter(progressAdapter);
    }


    /**
     * 根据状态刷新显示列表
     *
     * @param state 0：审核中
     *              2：未转单
     *              4：部分转单
     *              5：已完成
     */
    private void initProgress(int state) {

        // Every step is first reset to its grey not-reached icon and text so nothing from an
        // earlier status remains, then the create step is marked done, since any order shown has
        // been created.
        stateCreate.setImageResource(R.mipmap.state_not_create);
        tvCreate.setTextColor(Color.parseColor("#A5A5A5"));

        stateCheck.setImageResource(R.mipmap.state_not_check);
        tvChecked.setTextColor(Color.parseColor("#A5A5A5"));

        stateDaizhixing.setImageResource(R.mipmap.state_not_daizhuandan);
        tvDaizhixing.setTextColor(Color.parseColor("#A5A5A5"));

        stateZhixingzhong.setImageResource(R.mipmap.state_not_bufenzhuandan);
        tvZhixingzhong.setTextColor(Color.parseColor("#A5A5A5"));

        stateComplete.setImageResource(R.mipmap.state_not_complete);
        tvComplete.setTextColor(Color.parseColor("#A5A5A5"));

        stateCreate.setImageResource(R.mipmap.state_done_create);
        tvCreate.setTextColor(getResources().getColor(R.color.ziti222222));
        // 后续状态依次贯穿到前面的步骤；其他状态只显示创建步骤
        switch (state) {
            case 5://已完成
                stateComplete.setImageResource(R.mipmap.state_doing_complete);
                tvComplete.setTextColor(Color.parseColor("#2485EE"));
                line4.setBackgroundColor(Color.parseColor("#2485EE"));
            // Reached both by state 4 and by falling through from 5; the inner test tells the
            // current step, drawn blue, from a passed step, drawn dark.
            case 4://部分转单
                if (state == 4) {
                    stateZhixingzhong.setImageResource(R.mipmap.state_doing_bufenzhuandan);
                    tvZhixingzhong.setTextColor(Color.parseColor("#2485EE"));
                } else {
                    stateZhixingzhong.setImageResource(R.mipmap.state_done_bufenzhuandan);
                    tvZhixingzhong.setTextColor(Color.parseColor("#222222"));
                }
                line3.setBackgroundColor(Color.parseColor("#2485EE"));
            case 2://未转单
                if (state == 2) {
                    stateDaizhixing.setImageResource(R.mipmap.state_doing_daizhuandan);
                    tvDaizhixing.setTextColor(Color.parseColor("#2485EE"));
                } else {
                    stateDaizhixing.setImageResource(R.mipmap.state_done_daizhuandan);
                    tvDaizhixing.setTextColor(Color.parseColor("#222222"));
                }
                line2.setBackgroundColor(Color.parseColor("#2485EE"));
            // The check caption is rewritten as well as recolored: the pending-review string while
            // status is 0, the checked string for every later state.
            case 0://0：审核中
                if (state == 0) {
                    stateCheck.setImageResource(R.mipmap.state_doing_check);
                    tvChecked.setTextColor(Color.parseColor("#2485EE"));
                    tvChecked.setText(getResources().getString(R.string.status_daishenhe));
                } else {
                    stateCheck.setImageResource(R.mipmap.state_done_check);
                    tvChecked.setTextColor(Color.parseColor("#222222"));
                    tvChecked.setText(getResources().getString(R.string.status_checked));
                }
                line1.setBackgroundColor(Color.parseColor("#2485EE"));
                break;
        }

    }

    /**
     * For each custom column, looks up a configured name keyed by the built-in label; the row is
     * shown only when the configured name differs from that label. Example: if res1 is configured
     * with a distinct name, layoutRes1 becomes visible and tvNameRes1 shows it; if the lookup
     * returns the built-in label unchanged, the row is hidden.
     */
    public void setRes() {
        // The custom config for purchase requirements is read and parsed once, and every lookup
        // below uses the same list.
        List<CustomItem> list = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_PURCHASE_REQUIREMENT));
        String res1 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text1));
        if (res1.equals(getResources().getString(R.string.res_text1))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            layoutRes1.setVisibility(View.VISIBLE);
            tvNameRes1.setText(res1);
        }
        String res2 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text2));
        if (res2.equals(getResources().getString(R.string.res_text2))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            layoutRes2.setVisibility(View.VISIBLE);
            tvNameRes2.setText(res2);
        }
        String res3 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text3));
        if (res3.equals(getResources().getString(R.string.res_text3))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            layoutRes3.setVisibility(View.VISIBLE);
            tvNameRes3.setText(res3);
        }
        String res4 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text4));
        if (res4.equals(getResources().getString(R.string.res_text4))) {
            layoutRes4.setVisibility(View.GONE);
        } else {
            layoutRes4.setVisibility(View.VISIBLE);
            tvNameRes4.setText(res4);
        }
        String res5 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text5));
        if (res5.equals(getResources().getString(R.string.res_text5))) {
            layoutRes5.setVisibility(View.GONE);
        } else {
            layoutRes5.setVisibility(View.VISIBLE);
            tvNameRes5.setText(res5);
        }
        String res6 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text6));
        if (res6.equals(getResources().getString(R.string.res_text6))) {
            layoutRes6.setVisibility(View.GONE);
        } else {
            layoutRes6.setVisibility(View.VISIBLE);
            tvNameRes6.setText(res6);
        }
        String res7 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text7));
        if (res7.equals(getResources().getString(R.string.res_text7))) {
            layoutRes7.setVisibility(View.GONE);
        } else {
            layoutRes7.setVisibility(View.VISIBLE);
            tvNameRes7.setText(res7);
        }
        String res8 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text8));
        if (res8.equals(getResources().getString(R.string.res_text8))) {
            layoutRes8.setVisibility(View.GONE);
        } else {
            layoutRes8.setVisibility(View.VISIBLE);
            tvNameRes8.setText(res8);
        }
        // Unlike the eight text columns, the date and number columns only set their label in the
        // else branch, so when named they keep whatever visibility the layout declares.
        String resd1 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_date1));
        if (resd1.equals(getResources().getString(R.string.res_date1))) {
            layoutResd.setVisibility(View.GONE);
        } else {
            tvNameResd.setText(resd1);
        }
        String resd2 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_date2));
        if (resd2.equals(getResources().getString(R.string.res_date2))) {
            layoutResd2.setVisibility(View.GONE);
        } else {
            tvNameResd2.setText(resd2);
        }
        String resf1 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_num1));
        if (resf1.equals(getResources().getString(R.string.res_num1))) {
            layoutResf.setVisibility(View.GONE);
        } else {
            tvNameResf.setText(resf1);
        }
        String resf2 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_num2));
        if (resf2.equals(getResources().getString(R.string.res_num2))) {
            layoutResf2.setVisibility(View.GONE);
        } else {
            tvNameResf2.setText(resf2);
        }
    }


    //设置是否显示的控件
    private void setGoneView() {
        String classText = CustomConfigUtils.getInstance().getCustomConfig("apppurrequire");
        // No stored config leaves every row as the layout and setRes left it.
        if (!TextUtils.isEmpty(classText)) {
            try {
                JSONArray array = new JSONArray(classText);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    // getBoolean throws if isvisible is missing or not boolean; the catch then
                    // abandons the remaining entries while keeping changes from earlier ones.
                    Boolean isvisible = json.getBoolean("isvisible");
                    if (!isvisible) {
                        String clumnname = json.getString("clumnname");
                        // The names are matched exactly and case-sensitively; unknown names,
                        // including the project row, are ignored.
                        if (clumnname.equals("ckid")) {
                            layoutCk.setVisibility(View.GONE);
                        } else if (clumnname.equals("depId")) {
                            layoutDep.setVisibility(View.GONE);
                        } else if (clumnname.equals("dwName")) {
                            layoutDw.setVisibility(View.GONE);
                        } else if (clumnname.equals("purtype")) {
                            layoutType.setVisibility(View.GONE);
                        } else if (clumnname.equals("reqDate")) {
                            layoutReqdt.setVisibility(View.GONE);
                        } else if (clumnname.equals("bz")) {
                            layoutBz.setVisibility(View.GONE);
                        } else if (clumnname.equals("res1")) {
                            layoutRes1.setVisibility(View.GONE);
                        } else if (clumnname.equals("res2")) {
                            layoutRes2.setVisibility(View.GONE);
                        } else if (clumnname.equals("res3")) {
                            layoutRes3.setVisibility(View.GONE);
                        } else if (clumnname.equals("res4")) {
                            layoutRes4.setVisibility(View.GONE);
                        } else if (clumnname.equals("res5")) {
                            layoutRes5.setVisibility(View.GONE);
                        } else if (clumnname.equals("res6")) {
                            layoutRes6.setVisibility(View.GONE);
                        } else if (clumnname.equals("res7")) {
                            layoutRes7.setVisibility(View.GONE);
                        } else if (clumnname.equals("res8")) {
                            layoutRes8.setVisibility(View.GONE);
                        } else if (clumnname.equals("resd1")) {
                            layoutResd.setVisibility(View.GONE);
                        } else if (clumnname.equals("resd2")) {
                            layoutResd2.setVisibility(View.GONE);
                        } else if (clumnname.equals("resf1")) {
                            layoutResf.setVisibility(View.GONE);
                        } else if (clumnname.equals("resf2")) {
                            layoutResf2.setVisibility(View.GONE);
                        }
                    } else {
                        // A visible entry only has an effect for dwName, forcing that row back on;
                        // for every other column, isvisible true leaves the earlier decision
                        // standing.
                        if (json.getString("clumnname").equals("dwName")) {
                            layoutDw.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Unregisters from the EventBus, matching the register in onCreate; skipping this would keep
     * the destroyed fragment subscribed and still receiving order events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
