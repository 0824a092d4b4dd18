/*
 * Maps ad slot id strings to the names used in log reports. getName walks values() in declaration
 * order and returns the first constant whose id matches. Empty or unknown ids fall back to the
 * error constant's name, and unknown ids are logged. Each constant is a single shared instance
 * whose fields have public setters, so any setId or setName call changes lookups for the whole
 * process.
 */
package com.selrinia.aprilIdiom.network.logReport;

import com.selrinia.apiutils.util.LogUtil;
import com.selrinia.aprilIdiom.util.HostUtils;

/**
 * 广告id映射广告名
 */
public enum AdNameEnum {

    // 启动广告
    splashScj("102250248", "splash"),

    // 复活广告
    rewardScjFiveSave("102250308", "reward-fiveSave"),


    // 转盘抽奖广告
    splashScjPrizeDraw("102246873", "reward-prizeDraw"),

    // 复活广告
    splashScjResurrection("102246286", "reward-resurrection"),

    // 免费金币
    splashScjRain("102246669", "reward-rain"),

    // 过关
    splashScjPass("102246668", "reward-pass"),

    // 翻答案
    splashScjAnswer("102248004", "reward-answer"),

    // 问号
    splashScjClick("102250146", "reward-click"),

    // 每日签到
    splashScjSign("102246665", "reward-sign"),

    // 广告位 抽转盘，充能量
    splashScjHP("102248799", "reward-HP"),

    // 闯关
    splashCsjTask("102250874", "reward-task"),

    // 广告位 闯关
    rewardCsjTask03("950872952", "csj-reward-003-fiveSave"),
    /**
     * Names repeat across constants, for example every Task entry reports a fiveSave name, so a
     * name does not identify one slot.
     */
    rewardGdtTask03("3004576555057205", "gdt-reward-003-fiveSave"),
    rewardCsjTask02("950872951", "csj-reward-003-fiveSave"),
    rewardGdtTask02("7064870545552274", "gdt-reward-003-fiveSave"),
    rewardCsjTask01("950872950", "csj-reward-003-fiveSave"),
    rewardGdtTask01("9084971595155231", "gdt-reward-003-fiveSave"),


    // 启动广告
    splashCsj03("888063867", "csj-splash-003"),
    splashGdt03("6054370449709418", "gdt-splash-003"),
    splashCsj02("888063866", "csj-splash-002"),
    splashGdt02("3054671479907427", "gdt-splash-002"),
    splashCsj01("888063865", "csj-splash-001"),
    splashGdt01("6094776469200433", "gdt-splash-001"),

    // 广告位 复活广告
    rewardCsjFiveSave03("950861140", "csj-reward-003-fiveSave"),
    rewardGdtFiveSave03("5024271419610231", "gdt-reward-003-fiveSave"),
    rewardCsjFiveSave02("950861139", "csj-reward-003-fiveSave"),
    rewardGdtFiveSave02("1054473459615250", "gdt-reward-003-fiveSave"),
    rewardCsjFiveSave01("950861138", "csj-reward-003-fiveSave"),
    rewardGdtFiveSave01("2044276489515109", "gdt-reward-003-fiveSave"),


    // 广告位 转盘抽奖
    rewardCsjPrizeDraw03("950861116", "csj-reward-003-prizeDraw"),
    rewardGdtPrizeDraw03("5014572459316138", "gdt-reward-003-prizeDraw"),
    rewardCsjPrizeDraw02("950861108", "csj-reward-003-prizeDraw"),
    rewardGdtPrizeDraw02("2094079409412187", "gdt-reward-003-prizeDraw"),
    rewardCsjPrizeDraw01("950861106", "csj-reward-003-prizeDraw"),
    /**
     * This id is also declared earlier by rewardGdtFiveSave01, so getName returns that constant's
     * fiveSave name for it.
     */
    rewardGdtPrizeDraw01("2044276489515109", "gdt-reward-003-prizeDraw"),

    // 广告位 复活奖励
    rewardCsjResurrection03("950861066", "csj-reward-003-resurrection"),
    rewardGdtResurrection03("1084673409913175", "gdt-reward-003-resurrection"),
    /**
     * Shares its id with rewardCsjPrizeDraw02, which is declared earlier, so lookup yields
     * "csj-reward-003-prizeDraw".
     */
    rewardCsjResurrection02("950861108", "csj-reward-003-resurrection"),
    rewardGdtResurrection02("1024476449613123", "gdt-reward-003-resurrection"),
    rewardCsjResurrection01("950861034", "csj-reward-003-resurrection"),
    rewardGdtResurrection01("4074276419912152", "gdt-reward-003-resurrection"),

