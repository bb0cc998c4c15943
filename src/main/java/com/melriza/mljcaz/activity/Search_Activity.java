/*
 * Screen that shows the saved search history and a hot-video list, and runs keyword searches
 * against the video query endpoint. initView wires the listeners, builds the history chips through
 * get_his and requests the hot list through getData. Submitting a term from the edit box or from a
 * history chip stores it in search_txt and calls search_video, which swaps search_top for
 * search_data and fills recycle_view_data through refresh_data. Both adapters call back into this
 * activity, which picks one of two player activities from the item's isCsj value. Clearing the box
 * or the history resets the visible sections.
 */
package com.melriza.mljcaz.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Search_Data_Adapter;
import com.melriza.mljcaz.adapter.Search_List_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.custom.TXTlowLayout;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.KeyBoardUtils;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing both adapters' callback interfaces lets the hot list and the result list send their
 * clicks here, so one activity handles every playback route.
 */
public class Search_Activity extends BaseActivity implements Search_List_Adapter.VideoSearch_Play_Click, Search_Data_Adapter.VideoSearch_Data_Click{

    /**
     * Used as the Context inside anonymous listeners and callbacks, where this would refer to the
     * listener object instead.
     */
    private Search_Activity instance;

    /**
     * Last submitted term. Both submit paths set it before searching, and refresh_data reads it
     * when building the result adapter.
     */
    private String search_txt;

    private TXTlowLayout txt_his;
    private RelativeLayout rel_hie;//搜索历史
    private LinearLayout search_top;
    private RelativeLayout search_data;
    private ImageView img_clean;
    private EditText edit_txt;
    private TextView tx_search;

    private RecyclerView recycle_view;//热门搜索

    private RecyclerView recycle_view_data;//搜索结果
    private LinearLayout lin_null;//没有数据
    private Search_Data_Adapter listAdapter_data;

