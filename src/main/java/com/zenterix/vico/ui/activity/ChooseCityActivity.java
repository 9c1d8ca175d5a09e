/*
 * Lets the user pick a province and then a city, preselecting the city that matches the device's
 * located city, and posts the chosen province and city codes. initView shows loading and calls
 * loadAreas. loadAreas uses the area list cached in JobFormatter, or calls fetchAreas, which
 * stores the fetched list and then calls setupLists. setupLists builds both lists and wires their
 * click handlers. provinceCode, cityCode and the default codes are fields shared by those handlers
 * and the default label, and each change re-checks whether save is enabled. Saving posts both
 * codes, posts an "edit_success" ItemData on EventBus and closes the screen.
 */
package com.zenterix.vico.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.base.helper.ItemData;
import app.common.base.media.MediaUtils;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import api.client.common.JobFormatter;
import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.adapter.CityListAdapter;
import com.zenterix.vico.adapter.ProvinceListAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.AreaBean;
import com.quaredex.http.bean.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCityActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(2131297729)
    public TextView mTvDefault;
    @BindView(2131297730)
    public TextView mTvDefaultCity;
    @BindView(2131297412)
    public RecyclerView mRvProvince;
    @BindView(2131297408)
    public RecyclerView mRvCity;
    @BindView(2131297859)
    public TextView mTvSave;
    /**
     * Province beans, each holding its cities. Select flags set on these beans are followed by
     * notifyDataSetChanged on the adapters built over this same list.
     */
    public List<AreaBean> areas = new ArrayList<>();
    /**
     * Cities of the province clicked last, or of the first province at start. The city click
     * handler indexes into it by position, so it must be the list the city adapter shows.
     */
    public List<AreaBean.CitiesBean> cities = new ArrayList<>();
    /**
     * City code sent on save. A province click resets it to "", so save stays disabled until a
     * city is clicked.
     */
    public String cityCode;
    public String provinceCode = "";
    public String defaultProvinceCode = "";  //记录当前定位对应的省份
    /**
     * Stays null until a city matches the location. The city click handler compares against it to
     * refuse the located city.
     */
    public String defaultCityCode;  //记录当前定位对应的城市
    public String cityName;
    public ProvinceListAdapter provinceAdapter;
    public CityListAdapter cityAdapter;

    @Override
    public int getLayoutResId() {
        return 2131492899;
    }

    @Override
    public void initView() {
        compatStatusBar(false, 2131100033);
        // The save button is shown but disabled until both a province code and a city code are
        // non-empty.
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setEnabled(false);
        mTvTitle.setText(2131820640);
        loadAreas();
    }

    /**
     * The loading shown here is dismissed at the end of setupLists or in the fetchAreas callbacks.
     */
    public final void loadAreas() {  //获取地区列表
        showLoading();
        areas = JobFormatter.getAreaList();
        if (areas == null || areas.isEmpty()) {
            fetchAreas();
        } else {
            setupLists();
        }
    }

    /**
     * Requires areas to be non-empty because of get(0). Both callers check this before calling.
     */
    public final void setupLists() {
        //默认情况下，选中第一个，城市列表也是初始化第一个对应的
        cities = areas.get(0).getCities();
        provinceCode = areas.get(0).getProvinceCode();
        // locateCity fills MediaUtils.city, which is read on the next line.
        MediaUtils.locateCity(context);
        String location = MediaUtils.city;
        LogUtils.info("定位城市 --- " + MediaUtils.city);
        for (AreaBean areaBean : areas) {  //和缓存的城市列表比较，是否包含定位城市
            List<AreaBean.CitiesBean> cities = areaBean.getCities();
            for (AreaBean.CitiesBean cityBean : cities) {
                cityBean.setSelect(false);
                // Substring match: a located name such as "Hangzhou" matches a list entry
                // "Hangzhou City". If several cities match, the last one in list order sets the
                // defaults.
                if (cityBean.getCityName().contains(location)) {
                    cityCode = cityBean.getCityCode();
                    defaultCityCode = cityBean.getCityCode();
                    provinceCode = areaBean.getProvinceCode();
                    defaultProvinceCode = areaBean.getProvinceCode();
                    mTvDefaultCity.setText(cityBean.getCityName());
                    cityName = cityBean.getCityName();
                    // Save is enabled only when both codes are non-empty.
                    if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(provinceCode))
                        mTvSave.setEnabled(true);
                    else
                        mTvSave.setEnabled(false);
                }
            }
            // Every province and city flag is cleared here, so both lists start with nothing
            // highlighted.
            areaBean.setSelect(false);
        }
        mRvProvince.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter = new ProvinceListAdapter(context, areas);
        mRvProvince.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.info("当前选择的是 ---- " + areas.get(position).getCities().size());
                LogUtils.info("当前选择的是 ---- " + areas.get(position).getCities().size());
                // Switches the city list to the clicked province's cities before the selection
                // flags are reset.
                cities = areas.get(position).getCities();
                LogUtils.info("当前选择的是 ---- " + areas.get(position).getCities().size());
                cityAdapter.setNewData(cities);  //刷新列表
                //清空上一次选择的数据
                for (int i = 0; i < areas.size(); i++) {
                    if (i == position) {
                        areas.get(position).setSelect(true);
                    } else {
                        areas.get(i).setSelect(false);
                    }
                    List<AreaBean.CitiesBean> cities = areas.get(i).getCities();
                    for (AreaBean.CitiesBean cityBean : cities) {
                        cityBean.setSelect(false);
                    }
                }
                provinceAdapter.notifyDataSetChanged();
                provinceCode = areas.get(position).getProvinceCode();
                // Switches the default label back from the main_color_800 it gets when the default
                // is chosen.
                mTvDefault.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.white_high));
                cityCode = "";
                // cityCode was just emptied, so this always disables save until a city is clicked.
                if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(provinceCode))
                    mTvSave.setEnabled(true);
                else
                    mTvSave.setEnabled(false);
                // The city list appears only after a province is clicked. It is hidden at the end
                // of setup and when the default is chosen.
                mRvCity.setVisibility(View.VISIBLE);
            }
        });
        mRvCity.setLayoutManager(new LinearLayoutManager(context));
        // Starts with the first province's cities, taken from the JobFormatter cache.
        cityAdapter = new CityListAdapter(context, JobFormatter.getAreaList().get(0).getCities());
        mRvCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String selectedCode = cities.get(position).getCityCode();
                LogUtils.info("城市选择 ---- " + selectedCode);
                LogUtils.info("城市选择 ---- " + defaultCityCode);
                // Choosing the located city shows a toast and leaves the selection unchanged. A
                // null defaultCityCode never matches, since equals(null) is false.
                if (selectedCode.equals(defaultCityCode)) {
                    ToastMaker.show(context, "无法选择相同的城市");
                    return;
                }
                cityCode = selectedCode;
                // Single selection: only the clicked city keeps its flag.
                for (int i = 0; i < cities.size(); i++) {
                    if (i == position) {
                        cities.get(position).setSelect(true);
                    } else {
                        cities.get(i).setSelect(false);
                    }
                }
                mTvDefaultCity.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.white_high));
                cityAdapter.notifyDataSetChanged();
                // provinceCode comes from the earlier province click, so a non-empty city code
                // here enables save.
                if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(provinceCode))
                    mTvSave.setEnabled(true);
                else
                    mTvSave.setEnabled(false);
            }
        });
        dismissLoading();
        // Hidden until a province is clicked.
        mRvCity.setVisibility(View.GONE);
    }

    /**
     * Sends the current codes. On failure only the loading is dismissed and the screen stays open.
     * On success it posts the event and finishes.
     */
    public final void submitCity() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("cityCode", cityCode);
        params.put("provinceCode", provinceCode);
        ApiClient.getInstance().postStringMapEdit(this, params, new ApiCallback() {
            @Override
            public void onFail(String errorCode, String msg) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                dismissLoading();
                EventBus.getDefault().post(new ItemData("edit_success"));
                finish();
            }
        });
    }

    /**
     * One handler serves the back view, the save button and the default label.
     */
    @OnClick({2131296797, 2131297859, 2131297729})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296797:
                finish();
                break;
            case 2131297859:
                submitCity();
                break;
            case 2131297729:  //选择默认的地址
                // Highlights both default labels in main_color_800.
                mTvDefault.setTextColor(context.getResources().getColor(com.gyf.immersionbar.R.color.main_color_800));
                mTvDefaultCity.setTextColor(context.getResources().getColor(com.gyf.immersionbar.R.color.main_color_800));
                // Restores the located codes. Save is enabled only if setupLists matched a located
                // city.
                provinceCode = defaultProvinceCode;
                cityCode = defaultCityCode;
                if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(provinceCode)) {
                    mTvSave.setEnabled(true);
                } else {
                    mTvSave.setEnabled(false);
                }
                // The adapters are null until setupLists runs, for example while a fetch is
                // pending, so only the codes are set then.
                if (provinceAdapter == null || cityAdapter == null) break;
                // Clears every selection flag so no list item stays highlighted while the default
                // is active.
                for (int i = 0; i < areas.size(); i++) {
                    areas.get(i).setSelect(false);
                    List<AreaBean.CitiesBean> cities = areas.get(i).getCities();
                    for (AreaBean.CitiesBean cityBean : cities) {
                        cityBean.setSelect(false);
                    }
                }
                mRvCity.setVisibility(View.GONE);
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                break;
        }
        // Analytics are reported after the click has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * On success keeps the area list in JobFormatter and then builds the lists. A null or empty
     * list returns before the lists are built.
     */
    public void fetchAreas() {
        ApiClient.getInstance().postSavedParamsLookup(new ApiCallback() {
            @Override
            public void onFail(String errorCode, String msg) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                // Loading is dismissed first, so empty data or an exception in the try block does
                // not leave the spinner on screen.
                dismissLoading();
                try {
                    LogUtils.info("加载地址 ---- " + new Gson().toJson(entity));
                    areas = (List<AreaBean>) entity.getData();
                    if (areas == null || areas.isEmpty()) return;
                    JobFormatter.saveAreas(areas);
                    setupLists();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
