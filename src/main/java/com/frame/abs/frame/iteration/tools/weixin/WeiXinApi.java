package com.frame.abs.frame.iteration.tools.weixin;

import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 微信接口
 */
public class WeiXinApi extends ToolsObjectBase {
}