    @Override
    protected int getLayoutID() {
        // Assigned as a side effect of supplying the layout.
        instance = this;
        return R.layout.search_act;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search_Activity.this.finish();
            }
        });

        findViewById(R.id.img_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click_Util.isClickAllowed gates rapid repeated taps, and the dialog opens only
                // when it returns true.
                if (!Click_Util.isClickAllowed()) {
                    return;
                }
                show_del_dialog();
            }
        });

        rel_hie = findViewById(R.id.rel_hie);
        img_clean = findViewById(R.id.img_clean);
        search_top = findViewById(R.id.search_top);
        search_data = findViewById(R.id.search_data);
        recycle_view_data = findViewById(R.id.recycle_view_data);
        lin_null = findViewById(R.id.lin_null);
        recycle_view = findViewById(R.id.recycle_view);
        txt_his = findViewById(R.id.txt_his);
        edit_txt = findViewById(R.id.edit_txt);
        tx_search = findViewById(R.id.tx_search);
        tx_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.isClickAllowed()) {
                    return;
                }
                // This local hides the field. It is copied into the field below because
                // refresh_data later hands the field to Search_Data_Adapter.
                String search_txt = edit_txt.getText().toString().trim();//搜索内容
                // The text is trimmed first, so input of only spaces is rejected with a toast and
                // nothing is saved or searched.
                if (TextUtils.isEmpty(search_txt)) {
                    toast("请输入搜索内容");
                    return;
                }
                // The term is stored before the search, but the chips are not rebuilt here. They
                // only pick up new terms the next time get_his runs, for example after the clear
                // icon is tapped.
                PreferencesUtil.saveHistoryCode(instance, search_txt);
                Search_Activity.this.search_txt = search_txt;
                search_video(search_txt);
            }
        });

        edit_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text of only whitespace counts as empty, so the clear icon stays hidden for it.
                if (editable == null || TextUtils.isEmpty(editable.toString().trim())) {
                    img_clean.setVisibility(View.GONE);
                } else {
                    img_clean.setVisibility(View.VISIBLE);
                }
            }
        });

        img_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the history and hot list view, then reloads the history so that terms
                // saved by earlier searches appear as chips.
                edit_txt.setText("");
                img_clean.setVisibility(View.GONE);
                search_top.setVisibility(View.VISIBLE);
                search_data.setVisibility(View.GONE);
                get_his();
            }
        });

        // The history comes synchronously from preferences, while the hot list arrives later
        // through an asynchronous request.
        get_his();
        getData();
    }

    private void show_del_dialog() {
        // The custom view is installed on the window after show(), so it replaces the content the
        // AlertDialog builds for itself.
        View dialog_view = LayoutInflater.from(instance).inflate(R.layout.del_his_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(instance, R.style.mdialog);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);//设置点击外部可关闭
        dialog.getWindow().setContentView(dialog_view);
        TextView cancle_btn = dialog_view.findViewById(R.id.tx_cancle);
        TextView ok_btn = dialog_view.findViewById(R.id.tx_ok);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming removes the stored history, the chips, the header and the chip
                // container, so the section stays hidden until a later get_his finds entries.
                PreferencesUtil.cleanHistory(instance);
                txt_his.removeAllViews();
                rel_hie.setVisibility(View.GONE);
                txt_his.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void get_his() {
        List<String> history_code_list = PreferencesUtil.getHistoryList(instance);
        // With a null or empty list nothing is touched, and the history section keeps whatever
        // visibility it already had.
        if (history_code_list != null && history_code_list.size() > 0) {
            init_his(history_code_list);
        }
    }

    private void getData() {
        String url;
        // Only an isVip value of exactly "1" adds isHuaWei=1. Both variants ask for page 1 with 16
        // items and isHot=1.
        if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1")) {
            url = Api.http + "video/query?pageNum=1&pageSize=16&isHot=1&uid=" + Api.uid + "&isHuaWei=1";
        } else {
            url = Api.http + "video/query?pageNum=1&pageSize=16&isHot=1&uid=" + Api.uid;
        }
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // The list is filled only for code 200 with non-null, non-empty data. Any
                    // other code or empty data leaves it unchanged, and a response without an
                    // integer code ends in the printed JSONException.
                    if (code == 200) {
                        Video_Bean bean = new Gson().fromJson(result, Video_Bean.class);
                        Video_Bean.DataBeanX res = bean.getData();
                        if (res != null) {
                            List<Video_Bean.DataBeanX.DataBean> list = res.getData();
                            if (list != null && list.size() > 0) {
                                setData(list);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setData(List<Video_Bean.DataBeanX.DataBean> data) {
        //设置布局管理器
        recycle_view.setLayoutManager(new LinearLayoutManager(instance, RecyclerView.VERTICAL, false));
        Search_List_Adapter listAdapter = new Search_List_Adapter(instance, data);
        listAdapter.setVideoSearch_Play_Click(this);
        recycle_view.setAdapter(listAdapter);
    }

    private void init_his(List<String> data) {
        rel_hie.setVisibility(View.VISIBLE);
        txt_his.setVisibility(View.VISIBLE);
        // One MarginLayoutParams object is shared by every chip. Its margins are raw pixels: 10
        // left and right, 12 top and bottom.
        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setMargins(10, 12, 10, 12);
        // Old chips are removed first, so calling get_his again does not duplicate them.
        txt_his.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            // The loop stops at the first null or empty entry, so the list ["a", "", "b"] shows
            // only "a".
            if (isNullorEmpty(data.get(i))) {
                return;
            }
            View item_view = getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            TextView tv = item_view.findViewById(R.id.tv_content);
            tv.setText(data.get(i));
            txt_his.addView(item_view, p);
            // The loop index is copied into a local so the listener can capture it.
            int index = i;
            //搜索
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fills the box with the chip text and puts the cursor at its end. The text is
                    // then read back trimmed, so the term goes through the same path as typed
                    // input.
                    edit_txt.setText(data.get(index));
                    edit_txt.setSelection(data.get(index).length());

                    search_txt = edit_txt.getText().toString().trim();
                    search_video(search_txt);
                }
            });
        }
    }

    private void search_video(String search_string) {
        // The keyboard is hidden only when it is showing.
        if (KeyBoardUtils.isSoftShowing(instance)) {
            KeyBoardUtils.hideKeyboard(instance);
        }

        // The result section is shown before the response arrives, so the previous results or
        // empty view stay visible until then.
        search_top.setVisibility(View.GONE);
        search_data.setVisibility(View.VISIBLE);
        String url_;
        if (!TextUtils.isEmpty(Api.isVip) && Api.isVip.equals("1")) {
            // Uri.encode percent-escapes the term, so "a b" is sent as vname=a%20b. Search results
            // use a page size of 30.
            url_ = Api.http + "video/query?pageNum=1&pageSize=30&vname=" + Uri.encode(search_string) + "&uid=" + Api.uid + "&isHuaWei=1";
        } else {
            url_ = Api.http + "video/query?pageNum=1&pageSize=30&vname=" + Uri.encode(search_string) + "&uid=" + Api.uid;
        }
        OkHttpManager.getInstance().asyncJsonStringByURL(url_, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Video_Bean bean = new Gson().fromJson(result, Video_Bean.class);
                        Video_Bean.DataBeanX res = bean.getData();
                        if (res != null) {
                            List<Video_Bean.DataBeanX.DataBean> list = res.getData();
                            // A non-empty list shows the results and hides the empty view, and an
                            // empty or null list does the reverse. For a code other than 200 or a
                            // null data object neither view changes.
                            if (list != null && list.size() > 0) {
                                lin_null.setVisibility(View.GONE);
                                recycle_view_data.setVisibility(View.VISIBLE);
                                refresh_data(list);
                            } else {
                                lin_null.setVisibility(View.VISIBLE);
                                recycle_view_data.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The search_txt field must already hold the current term. Both callers set it before
     * search_video.
     */
    private void refresh_data(List<Video_Bean.DataBeanX.DataBean> data) {
        //设置布局管理器
        recycle_view_data.setLayoutManager(new LinearLayoutManager(instance, RecyclerView.VERTICAL, false));
        // The adapter receives the term current at the time the response arrives.
        listAdapter_data = new Search_Data_Adapter(instance, data, search_txt);
        listAdapter_data.setVideoSearch_Data_Click(this);
        recycle_view_data.setAdapter(listAdapter_data);
    }

    /**
     * Only null and "" count. A string of spaces is treated as content.
     */
    private boolean isNullorEmpty(String str) {
        if (str == null || "".equals(str)) {
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void viewClick(View view) {

    }

    @Override
    public void video_play(Video_Bean.DataBeanX.DataBean play_bean) {
        if (!Click_Util.isClickAllowed()) {
            return;
        }
        if (play_bean != null) {
            if (play_bean.getIsCsj() == 1) {//1穿山甲视频
                startActivity(new Intent(instance, CSJVideo_Play_Activity.class).
                        putExtra("vId", play_bean.getVid()).
                        putExtra("index", 1).
                        putExtra("freeNum", play_bean.getFreeNum()).
                        putExtra("freeEpisodes", play_bean.getGgnum()));
            } else {
                //直接播放当前视频
                startActivity(new Intent(instance, VideoPlay_Activity.class).putExtra("video_bean", play_bean));
            }
        }
    }

    @Override
    public void Search_video_play(Video_Bean.DataBeanX.DataBean play_bean) {
        if (!Click_Util.isClickAllowed()) {
            return;
        }
        if (play_bean != null) {
            if (play_bean.getIsCsj() == 1) {//1穿山甲视频
                startActivity(new Intent(instance, CSJVideo_Play_Activity.class).
                        putExtra("vId", play_bean.getVid()).
                        putExtra("index", 1).
                        putExtra("freeNum", play_bean.getFreeNum()).
                        putExtra("freeEpisodes", play_bean.getGgnum()));
            } else {
                //直接播放当前视频
                startActivity(new Intent(instance, VideoPlay_Activity.class).putExtra("video_bean", play_bean));
            }
        }
    }

    @Override
    public void Search_video_sel(int index) {
        if (!Click_Util.isClickAllowed()) {
            return;
        }
        listAdapter_data.refresh_item(index);
    }
}
