/*
 * Describes a province with its code, name and list of cities, each CitiesBean giving a city code,
 * name and first character. Province and city each keep their own isSelect flag, stored
 * separately, so selecting a province leaves every city's flag unchanged and the reverse.
 */
package com.quaredex.http.bean;

import java.util.List;

public class AreaBean {

    /**
     * provinceCode : string
     * provinceName : string
     * cities : [{"cityCode":"string","cityName":"string","firstChar":"string"}]
     */

    public String provinceCode;
    public String provinceName;
    public List<CitiesBean> cities;

    /**
     * Not among the listed keys; starts false and changes only through setSelect or direct
     * assignment.
     */
    public boolean isSelect;


    public List<CitiesBean> getCities() {
        return cities;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * One city within a province's cities list; it holds no reference back to its AreaBean.
     */
    public static class CitiesBean {
        /**
         * cityCode : string
         * cityName : string
         * firstChar : string
         */

        public String cityCode;
        public String cityName;
        public String firstChar;

        /**
         * Starts false and is independent of the enclosing province's flag.
         */
        public boolean isSelect;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getFirstChar() {
            return firstChar;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setFirstChar(String firstChar) {
            this.firstChar = firstChar;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

}
