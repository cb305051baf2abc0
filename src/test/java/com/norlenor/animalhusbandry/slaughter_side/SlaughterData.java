package com.norlenor.animalhusbandry.slaughter_side;

import static com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs.list;
import static com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs.map;

import com.blankj.utilcode.util.TimeUtils;
import com.norlenor.animalhusbandry.TestBackend;

import java.util.Map;

import backend.Backend;

/** What the slaughterhouse account has on the stand-in: its slaughterhouse, a cow's ear tag, a registration. */
final class SlaughterData {

    static final String LABEL = "156000100200";

    private SlaughterData() {
    }

    static String owner() {
        return (String) Backend.store().account(TestBackend.SLAUGHTER).get("id");
    }

    static Map<String, Object> slaughterhouse() {
        return Backend.store().insert("sysFarm", owner(), map("name", "东方屠宰场", "person", "Zhao Gang",
                "mobile", "13900000003", "groupCode", "440103", "detailAddress", "屠宰路2号", "destinationTypeId", "2",
                "doorPictureUrl", Backend.url() + "oss/gate.jpg"));
    }

    static Map<String, Object> cow() {
        return Backend.store().insert("animalMark", "0", map("labelNumber", LABEL, "typeConfName", "Simmental", "breedName", "Cattle"));
    }

    /** A registration of today, with one buyer, printed on one label. */
    static Map<String, Object> registration(Map<String, Object> slaughterhouse, Map<String, Object> cow) {
        Map<String, Object> record = Backend.store().insert("registerAndPrint", owner(), map("farmId", slaughterhouse.get("id"),
                "slaughtername", slaughterhouse.get("name"), "markId", cow.get("id"), "labelNumber", LABEL,
                "typeConfName", "Simmental", "typename", "Simmental", "slaughterRegistrant", "Zhao Gang", "registrant", "Zhao Gang",
                "netWeight", "350", "qrCodePage", 1, "certificateUrl", Backend.url() + "oss/cert.jpg",
                "slaughterTime", TimeUtils.getNowString(), "buyerList", list(map("buyer", "Sun Li", "address", "Market 3", "phone", "13600000000"))));
        record.put("buyerMapList", record.get("buyerList"));
        record.put("QRCodeUrl", Backend.url() + "trace/slaughter?id=" + record.get("id"));
        return record;
    }
}
