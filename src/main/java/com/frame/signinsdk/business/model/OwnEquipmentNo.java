package com.frame.signinsdk.business.model;

import com.frame.signinsdk.business.model.BusinessModelBase;

/**
 * 本机设备号（仅注册）
 */
public class OwnEquipmentNo extends BusinessModelBase {
}
