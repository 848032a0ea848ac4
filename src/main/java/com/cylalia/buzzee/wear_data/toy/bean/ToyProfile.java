/*
 * Holds one toy's stored profile and its runtime Bluetooth state, and works out facts about the
 * toy from its device type and its configuration beans. Room stores only the realType, type and
 * toyConfig columns declared here, plus whatever ToyCache brings; every field marked @Ignore, such
 * as connection status, RSSI, battery, reconnect count and DFU flags, lives only in memory. The
 * device id and firmware version are parsed from the colon-separated device type. Family checks
 * match symbol strings, some in the toy's own config and some in the session config looked up by
 * symbol. Connected, stronger-signal toys sort first.
 */
package com.cylalia.buzzee.wear_data.toy.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.component.dxutilcode.lib.utils.StringUtils;
import com.cylalia.base.utils.StringUtil;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.WearDataKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization skips the transient fields, so a serialized copy loses RSSI, timing, DFU
 * request flags, generation and the config bean.
 */
@Entity(tableName = "ToyProfile")
public class ToyProfile extends ToyCache implements Comparable<ToyProfile> {
    /**
     * Values 0 to 4 for the public status field, which starts at TOY_UN_CONNECT.
     */
    @Ignore
    public static final int TOY_UN_CONNECT = 0;
    @Ignore
    public static final int TOY_DISCONNECTED = 1;
    @Ignore
    public static final int TOY_CONNECTED = 2;
    @Ignore
    public static final int TOY_TRY_CONNECTING = 3;// 尝试去连接（新）
    @Ignore
    public static final int TOY_TRY_RECONNECTING = 4;// 尝试去重连（旧）

    /**
     * getReconnectOvertimes turns true at 16 tries, and addConnectTryNumb stops counting at 30,
     * twice this value.
     */
    @Ignore
    public static final int MAX_RECONNECT_COUNT = 15;
    @ColumnInfo(name = "realType")
    private String mRealType;
    @ColumnInfo(name = "type")
    private int type = -1;
    /*
     * 用于区分不同的版本兼容指令集类型
     * */
    @Ignore
    private transient String multiplyOrder;
    /**
     * Read and written through getConnectType and setConnectType. compareTo sorts on this value,
     * not on the public status field.
     */
    @Ignore
    private int mConnectStatus = 0;
    /**
     * Starts at -100, so a toy with no reading sorts behind any toy with a stronger signal.
     */
    @Ignore
    private transient int mRssi = -100;
    @Ignore
    private int mBatteryLevel = 0;
    @Ignore
    private transient long mStartConnectTime;
    @Ignore
    private transient long mBatteryRequestTime;
    @Ignore
    private DfuBean mDfuBean;
    @Ignore
    private transient boolean isRequestDfuInfo = false;
    @Ignore
    private transient boolean isUpdating = false;
    /**
     * Room keeps a transient field only when it carries an annotation such as ColumnInfo, so this
     * config is still a column.
     */
    @ColumnInfo(name = "toyConfig")//App产品支持功能
    public transient ToyConfigInfoBean toyConfigDataBean;
    // 该类中不提供它的set与get方法
    @Ignore
    public boolean isSelected = true;
    @Ignore
    public transient boolean f01IsReady = false;
    @Ignore
    public boolean isControlLink = false;
    @Ignore
    public int connectTryNumb = 0;// 连接尝试次数
    @Ignore
    public int isPowerOff = 0;
    @Ignore
    public transient String generation = "";
    @Ignore
    public int status = TOY_UN_CONNECT;// 蓝牙连接状态标志位
    @Ignore
    private String deviceId;
    /**
     * Caps the count at 30, so a long retry loop cannot overflow it, and getReconnectOvertimes
     * stays true once the count passes 15.
     */
    public void addConnectTryNumb() {
        if (this.connectTryNumb < (MAX_RECONNECT_COUNT * 2)) {
            this.connectTryNumb++;
        }
    }
    public int getBatteryLevel() {
        return mBatteryLevel;
    }
    public long getBatteryRequestTime() {
        return mBatteryRequestTime;
    }
    public int getConnectType() {
        return mConnectStatus;
    }
    /**
     * Lazily caches the third colon part, lowercased with ';' removed, so "X:3:AB12;" gives
     * "ab12". A null result is not cached, so a malformed device type is parsed again on the next
     * call. A value passed to setDeviceId takes the place of the parsed one.
     */
    public String getDeviceId() {
        if (deviceId == null) {
            // deviceType 由三段以 ":" 分隔，第三段为设备 id
            if (!StringUtils.a(getDeviceType()) && getDeviceType().split(":").length == 3) {
                deviceId = getDeviceType().split(":")[2].toLowerCase().replace(";", "");
            }
        }
        return deviceId;
    }
    public DfuBean getDfuBean() {
        return mDfuBean;
    }

