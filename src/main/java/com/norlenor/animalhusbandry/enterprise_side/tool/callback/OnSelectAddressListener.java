package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

/**
 * 选择区域的监听事件
 */
public interface OnSelectAddressListener {


    /**
     * 选择地址获取到的各个区域的数据回调
     * @param address 区域数据的json字符串对象
     * @param mProvinceType 地址中的某个省级地址:0国内地址省或1国外地址
     */
    public void onSelectAddressData(String address, int mProvinceType);
}
