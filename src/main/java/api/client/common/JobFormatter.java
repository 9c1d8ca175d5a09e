package api.client.common;

import android.content.Context;
import android.text.TextUtils;

import app.util2.SharedPrefsUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaredex.http.bean.AreaBean;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.LabelConfig;
import com.quaredex.http.bean.MapBean;

import java.util.List;

/**
 * 公共字典与地区数据：LoadDataService 加载后保存在这里（并缓存在 "map_key"、"area" 下），
 * 把职业、情感状态的编码转成文字，把城市编码转成城市名
 */
public class JobFormatter {

    public static MapBean mapBean;

    public static List<AreaBean> areaList;

    /**
     * 从缓存恢复字典和地区列表
     */
    public static void init(Context context) {
        Gson gson = new Gson();
        String mapJson = SharedPrefsUtils.getString(context, "map_key", "");
        if (!TextUtils.isEmpty(mapJson)) {
            mapBean = gson.fromJson(mapJson, MapBean.class);
        }
        // "area" 下缓存的是整个响应
        String areaJson = SharedPrefsUtils.getString(context, "area", "");
        if (!TextUtils.isEmpty(areaJson)) {
            BaseEntity<List<AreaBean>> entity = gson.fromJson(areaJson, new TypeToken<BaseEntity<List<AreaBean>>>() {
            }.getType());
            if (entity != null) {
                areaList = entity.getData();
            }
        }
    }

    public static void saveDictionary(MapBean bean) {
        mapBean = bean;
    }

    public static MapBean getMapBean() {
        return mapBean;
    }

    public static void saveAreas(List<AreaBean> areas) {
        areaList = areas;
    }

    public static List<AreaBean> getAreaList() {
        return areaList;
    }

    /**
     * 职业编码转文字，找不到时返回空串
     */
    public static String getJobName(String job) {
        return mapBean == null ? "" : getLabel(mapBean.getUser_job(), job);
    }

    /**
     * 情感状态编码转文字，找不到时返回空串
     */
    public static String getFeelingText(String feeling) {
        return mapBean == null ? "" : getLabel(mapBean.getFeeling_status(), feeling);
    }

    public static String getLabel(List<LabelConfig> configs, String value) {
        if (configs != null) {
            for (LabelConfig config : configs) {
                if (config.getDictValue() != null && config.getDictValue().equals(value)) {
                    return config.getDictLabel();
                }
            }
        }
        return "";
    }

    /**
     * 城市编码转城市名，找不到时返回空串
     */
    public static String formatCityName(String cityCode) {
        if (areaList != null && cityCode != null) {
            for (AreaBean area : areaList) {
                if (area.getCities() == null) {
                    continue;
                }
                for (AreaBean.CitiesBean city : area.getCities()) {
                    if (cityCode.equals(city.getCityCode())) {
                        return city.getCityName();
                    }
                }
            }
        }
        return "";
    }
}