    /**
     * An empty string for generation 1 or lower, otherwise the number as text, so 2 gives "2".
     */
    public String getGenerationVersion() {
        int generationInt = typeInt();
        return (generationInt <= 1 ? "" : "" + generationInt);
    }
    /**
     * With no config, returns a new empty list on each call.
     */
    public List<List<String>> getMotors() {
        if (toyConfigDataBean != null) {
            return toyConfigDataBean.getMotors();
        } else {
            return new ArrayList<>();
        }
    }
    /**
     * 根据固件版本查询toy的指令集
     */
    public String getMultiplayOrder() {
        if (toyConfigDataBean != null && toyConfigDataBean.getSupportMultiply() != null) {
            if (!toyConfigDataBean.getSupportMultiply().isEmpty()) {
                for (ToyConfigInfoBean.SupportMultiply item : toyConfigDataBean.getSupportMultiply()) {
                    if (item.getMinv() <= getToyVersion() && item.getMaxv() >= getToyVersion()) {
                        return item.getOrder();
                    }
                }
            }
        }
        return "";
    }
    /**
     * Returns only what setMultiplyInstruct stored. It is null until then and is not computed from
     * the config.
     */
    public String getMultiplyOrder() {
        return multiplyOrder;
    }

    public String getRealType() {
        return mRealType;
    }
    public boolean getReconnectOvertimes() {
        return connectTryNumb > (MAX_RECONNECT_COUNT);
    }
    public int getRssi() {
        return mRssi;
    }
    public long getStartConnectTime() {
        return mStartConnectTime;
    }
    /**
     * The middle part of a three-part device type wins, so "X:12:abc" gives 12. The toy falls back
     * to getVersion() when the device type is blank, does not have exactly three parts, or its
     * middle part is not an integer.
     */
    public int getToyVersion() {
        int version = getVersion();
        try {
            if (StringUtil.isBlankOrNullString(getDeviceType())) return version;
            String[] split = getDeviceType().split(":");
            if (split == null || split.length != 3) {
                return version;
            }
            version = Integer.parseInt(split[1]);
        } catch (Exception e) {
            return version;
        }
        return version;
    }
    public int getType() {
        return type;
    }
    public boolean isDfuInfoUpdating() {
        return isUpdating;
    }
    /**
     * Answers false until the session's config list is loaded, then matches "ea" in any case
     * against this toy's own config symbols.
     */
    public boolean isEA01Toy() {
        if (WearData.getInstance().getToySession().getToyConfigInfoList() != null) {
            if (toyConfigDataBean == null) {
                return false;
            }
            for (String symbol : toyConfigDataBean.getSymbol()) {
                if (symbol.toLowerCase().equals("ea")) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Unlike the EA check, this uses the session config bean found by this toy's symbol, not
     * toyConfigDataBean.
     */
    public boolean isEI01Toy() {
        ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(getSymbol());
        if (WearData.getInstance().getToySession().getToyConfigInfoList() != null) {
            if (toyConfigInfoBean == null) {
                return false;
            }
            for (String symbol : toyConfigInfoBean.getSymbol()) {
                if (symbol.toLowerCase().equals("ei")) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Same session lookup as isEI01Toy, matching the symbol "n" in any case.
     */
    public boolean isGeminiToy() {
        List<ToyConfigInfoBean> toyIniList = WearData.getInstance().getToySession().getToyConfigInfoList();
        ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(getSymbol());
        if (toyIniList != null) {
            if (toyConfigInfoBean == null) {
                return false;
            }

            for (String symbol : toyConfigInfoBean.getSymbol()) {
                if (symbol.toLowerCase().equals("n")) {
                    return true;
                }
            }
        }

        return false;

    }
    /**
     * The match on "j" is case-sensitive, unlike the EA, EI and Gemini checks.
     */
    public boolean isJ01Toy() {
        if (WearData.getInstance().getToySession().getToyConfigInfoList() != null) {
            if (toyConfigDataBean == null) {
                return false;
            }
            for (String symbol : toyConfigDataBean.getSymbol()) {
                if (symbol.equals("j")) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * EI 或 Gemini 玩具使用多指令集
     */
    public boolean isMultiplyInstruct() {
        return isEI01Toy() || isGeminiToy();
    }
    /**
     * The match on "q" is case-sensitive and reads this toy's own config.
     */
    public boolean isQ01Toy() {
        if (WearData.getInstance().getToySession().getToyConfigInfoList() != null) {
            if (toyConfigDataBean == null) {
                return false;
            }
            for (String symbol : toyConfigDataBean.getSymbol()) {
                if (symbol.equals("q")) {
                    return true;
                }
            }
        }
        return false;
    }
    public boolean isRequestDfuInfo() {
        return isRequestDfuInfo;
    }
    /**
     * @return 是否支持V指令
     */
    public boolean isSupportV() {
        if (toyConfigDataBean == null) return false;
        ToyConfigInfoBean.FuncBean func = toyConfigDataBean.getFunc();
        if (func == null) return false;
        if (func.isV()) {
            return true;
        }
        return false;
    }
    /**
     * 是否同时支持 v1 与 v2
     */
    public boolean isSupportV1V2() {
        if (toyConfigDataBean == null) return false;
        ToyConfigInfoBean.FuncBean func = toyConfigDataBean.getFunc();
        if (func == null) return false;
        if (func.isV1() && func.isV2()) {
            return true;
        }
        return false;
    }
    public void setBatteryLevel(int batteryLevel) {
        this.mBatteryLevel = batteryLevel;
    }
    public void setBatteryRequestTime(long time) {
        this.mBatteryRequestTime = time;
    }
    public void setConnectType(int connectType) {
        this.mConnectStatus = connectType;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void setDfuBean(DfuBean dfuBean) {
        this.mDfuBean = dfuBean;
    }
    public void setDfuInfoUpdate(boolean update) {
        this.isUpdating = update;
    }
    public void setMultiplyInstruct(String order) {
        this.multiplyOrder = order;
    }
    public void setRealType(String realType) {
        this.mRealType = realType;
    }
    public void setRequestDfuInfo(boolean isRequestDfuInfo) {
        this.isRequestDfuInfo = isRequestDfuInfo;
    }
    public void setRssi(int rssi) {
        this.mRssi = rssi;
    }
    public void setStartConnectTime(long time) {
        this.mStartConnectTime = time;
    }
    public void setToyConfigDataBean(ToyConfigInfoBean toyConfigDataBean) {
        this.toyConfigDataBean = toyConfigDataBean;
    }
    public void setType(int type) {
        this.type = type;
    }
    /**
     * 判断当前固件版本是否支持局域网
     */
    public boolean toyIsSupportLanApi() {
        if (toyConfigDataBean == null) {
            return false;
        }
        if (toyConfigDataBean.getSupportLanPattern() == null) {
            return false;
        }
        for (int i = 0; i < toyConfigDataBean.getSupportLanPattern().size(); i++) {
            ToyConfigInfoBean.SupportLanPattern lanPattern = toyConfigDataBean.getSupportLanPattern().get(i);
            if (getVersion() >= lanPattern.getMinv() && getVersion() <= lanPattern.getMaxv()) {
                return true;
            }
        }
        return false;
    }
    /**
     * 根据玩具配置计算芯片代际版本
     */
    public int typeInt() {
        return WearDataKt.tVersion(this, WearData.getInstance().getToySession().getToyConfigInfoBean(getSymbol()));
    }

    /**
     * Orders toys with higher connect status first, then higher RSSI. A connected toy at -80 comes
     * before a disconnected one at -40, and between equal statuses -50 comes before -80.
     */
    @Override
    public int compareTo(@NonNull ToyProfile o) {
        if (this.mConnectStatus > o.getConnectType()) {
            return -1;
        } else if (this.mConnectStatus < o.getConnectType()) {
            return 1;
        } else {
            if (this.mRssi > o.getRssi()) {
                return -1;
            } else if (this.mRssi < o.getRssi()) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
