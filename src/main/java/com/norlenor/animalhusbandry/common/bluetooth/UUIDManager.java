package com.norlenor.animalhusbandry.common.bluetooth;

/**
 * 读卡器（MR3052）指令与状态帧：帧头 0x7C，指令字，数据长度，数据，末字节为前面各字节的异或校验
 */
public class UUIDManager {

    /**
     * 打开射频（开始读标签）
     */
    public static final byte[] OPEN_RF = {0x7C, (byte) 0x9A, 0x01, 0x01, (byte) 0xE6};
    /**
     * 关闭射频（停止读标签）
     */
    public static final byte[] CLOSE_RF = {0x7C, (byte) 0x9A, 0x01, 0x00, (byte) 0xE7};
    /**
     * 设备上报：开始读取
     */
    public static final byte[] EQUIPMENT_START_READ = {0x7C, (byte) 0x9C, 0x01, 0x01, (byte) 0xE0};
    /**
     * 设备上报：结束读取
     */
    public static final byte[] EQUIPMENT_END_READ = {0x7C, (byte) 0x9C, 0x01, 0x00, (byte) 0xE1};
    /**
     * 设备上报：没有标签数据
     */
    public static final byte[] NOT_HAVE_DATA = {0x7C, (byte) 0x9B, 0x02, 0x00, 0x00, (byte) 0xE5};
}