    // 广告位 免费金币
    rewardCsjRain03("950861002", "csj-reward-003-rain"),
    rewardGdtRain03("5094374419619069", "gdt-reward-003-rain"),
    rewardCsjRain02("950861000", "csj-reward-003-rain"),
    rewardGdtRain02("4034778499618018", "gdt-reward-003-rain"),
    rewardCsjRain01("950860998", "csj-reward-003-rain"),
    rewardGdtRain01("8084070499211027", "gdt-reward-003-rain"),


    // 广告位 过关
    rewardCsjPass03("950860984", "csj-reward-003-pass"),
    rewardGdtPass03("4054574419419086", "gdt-reward-003-pass"),
    rewardCsjPass02("950860983", "csj-reward-003-pass"),
    rewardGdtPass02("3044371489816045", "gdt-reward-003-pass"),
    rewardCsjPass01("950860982", "csj-reward-003-pass"),
    rewardGdtPass01("6094674409913054", "gdt-reward-003-pass"),


    // 广告位 翻答案
    rewardCsjAnswer03("950860965", "csj-reward-003-answer"),
    rewardGdtAnswer03("4014179419318023", "gdt-reward-003-answer"),
    rewardCsjAnswer02("950860964", "csj-reward-003-answer"),
    rewardGdtAnswer02("1064474459018062", "gdt-reward-003-answer"),
    rewardCsjAnswer01("950860963", "csj-reward-003-answer"),
    rewardGdtAnswer01("1034671489916041", "gdt-reward-003-answer"),


    // 广告位 问号点击
    rewardCsjClick03("950860940", "csj-reward-003-click"),
    rewardGdtClick03("4064374409318040", "gdt-reward-003-click"),
    rewardCsjClick02("950860939", "csj-reward-003-click"),
    rewardGdtClick02("6084773469804949", "gdt-reward-003-click"),
    rewardCsjClick01("950860937", "csj-reward-003-click"),
    rewardGdtClick01("6084076439001918", "gdt-reward-003-click"),

    // 广告位 每日签到
    rewardCsjSign03("950860920", "csj-reward-003-sign"),
    rewardGdtSign03("4084077499205977", "gdt-reward-003-sign"),
    rewardCsjSign02("950860918", "csj-reward-003-sign"),
    rewardGdtSign02("4014279479508986", "gdt-reward-003-sign"),
    rewardCsjSign01("950860915", "csj-reward-003-sign"),
    rewardGdtSign01("9074878449904915", "gdt-reward-003-sign"),


    // 广告位 抽转盘、充能量
    rewardCsjHP03("950860920", "csj-reward-003-HP"),
    /**
     * Each HP id repeats the id of the matching Sign constant declared above, so getName returns
     * the Sign names for all six of them.
     */
    rewardGdtHP03("4084077499205977", "gdt-reward-003-HP"),
    rewardCsjHP02("950860918", "csj-reward-003-HP"),
    rewardGdtHP02("4014279479508986", "gdt-reward-003-HP"),
    rewardCsjHP01("950860915", "csj-reward-003-HP"),
    rewardGdtHP01("9074878449904915", "gdt-reward-003-HP"),


    /**
     * Fallback returned for empty or unmatched ids; it is declared last, so the scan reaches it
     * only after every other constant.
     */
    error("", "无");

    // Member variables
    private String id;
    /**
     * Mutable through setName, so this changes what getName returns for every caller.
     */
    private String name;

    AdNameEnum() {
    }

    // Constructor
    AdNameEnum(String id, String name) {
        // Fields are filled through the public setters, the same ones outside code can call later.
        this.setId(id);
        this.setName(name);
    }


    // 根据id获取name
    public static String getName(String id) {
        // An id that HostUtils.isEmpty rejects gets the fallback name without a scan.
        if (HostUtils.isEmpty(id)) {
            return error.getName();
        }

        // Linear scan: with duplicate ids, the earliest declared constant wins.
        for (AdNameEnum type : AdNameEnum.values()) {
            if (id.equals(type.getId())) {
                return type.getName();
            }
        }
        // Unknown ids are logged through LogUtil before the fallback is returned, which keeps
        // unmapped slots visible in logs.
        LogUtil.log("error id = " + id);
        return error.getName();
    }

    // Getter and Setter methods
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
