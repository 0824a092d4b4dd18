package com.selrinia.aprilIdiom.dto;

import java.util.List;
import java.util.Map;

/**
 * 上报请求体: list 是一批事件 {name, time, userId, data} 或一批广告记录
 * (ElementAdData 的字段 + extra, time, userId). org.json 的内容以 JSON 文本放入, 请求体由 Gson 序列化.
 */
public class ReqDataReport {

    public List<Map<String, Object>> list;

    public ReqDataReport(List<Map<String, Object>> list) {
        this.list = list;
    }
}
