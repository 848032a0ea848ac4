/*
 * Defines plain event classes that carry Bluetooth and toy changes between components: config
 * loaded, adapter on/off, connect, disconnect, scan hit, battery, RSSI, firmware info, and
 * requests to show the DFU page or the link dialog. Each payload is set once in the constructor
 * and read through getters. UpdateToySearchEvent is the exception, since its toyProfile is a
 * public field. Events that carry a toy hold a reference to the ToyProfile they were given.
 */
package com.cylalia.buzzee.wear_data.toy.event;

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

/**
 * Serves only as a namespace for the nested event types and has no state of its own.
 */
public class ToyEvent {
    // 玩具配置信息的事件通知
    public static class ToyConfigInfoEvent {
    }

    // 蓝牙开关状态改变后的事件更新
    public static class BluetoothOnOffEvent {
        private boolean isOn;

        public boolean isOn() {
            return isOn;
        }

        public BluetoothOnOffEvent(boolean isOn) {
            this.isOn = isOn;
        }
    }

    // 玩具连接状态改变后的事件更新
    public static class UpdateToyConnectedEvent {
        private ToyProfile toy;

        public ToyProfile getToy() {
            return toy;
        }

        public UpdateToyConnectedEvent(ToyProfile toy) {
            this.toy = toy;
        }
    }

    //蓝牙玩具搜索目标玩具之后的事件更新
    public static class UpdateToySearchEvent {

        private String address;
        private String deviceType;
        /**
         * Public and non-final, unlike address and deviceType, so receivers can read or replace it
         * directly.
         */
        public ToyProfile toyProfile;

        public UpdateToySearchEvent(String address, String deviceType, ToyProfile toyProfile) {
            this.address = address;
            this.deviceType = deviceType;
            this.toyProfile = toyProfile;
        }

        public String getAddress() {
            return address;
        }

        public String getDeviceType() {
            return deviceType;
        }

    }

    // 玩具断开连接后的事件更新
    public static class UpdateToyDisConnectedEvent {
        private ToyProfile toy;

        public ToyProfile getToy() {
            return toy;
        }

        public UpdateToyDisConnectedEvent(ToyProfile toy) {
            this.toy = toy;
        }
    }

    // 蓝牙玩具电池电量更新的事件通知
    public static class UpdateToyBatteryEvent {
        private ToyProfile toy;
        private int level;

        /**
         * The level travels apart from the toy, so it is not read from the toy's battery field and
         * can differ from it.
         */
        public UpdateToyBatteryEvent(ToyProfile toy, int level) {
            this.toy = toy;
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        public ToyProfile getToy() {
            return toy;
        }
    }

    // 蓝牙玩具信号强度改变的事件通知
    public static class UpdateToyRssiEvent {
        private ToyProfile toy;

        public UpdateToyRssiEvent(ToyProfile toy) {
            this.toy = toy;
        }

        public ToyProfile getToy() {
            return toy;
        }
    }

    // 玩具固件信息更新的事件通知
    public static class UpdateToyDfuEvent {
        private ToyProfile toy;

        public UpdateToyDfuEvent(ToyProfile toy) {
            this.toy = toy;
        }

        public ToyProfile getToy() {
            return toy;
        }
    }

    // 展示玩具固件升级页面
    public static class ShowToyUpdateDfuFragmentEvent {
        private ToyProfile toy;

        public ShowToyUpdateDfuFragmentEvent(ToyProfile toy) {
            this.toy = toy;
        }

        public ToyProfile getToy() {
            return toy;
        }
    }
    // 显示玩具连接对话框
    public static class ShowToyLinkDialogEvent {

    }


}
