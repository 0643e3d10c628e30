/*
 * Loads one order's log once per view. getInstance stores the order id in the arguments, onCreate
 * reads it back, and onCreateView sets up the list and starts loadRun on a new thread. On the main
 * thread, loadHandler reads the answer's Status, Data and Message keys, then fills the adapter or
 * shows a tip. There is no pull-to-refresh, so a new load happens only when the view is created
 * again.
 */
package com.drareno.cangkuonline.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ProgressOrderAdapter;
import com.drareno.cangkuonline.entity.ProgressOrderItem;
import com.drareno.cangkuonline.webservice.WebserviceImport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Progress page of LyDDdetailsActivity: the log of one order (who did what and when), fetched
 * by the order id with the legacy web method GetDDLog_1_0 and shown as a timeline.
 */
public class DDprogressFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView list;

    private ProgressOrderAdapter progressAdapter;
    /**
     * getString's empty-string fallback in onCreate keeps this non-null, so loadRun never passes
     * null to the call.
     */
    private String orderId = "";

    public static DDprogressFragment getInstance(String orderId) {
        DDprogressFragment fragment = new DDprogressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is not checked, so this fragment must be built through getInstance.
        orderId = getArguments().getString("orderId", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ddprogress, container, false);
        ButterKnife.bind(this, view);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every entry is shown; this page has no collapse arrow.
        progressAdapter = new ProgressOrderAdapter(true);
        list.setAdapter(progressAdapter);
        // Started after the adapter is set, so the answer always has a list to fill.
        new Thread(loadRun).start();
        return view;
    }

    /**
     * The web call blocks, so it runs on its own thread and hands the answer to loadHandler.
     */
    Runnable loadRun = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            // The answer is parsed below through its toString, as a JSON object.
            message.obj = WebserviceImport.GetDDLog_1_0(orderId);
            message.setTarget(loadHandler);
            // Queued on the Looper that loadHandler was created with, so the list is only touched
            // on that thread.
            loadHandler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Skips answers that arrive after the fragment is detached.
            if (!isAdded() || progressAdapter == null) return;
            try {
                // The answer must be a JSON object with Status and either Data or Message.
                // Anything else throws JSONException and shows the parsing tip.
                JSONObject result = new JSONObject(msg.obj.toString());
                // getString turns a numeric 1 into "1", so Status passes whether it is sent as a
                // number or as text.
                if (result.getString("Status").equals("1")) {
                    // Data is the log array, sent either as JSON or as JSON text.
                    JsonArray array = new JsonParser().parse(result.get("Data").toString()).getAsJsonArray();
                    Gson gson = new Gson();
                    List<ProgressOrderItem> itemList = new ArrayList<>();
                    for (JsonElement element : array) {
                        itemList.add(gson.fromJson(element, new TypeToken<ProgressOrderItem>() {
                        }.getType()));
                    }
                    // Replaces the whole list, so only the latest log is shown.
                    progressAdapter.setList(itemList);
                } else {
                    // Message is read with getString, so an answer without it throws JSONException
                    // and the parsing tip is shown instead.
                    tips(result.getString("Message"));
                }
            } catch (JSONException | JsonParseException | IllegalStateException e) {
                // A failed parse leaves the list unchanged; only a tip is shown.
                e.printStackTrace();
                tips(R.string.tip_parsing_abnormality);
            }
        }
    };
}
