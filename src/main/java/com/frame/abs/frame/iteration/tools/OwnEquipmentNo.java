package com.frame.abs.frame.iteration.tools;

import com.frame.abs.business.model.BusinessModelBase;

/**
 * 本机设备号（仅注册）
 */
public class OwnEquipmentNo extends BusinessModelBase {
}
