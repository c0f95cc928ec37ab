package com.frame.signinsdk.frame.iteration.tools.weixin;

import com.frame.signinsdk.frame.base.ToolsObjectBase;

/**
 * 微信接口
 */
public class WeiXinApi extends ToolsObjectBase {
}
